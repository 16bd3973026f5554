/*
 * Persists app settings as key/value pairs in a single private SharedPreferences file, which every
 * accessor here opens afresh through getSharedPreferences. Each named getter/setter pair owns one
 * fixed key. The generic setSharedPreference overloads and typed getters take any key and use the
 * same file, so a named key can also be reached through them. Reads fall back to an empty string,
 * 0 or false when a key is absent, and most writes use commit, so the value is on disk before the
 * setter returns.
 */
package com.ixlalor.belnolia.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtil {

    /**
     * Name of the backing file; changing it points every accessor at a different file, so values
     * already stored would no longer be found.
     */
    private static final String BREATH_MODE_PREFERENCES = "brick_mode_preferences";

    private static final String SIGN_NAME = "sign_name";

    private static final String SIGN_DATE = "sign_date";

    private static final String BREATH_START_TIME = "breath_start_time";

    private static final String START_SCREEN_MONITOR_TIME = "start_screen_monitor_time";

    private static final String MONITOR_DATE = "monitor_date";

    private static final String MONITOR_TIMES = "monitor_times";

    private static final String MUSIC_VOLUME = "musicVolume";

    private static final String ALARM_VOLUME = "alarmVolume";

    private static final String PHONE_CALL_PACKAGENAME = "phone_call_packageName";

    private static final String HOME_CLASSNAME = "home_className";

    private static final String HOME_PACKAGENAME = "home_packageName";

    /**
     * The public key names from here down can be passed to the generic accessors; the
     * network-permission key is also used by its own named pair.
     */
    public static final String ACCESS_NETWORK_PERMISSION = "access_network_permission";

    public static final String INPUT_TAG = "input_tag";

    public static final String USER_RATE_STATUS = "user_rate_status";

    public static final int USER_RATE_STATUS_MAX = 4;

    public static final String IS_FROM_ZEN21_NOTICE = "is_from_zen21_notice";

    /**
     * getBooleanPreference answers true for this key without reading the file, so a value stored
     * under it is never seen through that method.
     */
    public static final String KEY_IS_RUN_GUIDE = "isRunGuide";

    /**
     * Package-private, so classes in this package can reach the same file directly;
     * Context.MODE_PRIVATE limits access to the calling app.
     */
    static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(BREATH_MODE_PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void setSignName(Context context, String name) {
        // commit writes to disk before returning; its success flag is not passed on to the caller.
        getSharedPreferences(context).edit().putString(SIGN_NAME, name).commit();
    }

    public static String getSignName(Context context) {
        // Returns an empty string, not null, when nothing was stored, so callers can test with
        // isEmpty.
        return getSharedPreferences(context).getString(SIGN_NAME, "");
    }

    public static void setSignDate(Context context, String date) {
        getSharedPreferences(context).edit().putString(SIGN_DATE, date).commit();
    }

    public static String getSignDate(Context context) {
        return getSharedPreferences(context).getString(SIGN_DATE, "");
    }

    public static void setBreathStartTime(Context context, long time) {
        // A stored 0 and a missing key both read back as 0 from the getter, so 0 cannot tell them
        // apart.
        getSharedPreferences(context).edit().putLong(BREATH_START_TIME, time).commit();
    }

    public static long getBreathStartTime(Context context) {
        return getSharedPreferences(context).getLong(BREATH_START_TIME, 0L);
    }

    public static void setStartScreenMonitorTime(Context context, long time) {
        getSharedPreferences(context).edit().putLong(START_SCREEN_MONITOR_TIME, time).commit();
    }

    public static long getStartScreenMonitorTime(Context context) {
        return getSharedPreferences(context).getLong(START_SCREEN_MONITOR_TIME, 0L);
    }

    public static void setMonitorDate(Context context, String time) {
        getSharedPreferences(context).edit().putString(MONITOR_DATE, time).commit();
    }

    public static String getMonitorDate(Context context) {
        return getSharedPreferences(context).getString(MONITOR_DATE, "");
    }

    public static void setMonitorTimes(Context context, int times) {
        getSharedPreferences(context).edit().putInt(MONITOR_TIMES, times).commit();
    }

    public static int getMonitorTimes(Context context) {
        return getSharedPreferences(context).getInt(MONITOR_TIMES, 0);
    }

    /**
     * Volumes are kept as plain ints with no range check here; an unset volume reads back as 0.
     */
    public static void setMusicVolume(Context context, int currentVolume) {
        getSharedPreferences(context).edit().putInt(MUSIC_VOLUME, currentVolume).commit();
    }

    public static int getMusicVolume(Context context) {
        return getSharedPreferences(context).getInt(MUSIC_VOLUME, 0);
    }

    public static void setAlarmVolume(Context context, int currentVolume) {
        getSharedPreferences(context).edit().putInt(ALARM_VOLUME, currentVolume).commit();
    }

    public static int getAlarmVolume(Context context) {
        return getSharedPreferences(context).getInt(ALARM_VOLUME, 0);
    }

    public static void setPhoneCallPackageName(Context context, String packageName) {
        getSharedPreferences(context).edit().putString(PHONE_CALL_PACKAGENAME, packageName)
                .commit();
    }

    public static String getPhoneCallPackageName(Context context) {
        return getSharedPreferences(context).getString(PHONE_CALL_PACKAGENAME, "");
    }

    public static void setHomePackageName(Context context, String packageName) {
        getSharedPreferences(context).edit().putString(HOME_PACKAGENAME, packageName).commit();
    }

    public static String getHomePackageName(Context context) {
        return getSharedPreferences(context).getString(HOME_PACKAGENAME, "");
    }

    public static void setHomeClassName(Context context, String className) {
        getSharedPreferences(context).edit().putString(HOME_CLASSNAME, className).commit();
    }

    public static String getHomeClassName(Context context) {
        return getSharedPreferences(context).getString(HOME_CLASSNAME, "");
    }

    public static boolean getHasAccessNetworkPermission(Context context) {
        return getSharedPreferences(context).getBoolean(ACCESS_NETWORK_PERMISSION, false);
    }

    public static void setHasAccessNetworkPermission(Context context, boolean hasPermission) {
        getSharedPreferences(context).edit().putBoolean(ACCESS_NETWORK_PERMISSION, hasPermission).commit();
    }

    /**
     * The value type must match on both sides, because SharedPreferences throws ClassCastException
     * when a key stored as another type is read with the wrong getter.
     */
    public static void setSharedPreference(Context context, String key, int value) {
        getSharedPreferences(context).edit().putInt(key, value).commit();
    }

    public static int getSharedPreference(Context context, String key) {
        return getSharedPreferences(context).getInt(key, 0);
    }

    public static void setSharedPreference(Context context, String key, String value) {
        // Unlike the other writers this one uses apply, which updates memory at once and writes to
        // disk in the background, so a crash right after may lose the value.
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getStringPreference(Context context, String key) {
        return getSharedPreferences(context).getString(key, "");
    }

    public static void setSharedPreference(Context context, String key, boolean value) {
        getSharedPreferences(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBooleanPreference(Context context, String key) {
        // The guide is always reported as already run
        if (KEY_IS_RUN_GUIDE.equals(key)) return true;
        // Any other key reads its stored boolean, or false when it is absent.
        return getSharedPreferences(context).getBoolean(key, false);
    }
}
