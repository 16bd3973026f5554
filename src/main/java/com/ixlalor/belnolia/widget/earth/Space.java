/*
 * Holds the shared state of the starry sky: the bound view supplies dp conversion and the
 * timekeeper, setVisibleSize sets the drawing area, and initialize fills the star list. Each draw
 * paints a diagonal two-color sky interpolated from the session phase, then draws the stars in
 * list order, which puts the Sun on top. Stars read this object through instance() while they are
 * built and drawn, so bindSkyView and setVisibleSize have to come before initialize.
 */
package com.ixlalor.belnolia.widget.earth;

import android.animation.ArgbEvaluator;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.belnolia.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 动画的“舞台”。“舞台”中存在哪些要素，又会发生什么故事。全由它说了算
 */
public class Space {

    private static final String TAG = "Space";
    static final int MAX_FIXED_STAR_COUNT = 30;    // 最大星星数量
    private static final int MAX_SHOOTING_STAR_COUNT = 3;
    private static final Object classLock = Space.class;
    static final Random sRandom = new Random();
    private final List<Star> mStarList;
    private StarrySkyView mStarrySkyView;
    private final Paint mBackgroundPaint;
    private Shader mBackgroundShader;
    private final int[] mCurrentSkyColors;
    private int mVisibleWidth;
    private int mVisibleHeight;
    @Nullable
    private static Space sInstance;
    /**
     * Volatile draw guard: false before initialize and after release.
     */
    private volatile boolean mInitialized;

    /**
     * Lazily creates the shared instance under the class lock; the public constructor can still
     * create others.
     */
    public static Space instance() {
        if (sInstance == null) {
            synchronized (classLock) {
                if (sInstance == null) {
                    sInstance = new Space();
                }
            }
        }
        return sInstance;
    }

    /**
     * Session-phase boundaries shared by the sky, fixed-star fading, meteor visibility and
     * MicrocosmDrawable; each color or alpha table keyed by them has one entry per boundary.
     */
    static final float[] SKY_COLOR_POSITIONS = new float[]{0f, 0.1f, 0.5f, 0.6f, 0.75f, 1f};
    public static final int[] SKY_COLORS_HIGH = {0xFF060A2E, 0xFF180A4D, 0xFF380D54, 0xFFA14023, 0xFFD3A271, 0xFF4462C1};
    public static final int[] SKY_COLORS_LOW = {0xFF200952, 0xFF380D55, 0xFF752510, 0xFFC38F4D, 0xFFA7C0A5, 0xFF3B8CC9};
    private final static ArgbEvaluator sArgbEvaluator = new ArgbEvaluator();

    public Space() {
        // Checked here so the interpolation loops can index i − 1 and i in every table.
        if (SKY_COLORS_HIGH.length < 2 || SKY_COLORS_LOW.length < 2) {
            throw new IllegalArgumentException("Needs >= 2 number of colors.");
        }
        if (SKY_COLORS_HIGH.length != SKY_COLOR_POSITIONS.length || SKY_COLORS_LOW.length != SKY_COLOR_POSITIONS.length) {
            throw new IllegalArgumentException("Color and position arrays must be of equal length.");
        }
        mStarList = new ArrayList<>();
        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mCurrentSkyColors = new int[2];
        // With the default 1×1 area FixedStar would call nextInt with bound (int)(1 × 0.2f) = 0
        // and throw, so the height must be at least 5 before initialize.
        mVisibleWidth = mVisibleHeight = 1;
        mInitialized = false;
    }

    public void initialize() {
        // Clears the previous stars first, so calling initialize again rebuilds the list instead
        // of adding to it.
        release();
        // The bound is re-drawn on every iteration
        for (int i = 0; i < MAX_FIXED_STAR_COUNT - sRandom.nextInt(3); ++i) {
            mStarList.add(new FixedStar());
        }
        for (int i = 0; i < MAX_SHOOTING_STAR_COUNT; ++i) {
            mStarList.add(new ShootingStar());
        }
        // Added last, so it is drawn over the sky and the other stars.
        mStarList.add(Sun.instance().bindSpace(this));
        mInitialized = true;
    }

    public void release() {
        for (final Star star : mStarList) {
            if (star instanceof Sun) {
                ((Sun) star).bindSpace(null);
            }
        }
        mStarList.clear();
        mInitialized = false;
    }

    public void draw(@NonNull Canvas canvas) {
        if (!mInitialized) {
            return;
        }
        drawSky(canvas);
        drawPhysicalObjects(canvas);
    }

    private void drawSky(@NonNull Canvas canvas) {
        final int[] oldColors = mCurrentSkyColors;
        // newColors is the same array that getSkyColors overwrites in place, so the old values
        // must be copied out before the call or the change check would always see equal colors.
        final int oldColors0 = oldColors[0];
        final int oldColors1 = oldColors[1];
        final int[] newColors = getSkyColors();
        if (mBackgroundShader == null || oldColors0 != newColors[0] || oldColors1 != newColors[1]) {
            // Keeps the high color over the first 20%, blends to the low color, and holds it over
            // the last 20%. Rebuilt only when a color or the visible size changes.
            mBackgroundShader = new LinearGradient(0, 0, mVisibleWidth, mVisibleHeight,
                    new int[]{newColors[0], newColors[0], newColors[1], newColors[1]}, new float[]{0f, 0.2f, 0.8f, 1f}, Shader.TileMode.CLAMP);
        }
        mBackgroundPaint.setShader(mBackgroundShader);
        canvas.drawRect(0, 0, mVisibleWidth, mVisibleHeight, mBackgroundPaint);
    }

    private void drawPhysicalObjects(@NonNull Canvas canvas) {
        for (final Star star : mStarList) {
            star.draw(canvas);
        }
    }

    private int[] getSkyColors() {
        // Without a timekeeper the colors stay at their last values, zero (transparent) on the
        // first frame.
        final StarrySkyView.Timekeeper timekeeper = mStarrySkyView != null ? mStarrySkyView.getTimekeeper() : null;
        if (timekeeper != null) {
            final long duration = timekeeper.getDuration();
            final long elapsedTime = timekeeper.getElapsedTime();
            float position;
            // Past the end the position is 1, and since no boundary lies above 1 the colors freeze
            // at their last values; duration 0 with elapsed 0 gives NaN, which matches no boundary
            // either.
            if (elapsedTime > duration) {
                position = 1;
            } else {
                position = (float) elapsedTime / duration;
            }


            for (int i = 0; i < SKY_COLOR_POSITIONS.length; ++i) {
                if (Float.compare(position, SKY_COLOR_POSITIONS[i]) < 0) {
                    if (i != 0) {
                        // Example: position 0.55 between 0.5 and 0.6 gives fraction 0.5, halfway
                        // from the fourth to the fifth color of each table.
                        float fraction = (position - SKY_COLOR_POSITIONS[i - 1])
                                / (SKY_COLOR_POSITIONS[i] - SKY_COLOR_POSITIONS[i - 1]);
                        mCurrentSkyColors[0] = (int) sArgbEvaluator.evaluate(fraction, SKY_COLORS_HIGH[i - 1], SKY_COLORS_HIGH[i]);
                        mCurrentSkyColors[1] = (int) sArgbEvaluator.evaluate(fraction, SKY_COLORS_LOW[i - 1], SKY_COLORS_LOW[i]);
                        break;
                    } else {
                        LogUtil.d(TAG, "position = " + position);
                    }
                }
            }
        }
        return mCurrentSkyColors;
    }

    public float convertDipToPx(float dip) {
        // Returns 0 without a bound view, which would give every star a zero size.
        return mStarrySkyView != null ? mStarrySkyView.convertDipToPx(dip) : 0;
    }

    public int getDimensionPixelSize(@DimenRes int resId) {
        return mStarrySkyView != null ? mStarrySkyView.getDimensionPixelSize(resId) : 0;
    }

    public StarrySkyView.Timekeeper getTimekeeper() {
        return mStarrySkyView != null ? mStarrySkyView.getTimekeeper() : null;
    }

    public void bindSkyView(StarrySkyView starrySkyView) {
        mStarrySkyView = starrySkyView;
    }

    public void setVisibleSize(int width, int height) {
        mVisibleWidth = width;
        mVisibleHeight = height;
        mBackgroundShader = null;
    }

    public int getVisibleWidth() {
        return mVisibleWidth;
    }

    public int getVisibleHeight() {
        return mVisibleHeight;
    }
}
