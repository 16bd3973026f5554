// Stand-in for the vendor UI kit's percent-width frame layout (no registry serves it).
package com.garberex.appcompat.grid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A plain FrameLayout. */
public class COUIPercentWidthFrameLayout extends FrameLayout {
    public COUIPercentWidthFrameLayout(Context context) {
        super(context);
    }

    public COUIPercentWidthFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIPercentWidthFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
