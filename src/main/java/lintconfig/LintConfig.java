package lintconfig;

public final class LintConfig {
    /**
     * Library package name
     */
    public static final String LIBRARY_PACKAGE = "com.sectools.lint_library";

    /**
     * Build type, generally debug or release
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Compile-time constant inlined into callers; changing it means recompiling them.
     */
    public static final boolean DEBUG  = false;
}
