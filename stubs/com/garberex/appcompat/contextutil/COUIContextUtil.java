// Stand-in for the vendor UI kit's context helper (no registry serves it).
package com.garberex.appcompat.contextutil;

import android.content.Context;
import android.content.res.TypedArray;

public class COUIContextUtil {
    /** The colour the context's theme gives the attribute, or 0 (transparent) when it gives none. */
    public static int getAttrColor(Context context, int attr) {
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        try {
            return array.getColor(0, 0);
        } finally {
            array.recycle();
        }
    }
}
