/*
 * Anything Space keeps in its star list and draws each frame.
 */
package com.ixlalor.belnolia.widget.earth;

import android.graphics.Canvas;
import android.graphics.Point;

import androidx.annotation.NonNull;

public interface Star {

    Point getLocation();

    void draw (@NonNull Canvas canvas);
}
