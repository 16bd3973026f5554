// Stand-in for the vendor UI kit's jump preference (no registry serves it).
package com.garberex.appcompat.preference;

import android.content.Context;
import android.util.AttributeSet;

/** A row that opens another page when tapped (its click listener does the opening). */
public class COUIJumpPreference extends COUIPreference {
    public COUIJumpPreference(Context context) {
        super(context);
    }

    public COUIJumpPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIJumpPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public COUIJumpPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
