/*
 * Builds a tooltip bubble in code as a horizontal row. The row holds a weighted message TextView
 * and a close ImageView that stays hidden until a cancel action is set. onDraw paints the dark
 * bubble rectangle and a triangular arrow into the padding margin, and the children draw over
 * them. setArrowPosition stores the side and fraction, then invalidates; show and hide only toggle
 * visibility.
 */
package com.ixlalor.belnolia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.belnolia.R;

/**
 * A tooltip bubble: a message, a close button and an arrow on one side pointing at what it tells
 * of.
 */
public class MyTooltipView extends LinearLayout {
    /** Sides of the arrow, for setArrowPosition. */
    private static final int ARROW_LEFT = 0;
    private static final int ARROW_TOP = 1;
    private static final int ARROW_RIGHT = 2;
    private static final int ARROW_BOTTOM = 3;

    private static final int ARROW_SIZE_DP = 8;

    private final TextView messageView;
    private final ImageView cancelView;
    private final Paint arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int arrowSize;
    private int arrowSide = ARROW_TOP;
    private float arrowFraction = 0.5f;

    public MyTooltipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // A LinearLayout without a background skips onDraw by default; this turns drawing on so
        // the bubble and arrow appear.
        setWillNotDraw(false);
        arrowSize = Math.round(ARROW_SIZE_DP * getResources().getDisplayMetrics().density);
        arrowPaint.setColor(Color.DKGRAY);
        // Padding of twice the arrow size keeps the children inside the bubble, which itself
        // starts one arrow size in from each edge.
        setPadding(arrowSize * 2, arrowSize * 2, arrowSize * 2, arrowSize * 2);
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        // Zero width with weight 1 lets the message take all the room the close button leaves.
        addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        cancelView = new ImageView(context);
        cancelView.setImageResource(R.drawable.ic_close);
        cancelView.setVisibility(GONE);
        addView(cancelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /** Shows the close button, which runs the given action. */
    public void setWithCancelAction(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
        cancelView.setVisibility(VISIBLE);
    }

    /**
     * Puts the arrow on a side (0 left, 1 top, 2 right, 3 bottom), at a fraction of that side's
     * length from its start.
     */
    public void setArrowPosition(int side, float fraction) {
        arrowSide = side;
        arrowFraction = fraction;
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bubble fills the view less an arrow's size on each side; the arrow stands in that margin.
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(arrowSize, arrowSize, width - arrowSize, height - arrowSize, arrowPaint);
        boolean vertical = arrowSide == ARROW_LEFT || arrowSide == ARROW_RIGHT;
        // The arrow centre moves between two arrow sizes from each end of the side, so its base
        // stays on the bubble edge. With height 100, arrowSize 8 and fraction 0.5, along is 16 +
        // 68 * 0.5 = 50.
        float along = vertical
                ? arrowSize * 2 + (height - arrowSize * 4) * arrowFraction
                : arrowSize * 2 + (width - arrowSize * 4) * arrowFraction;
        Path arrow = new Path();
        // Each branch draws a triangle whose tip touches the view edge and whose base, two arrow
        // sizes long, lies on the bubble edge one arrow size in.
        if (arrowSide == ARROW_LEFT) {
            arrow.moveTo(0, along);
            arrow.lineTo(arrowSize, along - arrowSize);
            arrow.lineTo(arrowSize, along + arrowSize);
        } else if (arrowSide == ARROW_RIGHT) {
            arrow.moveTo(width, along);
            arrow.lineTo(width - arrowSize, along - arrowSize);
            arrow.lineTo(width - arrowSize, along + arrowSize);
        } else if (arrowSide == ARROW_BOTTOM) {
            arrow.moveTo(along, height);
            arrow.lineTo(along - arrowSize, height - arrowSize);
            arrow.lineTo(along + arrowSize, height - arrowSize);
        } else {
            arrow.moveTo(along, 0);
            arrow.lineTo(along - arrowSize, arrowSize);
            arrow.lineTo(along + arrowSize, arrowSize);
        }
        arrow.close();
        canvas.drawPath(arrow, arrowPaint);
        // Children draw after onDraw in any case; the super call comes last so whatever it paints
        // lies over the bubble.
        super.onDraw(canvas);
    }
}
