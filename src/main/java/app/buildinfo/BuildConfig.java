package app.buildinfo;

public final class BuildConfig {
    public static final String PACKAGE_NAME = "com.oplus.apiadapter";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "oplus";
    public static final boolean DEBUG = false;
    public static final String BUILD_TIME = "2023-01-17 10:59:33";
}
