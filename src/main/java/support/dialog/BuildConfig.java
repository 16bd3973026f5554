package support.dialog;

public final class BuildConfig {

    public static final boolean DEBUG = false;

    public static final String dialogPackageName = "com.support.dialog";

    public static final String buildType = "release";

}
