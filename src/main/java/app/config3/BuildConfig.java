package app.config3;

public final class BuildConfig {

    public static final String CHIP_PACKAGE = "com.support.chip";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";
}
