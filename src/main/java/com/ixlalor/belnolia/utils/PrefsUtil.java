package com.ixlalor.belnolia.utils;

import android.content.Context;

/**
 * The preferences helper under the name the older screens import: PreferencesUtil with the names they call,
 * in the same file and with the same defaults ("" for strings, 0 for numbers, false for booleans).
 */
public class PrefsUtil extends PreferencesUtil {

    private static final String SHOW_INVITE_HINT = "show_invite_hint";
    private static final String BREATH_RUNNING = "breath_running";

    public static String getString(Context context, String key) {
        return getStringPreference(context, key);
    }

    public static void putString(Context context, String key, String value) {
        setSharedPreference(context, key, value);
    }

    public static int getInt(Context context, String key) {
        return getSharedPreference(context, key);
    }

    public static void putInt(Context context, String key, int value) {
        setSharedPreference(context, key, value);
    }

    public static boolean getBoolean(Context context, String key) {
        return getBooleanPreference(context, key);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        setSharedPreference(context, key, value);
    }

    public static void remove(Context context, String key) {
        getSharedPreferences(context).edit().remove(key).commit();
    }

    public static boolean isNetworkAllowed(Context context) {
        return getHasAccessNetworkPermission(context);
    }

    public static boolean isNetworkConnected(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }

    /**
     * Prompt and bubble flags stay shown until cleared, so a key never written reads true.
     */
    public static boolean isPromptShown(Context context, String key) {
        return getSharedPreferences(context).getBoolean(key, true);
    }

    public static void setPromptShown(Context context, boolean shown, String key) {
        setSharedPreference(context, key, shown);
    }

    public static boolean isBubbleShown(Context context, String key) {
        return isPromptShown(context, key);
    }

    public static void setBubbleShown(Context context, boolean shown, String key) {
        setSharedPreference(context, key, shown);
    }

    public static boolean isShowInviteHint(Context context) {
        return isPromptShown(context, SHOW_INVITE_HINT);
    }

    public static void setShowInviteHint(Context context, boolean show) {
        setSharedPreference(context, SHOW_INVITE_HINT, show);
    }

    /** The dialer package saved before the session, restored after it. */
    public static String getDefaultDialer(Context context) {
        return getPhoneCallPackageName(context);
    }

    public static long getStartTime(Context context) {
        return getBreathStartTime(context);
    }

    public static void saveStartTime(Context context, long time) {
        setBreathStartTime(context, time);
    }

    public static void saveMusicVolume(Context context, int volume) {
        setMusicVolume(context, volume);
    }

    /** Saved as the alarm volume, which Util restores to STREAM_ALARM. */
    public static void saveRingVolume(Context context, int volume) {
        setAlarmVolume(context, volume);
    }

    public static void setBreathRunning(Context context, boolean running) {
        setSharedPreference(context, BREATH_RUNNING, running);
    }

    /** A session starts by itself unless one is marked running. */
    public static boolean shouldAutoStart(Context context) {
        return !getBooleanPreference(context, BREATH_RUNNING);
    }
}
