/*
 * Piecewise-linear interpolation through three points: start at fraction 0, middle at 0.5 and end
 * at 1. A fraction of 0.75 gives middle plus half of (end minus middle).
 */
package com.ixlalor.belnolia.widiget.earth;

public final class Utils {

    private Utils() {}

    public static Float evaluate(float fraction, Number startValue, Number middleValue, Number endValue) {
        final float start = startValue.floatValue();
        final float middle = middleValue.floatValue();
        final float end = endValue.floatValue();
        if (Float.compare(fraction, 0.5f) > 0) {
            return middle + (fraction * 2 - 1) * (end - middle);
        } else {
            return start + fraction * 2 * (middle - start);
        }
    }
}
