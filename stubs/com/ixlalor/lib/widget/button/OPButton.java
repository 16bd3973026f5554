// Stand-in for the maker's UI library button (no registry serves it).
package com.ixlalor.lib.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A plain AppCompat button. */
public class OPButton extends AppCompatButton {
    public OPButton(Context context) {
        super(context);
    }

    public OPButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OPButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
