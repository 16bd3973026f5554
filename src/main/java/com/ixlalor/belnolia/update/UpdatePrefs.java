/*
 * Stores the outcome of the last update check in one private SharedPreferences file named
 * update_pref. That outcome is the check time, the latest version name and code, a force-update
 * flag, three language notes and a download URL. Each setter writes one key with apply(), which
 * updates the in-memory copy at once and writes to disk in the background. Each getter reopens the
 * same file and returns a fixed default when its key was never written. clearInfo empties the
 * whole file, so every getter falls back to its default afterwards.
 */
package com.ixlalor.belnolia.update;

import android.content.Context;
import android.content.SharedPreferences;

public class UpdatePrefs {

    /**
     * Every key below lives in this one file, which is why clearInfo's clear() removes the check
     * time together with the cached version data.
     */
    private static final String SP_NAME = "update_pref";
    private static final String KEY_LATEST_REQUEST_CHECK_UPDATE_TIME = "key_latest_request_check_update_time";

    private static final String KEY_LATEST_VERSION_NAME = "key_latest_version_name";
    private static final String KEY_LATEST_VERSION_CODE = "key_latest_version_code";
    private static final String KEY_LATEST_IS_FORCE_UPDATE = "key_latest_is_force_update";
    private static final String KEY_LATEST_UPDATE_NOTE_CN = "key_latest_update_note_cn";
    private static final String KEY_LATEST_UPDATE_NOTE_TW = "key_latest_update_note_tw";
    private static final String KEY_LATEST_UPDATE_NOTE_EN = "key_latest_update_note_en";
    private static final String KEY_DOWNLOAD_URL = "key_download_url";

    /**
     * Only static helpers are offered, so the constructor is private and nothing can create an
     * instance.
     */
    private UpdatePrefs() {
    }

    /**
     * apply() does not report write failures and returns before the disk write finishes, but a
     * getter called right after already sees the new value.
     */
    public static void setLastCheckUpdateTimeStamp(Context context, long timeStamp) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putLong(KEY_LATEST_REQUEST_CHECK_UPDATE_TIME, timeStamp).apply();
    }

    public static long getLastCheckUpdateTimeStamp(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no check time has ever been stored, or after clearInfo.
        return sp.getLong(KEY_LATEST_REQUEST_CHECK_UPDATE_TIME, 0);
    }

    public static void setUpdateVersionName(Context context, String versionInfo) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Passing null removes the key, as Editor.putString defines, so the getter then returns
        // the empty-string default.
        sp.edit().putString(KEY_LATEST_VERSION_NAME, versionInfo).apply();
    }

    public static String getUpdateVersionName(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_LATEST_VERSION_NAME, "");
    }

    public static void setUpdateVersionCode(Context context, int versionCode) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putInt(KEY_LATEST_VERSION_CODE, versionCode).apply();
    }

    public static int getUpdateVersionCode(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Returns 0 when no version code was stored.
        return sp.getInt(KEY_LATEST_VERSION_CODE, 0);
    }

    public static void setIsForceUpdate(Context context, boolean forceUpdate) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putBoolean(KEY_LATEST_IS_FORCE_UPDATE, forceUpdate).apply();
    }

    public static boolean getIsForceUpdate(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Defaults to false, so a cleared or never-written file reads as not forced.
        return sp.getBoolean(KEY_LATEST_IS_FORCE_UPDATE, false);
    }

    /**
     * Despite the parameter name, the string stored here is the CN note text. It is read back by
     * getUpdateNoteCN with "" as the default.
     */
    public static void setUpdateNoteCN(Context context, String versionInfo) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(KEY_LATEST_UPDATE_NOTE_CN, versionInfo).apply();
    }

    public static String getUpdateNoteCN(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_LATEST_UPDATE_NOTE_CN, "");
    }

    public static void setUpdateNoteTW(Context context, String versionInfo) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(KEY_LATEST_UPDATE_NOTE_TW, versionInfo).apply();
    }

    public static String getUpdateNoteTW(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_LATEST_UPDATE_NOTE_TW, "");
    }

    public static void setUpdateNoteEN(Context context, String versionInfo) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(KEY_LATEST_UPDATE_NOTE_EN, versionInfo).apply();
    }

    public static String getUpdateNoteEN(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_LATEST_UPDATE_NOTE_EN, "");
    }

    /**
     * Stores the URL exactly as given; getDownloadUrl returns "" when none is stored.
     */
    public static void setDownloadUrl(Context context, String sourceUrl) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(KEY_DOWNLOAD_URL, sourceUrl).apply();
    }

    public static String getDownloadUrl(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(KEY_DOWNLOAD_URL, "");
    }

    /**
     * clear() is applied in the same edit before apply(), so all keys in update_pref are dropped
     * in one write.
     */
    public static void clearInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }
}
