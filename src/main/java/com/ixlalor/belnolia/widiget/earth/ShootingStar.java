/*
 * Animates one meteor: after a random wait, it slides a short rounded bar, tinted from a random
 * color to transparent, along a line tilted by ANGLE_DEGREE from a random point on the top or
 * right edge. Once it has moved past mHowFar, it is reborn with fresh random values. Pixel sizes
 * are fixed at construction from Space, and the meteor hides once the sky animation reaches 60% of
 * its duration.
 */
package com.ixlalor.belnolia.widiget.earth;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.os.SystemClock;
import android.support.annotation.NonNull;

/**
 * Representing a shooting star with random start position, appear delay and color.
 */
public class ShootingStar extends EpochPhysicalObject implements Star {

    /**
     * Length of a shooting star (dip).
     */
    static final float STAR_LENGTH = 86;
    static final float STAR_WIDTH = 3;
    /**
     * Speed in dip per millisecond of elapsedRealtime.
     */
    static final float STAR_SPEED = 0.3f;

    static final float ANGLE_DEGREE = -35f;

    /**
     * Colors of shooting stars.
     */
    static final int[] STAR_COLORS = new int[]{
            0xFF4EC0ED,
            0xFFF8E31C};

    private static final long MAX_APPEAR_DELAY = 180000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Point mLocation = new Point(0, 0);

    /**
     * Pixel length of a shooting star.
     */
    private final int mStarLength = (int) Space.instance().convertDipToPx(STAR_LENGTH);
    private final int mStarWidth = (int) Space.instance().convertDipToPx(STAR_WIDTH);
    private final int speed = (int) Space.instance().convertDipToPx(STAR_SPEED);

    /**
     * Distance(pixel) how far a star can travel.
     */
    private final int mHowFar = (int) (Space.instance().getVisibleWidth() / Math.cos(Math.abs(ANGLE_DEGREE) * Math.PI / 180))
            + mStarLength + 15;
    private int mTranslationDistance;
    private int mTraveledDistance;
    private long mBirthday;
    private long mAppearDelay;

    /**
     * Constructor.
     */
    public ShootingStar() {
        mPaint.setStyle(Paint.Style.FILL);
        rebirth();
    }

    private void rebirth() {
        mTraveledDistance = 0;
        mBirthday = SystemClock.elapsedRealtime();
        mAppearDelay = 12000 + sRandom.nextInt(168000);
        // The start offset runs from W/4 up to just under W + H/4, first along the top edge and
        // then down the right edge; the wait above is 12000 to 179999 ms.
        mTranslationDistance = Space.instance().getVisibleWidth() / 4 + sRandom.nextInt(Space.instance().getVisibleWidth() * 3 / 4 + Space.instance().getVisibleHeight() / 4);
        // Random color fading to transparent along the star.
        final Shader shader = new LinearGradient(0, 0, mStarLength, mStarWidth, STAR_COLORS[sRandom.nextInt(STAR_COLORS.length)], 0, Shader.TileMode.CLAMP);
        mPaint.setShader(shader);
    }

    @Override
    public Point getLocation() {
        return mLocation;
    }

    @Override
    public void draw(@NonNull final Canvas canvas) {
        if (SystemClock.elapsedRealtime() - mBirthday <= mAppearDelay || !isVisible()) {
            return;
        }
        // Have a rest if the star is out of the screen.
        if ((mTraveledDistance = (int) ((SystemClock.elapsedRealtime() - mBirthday - mAppearDelay) * Space.instance().convertDipToPx(STAR_SPEED))) > mHowFar) {
            // With a view 1000 px wide, mHowFar is about 1000 / cos 35° ≈ 1220 px, plus the bar
            // length and 15.
            rebirth();
            return;
        }
        canvas.save();
        // Offsets below the width run along the top edge; larger ones start on the right edge. For
        // example, W 1000 and offset 1100 place the start 100 px down.
        final boolean horizontally = mTranslationDistance < Space.instance().getVisibleWidth();

        canvas.translate(-mTraveledDistance, 0);
        canvas.translate(horizontally ? mTranslationDistance : Space.instance().getVisibleWidth(),
                horizontally ? 0 : mTranslationDistance - Space.instance().getVisibleWidth());
        // Pivoting on the start point keeps the bar on a fixed tilted line, while the first
        // translate moves it mTraveledDistance further along that line.
        canvas.rotate(ANGLE_DEGREE, mTraveledDistance, 0);
        canvas.drawRoundRect(mStarWidth / 2, 0, mStarLength - mStarWidth / 2, mStarWidth, mStarWidth / 2, mStarWidth / 2, mPaint);

        canvas.restore();
    }

    private boolean isVisible() {
        final StarrySkyView.Timekeeper timekeeper = Space.instance().getTimekeeper();
        if (timekeeper == null) {
            return true;
        }
        final long duration = timekeeper.getDuration();
        final long elapsedTime = timekeeper.getElapsedTime();
        float animationRatio = elapsedTime > duration ? 1f : (float) elapsedTime / duration;
        // Keyframe 3 is 0.6; with no Timekeeper, the star stays visible.
        return Float.compare(animationRatio, Space.SKY_COLOR_POSITIONS[3]) < 0;
    }
}
