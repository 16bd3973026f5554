package support.tablayout;

/**
 * 构建参数：是否debug、包名、构建类型
 */
public final class TabLayoutBuildConfig {

    /**
     * 是否debug
     */
    public static final boolean debugEnabled = false;

    /**
     * library包名
     */
    public static final String libraryPackageName = "com.support.tablayout";

    /**
     * 构建类型
     */
    public static final String buildType = "release";
}
