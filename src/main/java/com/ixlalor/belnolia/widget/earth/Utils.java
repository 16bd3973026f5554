package com.ixlalor.belnolia.widget.earth;

public final class Utils {

    private Utils() {
    }

    /**
     * 根据三个值和给定的位置计算出这个位置处对应的值
     * @param fraction 要计算的位置
     * @param x1 第一个值
     * @param x2 第二个值
     * @param x3 第三个值
     */
    public static Float evaluate(float fraction, Number x1, Number x2, Number x3) {
        final float v1 = x1.floatValue();
        final float v2 = x2.floatValue();
        final float v3 = x3.floatValue();
        // Piecewise linear: 0 gives x1, 0.5 gives x2, 1 gives x3. For example, 0.75 with (0.7, 1,
        // 0.7) gives 0.85.
        if (Float.compare(fraction, 0.5f) > 0) {
            return v2 + (2 * fraction - 1) * (v3 - v2);
        } else {
            return v1 + 2 * fraction * (v2 - v1);
        }
    }
}
