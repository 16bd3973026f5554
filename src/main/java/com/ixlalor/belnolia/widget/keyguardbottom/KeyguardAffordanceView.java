/*
 * Draws a translucent white circle centred in the view before the image, so the icon sits on top
 * of it. KeyguardAffordanceHelper sets the radius as a swipe grows and returns it to 0 on reset.
 */
package com.ixlalor.belnolia.widget.keyguardbottom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Affordance icon of the keyguard bottom area: an icon drawn over a circle whose radius follows
 * the swipe.
 */
public class KeyguardAffordanceView extends ImageView {

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mCircleRadius;

    public KeyguardAffordanceView(Context context) {
        this(context, null);
    }

    public KeyguardAffordanceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ARGB with alpha 0x33, about 20% opaque white.
        mCirclePaint.setColor(0x33FFFFFF);
    }

    public void setImageAlpha(float alpha, boolean animate) {
        if (animate) {
            animate().alpha(alpha).start();
        } else {
            setAlpha(alpha);
        }
    }

    public void setCircleRadius(float circleRadius, boolean animate) {
        mCircleRadius = circleRadius;
        // Schedules a redraw so onDraw picks up the new radius.
        invalidate();
    }

    public float getCircleRadius() {
        return mCircleRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero or negative radius draws no circle.
        if (mCircleRadius > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, mCircleRadius, mCirclePaint);
        }
        // Called after the circle so the image paints over it.
        super.onDraw(canvas);
    }
}
