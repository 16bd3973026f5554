package com.ixlalor.belnolia.widget.earth;

import android.animation.FloatEvaluator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 太阳：随时间从路径起点升起，由几圈起伏的光晕组成。
 * Alpha and place along the path follow the timekeeper against Space.SKY_COLOR_POSITIONS.
 */
public class Sun extends EpochPhysicalObject implements Star {

    /** Start and end of the sun's path, both coordinates in units of the visible width. */
    static final PointF SUN_KERNEL_START = new PointF(0.25f, 2.2f);
    static final PointF SUN_KERNEL_END = new PointF(0.7f, 0.3f);
    /** Halo radii in units of the visible width, inner to outer. */
    static final float[] SUN_HALO_SIZE = new float[]{0.06f, 0.1f, 0.16f, 0.24f};
    /** Half cycle of each halo's swing, in ms. */
    static final long[] HALO_ANIM_DURATION = new long[]{1600L, 2000L, 2400L, 2800L};
    /** Alpha of each halo at the ends and at the middle of its cycle. */
    static final float[][] HALO_ALPHA_ANIM = new float[][]{{0.9f, 1f}, {0.3f, 0.45f}, {0.15f, 0.25f}, {0.06f, 0.12f}};
    /** Grow of the halo radii at the middle of the cycle. */
    static final float HALO_WAVINESS = 3.43f;     // 3.43dp
    /** One entry per Space.SKY_COLOR_POSITIONS stop: the sun shows only in the last two phases. */
    private static final float[] SUN_ALPHA = new float[]{0f, 0f, 0f, 0f, 0.7f, 1f};
    private static final float[] SUN_LOCATION = new float[]{0f, 0f, 0f, 0f, 0.4f, 0.6f};
    private static final FloatEvaluator sFloatEvaluator = new FloatEvaluator();
    @Nullable
    private static Sun sInstance;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PointF mKernel = new PointF();
    private final Point mLocation = new Point();
    @Nullable
    private Space mSpace;
    private float mAlpha;
    private float mPosition;

    public static synchronized Sun instance() {
        if (sInstance == null) {
            sInstance = new Sun();
        }
        return sInstance;
    }

    private Sun() {
        mPaint.setColor(Color.WHITE);
    }

    /** Returns itself, so Space can add it to its list; null unbinds it. */
    public Sun bindSpace(@Nullable Space space) {
        mSpace = space;
        return this;
    }

    @Override
    public Point getLocation() {
        return mLocation;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (mSpace == null) {
            return;
        }
        refresh(mSpace.getTimekeeper());
        if (Float.compare(mAlpha, 0f) <= 0) {
            return;
        }
        final int width = mSpace.getVisibleWidth();
        mKernel.set(SUN_KERNEL_START.x + (SUN_KERNEL_END.x - SUN_KERNEL_START.x) * mPosition,
                SUN_KERNEL_START.y + (SUN_KERNEL_END.y - SUN_KERNEL_START.y) * mPosition);
        mLocation.set((int) (mKernel.x * width), (int) (mKernel.y * width));
        canvas.save();
        canvas.translate(mLocation.x, mLocation.y);
        final float waviness = mSpace.convertDipToPx(HALO_WAVINESS);
        for (int i = 0; i < SUN_HALO_SIZE.length; i++) {
            final float fraction = (elapsedTime() % (HALO_ANIM_DURATION[i] * 2)) / (float) (HALO_ANIM_DURATION[i] * 2);
            mPaint.setAlpha((int) (255 * mAlpha * Utils.evaluate(fraction, HALO_ALPHA_ANIM[i][0], HALO_ALPHA_ANIM[i][1], HALO_ALPHA_ANIM[i][0])));
            canvas.drawCircle(0, 0, SUN_HALO_SIZE[i] * width + Utils.evaluate(fraction, 0, waviness, 0), mPaint);
        }
        canvas.restore();
    }

    private void refresh(@Nullable StarrySkyView.Timekeeper timekeeper) {
        if (timekeeper == null) {
            return;
        }
        final long duration = timekeeper.getDuration();
        final long elapsedTime = timekeeper.getElapsedTime();
        final float position = elapsedTime > duration ? 1f : (float) elapsedTime / duration;
        if (Float.compare(position, 1f) >= 0) {
            // Past the end the sun holds at its last place and brightness.
            mAlpha = SUN_ALPHA[SUN_ALPHA.length - 1];
            mPosition = SUN_LOCATION[SUN_LOCATION.length - 1];
            return;
        }
        for (int i = 1; i < Space.SKY_COLOR_POSITIONS.length; ++i) {
            if (Float.compare(position, Space.SKY_COLOR_POSITIONS[i]) < 0) {
                final float fraction = (position - Space.SKY_COLOR_POSITIONS[i - 1])
                        / (Space.SKY_COLOR_POSITIONS[i] - Space.SKY_COLOR_POSITIONS[i - 1]);
                mAlpha = sFloatEvaluator.evaluate(fraction, SUN_ALPHA[i - 1], SUN_ALPHA[i]);
                mPosition = sFloatEvaluator.evaluate(fraction, SUN_LOCATION[i - 1], SUN_LOCATION[i]);
                break;
            }
        }
    }
}
