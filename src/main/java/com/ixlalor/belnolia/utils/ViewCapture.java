package com.ixlalor.belnolia.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixlalor.belnolia.application.BreathApplication;

/**
 * Bitmaps of views and images for the room, finish and share screens: captures a view, loads an
 * image, and hands one bitmap from a screen to the screen it opens (the finish screen's sky to its
 * share card), since a bitmap is too large for an intent.
 */
public final class ViewCapture {
    private static final String TAG = "ViewCapture";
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

    /**
     * Loads the image at url with the given options, blocking (call off the main thread); the
     * default bitmap when the url is empty or the load fails. index is the user's place in the
     * list, for the log.
     */
    public static Bitmap loadBitmap(String url, int index, RequestOptions options, Bitmap defaultBitmap) {
        if (TextUtils.isEmpty(url)) {
            return defaultBitmap;
        }
        try {
            return Glide.with(BreathApplication.getContext()).asBitmap().load(url).apply(options).submit().get();
        } catch (Exception e) {
            AppLog.error(TAG, "loadBitmap " + index + ":" + e.getMessage());
            return defaultBitmap;
        }
    }
}
