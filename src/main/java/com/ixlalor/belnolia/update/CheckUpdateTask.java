package com.ixlalor.belnolia.update;

import android.content.Context;

import com.ixlalor.belnolia.utils.LogUtil;

/**
 * Asks the update server for a newer version. The app names no update server, so a check stores
 * its time (which UpdateMainlandUtil uses to check at most once a day) and finds no update; a
 * result offered by a server would be kept in UpdatePrefs and passed to the listener.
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
        CheckUpdateResult result = queryServer(context);
        if (result == null || result.versionCode <= UpdateUtil.getCurrentVersion(context)) {
            LogUtil.d(TAG, "checkUpdateOnServer: no update");
            return;
        }
        UpdatePrefs.setUpdateVersionCode(context, result.versionCode);
        UpdatePrefs.setUpdateVersionName(context, result.versionName);
        UpdatePrefs.setIsForceUpdate(context, result.isForceUpdate);
        UpdatePrefs.setDownloadUrl(context, result.sourceUrl);
        UpdatePrefs.setUpdateNoteCN(context, result.releaseNoteCN);
        UpdatePrefs.setUpdateNoteTW(context, result.releaseNoteTW);
        UpdatePrefs.setUpdateNoteEN(context, result.releaseNoteEN);
        if (sListener != null) {
            sListener.update(result);
        }
    }

    /** No update server is known to the app, so there is never a newer version to offer. */
    private static CheckUpdateResult queryServer(Context context) {
        return null;
    }
}
