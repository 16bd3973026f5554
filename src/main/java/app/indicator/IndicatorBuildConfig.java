/*
 * Fixed build metadata for the indicator package: its name, a release build type and debugging
 * turned off.
 */
package app.indicator;

public final class IndicatorBuildConfig {
    public static final String PACKAGE_NAME = "com.support.indicator";
    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;
}
