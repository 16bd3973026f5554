/*
 * Follows the daily reminder from scheduling to tap. Preferences turn the reminder on at the
 * current hour and minute, setDailyNotification schedules the alarm, and the test fires the
 * alarm's PendingIntent itself. The receiver's notification appears asynchronously, so the test
 * polls the shadow NotificationManager. It then checks that exactly one notification exists and
 * that its content intent targets HomeActivity with a note extra.
 */
package com.ixlalor.belnolia.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.activity.HomeActivity;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/**
 * The daily reminder: with the reminder on, its alarm is set; when it goes off the receiver posts
 * the reminder, whose tap opens the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DailyNotificationReceiverTest {

    @Test
    public void alarmPostsReminderThatOpensHome() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Reports that exact alarms may be scheduled, so a check of that permission cannot keep
        // the alarm from being set.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        Calendar now = Calendar.getInstance();
        BelnoLiaPreferences.setDailyNotificationSwitch(app, true);
        // Using the current hour and minute puts the reminder at now; the test only needs some
        // alarm to be recorded, not a particular trigger time.
        BelnoLiaPreferences.setDailyNotificationHour(app, now.get(Calendar.HOUR_OF_DAY));
        BelnoLiaPreferences.setDailyNotificationMinute(app, now.get(Calendar.MINUTE));

        DailyNotificationReceiver.setDailyNotification(app);
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // getNextScheduledAlarm removes and returns the earliest recorded alarm; null would mean
        // nothing was scheduled.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        assertNotNull(alarm);

        // The alarm goes off: its broadcast reaches the receiver registered in the manifest.
        alarm.operation.send();
        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Up to 100 rounds of 50 ms each; the loop stops as soon as any notification has been
        // posted.
        for (int i = 0; i < 100 && shadowOf(notificationManager).getAllNotifications().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, shadowOf(notificationManager).getAllNotifications().size());

        Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
        // getSavedIntent returns the Intent the PendingIntent was built from, so its component and
        // extras can be read.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("notification_click", tap.getStringExtra("value_note"));
    }
}
