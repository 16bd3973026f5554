package app.input;

/**
 * Build constants of the input library.
 */
public final class InputBuildConfig {
  /**
   * Literal-valued finals are copied into reading classes, so edits need those classes rebuilt.
   */
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.support.input";
  public static final String BUILD_TYPE = "release";
}
