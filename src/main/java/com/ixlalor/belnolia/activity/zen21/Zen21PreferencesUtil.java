/*
 * Reads and writes challenge state in one private SharedPreferences file, through the application
 * context for the generic getters and setters and through a passed context for the bedtime pair.
 * Missing keys read as 0, "", false or 0L, so an unwritten join or event status compares equal to
 * 0. Int, boolean and long writes use commit and finish before returning, while string writes and
 * removals use apply and are written in the background. Bedtime hours and minutes are packed into
 * single ints by the setters and unpacked by the getters.
 */
package com.ixlalor.belnolia.activity.zen21;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlalor.belnolia.application.BreathApplication;

public class Zen21PreferencesUtil {
    private final static String ZEN21_PREFERENCES = "zen21_preferences";
    private static final String KEY_BEDTIME_FROM = "key_bedtime_from";
    private static final String KEY_BEDTIME_TO = "key_bedtime_to";
    public static final String KEY_JOIN_STATUS = "join_status";
    public static final String KEY_EVENT_STATUS = "event_status";
    public static final String KEY_EVENT_START = "event_start";
    public static final String KEY_EVENT_END = "event_end";
    public static final String KEY_LAST_21ZEN_TIME = "last_21zen_time";
    public static final String KEY_START_CHALLENGE_TIME = "start_challenge_time";
    public static final String KEY_DAY_PUNCH_STATUS = "day_punch_status";
    public static final String KEY_SHOW_REMIND = "show_remind";
    public static final String KEY_SHOW_7_MEDALS = "show_7_medals";
    public static final String KEY_SHOW_14_MEDALS = "show_14_medals";
    public static final String KEY_SHOW_21_MEDALS = "show_21_medals";

    private static SharedPreferences getSharedPreferences(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(ZEN21_PREFERENCES, Context.MODE_PRIVATE);
        return prefs;
    }

    public static void setSharedPreference(String key, int value) {
        SharedPreferences prefs = getSharedPreferences(BreathApplication.getContext());
        prefs.edit().putInt(key, value).commit();
    }

    public static void setSharedPreference(String key, boolean value) {
        SharedPreferences prefs = getSharedPreferences(BreathApplication.getContext());
        prefs.edit().putBoolean(key, value).commit();
    }

    public static void removeSharedPreference(String key) {
        SharedPreferences prefs = getSharedPreferences(BreathApplication.getContext());
        prefs.edit().remove(key).apply();
    }

    public static void setSharedPreference(String key, String value) {
        SharedPreferences prefs = getSharedPreferences(BreathApplication.getContext());
        prefs.edit().putString(key, value).apply();
    }

    public static void setSharedPreference(String key, long value) {
        SharedPreferences prefs = getSharedPreferences(BreathApplication.getContext());
        prefs.edit().putLong(key, value).commit();
    }

    public static int getIntPreference(String key) {
        SharedPreferences prefs = getSharedPreferences(BreathApplication.getContext());
        return prefs.getInt(key, 0);
    }

    public static String getStringPreference(String key) {
        SharedPreferences prefs = getSharedPreferences(BreathApplication.getContext());
        return prefs.getString(key, "");
    }

    public static boolean getBooleanPreference(String key) {
        SharedPreferences prefs = getSharedPreferences(BreathApplication.getContext());
        return prefs.getBoolean(key, false);
    }

    public static long getLongPreference(String key) {
        SharedPreferences prefs = getSharedPreferences(BreathApplication.getContext());
        return prefs.getLong(key, 0);
    }


    /**
     * Hour goes in the upper 16 bits and minute in the lower, so 22:30 is stored as (22 << 16) |
     * 30 = 1441822; minutes must stay below 65536 to decode back unchanged.
     */
    public static void setBedTimeFrom(Context context, int hour, int min) {
        final SharedPreferences prefs = getSharedPreferences(context);
        // save encode time value
        prefs.edit().putInt(KEY_BEDTIME_FROM, (hour << 16) | min).apply();
    }

    public static void setBedTimeTo(Context context, int hour, int min) {
        final SharedPreferences prefs = getSharedPreferences(context);
        // save encode time value
        prefs.edit().putInt(KEY_BEDTIME_TO, (hour << 16) | min).apply();
    }

    /**
     * Unpacks with a shift and a 16-bit mask, so 1441822 gives {22, 30}; an unset value reads as
     * 22:00.
     */
    public static int[] getBedTimeFrom(Context context) {
        final SharedPreferences prefs = getSharedPreferences(context);
        // get encode time value
        final int value = prefs.getInt(KEY_BEDTIME_FROM, 22 << 16);
        return new int[]{value >> 16, value & 0xffff};
    }

    /**
     * Unset reads as {0, 0}, midnight, so the default window 22:00 to 00:00 has its start after
     * its end and ZenUtils treats it as crossing midnight.
     */
    public static int[] getBedTimeTo(Context context) {
        final SharedPreferences prefs = getSharedPreferences(context);
        // get encode time value
        final int value = prefs.getInt(KEY_BEDTIME_TO, 0);
        return new int[]{value >> 16, value & 0xffff};
    }
}
