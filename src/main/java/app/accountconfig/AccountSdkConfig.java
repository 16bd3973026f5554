/*
 * Compile-time constants for an account SDK build: package name, release build type, debug flag
 * and version number and name.
 */
package app.accountconfig;

public final class AccountSdkConfig {
    public static final String packageName = "com.nearme.service.accountsdk";
    public static final String buildType = "release";
    public static final boolean isDebug = false;
    public static final int versionCode = 1;
    public static final String versionName = "1.0";
}
