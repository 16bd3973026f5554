/*
 * Contract for scene objects that Space draws each frame in list order.
 */
package com.ixlalor.belnolia.widiget.earth;

import android.graphics.Canvas;
import android.graphics.Point;
import android.support.annotation.NonNull;

public interface Star {
    Point getLocation();
    void draw(@NonNull final Canvas canvas);
}
