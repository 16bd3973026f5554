package app.visualization;

/**
 * Build constants of the visualization assist library.
 */
public final class VisualizationBuildConfig {

    /**
     * Build type.
     */
    public static final String buildType = "release";

    /**
     * Debug flag; {@code false} in this build.
     */
    public static final boolean debug = false;

    /**
     * Build flavor; empty for the default flavor.
     */
    public static final String flavor = "";

    /**
     * Package identifier of the library.
     */
    public static final String packageName = "com.oplus.nearx.visulization_assist";

    /**
     * Version code stored as a {@code long}.
     */
    public static final long versionCodeLong = 30412L;

    /**
     * Integer version code.
     */
    public static final int versionCode = 30412;

    /**
     * Version name.
     */
    public static final String versionName = "3.4.12";

    /**
     * Deprecated package identifier, same value as {@link #packageName}.
     */
    @Deprecated
    public static final String legacyPackageName = "com.oplus.nearx.visulization_assist";
}
