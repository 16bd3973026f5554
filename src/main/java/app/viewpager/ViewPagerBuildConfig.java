package app.viewpager;

/**
 * Build constants of the ViewPager library.
 */
public final class ViewPagerBuildConfig {

    /**
     * Debug flag; {@code false} in this build.
     */
    public static final boolean debug = false;

    /**
     * Package identifier of the ViewPager library.
     */
    public static final String libraryPackageName = "com.support.viewpager";

    /**
     * Build type.
     */
    public static final String buildType = "release";
}
