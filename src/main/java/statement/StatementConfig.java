package statement;

public final class StatementConfig {
    /**
     * Package name
     */
    public static final String PACKAGE_NAME = "com.support.statement";

    /**
     * Build type, generally debug or release
     */
    public static final String BUILD_TYPE = "release";

    /**
     * Compile-time constant inlined into callers; changing it means recompiling them.
     */
    public static final boolean DEBUG = false;
}
