// Stand-in for the OEM floating ("zoom") window service: keeps the last hide request.
package com.oplus.zoomwindow;

public class OplusZoomWindowManager {

    private static final OplusZoomWindowManager INSTANCE = new OplusZoomWindowManager();

    /** The argument of the last hideZoomWindow call, or 0 when none was made. */
    public int lastHideType;

    public static OplusZoomWindowManager getInstance() {
        return INSTANCE;
    }

    public void hideZoomWindow(int type) {
        lastHideType = type;
    }
}
