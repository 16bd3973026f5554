/*
 * Fills the view with a rounded rectangle shaded by a diagonal gradient, then draws a bitmap over
 * it; setBitmapWithColors supplies both and triggers the redraw.
 */
package com.ixlalor.belnolia.widget.earth;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class BulletTimeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Bitmap bitmap;
    /**
     * Both colors stay 0 until setBitmapWithColors runs, so the gradient starts fully transparent.
     */
    private int startColor;
    private int endColor;

    public BulletTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmapWithColors(Bitmap bitmap, int startColor, int endColor) {
        this.bitmap = bitmap;
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rebuilt on each draw so it spans the current size, from top-left to bottom-right corner.
        Shader shader = new LinearGradient(0, 0, getWidth(), getHeight(),
                startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, 17.5f, 17.5f, paint);
        if (bitmap != null) {
            // Drawn unscaled at the origin, not fitted to the view's size.
            canvas.drawBitmap(bitmap, 0, 0, paint);
        }
    }
}
