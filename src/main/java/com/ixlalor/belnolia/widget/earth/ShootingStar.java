/*
 * Animates a meteor that waits a random time and then slides along a line tilted by ANGLE_DEGREE
 * from a random point on the top or right edge. Once it has covered mHowFar it restarts with a new
 * wait, start and color. Motion is timed by SystemClock since the last rebirth. Space's timekeeper
 * only decides whether it is shown, hiding it from 0.6 of the session on.
 */
package com.ixlalor.belnolia.widget.earth;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.os.SystemClock;

import androidx.annotation.NonNull;

/** 流星 */
public class ShootingStar extends EpochPhysicalObject implements Star {

    static final float ANGLE_DEGREE = -35f;
    static final int[] STAR_COLORS = new int[]{0xFF4EC0ED, 0xFFF8E31C};
    private static final long MAX_APPEAR_DELAY = 3 * 60 * 1000L;    // 3分钟
    static final float STAR_LENGTH = 86f;        // 86dp
    static final float STAR_WIDTH = 3f;         // 3dp
    static final float STAR_SPEED = 0.3f;       // 0.3dp/ms

    private final Paint mPaint;
    /** Start location of a star on the screen. */
    private final Point mLocation;
    private final int mStarLength;
    private final int mStarWidth;
    private final int mStarSpeed;
    private long mAppearDelay;
    /** Time when the star was (re)born. */
    private long mBirthday;
    /** How many distance we will travel. */
    private final int mHowFar;
    /** How many distance we have traveled. */
    private int mTraveledDistance;
    private int mTranslationDistance;

    public ShootingStar() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLocation = new Point(0, 0);
        mStarLength = (int) Space.instance().convertDipToPx(STAR_LENGTH);
        mStarWidth = (int) Space.instance().convertDipToPx(STAR_WIDTH);
        // Rounded to whole pixels per second.
        mStarSpeed = Math.round(Space.instance().convertDipToPx(STAR_SPEED * 1000f));
        // Width over cos 35° (≈0.819) is the slanted run across the screen, plus the star length
        // and 15px; width 1080 gives about 1318 + length + 15. Computed once, so later size
        // changes do not alter it.
        mHowFar = (int) (Space.instance().getVisibleWidth() / Math.cos(Math.abs(ANGLE_DEGREE) * Math.PI / 180d)) + mStarLength + 15;
        mPaint.setStyle(Paint.Style.FILL);
        rebirth();
    }

    private void rebirth() {
        mTraveledDistance = 0;
        mBirthday = SystemClock.elapsedRealtime();
        // Wait between 12 s and just under 180 s: 12000 plus a value below 168000 ms.
        mAppearDelay = 12 * 1000L + sRandom.nextInt((int) MAX_APPEAR_DELAY - 12 * 1000);
        // Ranges over [w/4, w + h/4): values below w start on the top edge at that x, larger ones
        // on the right edge at y = value − w. With w 1000 and h 2000, 1300 starts on the right
        // edge at y 300.
        mTranslationDistance = (int) (Space.instance().getVisibleWidth() / 4 + sRandom.nextInt(Space.instance().getVisibleWidth() * 3 / 4 + Space.instance().getVisibleHeight() / 4));
        // Full color at x 0 fading to transparent at mStarLength, so the leading end of the
        // rectangle carries the color.
        mPaint.setShader(new LinearGradient(0f, 0f, mStarLength, mStarWidth,
                STAR_COLORS[sRandom.nextInt(STAR_COLORS.length)], Color.TRANSPARENT, Shader.TileMode.CLAMP));
    }

    @Override
    public Point getLocation() {
        return mLocation;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The clock keeps running while the meteor is hidden, so on its next visible frame it may
        // already be past mHowFar and be reborn.
        if (SystemClock.elapsedRealtime() - mBirthday <= mAppearDelay || !isVisible()) {
            return;
        }

        // Example: 2000 ms past the wait at 600 px/s gives 1200 px.
        mTraveledDistance = (int) ((SystemClock.elapsedRealtime() - mBirthday - mAppearDelay) * mStarSpeed / 1000L);
        if (mTraveledDistance > mHowFar) {
            rebirth();
            return;
        }

        canvas.save();
        final boolean translateToRightSide = mTranslationDistance < Space.instance().getVisibleWidth();
        canvas.translate(-mTraveledDistance, 0f);
        // 起点位于上边缘或右边缘
        canvas.translate(translateToRightSide ? mTranslationDistance : Space.instance().getVisibleWidth(),
                translateToRightSide ? 0f : (mTranslationDistance - Space.instance().getVisibleWidth()));
        // Rotating about (mTraveledDistance, 0) after the -mTraveledDistance shift pivots on the
        // start point, so the rectangle sits mTraveledDistance from it along the tilted line.
        canvas.rotate(ANGLE_DEGREE, mTraveledDistance, 0f);
        // Integer halves of the width serve as inset and corner radius, giving rounded ends.
        canvas.drawRoundRect(mStarWidth / 2, 0, mStarLength - mStarWidth / 2, mStarWidth, mStarWidth / 2, mStarWidth / 2, mPaint);
        canvas.restore();
    }

    private boolean isVisible() {
        final StarrySkyView.Timekeeper timekeeper = Space.instance().getTimekeeper();
        if (timekeeper != null) {
            final long duration = timekeeper.getDuration();
            final long elapsedTime = timekeeper.getElapsedTime();
            float position;
            if (elapsedTime > duration) {
                position = 1;
            } else {
                // Duration 0 with elapsed 0 gives NaN, which Float.compare orders above every
                // number, so the meteor is hidden.
                position = (float) elapsedTime / duration;
            }

            // 流星仅在前三个阶段存在
            return Float.compare(position, Space.SKY_COLOR_POSITIONS[3]) < 0;
        } else {
            // Without a timekeeper the meteor may always show.
            return true;
        }
    }
}
