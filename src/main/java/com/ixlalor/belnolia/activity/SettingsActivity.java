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
    public static final String PREF_DURATION = "preferences_duration";
    public static final String PREF_USER_NOTICE = "preferences_user_notice";
    public static final String PREF_NOISE_THEME_OPEN = "noise_theme_is_open";
    public static final String PREF_CONTROL_CENTER_ZEN_ID = "control_center_pref_zen_id";
    public static final String PREF_CONTROL_CENTER_ZEN_TYPE = "control_center_pref_zen_type";

    /**
     * commit() writes synchronously and its result is ignored. A null zen fails when it is unboxed
     * for putInt.
     */
    public static void setZenId(Context context, Integer zen) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(PREF_CONTROL_CENTER_ZEN_ID, zen).commit();
    }

    public static void setZenType(Context context, String type) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_CONTROL_CENTER_ZEN_TYPE, type).commit();
    }

    /**
     * Returns 0 when no zen id has been stored.
     */
    public static int getZenId(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PREF_CONTROL_CENTER_ZEN_ID, 0);
    }

    public static void setUserNoticeAccepted(Context context, boolean accept) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREF_USER_NOTICE, accept).commit();
    }

    /**
     * The duration is stored as a string, in minutes, with "1" as the default.
     */
    public static String getDuration(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_DURATION, String.valueOf(1));
    }

    public static boolean isNoiseThemeOpen(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_NOISE_THEME_OPEN, true);
    }

    public static boolean isUserNoticeAccepted(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREF_USER_NOTICE, false);
    }

    /**
     * An unparsable stored value falls back to 1 minute.
     */
    public static int getDurationValue(Context context) {
        int durationValue = 1;
        try {
            durationValue = Integer.parseInt(getDuration(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return durationValue;
    }

    /**
     * Converts minutes to milliseconds, e.g. 5 gives 300000. Values above 35791 overflow int.
     */
    public static int getDurationMillis(Context context) {
        return getDurationValue(context) * 60 * 1000;
    }


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Passing null discards saved state, so the page is always rebuilt from scratch.
        super.onCreate(null);
        setContentView(R.layout.activity_settings);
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
