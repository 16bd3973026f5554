// Stand-in for the vendor's bottom action bar placed under material's package (no registry serves it).
package com.google.android.material.bottomappbar;

import android.content.Context;
import android.util.AttributeSet;

/** A material BottomAppBar (its background tint can be read and set). */
public class BottomActionbar extends BottomAppBar {
    public BottomActionbar(Context context) {
        super(context);
    }

    public BottomActionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomActionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
