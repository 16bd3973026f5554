/*
 * Holds the single shared scene: a list of stars plus a sky background whose two colors blend
 * through six keyframes as the view's Timekeeper advances. StarrySkyView binds itself, then on
 * each resize sets the visible size before calling initialize, because new stars read that size
 * and the view's dip conversion in their constructors. Each frame, draw paints the sky and then
 * every Star in list order, so the sun, which is added last, is drawn on top.
 */
package com.ixlalor.belnolia.widiget.earth;

import android.animation.ArgbEvaluator;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.DimenRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Virtual fixed stars, shooting stars, sun and their starry sky.
 */
public class Space {

    private static final String TAG = "Space";

    static final int MAX_FIXED_STAR_COUNT = 30;
    private static final int MAX_SHOOTING_STAR_COUNT = 3;

    /**
     * Background Colors of sky and their position to time.
     */
    static final float[] SKY_COLOR_POSITIONS = new float[]{
            0f,
            0.1f,
            0.5f,
            0.6f,
            0.75f,
            1f
    };

    /**
     * Background colors from top to bottom.
     */
    public static final int[] SKY_COLORS_HIGH = new int[]{
            0xFF060A2E,
            0xFF180A4D,
            0xFF380D54,
            0xFFA14023,
            0xFFD3A271,
            0xFF4462C1
    };
    public static final int[] SKY_COLORS_LOW = new int[]{
            0xFF200952,
            0xFF380D55,
            0xFF752510,
            0xFFC38F4D,
            0xFFA7C0A5,
            0xFF3B8CC9
    };

    private static final ArgbEvaluator sArgbEvaluator = new ArgbEvaluator();

    private static final Object classLock = Space.class;

    private static @Nullable Space sInstance;
    static final Random sRandom = new Random();
    private final List<Star> mStarList = new ArrayList<>();
    private final Paint mBackgroundPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
    /**
     * The last blended top and bottom colors. They start as 0 and keep their value while no
     * Timekeeper is set.
     */
    private final int[] mCurrentSkyColors = new int[2];
    private Shader mBackgroundShader;
    private StarrySkyView mStarrySkyView;
    /**
     * Stays at 1 until setVisibleSize reports the view's size.
     */
    private int mVisibleWidth = 1;
    private int mVisibleHeight = 1;

    private volatile boolean mInitialized = false;

    /**
     * Checks that both color tables have at least two entries and exactly one per keyframe
     * position, because the interpolation loops index all three arrays together.
     */
    public Space() {
        if (SKY_COLORS_HIGH.length < 2 || SKY_COLORS_LOW.length < 2) {
            throw new IllegalArgumentException("Needs >= 2 number of colors.");
        }
        if (SKY_COLORS_HIGH.length != SKY_COLOR_POSITIONS.length || SKY_COLORS_LOW.length != SKY_COLOR_POSITIONS.length) {
            throw new IllegalArgumentException("Color and position arrays must be of equal length.");
        }
    }

    /**
     * Get instance of space.
     */
    public static Space instance() {
        // Created lazily on first use; the second null check inside the lock stops two racing
        // callers from each building an instance.
        if (null == sInstance){
            synchronized (classLock){
                if (null == sInstance){
                    sInstance = new Space();
                }
            }
        }
        return sInstance;
    }

    /**
     * Initialize fixed stars, shooting stars and the sun.
     */
    public void initialize() {
        // Clears the previous scene first, so repeated resizes rebuild the stars rather than
        // stacking them.
        release();
        // The bound is redrawn on each check, so the loop ends at the first i that reaches 30
        // minus a fresh draw of 0 to 2, giving 28 to 30 fixed stars.
        for (int i = 0; i < MAX_FIXED_STAR_COUNT - sRandom.nextInt(3); i++) {
            mStarList.add(new FixedStar());
        }
        for (int i = 0; i < MAX_SHOOTING_STAR_COUNT ; i++) {
            mStarList.add(new ShootingStar());
        }
        mStarList.add(Sun.instance().bindSpace(this));
        mInitialized = true;
    }

    /**
     * Unbind the sun and clear all stars.
     */
    public void release(){
        // The sun is unbound before the list is cleared, so it no longer refers to this space.
        for (Star o : mStarList) {
            if (o instanceof Sun) {
                ((Sun) o).bindSpace(null);
            }
        }
        mStarList.clear();
        // While this flag is off, draw paints nothing, not even the sky.
        mInitialized = false;
    }

    public void draw(@NonNull final Canvas canvas) {
        if (!mInitialized) {
            return;
        }
        drawSky(canvas);
        drawPhysicalObjects(canvas);
    }

    private void drawSky(@NonNull final Canvas canvas) {
        int currHigh = mCurrentSkyColors[0];
        int currLow = mCurrentSkyColors[1];
        getSkyColors();
        // The shader is rebuilt only when a color or the visible size changed, to avoid allocating a gradient every
        // frame.
        if (null == mBackgroundShader || currHigh != mCurrentSkyColors[0] || currLow != mCurrentSkyColors[1]){
            // Colors are flat over the first and last fifth of the top-left to bottom-right
            // diagonal and blend between 0.2 and 0.8.
            mBackgroundShader = new LinearGradient(0,0, mVisibleWidth, mVisibleHeight,
                    new int[]{mCurrentSkyColors[0], mCurrentSkyColors[0], mCurrentSkyColors[1], mCurrentSkyColors[1]},
                    new float[]{0f, 0.2f, 0.8f, 1f}, Shader.TileMode.CLAMP);
        }
        mBackgroundPaint.setShader(mBackgroundShader);
        canvas.drawRect(0, 0, mVisibleWidth, mVisibleHeight, mBackgroundPaint);
    }

    private void drawPhysicalObjects(@NonNull final Canvas canvas) {
        for (Star star : mStarList) {
            star.draw(canvas);
        }
    }

    private int[] getSkyColors() {
        final StarrySkyView.Timekeeper timekeeper = mStarrySkyView != null ? mStarrySkyView.getTimekeeper() : null;
        if (timekeeper == null) {
            return mCurrentSkyColors;
        }
        final long duration = timekeeper.getDuration();
        final long elapsedTime = timekeeper.getElapsedTime();
        // For example, ratio 0.3 falls in the 0.1-0.5 segment with weight 0.5, giving colors
        // halfway between keyframes 1 and 2. At ratio 1 nothing changes.
        float animationRatio = elapsedTime > duration ? 1f : (float) elapsedTime / duration;
        for (int i = 0; i < SKY_COLOR_POSITIONS.length; i++) {
            if (Float.compare(animationRatio, SKY_COLOR_POSITIONS[i]) < 0) {
                final float averageRatio = (animationRatio - SKY_COLOR_POSITIONS[i - 1]) / (SKY_COLOR_POSITIONS[i] - SKY_COLOR_POSITIONS[i - 1]);
                mCurrentSkyColors[0] = (int) sArgbEvaluator.evaluate(averageRatio, SKY_COLORS_HIGH[i - 1], SKY_COLORS_HIGH[i]);
                mCurrentSkyColors[1] = (int) sArgbEvaluator.evaluate(averageRatio, SKY_COLORS_LOW[i - 1], SKY_COLORS_LOW[i]);
                break;
            }
        }
        return mCurrentSkyColors;
    }

    public float convertDipToPx(final float dip) {
        // Without a bound view, sizes come out as 0.
        return mStarrySkyView != null ? mStarrySkyView.convertDipToPx(dip) : 0;
    }

    public int getDimensionPixelSize(@DimenRes int id) {
        return mStarrySkyView != null ? mStarrySkyView.getDimensionPixelSize(id) : 0;
    }

    public StarrySkyView.Timekeeper getTimekeeper() {
        return mStarrySkyView != null ? mStarrySkyView.getTimekeeper() : null;
    }

    public void bindSkyView(final StarrySkyView starrySkyView) {
        mStarrySkyView = starrySkyView;
    }

    public void setVisibleSize(final int visibleWidth, final int visibleHeight) {
        this.mVisibleWidth = visibleWidth;
        this.mVisibleHeight = visibleHeight;
        // Dropping the shader forces drawSky to rebuild it for the new size.
        mBackgroundShader = null;
    }

    public int getVisibleWidth() {
        return mVisibleWidth;
    }

    public int getVisibleHeight() {
        return mVisibleHeight;
    }
}
