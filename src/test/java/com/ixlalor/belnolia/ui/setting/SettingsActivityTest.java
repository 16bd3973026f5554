/*
 * A Robolectric test for the settings screen's daily reminder switch. It finds the switch in
 * SettingsFragment by its preference key and checks that it starts off. It clicks it once, then
 * checks the switch state, the stored preference and the alarm that AlarmManager now holds.
 */
package com.ixlalor.belnolia.ui.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import androidx.preference.SwitchPreferenceCompat;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/**
 * The settings screen: turning the daily reminder on saves it and sets its alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void dailyReminderSwitchSavesAndSetsAlarm() {
        // Exact alarms are allowed before the activity is built, so turning the reminder on can
        // schedule one.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SettingsFragment fragment = (SettingsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.settings_preference);
        SwitchPreferenceCompat daily = fragment.findPreference(BelnoLiaPreferences.DAILY_NOTIFICATION_SWITCH_KEY);
        // The reminder starts off, so the single click below turns it on rather than off.
        assertFalse(BelnoLiaPreferences.isDailyNotificationSwitchOn(activity));

        daily.performClick();

        assertTrue(daily.isChecked());
        assertTrue(BelnoLiaPreferences.isDailyNotificationSwitchOn(activity));
        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        // Robolectric's alarm shadow records scheduled alarms, so a non-null next alarm shows that
        // the switch set one.
        assertNotNull(shadowOf(alarmManager).getNextScheduledAlarm());
    }
}
