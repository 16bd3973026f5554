/*
 * Hosts the settings screen and serves as a static store of app settings in the default
 * SharedPreferences. Every setter writes one key with commit(), which writes synchronously, and
 * each preference getter supplies its own default. Several methods are aliases over one key: the
 * duration key serves both zen sessions and room intervals, so the last writer wins, and the
 * no-confirmation key answers both the room-rules check and the invite check. The duration is kept
 * as a string and parsed to minutes or milliseconds when read.
 */
package com.ixlalor.belnolia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.preference.PreferenceManager;

import com.ixlalor.belnolia.R;

@SuppressLint("ScreencaptureDetector")
public class SettingsActivity extends BaseActivityNew {
    private static final String TAG = "SettingsActivity";
    /**
     * Stored as a string and read back with the default "1".
     */
    public static final String PREF_DURATION = "preferences_duration";
    public static final String PREF_USER_NOTICE = "preferences_user_notice";
    public static final String PREF_NOISE_THEME_OPEN = "noise_theme_is_open";
    public static final String PREF_CONTROL_CENTER_ZEN_ID = "control_center_pref_zen_id";
    public static final String PREF_CONTROL_CENTER_ZEN_TYPE = "control_center_pref_zen_type";
    public static final String PREF_THEME = "preferences_theme";
    public static final String PREF_ROOM_THEME = "preferences_room_theme";
    public static final String PREF_NOISE_OPEN = "noise_is_open";
    public static final String PREF_WHITE_NOISE_ON = "white_noise_is_on";
    public static final String PREF_NOISE_ZENING_OPEN = "noise_zening_is_open";
    public static final String PREF_NO_CONFIRMATION = "preferences_no_confirmation";
    /**
     * Default for both the home theme key and the room theme key.
     */
    private static final String DEFAULT_THEME = "theme_sea";

    public static void setZenId(Context context, Integer zen) {
        // zen is unboxed for putInt, so a null value throws before anything is written; the stored
        // id reads as 0 until one is set.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PREF_CONTROL_CENTER_ZEN_ID, zen).commit();
    }

    public static void setZenType(Context context, String type) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_CONTROL_CENTER_ZEN_TYPE, type).commit();
    }

    public static int getZenId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_CONTROL_CENTER_ZEN_ID, 0);
    }

    public static void setUserNoticeAccepted(Context context, boolean accept) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_USER_NOTICE, accept).commit();
    }

    public static String getDuration(Context context) {
        // Returns the raw string; callers that need a number use getDurationValue, which parses
        // it.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_DURATION, String.valueOf(1));
    }

    /**
     * The duration in minutes, as a string. Room screens store the room's zen interval here too,
     * so the session that follows runs for the room's time.
     */
    public static void setDuration(Context context, String duration) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_DURATION, duration).commit();
    }

    public static void saveZenDuration(Context context, String duration) {
        setDuration(context, duration);
    }

    public static void saveRoomZenInterval(Context context, String interval) {
        setDuration(context, interval);
    }

    public static int getZenModeDuration(Context context) {
        return getDurationValue(context);
    }

    public static int getZenModeDurationMillis(Context context) {
        return getDurationMillis(context);
    }

    /**
     * The theme picked on the home pager ("theme_sea" when none was picked).
     */
    public static void saveTheme(Context context, String theme) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_THEME, theme).commit();
    }

    public static String getSavedTheme(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_THEME, DEFAULT_THEME);
    }

    public static String getTheme(Context context) {
        return getSavedTheme(context);
    }

    /**
     * The theme of the room an invited user joined.
     */
    public static void saveRoomTheme(Context context, String theme) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_ROOM_THEME, theme).commit();
    }

    /**
     * Reads the room theme key, not the home theme key, and falls back to theme_sea.
     */
    public static String getInviteSdTheme(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_ROOM_THEME, DEFAULT_THEME);
    }

    public static void setNoiseThemeOpen(Context context, boolean open) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_NOISE_THEME_OPEN, open).commit();
    }

    /**
     * White noise is offered while the noise switch is on (the default).
     */
    public static void setNoiseOpen(Context context, boolean open) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_NOISE_OPEN, open).commit();
    }

    public static boolean isWhiteNoiseAvailable(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_NOISE_OPEN, true);
    }

    /**
     * Whether white noise plays on the home screen; off until the user turns it on.
     */
    public static void setWhiteNoiseOn(Context context, boolean on) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_WHITE_NOISE_ON, on).commit();
    }

    public static boolean isWhiteNoiseOn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_WHITE_NOISE_ON, false);
    }

    /**
     * Whether white noise plays during a session; a user stop there turns it off.
     */
    public static void setNoiseZeningOpen(Context context, boolean open) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_NOISE_ZENING_OPEN, open).commit();
    }

    public static boolean isNoiseZeningOpen(Context context) {
        // Reads as true until something writes false.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_NOISE_ZENING_OPEN, true);
    }

    /**
     * The "don't confirm again" box of the room rules, for owners and invited users alike.
     */
    public static void setNoConfirmation(Context context, boolean noConfirmation) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_NO_CONFIRMATION, noConfirmation).commit();
    }

    public static boolean hasAgreedRoomRules(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_NO_CONFIRMATION, false);
    }

    public static boolean isInviteConfirmed(Context context) {
        return hasAgreedRoomRules(context);
    }

    public static String getModeName(Context context) {
        // Not a stored setting: returns the localized mode name string resource.
        return context.getString(R.string.text_mode_name);
    }

    public static boolean isNoiseThemeOpen(Context context) {
        // Defaults to true, unlike the user notice, which stays false until
        // setUserNoticeAccepted(true) is called.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_NOISE_THEME_OPEN, true);
    }

    public static boolean isUserNoticeAccepted(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_USER_NOTICE, false);
    }

    public static int getDurationValue(Context context) {
        int durationValue = 1;
        // An empty or non-numeric stored string falls back to 1; for example, "15" parses to 15
        // and "abc" gives 1.
        try {
            durationValue = Integer.parseInt(getDuration(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return durationValue;
    }

    public static int getDurationMillis(Context context) {
        // Minutes to milliseconds: 15 gives 15 × 60 × 1000 = 900000. The int product stays in
        // range up to 35791 minutes; larger values wrap around.
        return getDurationValue(context) * 60 * 1000;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Passing null drops any saved state for this activity.
        super.onCreate(null);
        setContentView(R.layout.activity_settings);
        // toolbar is the inherited field and can be null, so the title is set only when it exists.
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.text_settings));
        }
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
