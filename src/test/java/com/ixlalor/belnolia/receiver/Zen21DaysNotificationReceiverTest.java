/*
 * Drives the 21-day challenge receiver with its two daily actions. The join status is set and a
 * one-hour bedtime starts at the current hour. The start action must then post a notification and
 * leave an alarm for the end action. The bedtime is moved two hours ahead, so the current time
 * lies outside it, and the end action must remove the start notification and post a failure
 * notification.
 */
package com.ixlalor.belnolia.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.zen21.Zen21PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/** The challenge's daily start alarm notifies and arms the end alarm; the end alarm outside bedtime fails the day. */
@RunWith(RobolectricTestRunner.class)
public class Zen21DaysNotificationReceiverTest {
    private static final String START = "com.ixlalor.belnolia.action.ZEN21DAYS_CHALLENGE_DAILY_START_ACTION";
    private static final String END = "com.ixlalor.belnolia.action.ZEN21DAYS_CHALLENGE_DAILY_END_ACTION";

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Sets a one-hour bedtime window starting at the current hour plus the given hours, wrapping
     * at midnight. For example, at hour 23 with hours 2 it gives 1:00 to 2:00.
     */
    private void bedtimeFromNowPlus(int hours) {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Zen21PreferencesUtil.setBedTimeFrom(context, (hour + hours) % 24, 0);
        Zen21PreferencesUtil.setBedTimeTo(context, (hour + hours + 1) % 24, 0);
    }

    private void alarm(String action) {
        // setPackage makes the broadcast explicit to this app, so the manifest-declared receiver
        // gets it.
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startNotifiesAndArmsTheEndThenEndFailsTheDay() {
        // Marks the challenge as joined before any alarm arrives.
        Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_JOIN_STATUS, 1);
        bedtimeFromNowPlus(0);
        NotificationManager notifications = context.getSystemService(NotificationManager.class);

        alarm(START);
        // The daily notification is looked up by its id; the failure check below uses a different
        // id.
        Notification daily = shadowOf(notifications).getNotification(2200);
        assertNotNull(daily);
        assertEquals(context.getString(R.string.zen21days_challenge_notification_title, 1),
                shadowOf(daily).getContentTitle().toString());
        // peekNextScheduledAlarm reads the earliest alarm without removing it.
        ShadowAlarmManager.ScheduledAlarm end = shadowOf(context.getSystemService(AlarmManager.class))
                .peekNextScheduledAlarm();
        assertNotNull(end);
        assertEquals(END, shadowOf(end.operation).getSavedIntent().getAction());

        // The bedtime has passed without a session: the day fails.
        bedtimeFromNowPlus(2);
        alarm(END);
        // The end action cancels the start notification as well as posting the failed one.
        assertNull(shadowOf(notifications).getNotification(2200));
        Notification failed = shadowOf(notifications).getNotification(2201);
        assertNotNull(failed);
        assertEquals(context.getString(R.string.zen21days_challenge_failed_notification_title),
                shadowOf(failed).getContentTitle().toString());
    }
}
