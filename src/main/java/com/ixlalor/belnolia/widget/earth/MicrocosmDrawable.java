/*
 * Paints a gradient background through the same sky color stops as Space, driven by a fraction in
 * session-phase units instead of a clock. Each setAnimationFraction interpolates two colors
 * between the surrounding stops and applies them, running from bottom-right to top-left.
 */
package com.ixlalor.belnolia.widget.earth;

import android.animation.ArgbEvaluator;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;

import com.ixlalor.belnolia.utils.LogUtil;

public class MicrocosmDrawable extends GradientDrawable {

    private static final String TAG = "MicrocosmDrawable";
    private static final float[] SKY_COLOR_POSITIONS = Space.SKY_COLOR_POSITIONS;
    /**
     * The first gradient color follows Space's low table and the second its high table.
     */
    private static final int[] SKY_COLORS_HIGH = Space.SKY_COLORS_LOW;
    private static final int[] SKY_COLORS_LOW = Space.SKY_COLORS_HIGH;
    private static final int ANIMATION_DURATION = 2000;

    private final ArgbEvaluator sArgbEvaluator = new ArgbEvaluator();
    /**
     * Reused for every result, so colors that are not recomputed keep their previous values, zero
     * at first.
     */
    private final int[] mCurrentSkyColors = new int[2];
    private float mAnimationFraction;

    public MicrocosmDrawable() {
        super();
        mAnimationFraction = 0f;
        setOrientation(Orientation.BR_TL);
        setAnimationFraction(0f);
    }

    public MicrocosmDrawable(Orientation orientation, int[] colors) {
        super(orientation, colors);
        mAnimationFraction = 0f;
        // Both arguments are overridden at once: the orientation here and the colors by
        // setAnimationFraction(0f).
        setOrientation(Orientation.BR_TL);
        setAnimationFraction(0f);
    }

    public void startAnimation(int index) {
        Log.i(TAG, "startAnimation(" + index + ")");
        // With the strict comparison, a stop value lands at the start of the next span with
        // fraction 0, giving exactly that stop's colors. Index 5 (1f) matches no span, so the
        // colors stay as they were.
        setAnimationFraction(SKY_COLOR_POSITIONS[index]);
    }

    public void setAnimationFraction(float fraction) {
        mAnimationFraction = fraction;
        setColors(getCurrentColors());
    }

    public float getAnimationFraction() {
        return mAnimationFraction;
    }

    private int[] getCurrentColors() {
        for (int i = 0; i < SKY_COLOR_POSITIONS.length; ++i) {
            if (Float.compare(mAnimationFraction, SKY_COLOR_POSITIONS[i]) < 0) {
                if (i != 0) {
                    // Example: 0.3 lies between 0.1 and 0.5, so fraction 0.5 mixes stops 1 and 2
                    // equally.
                    final float fraction = (mAnimationFraction - SKY_COLOR_POSITIONS[i - 1]) / (SKY_COLOR_POSITIONS[i] - SKY_COLOR_POSITIONS[i - 1]);
                    mCurrentSkyColors[0] = (int) sArgbEvaluator.evaluate(fraction, SKY_COLORS_HIGH[i - 1], SKY_COLORS_HIGH[i]);
                    mCurrentSkyColors[1] = (int) sArgbEvaluator.evaluate(fraction, SKY_COLORS_LOW[i - 1], SKY_COLORS_LOW[i]);
                    break;
                } else {
                    LogUtil.d(TAG, "mAnimationFraction = " + mAnimationFraction);
                }
            }
        }
        return mCurrentSkyColors;
    }
}
