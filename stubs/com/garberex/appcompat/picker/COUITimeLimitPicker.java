// Stand-in for the vendor UI kit's time limit picker (no registry serves it).
package com.garberex.appcompat.picker;

import android.content.Context;
import android.util.AttributeSet;

/** Hours and minutes of a time limit: the same two wheels as COUITimePicker. */
public class COUITimeLimitPicker extends COUITimePicker {
    public COUITimeLimitPicker(Context context) {
        super(context);
    }

    public COUITimeLimitPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUITimeLimitPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
