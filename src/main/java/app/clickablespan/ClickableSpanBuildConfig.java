package app.clickablespan;

/**
 * Build constants of the clickable span library.
 */
public final class ClickableSpanBuildConfig {

    /**
     * Debug flag; {@code false} in this build.
     */
    public static final boolean debug = false;

    /**
     * Package identifier of the library.
     */
    public static final String packageName = "com.support.clickablespan";

    /**
     * Build type.
     */
    public static final String buildType = "release";
}
