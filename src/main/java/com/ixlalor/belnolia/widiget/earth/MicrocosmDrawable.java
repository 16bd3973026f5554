/*
 * A GradientDrawable drawn from bottom-right to top-left, whose two colors are blended from
 * Space's sky keyframes by a fraction from 0 to 1. Its first color comes from Space.SKY_COLORS_LOW
 * and its second from Space.SKY_COLORS_HIGH. Both constructors reset the orientation and apply
 * fraction 0, so any colors passed in are replaced by the first keyframe.
 */
package com.ixlalor.belnolia.widiget.earth;

import android.animation.ArgbEvaluator;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;

public class MicrocosmDrawable extends GradientDrawable {
    private static final String TAG = "MicrocosmDrawable";

    private static final float[] SKY_COLOR_POSITIONS = Space.SKY_COLOR_POSITIONS;
    private static final int[] SKY_COLORS_HIGH = Space.SKY_COLORS_LOW;
    private static final int[] SKY_COLORS_LOW = Space.SKY_COLORS_HIGH;

    private static final int ANIMATION_DURATION = 2000;

    private final ArgbEvaluator sArgbEvaluator = new ArgbEvaluator();

    private final int[] mCurrentSkyColors = new int[2];

    private float mAnimationFraction = 0;

    public MicrocosmDrawable() {
        super();
        setOrientation(Orientation.BR_TL);
        setAnimationFraction(0f);
    }

    public MicrocosmDrawable(Orientation orientation, int[] colors) {
        super(orientation, colors);
        setOrientation(Orientation.BR_TL);
        setAnimationFraction(0f);
    }

    /**
     * Jumps straight to the keyframe at that index of Space.SKY_COLOR_POSITIONS. Index 5 gives 1,
     * where no color segment applies, so the previous colors stay.
     */
    public void startAnimation(int index) {
        Log.i(TAG, "startAnimation(" + index + ")");
        setAnimationFraction(SKY_COLOR_POSITIONS[index]);
    }

    public void setAnimationFraction(float animationFraction) {
        this.mAnimationFraction = animationFraction;
        setColors(getCurrentColors());
    }

    @SuppressWarnings("unused")
    public float getAnimationFraction() {
        return mAnimationFraction;
    }

    private int[] getCurrentColors() {
        for (int i = 0; i < SKY_COLOR_POSITIONS.length; i++) {
            if (Float.compare(mAnimationFraction, SKY_COLOR_POSITIONS[i]) < 0) {
                // Blends linearly inside the segment the fraction falls in; for example, 0.3 lies
                // between 0.1 and 0.5, giving a weight of 0.5.
                final float averageRatio = (mAnimationFraction - SKY_COLOR_POSITIONS[i - 1]) / (SKY_COLOR_POSITIONS[i] - SKY_COLOR_POSITIONS[i - 1]);
                mCurrentSkyColors[0] = (int) sArgbEvaluator.evaluate(averageRatio, SKY_COLORS_HIGH[i - 1], SKY_COLORS_HIGH[i]);
                mCurrentSkyColors[1] = (int) sArgbEvaluator.evaluate(averageRatio, SKY_COLORS_LOW[i - 1], SKY_COLORS_LOW[i]);
                break;
            }
        }
        return mCurrentSkyColors;
    }
}
