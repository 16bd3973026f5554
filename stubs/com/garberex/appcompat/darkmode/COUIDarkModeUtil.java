// Stand-in for the vendor UI kit's dark mode helper (no registry serves it).
package com.garberex.appcompat.darkmode;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public class COUIDarkModeUtil {
    public static boolean isNightMode(Context context) {
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Whether the system may darken the view by itself in dark mode. */
    public static void setForceDarkAllow(View view, boolean allow) {
        view.setForceDarkAllowed(allow);
    }
}
