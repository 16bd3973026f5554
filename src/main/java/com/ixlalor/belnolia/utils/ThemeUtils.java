/*
 * Resolves a color attribute against a context's theme and falls back to the given default, or 0
 * for getThemeColor, when the attribute has no color.
 */
package com.ixlalor.belnolia.utils;

import android.content.Context;
import android.content.res.TypedArray;

public final class ThemeUtils {

    private ThemeUtils() {
    }

    public static int getThemeColor(Context context, int attrId) {
        return getThemeColorWithDefault(context, attrId, 0);
    }

    public static int getThemeColorWithDefault(Context context, int attrId, int defaultValue) {
        int[] array = {attrId};
        TypedArray styleAttributes = context.getTheme().obtainStyledAttributes(array);
        int color = styleAttributes.getColor(0, defaultValue);
        // Recycled before returning so the TypedArray can be reused.
        styleAttributes.recycle();
        return color;
    }
}
