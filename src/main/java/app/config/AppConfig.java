/*
 * Holds build constants that Java inlines into each class reading them.
 */
package app.config;

public final class AppConfig {
    public final static boolean DEBUG = false;
    public final static String PACKAGE_NAME = "com.heytap.msp.comm";
    public final static String BUILD_TYPE = "release";
}
