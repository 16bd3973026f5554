package com.ixlalor.belnolia.update;

import android.content.Context;

import com.ixlalor.belnolia.utils.LogUtil;

/**
 * Asks the update server for a newer version. The app names no update server, so a check stores
 * its time (which UpdateMainlandUtil uses to check at most once a day) and finds no update, so
 * the listener is never called.
 */
public class CheckUpdateTask {
    private static final String TAG = "CheckUpdateTask";

    private static CheckUpdateListener sListener;

    public interface CheckUpdateListener {
        void update(CheckUpdateResult result);
    }

    public static void setCheckUpdateListener(CheckUpdateListener listener) {
        sListener = listener;
    }

    public static void checkUpdateOnServer(Context context) {
        UpdatePrefs.setLastCheckUpdateTimeStamp(context, System.currentTimeMillis());
        // No update server is known to the app, so there is never a newer version to offer.
        LogUtil.d(TAG, "checkUpdateOnServer: no update");
    }
}
