package com.ixlalor.belnolia.update;

import android.content.Context;

import com.google.gson.Gson;
import com.ixlalor.belnolia.utils.LogUtil;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Asks the update server (the system property "belnolia.update.server"; with none set there is no
 * server to ask) for a version of the app's package newer than the installed one. A check stores
 * its time, which UpdateMainlandUtil uses to check at most once a day; a newer version is kept in
 * UpdatePrefs and passed to the listener, from a background thread.
 */
public class CheckUpdateTask {
    private static final String TAG = "CheckUpdateTask";
    private static final String SERVER_PROPERTY = "belnolia.update.server";

    private static CheckUpdateListener sListener;

    public interface CheckUpdateListener {
        void update(CheckUpdateResult result);
    }

    public static void setCheckUpdateListener(CheckUpdateListener listener) {
        sListener = listener;
    }

    public static void checkUpdateOnServer(final Context context) {
        UpdatePrefs.setLastCheckUpdateTimeStamp(context, System.currentTimeMillis());
        final String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) {
            LogUtil.d(TAG, "checkUpdateOnServer: no update server");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                CheckUpdateResult result = queryServer(context, server);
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
        }).start();
    }

    /** The server's answer for the app's package and version; null when it has none or fails. */
    private static CheckUpdateResult queryServer(Context context, String server) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(server + "update/check?package=" + context.getPackageName()
                    + "&versionCode=" + UpdateUtil.getCurrentVersion(context)).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, CheckUpdateResult.class);
            }
        } catch (Exception e) {
            LogUtil.w(TAG, "queryServer: " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
