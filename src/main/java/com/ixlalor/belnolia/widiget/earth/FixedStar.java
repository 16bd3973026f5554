/*
 * Builds one twinkling star with a random color, size, depth, delay and blink period, and draws it
 * each frame as a circle whose opacity and size pulse in a loop. Its overall brightness follows
 * the shared Timekeeper through Space and fades as the sky animation nears its end. Setup reads
 * the visible size and dip conversion from Space, so the view must be bound and sized before a
 * star is built.
 */
package com.ixlalor.belnolia.widiget.earth;

import android.animation.FloatEvaluator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.support.annotation.NonNull;

/**
 * Mimic twinkling behavior of fixed stars.
 */
public class FixedStar extends EpochPhysicalObject implements Star {

    /**
     * Diameter of a fixed star (dip).
     */
    static final float STAR_SIZE_MAX = 7f;
    static final float STAR_SIZE_MIN = 1.2f;
    /**
     * Scaling ratio form size to size swing.
     */
    static final float SCALING_RATIO = 0.7f;

    /**
     * Colors of stars.
     */
    static final int[] STAR_COLORS = new int[]{
            Color.WHITE,
            0xFFF8E71C
    };

    /**
     * Brightness at each Space.SKY_COLOR_POSITIONS keyframe: full up to 0.5, then 0.5 at 0.6, 0.2
     * at 0.75 and 0 at the end.
     */
    private static final float[] STAR_MULTIPLY_ALPHA = new float[]{
            1f,
            1f,
            1f,
            0.5f,
            0.2f,
            0
    };

    /**
     * Alpha factor by star distance, from farthest to nearest.
     */
    static final float[] STAR_DISTANCE = new float[]{
            0.060f,
            0.120f,
            0.250f,
            0.500f,
            1.000f
    };

    static final long MAX_APPEAR_DELAY = 3800;
    static final long FLICKER_FREQUENCY_MIN = 1400;
    static final long FLICKER_FREQUENCY_MAX = 2000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Point mLocation = new Point();
    private final float mSize;
    private final long mFlickerFrequency;
    private final float mDistance;

    static final FloatEvaluator sFloatEvaluator = new FloatEvaluator();

    private long mAppearDelay;

    private float mAlpha;

    /**
     * Constructor.
     */
    public FixedStar() {
        // Size...
        final float minPixels = Space.instance().convertDipToPx(STAR_SIZE_MIN);
        final float maxPixels = Space.instance().convertDipToPx(STAR_SIZE_MAX);
        mPaint.setColor(STAR_COLORS[sRandom.nextInt(STAR_COLORS.length)]);
        // Cubing a uniform draw favors small stars: a draw of 0.5 gives 0.125 of the range above
        // minPixels.
        mSize = (float) Math.pow(sRandom.nextFloat(), 3) * (maxPixels - minPixels) + minPixels;

        // Distance...
        int distIx = sRandom.nextInt(STAR_DISTANCE.length);
        // Stars in the top fifth of the size range go to the nearest, brightest layer 55% of the
        // time.
        if (mSize > minPixels + (maxPixels - minPixels) * 4 / 5) {
            if (Float.compare(sRandom.nextFloat(), 0.55f) < 0){
                distIx = STAR_DISTANCE.length - 1;
            }
        }
        mDistance = STAR_DISTANCE[distIx];

        // Flicker...
        mAppearDelay = sRandom.nextInt((int) MAX_APPEAR_DELAY);
        // The blink period is 1400 to 2000 ms inclusive; the appear delay above is 0 to 3799 ms.
        mFlickerFrequency = FLICKER_FREQUENCY_MIN + sRandom.nextInt((int) (FLICKER_FREQUENCY_MAX - FLICKER_FREQUENCY_MIN) + 1);

        // Location...
        mLocation.x = sRandom.nextInt(Space.instance().getVisibleWidth());
        // Aggregate near the top of the screen.
        mLocation.y = (int) (0.2f * Math.pow(sRandom.nextFloat(), 3) * Space.instance().getVisibleHeight()) + sRandom.nextInt((int)(Space.instance().getVisibleHeight() * 0.2f));
    }

    /**
     * x is uniform across the visible width. y adds a cube-biased part and a uniform part, each
     * within the top fifth of the height, so stars stay in the top 40% of the height.
     */
    @Override
    public Point getLocation() {
        return mLocation;
    }

    @Override
    public void draw(@NonNull final Canvas canvas) {
        refreshAlpha();
        // mAlpha starts at 0 and changes only when a Timekeeper exists, so without one the star is
        // never drawn.
        if (Float.compare(mAlpha, 0) <= 0) {
            return;
        }

        if (mAppearDelay > elapsedTime()) {
            return;
        }
        final float ruler = (float) ((elapsedTime() - mAppearDelay) % mFlickerFrequency) / mFlickerFrequency;
        int alpha = (int) (ruler * 511f);
        // Folds the 0-511 ramp into a triangle: ruler 0.75 gives 383, which is drawn as 128, so
        // opacity peaks mid-period.
        alpha = alpha > 255 ? 511 - alpha : alpha;
        mPaint.setAlpha((int) (alpha * mAlpha));
        // The diameter runs from 70% of mSize at the period ends to full size mid-period, and is
        // halved to give a radius.
        canvas.drawCircle(mLocation.x, mLocation.y, Utils.evaluate(ruler, mSize * SCALING_RATIO, mSize, mSize * SCALING_RATIO) / 2, mPaint);
    }

    private void refreshAlpha() {
        final StarrySkyView.Timekeeper timekeeper = Space.instance().getTimekeeper();
        if (timekeeper == null) {
            return;
        }
        final long duration = timekeeper.getDuration();
        final long elapsedTime = timekeeper.getElapsedTime();
        float animationRatio = elapsedTime > duration ? 1f : (float) elapsedTime / duration;
        // At ratio 0.55 the loop stops at 0.6, giving a value halfway between 1 and 0.5, so mAlpha
        // is 0.75 × mDistance. At ratio 1 no keyframe lies above it, so mAlpha keeps its last
        // value.
        for (int i = 0; i < Space.SKY_COLOR_POSITIONS.length; i++) {
            if (Float.compare(animationRatio, Space.SKY_COLOR_POSITIONS[i]) < 0) {
                final float averageRatio = (animationRatio - Space.SKY_COLOR_POSITIONS[i - 1]) / (Space.SKY_COLOR_POSITIONS[i] - Space.SKY_COLOR_POSITIONS[i - 1]);
                mAlpha =  mDistance * sFloatEvaluator.evaluate(averageRatio, STAR_MULTIPLY_ALPHA[i - 1], STAR_MULTIPLY_ALPHA[i]);
                return;
            }
        }
    }
}
