/*
 * Reports whether the default locale lays text out right-to-left. TextUtils returns 1, the
 * platform's RTL layout direction, for such locales.
 */
package com.ixlalor.belnolia.utils;

import android.text.TextUtils;

import java.util.Locale;

public final class RtlUtils {
    public static final RtlUtils INSTANCE = new RtlUtils();

    private RtlUtils() {
    }

    public static final boolean isRtl() {
        return 1 == TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
    }
}
