// Stand-in for the vendor UI kit's input view (no registry serves it).
package com.garberex.appcompat.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A plain LinearLayout that holds an input field. */
public class COUIInputView extends LinearLayout {
    public COUIInputView(Context context) {
        super(context);
    }

    public COUIInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
