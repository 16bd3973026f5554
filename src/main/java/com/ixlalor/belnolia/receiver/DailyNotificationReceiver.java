package com.ixlalor.belnolia.receiver;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.utils.AsyncHandlerUtil;
import com.ixlalor.belnolia.utils.BreathModeUtil;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.LogUtils2;
import com.ixlalor.belnolia.utils.NotificationUtils;
import com.ixlalor.belnolia.utils.TimeUtils;

import java.util.Calendar;

/**
 * Receives and dispatches daily notification related broadcasts, such as time,
 * time zone and locale changes.
 */
public class DailyNotificationReceiver extends BroadcastReceiver {
    private final static String TAG = "DailyNotificationReceiver";

    // Actions
    private static final String ACTION_DAILY_NOTIFICATION = "com.ixlalor.belnolia.action.DAILY_NOTIFICATION";
    private static final String ACTION_DAILY_NOTIFICATION_AUTO_CANCEL = "com.ixlalor.belnolia.action.DAILY_NOTIFICATION_AUTO_CANCEL";

    private static final long ONE_MINUTE_MILLIS = 60 * 1000;
    private static final long ONE_HOUR_MILLIS = 60 * 60 * 1000;

    /**
     * Dispatches action from given broadcast intent
     *
     * @param context The context we are running in
     * @param intent  The intent to dispatch
     */
    static void dispatchAction(DailyNotificationReceiver self, Context context, Intent intent) {
        self.handleAction(context, intent);
    }

    /**
     * Cancel the daily notification if set.
     *
     * @param context The context we are running in
     */
    public static void cancelDailyNotification(Context context) {
        LogUtils2.info(TAG, "cancelDailyNotification called");
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        // AlarmManager.cancel matches on the same request code and an equal intent, so this
        // removes the alarm set by setDailyNotification.
        alarmManager.cancel(dailyNotificationPendingIntent(context));
    }

    /**
     * Cancel the auto canceling daily notification if set.
     *
     * @param context The context we are running in
     */
    public static void cancelAutoCancelNotification(Context context) {
        LogUtils2.info(TAG, "cancelDailyNotificationActionAutoCancel called");
        AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(autoCancelPendingIntent(context));
    }


    /**
     * Provides PendingIntent that cancels the daily notification
     *
     * @param context The context we are running in
     * @return The requested PendingIntent
     */
    private static PendingIntent autoCancelPendingIntent(Context context) {
        Intent intent = new Intent(ACTION_DAILY_NOTIFICATION_AUTO_CANCEL);
        intent.setPackage(context.getPackageName());
        // The request code and action here must match the ones used when the alarm is set, or
        // cancelAutoCancelNotification will not find it. FLAG_UPDATE_CURRENT reuses the existing
        // PendingIntent instead of adding a second one.
        return PendingIntent.getBroadcast(context, 2144,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Provides PendingIntent that send the daily notification
     *
     * @param context The context we are running in
     * @return The requested PendingIntent
     */
    private static PendingIntent dailyNotificationPendingIntent(Context context) {
        Intent intent = new Intent(ACTION_DAILY_NOTIFICATION);
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 2143,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * Handles action from given broadcast intent
     *
     * @param context The context we are running in
     * @param intent  The intent to dispatch
     */
    private void handleAction(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        LogUtils2.info(TAG, "action=" + action);
        if (ACTION_DAILY_NOTIFICATION.equals(action)) {
            if (BelnoLiaPreferences.isDailyNotificationSwitchOn(context)) {
                if (!BreathModeUtil.isBreathModeOn(context)) {
                    // Send notification
                    // Safety double-check
                    Calendar now = Calendar.getInstance();
                    // This is today's date at the saved hour and minute. Milliseconds keep their
                    // current value.
                    Calendar alarmTime = Calendar.getInstance();
                    alarmTime.set(Calendar.HOUR_OF_DAY, BelnoLiaPreferences.getDailyNotificationHour(context));
                    alarmTime.set(Calendar.MINUTE, BelnoLiaPreferences.getDailyNotificationMinute(context));
                    alarmTime.set(Calendar.SECOND, 0);
                    // This is how long ago today's scheduled time passed, and it is negative if
                    // the alarm fires early.
                    long timeDiff = now.getTimeInMillis() - alarmTime.getTimeInMillis();
                    // The notification is sent only if the alarm is less than a minute late, or
                    // early. For a 21:00 alarm, delivery at 21:00:45 gives 45,000 ms and sends.
                    // Delivery at 21:02:00 gives 120,000 ms and is skipped.
                    if (timeDiff < ONE_MINUTE_MILLIS) {
                        NotificationUtils.sendDailyNotification(BreathApplication.getInstance());
                        // Set the alarm of auto cancel notification
                        setAutoCancelNotification(BreathApplication.getInstance());
                    } else {
                        LogUtils2.info(TAG, "Send Notification double check failed.");
                    }
                }
                // Set the alarm to start daily notification
                setDailyNotification(context);
            }
        } else if (ACTION_DAILY_NOTIFICATION_AUTO_CANCEL.equals(action)) {
            // Auto cancel notification
            NotificationUtils.cancelDailyNotification(BreathApplication.getInstance());
        } else if (Intent.ACTION_TIME_CHANGED.equals(action)
                || Intent.ACTION_TIMEZONE_CHANGED.equals(action)
                || Intent.ACTION_LOCALE_CHANGED.equals(action)) {
            // A clock, time zone or locale change can move the wall-clock time of an RTC alarm, so
            // the alarm is rebuilt from the saved hour and minute.
            if (BelnoLiaPreferences.isDailyNotificationSwitchOn(context)) {
                // Reset the alarm
                setDailyNotification(context);
            }
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    private void handleReceiveAsync(final Context context, final Intent intent) {
        // goAsync keeps the broadcast open while dispatchAction runs on the AsyncHandlerUtil
        // thread. finish() ends it.
        final PendingResult result = goAsync();
        PowerManager pm = (PowerManager) context
                .getSystemService(Context.POWER_SERVICE);
        final PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                TAG);
        // The wake lock expires after 10 minutes even if release is never reached.
        wl.acquire(10 * 60 * 1000L/*10 minutes*/);
        AsyncHandlerUtil.post(new Runnable() {
            @Override
            public void run() {
                try {
                    dispatchAction(DailyNotificationReceiver.this, context, intent);
                } finally {
                    result.finish();
                    wl.release();
                }
            }
        });
    }

    /**
     * Tells system to auto send daily notification
     *
     * @param context The context we are running in
     */
    public static void setDailyNotification(Context context) {
        LogUtils2.info(TAG, "setDailyNotification called");
        if (context == null) {
            return;
        }
        // The old alarm is cancelled first, so at most one daily alarm is pending.
        cancelDailyNotification(context);
        // Set alarm to send daily notification
        Calendar alarmTime = TimeUtils.getCalendarAt(BelnoLiaPreferences.getDailyNotificationHour(context),
                BelnoLiaPreferences.getDailyNotificationMinute(context));
        LogUtils2.info(TAG, "next Daily Notification will send at "
                + TimeUtils.formatWithPattern(alarmTime.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // When exact alarms are not allowed, no alarm is scheduled. No daily notification follows
        // until this method runs again.
        if (alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                    alarmTime.getTimeInMillis(),
                    dailyNotificationPendingIntent(context));
            LogUtils2.info(TAG, "setDailyNotification successful!");
        }

    }

    /**
     * Tells system to auto cancel the daily notification
     *
     * @param context The context we are running in
     */
    public static void setAutoCancelNotification(Context context) {
        LogUtils2.info(TAG, "setDailyNotificationActionAutoCancel called");
        if (context == null) {
            return;
        }
        // The previous auto-cancel alarm is dropped, so the one-hour window restarts from now.
        cancelAutoCancelNotification(context);
        long timeMillis = System.currentTimeMillis();

        // Auto Cancel notification after 1 hour
        timeMillis = timeMillis + ONE_HOUR_MILLIS;

        LogUtils2.info(TAG, "Will cancel Daily Notification auto at "
                + TimeUtils.formatWithPattern(timeMillis, "yyyy-MM-dd HH:mm:ss"));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                timeMillis,
                autoCancelPendingIntent(context));
    }


    @Override
    public void onReceive(final Context context, final Intent intent) {
        LogUtils2.info(TAG, "Daily Notification onReceive");
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        // Only these five actions start async work and take a wake lock. Any other action is
        // ignored.
        if (ACTION_DAILY_NOTIFICATION.equals(action)
                    || ACTION_DAILY_NOTIFICATION_AUTO_CANCEL.equals(action)
                    || Intent.ACTION_TIME_CHANGED.equals(action)
                    || Intent.ACTION_TIMEZONE_CHANGED.equals(action)
                    || Intent.ACTION_LOCALE_CHANGED.equals(action)) {
            handleReceiveAsync(context, intent);
        }
    }
}
