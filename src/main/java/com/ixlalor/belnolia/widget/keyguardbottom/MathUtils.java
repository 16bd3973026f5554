/*
 * Provides unclamped linear interpolation: t=0 yields a, t=1 yields b, t=0.5 their midpoint.
 */
package com.ixlalor.belnolia.widget.keyguardbottom;

public class MathUtils {

    public static float lerp(float a, float b, float t) {
        return a * (1.0f - t) + b * t;
    }

}
