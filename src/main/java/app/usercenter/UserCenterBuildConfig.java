/*
 * Fixed build values for the user center library. All five fields are compile-time constants, so
 * any code that reads them gets inlined copies.
 */
package app.usercenter;

/**
 * Build constants of the user center library.
 */
public final class UserCenterBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.platform.usercenter.basic";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_TIME = "2023-09-13 02:56:50";
  public static final String VERSION_NAME = "2.0.16.1";
}
