// Stand-in for the vendor UI kit's orientation helper (no registry serves it).
package com.garberex.appcompat.orientationutil;

import android.content.Context;
import android.content.res.Configuration;

public class COUIOrientationUtil {
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
