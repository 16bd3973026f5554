package support.stepper;

/**
 * 构建参数：是否debug、包名、构建类型
 */
public final class StepperBuildConfig {

    /**
     * 是否debug
     */
    public static final boolean debugEnabled = false;

    /**
     * library包名
     */
    public static final String libraryPackageName = "com.support.stepper";

    /**
     * 构建类型
     */
    public static final String buildType = "release";
}
