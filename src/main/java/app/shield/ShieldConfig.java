package app.shield;

/**
 * Build-time configuration for com.oplus.shield.
 */
public final class ShieldConfig {
    /**
     * Static final constants are inlined into callers at compile time, so changing one needs
     * dependents recompiled.
     */
    public static final boolean enabled = true;
    /**
     * Package name this shield component belongs to.
     */
    public static final String packageName = "com.oplus.shield";
    /**
     * Build variant name (e.g. release, debug).
     */
    public static final String buildType = "release";
    /**
     * Build flavor name.
     */
    public static final String vendor = "oplus";
}
