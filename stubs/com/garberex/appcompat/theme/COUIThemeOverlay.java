// Stand-in for the vendor UI kit's theme overlay hook (no registry serves it).
package com.garberex.appcompat.theme;

import android.content.Context;

/**
 * The vendor kit lays its own colour overlays over an activity's theme. The app's themes in
 * src/main/res already carry every attribute the screens read, so applying the overlays here
 * changes nothing: {@link #applyThemeOverlays(Context)} is a hook that callers keep calling.
 */
public class COUIThemeOverlay {
    private static final COUIThemeOverlay INSTANCE = new COUIThemeOverlay();

    public static COUIThemeOverlay getInstance() {
        return INSTANCE;
    }

    /** Called in an activity's onCreate, before its content is set. Leaves the theme as it is. */
    public void applyThemeOverlays(Context context) {
    }
}
