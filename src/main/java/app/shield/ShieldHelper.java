/*
 * Holds no state or behavior, and its private constructor blocks creating instances.
 */
package app.shield;

public final class ShieldHelper {

    private ShieldHelper() { }
}
