package app.backup;

/**
 * Build constants of the backup library.
 */
public final class BackupBuildConfig {
  /**
   * A compile-time constant, so code under if (DEBUG) is compiled out.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.oplus.backup";
  public static final String BUILD_TYPE = "release";
}
