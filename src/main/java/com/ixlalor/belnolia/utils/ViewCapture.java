package com.ixlalor.belnolia.utils;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Captures a view into a bitmap, and hands one bitmap from a screen to the screen it opens (the
 * finish screen's sky to its share card), since a bitmap is too large for an intent.
 */
public final class ViewCapture {
    private static Bitmap sBitmap;

    private ViewCapture() {
    }

    /**
     * Must run on the main thread; null for a view that is not shown or has no size yet.
     */
    public static Bitmap capture(View view) {
        return BitmapUtils.viewToBitmap(view);
    }

    public static void setBitmap(Bitmap bitmap) {
        sBitmap = bitmap;
    }

    public static Bitmap getBitmap() {
        return sBitmap;
    }
}
