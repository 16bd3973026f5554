/*
 * Linear interpolation: amount 0 gives start, 1 gives end.
 */
package com.ixlalor.belnolia.widiget.keyguardbottom;

public class NotificationUtils {
    public static float interpolate(float start, float end, float amount) {
        return start * (1.0f - amount) + end * amount;
    }
}
