package com.ixlalor.belnolia.utils;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixlalor.belnolia.application.BreathApplication;

/**
 * Bitmaps of views and images for the room and share screens.
 */
public class ViewCapture {
    private static final String TAG = "ViewCapture";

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
