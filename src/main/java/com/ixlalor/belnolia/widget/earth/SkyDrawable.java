package com.ixlalor.belnolia.widget.earth;

import android.graphics.Canvas;

/**
 * Anything HurriedlySkyView draws each frame over its gradient, in list order.
 */
public interface SkyDrawable {

    void draw(Canvas canvas);
}
