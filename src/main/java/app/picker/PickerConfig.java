package app.picker;

/**
 * Build-time configuration for com.support.picker.
 */
public final class PickerConfig {
    /**
     * A compile-time constant, inlined into callers. Flipping it takes effect only after they
     * recompile.
     */
    public static final boolean enabled = false;
    /**
     * Package name this picker component belongs to.
     */
    public static final String packageName = "com.support.picker";
    /**
     * Build variant name (e.g. release, debug).
     */
    public static final String buildType = "release";
}
