// Stand-in for the vendor UI kit's padded preference layout (no registry serves it).
package com.garberex.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A plain LinearLayout. */
public class COUIHalfHeightHorizontalPaddingLinearLayout extends LinearLayout {
    public COUIHalfHeightHorizontalPaddingLinearLayout(Context context) {
        super(context);
    }

    public COUIHalfHeightHorizontalPaddingLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIHalfHeightHorizontalPaddingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
