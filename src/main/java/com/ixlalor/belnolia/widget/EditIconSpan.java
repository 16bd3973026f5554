/*
 * Replaces a run of text with a drawable. getSize reserves the start margin, the drawable's bounds
 * width and the end margin. draw paints the drawable shifted by the start margin and centred
 * between the line's top and bottom. Both methods read the bounds, so they must be set before the
 * span is laid out.
 */
package com.ixlalor.belnolia.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/**
 * Draws an edit icon in place of the spanned text, with space before and after it, centred on the
 * line.
 */
public class EditIconSpan extends ReplacementSpan {
    private final Drawable drawable;
    private final int marginStart;
    private final int marginEnd;

    public EditIconSpan(Drawable drawable, int marginStart, int marginEnd) {
        this.drawable = drawable;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width comes from getBounds, not the intrinsic size, so with empty bounds only the
        // two margins are reserved. fm is left untouched, so the line height stays the text's own.
        return marginStart + drawable.getBounds().width() + marginEnd;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        canvas.save();
        canvas.translate(x + marginStart, top + (bottom - top - drawable.getBounds().height()) / 2f);
        drawable.draw(canvas);
        canvas.restore();
    }
}
