package com.ixlalor.belnolia.view;

import android.content.Context;
import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image shown blurred, behind the share-result page and its medal.
 */
public class BlurImageView extends AppCompatImageView {
    private static final float BLUR_RADIUS = 25f;

    public BlurImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Before Android 12 there is no blur effect for views, and the image shows sharp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            setRenderEffect(RenderEffect.createBlurEffect(BLUR_RADIUS, BLUR_RADIUS, Shader.TileMode.CLAMP));
        }
    }
}
