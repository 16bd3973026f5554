/*
 * Draws a rounded card filled with a diagonal two-color gradient and, once a bitmap is bound,
 * draws that bitmap over it from the top-left corner. bindFrame stores the bitmap and both colors
 * together and requests a redraw, so a caller sets all three at once. Until it is called, both
 * colors are 0 and the gradient is fully transparent black.
 */
package com.ixlalor.belnolia.widiget.earth;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import org.json.JSONObject;

public class BulletTimeView extends View {
    static class Space {
        int mHighColor;
        int mLowColor;
    }

    static class Sun {
        float mLocation;
        static class Halo {
            int mRadio;
            float mAlpha;
        }
        List<Halo> halos;
    }

    static class FixedStar {
        int mLocationX;
        int mLocationY;
        int mColor;
        float mAlpha;
        int mRadio;
    }

    static class ShootingStar {
        int mLocationX;
        int mLocationY;
        int mColor;
        float mAlpha;
    }
    public BulletTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private final Paint mPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);

    void bindInformation(JSONObject jsonObject){
    }

    private Bitmap mFrame;
    private int mHighColor, mLowColor;
    public void bindFrame(Bitmap frame, int highColor, int lowColor){
        mFrame = frame;
        mHighColor = highColor;
        mLowColor = lowColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The gradient runs from mHighColor at the top-left corner to mLowColor at the
        // bottom-right. It is rebuilt from the current size on every draw, so a resize needs no
        // extra step.
        final Shader shader = new LinearGradient(0,0, getWidth(), getHeight(), mHighColor, mLowColor, Shader.TileMode.CLAMP);
        mPaint.setShader(shader);
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), 17.5F, 17.5F, mPaint);
        if (null != mFrame){
            canvas.drawBitmap(mFrame, 0f, 0f, mPaint);
        }
    }
}
