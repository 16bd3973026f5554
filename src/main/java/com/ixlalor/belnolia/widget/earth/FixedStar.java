/*
 * Builds a twinkling background star whose color, size, depth factor and position in the top 40%
 * of the visible area are drawn at random from the shared Space. Each draw first derives a phase
 * alpha from Space's timekeeper. Once the star's own appear delay has passed, brightness and
 * radius pulse together on a triangle wave over its flicker period.
 */
package com.ixlalor.belnolia.widget.earth;

import android.animation.FloatEvaluator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import androidx.annotation.NonNull;

import com.ixlalor.belnolia.utils.LogUtil;

public class FixedStar extends EpochPhysicalObject implements Star {

    private static final String TAG = "FixedStar";
    /**
     * One multiplier per entry of Space.SKY_COLOR_POSITIONS: full strength until 0.5 of the
     * session, then down to half at 0.6, a fifth at 0.75 and zero at the end.
     */
    private static final float[] STAR_MULTIPLY_ALPHA = new float[]{1f, 1f, 1f, 0.5f, 0.2f, 0f};
    static final float STAR_SIZE_MIN = 1.2f;    // 1.2dp
    static final float STAR_SIZE_MAX = 7f;      // 7dp
    /**
     * Depth factors multiplied into the alpha, so index 0 draws at 6% strength and the last index
     * at full strength.
     */
    static final float[] STAR_DISTANCE = new float[]{0.06f, 0.12f, 0.25f, 0.5f, 1f};
    static final int[] STAR_COLORS = new int[]{Color.WHITE, 0xFFF8E71C};
    static final long MAX_APPEAR_DELAY = 3800L; // 3.8s
    static final long FLICKER_FREQUENCY_MIN = 1400L;    // 1.4s
    static final long FLICKER_FREQUENCY_MAX = 2000L;    // 2s
    static final float SCALING_RATIO = 0.7f;
    static final FloatEvaluator sFloatEvaluator = new FloatEvaluator();

    private final Paint mPaint;
    /** Position on the screen. */
    private final Point mLocation;
    private final float mSize;
    private final long mFlickerFrequency;
    private long mAppearDelay;
    private final float mDistance;
    /**
     * Phase alpha times mDistance; it stays 0, and the star stays hidden, until refreshAlpha finds
     * a timekeeper and a position below 1.
     */
    private float mAlpha;

    public FixedStar() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLocation = new Point();

        float starSizeMin = Space.instance().convertDipToPx(STAR_SIZE_MIN);
        float starSizeMax = Space.instance().convertDipToPx(STAR_SIZE_MAX);

        mPaint.setColor(STAR_COLORS[sRandom.nextInt(STAR_COLORS.length)]);
        // Cubing a uniform value favours small stars: a draw of 0.5 gives 0.125, i.e. 1.2 + 0.125
        // × 5.8 ≈ 1.93dp before conversion.
        mSize = starSizeMin + (float) Math.pow(sRandom.nextFloat(), 3) * (starSizeMax - starSizeMin);
        int starDistanceIndex = sRandom.nextInt(STAR_DISTANCE.length);
        // Large stars have a higher chance of getting the largest distance factor.
        if (mSize > starSizeMin + (starSizeMax - starSizeMin) * 4f / 5f
                && Float.compare(sRandom.nextFloat(), 0.55f) < 0) {
            // Topping 80% of the range needs a cube over 0.8, a uniform draw above about 0.93; 55%
            // of those stars take factor 1.
            starDistanceIndex = STAR_DISTANCE.length - 1;
        }
        mDistance = STAR_DISTANCE[starDistanceIndex];
        // Delay of 0 to 3799 ms, counted from construction by elapsedTime(), not by the
        // timekeeper.
        mAppearDelay = sRandom.nextInt((int) MAX_APPEAR_DELAY);
        // The +1 makes the upper bound inclusive, so the period is 1400 to 2000 ms.
        mFlickerFrequency = FLICKER_FREQUENCY_MIN + sRandom.nextInt((int) (FLICKER_FREQUENCY_MAX - FLICKER_FREQUENCY_MIN + 1));
        // The visible size must already be set, because nextInt throws on a zero bound. The same
        // holds for height * 0.2 below.
        mLocation.x = sRandom.nextInt(Space.instance().getVisibleWidth());
        // The cube-skewed part reaches at most 20% of the height, and the random part adds up to
        // 20% of the height.
        mLocation.y = (int) (Math.pow(sRandom.nextFloat(), 3) * 0.20000000298023224
                * Space.instance().getVisibleHeight() + sRandom.nextInt((int) (Space.instance().getVisibleHeight() * 0.2f)));
    }

    @Override
    public Point getLocation() {
        return mLocation;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Refresh the alpha according to the changing of the time
        refreshAlpha();

        // Nothing is drawn while the phase alpha is zero or before the appear delay has passed.
        if (Float.compare(mAlpha, 0f) <= 0 || mAppearDelay > elapsedTime()) {
            return;
        }

        long flickerTime = elapsedTime() - mAppearDelay;
        float fraction = (flickerTime % mFlickerFrequency) / (float) mFlickerFrequency;
        // Scaling the 0..1 fraction by 511 and mirroring values above 255 makes a triangle wave:
        // 0.5 gives the peak 255, 0.75 gives 383, mirrored to 128.
        int alpha = (int) (fraction * (2 * 255 + 1));
        if (alpha > 255) {
            alpha = 2 * 255 + 1 - alpha;
        }
        // Wave alpha scaled by depth and phase; a factor-0.5 star in the first half of the session
        // peaks at 127.
        mPaint.setAlpha((int) (alpha * mAlpha));
        // Radius follows the same cycle: 70% of mSize at both ends of the period, full size at its
        // middle.
        final float size = Utils.evaluate(fraction, mSize * SCALING_RATIO, mSize, mSize * SCALING_RATIO);
        canvas.drawCircle(mLocation.x, mLocation.y, size / 2f, mPaint);
    }

    private void refreshAlpha() {
        final StarrySkyView.Timekeeper timekeeper = Space.instance().getTimekeeper();
        if (timekeeper != null) {
            final long duration = timekeeper.getDuration();
            final long elapsedTime = timekeeper.getElapsedTime();
            float position;
            // No boundary lies above 1, so once the session is over the search matches nothing and
            // mAlpha keeps its last value.
            if (elapsedTime > duration) {
                position = 1;
            } else {
                position = (float) elapsedTime / duration;
            }

            for (int i = 0; i < Space.SKY_COLOR_POSITIONS.length; ++i) {
                if (Float.compare(position, Space.SKY_COLOR_POSITIONS[i]) < 0) {
                    // i is 0 only for a negative position, elapsed time before the start time; it
                    // is logged and the search goes on to the next boundary.
                    if (i != 0) {
                        float fraction = (position - Space.SKY_COLOR_POSITIONS[i - 1])
                                / (Space.SKY_COLOR_POSITIONS[i] - Space.SKY_COLOR_POSITIONS[i - 1]);
                        // Example: position 0.675 lies between 0.6 and 0.75, fraction 0.5,
                        // multiplier 0.35, so a factor-1 star gets alpha 0.35.
                        mAlpha = mDistance * sFloatEvaluator.evaluate(fraction, STAR_MULTIPLY_ALPHA[i - 1],
                                STAR_MULTIPLY_ALPHA[i]);
                        break;
                    } else {
                        LogUtil.d(TAG, "position = " + position);
                    }
                }
            }
        }
    }
}
