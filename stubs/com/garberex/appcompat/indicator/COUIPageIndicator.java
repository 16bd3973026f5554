// Stand-in for the vendor UI kit's page indicator (no registry serves it).
package com.garberex.appcompat.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of dots, one per page; the current page's dot is drawn in the accent colour. Fed by a pager's callbacks. */
public class COUIPageIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected float radius;
    private final float gap;
    private int dotsCount;
    private int current;
    private float offset;

    public COUIPageIndicator(Context context) {
        this(context, null);
    }

    public COUIPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 8 * density;
    }

    public void setDotsCount(int count) {
        dotsCount = count;
        current = Math.max(0, Math.min(current, count - 1));
        requestLayout();
        invalidate();
    }

    public int getDotsCount() {
        return dotsCount;
    }

    public int getCurrentPosition() {
        return current;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        current = position;
        offset = positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        current = position;
        offset = 0;
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
        if (state == 0) {
            offset = 0;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (dotsCount * 2 * radius + Math.max(0, dotsCount - 1) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = 2 * radius + gap;
        float start = (getWidth() - (dotsCount * step - gap)) / 2f + radius;
        float cy = getHeight() / 2f;
        paint.setColor(0x33000000);
        for (int i = 0; i < dotsCount; i++) {
            canvas.drawCircle(start + i * step, cy, radius, paint);
        }
        if (dotsCount > 0) {
            paint.setColor(0xFF2AA876);
            canvas.drawCircle(start + (current + offset) * step, cy, radius, paint);
        }
    }
}
