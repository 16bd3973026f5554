package app.sau;

/**
 * Build constants of the sau library.
 */
public final class SauBuildConfig {
  /**
   * Literal constants are inlined into callers at compile time; rebuild those callers after
   * editing.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.oplus.sau.common";
  public static final String BUILD_TYPE = "release";
}
