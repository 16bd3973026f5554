// Stand-in for the vendor UI kit's rotate view (no registry serves it).
package com.garberex.appcompat.rotateview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A plain AppCompat image view. */
public class COUIRotateView extends AppCompatImageView {
    public COUIRotateView(Context context) {
        super(context);
    }

    public COUIRotateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIRotateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
