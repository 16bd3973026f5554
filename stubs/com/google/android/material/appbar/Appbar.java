// Stand-in for the vendor's app bar placed under material's package (no registry serves it).
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

/** A working AppCompat toolbar that can show an up arrow. */
public class Appbar extends Toolbar {
    public Appbar(Context context) {
        super(context);
    }

    public Appbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Appbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        setNavigationIcon(enabled ? androidx.appcompat.R.drawable.abc_ic_ab_back_material : 0);
    }
}
