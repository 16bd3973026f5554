/*
 * Runs the daily reminder cycle of a 21-day challenge with two exact alarms, each a broadcast back
 * to this receiver. The start alarm is set for the bed-time-from time and the end alarm for the
 * bed-time-to time. When start fires inside the bed-time range, the receiver posts the challenge
 * notification, arms the end alarm and clears the daily punch flag. When end fires, it removes the
 * notification and reports failure if the bed-time range has been left. handleDailySuccess cancels
 * the end alarm and re-arms the start alarm; checkAndNotify lets callers post a start that was
 * missed. Challenge state, the punch flag and the time window come from ZenUtils and
 * Zen21PreferencesUtil.
 */
package com.ixlalor.belnolia.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.NotificationUtils;
import com.ixlalor.belnolia.utils.TimeUtil;

import com.ixlalor.belnolia.activity.zen21.Zen21NetUtils;
import com.ixlalor.belnolia.activity.zen21.Zen21PreferencesUtil;
import com.ixlalor.belnolia.activity.zen21.ZenUtils;
import com.ixlalor.belnolia.net.entity.UserInfo;

import java.util.Calendar;

public class Zen21DaysNotificationReceiver extends BroadcastReceiver {

    /**
     * The day shown is completed days plus one, e.g. mDays21 = 4 shows day 5; with no user status
     * it shows day 1.
     */
    private static void sendDailyNotification(Context context) {
        UserInfo.UserStatus userStatus = ZenUtils.getUserStatus();
        int days21 = 1;
        if (userStatus != null) {
            days21 = userStatus.mDays21 + 1;
        }
        // The two stored values are passed in order to the formatter to render the end time.
        int[] endTimes = Zen21PreferencesUtil.getBedTimeTo(context);
        NotificationUtils.sendZen21DaysChallengeNotification(context, days21,
                TimeUtil.getFormatTime(context, endTimes[0], endTimes[1]));
    }

    /**
     * Cancelling matches an equal PendingIntent, so dailyEndIntent must build the same action,
     * package and request code as when it was set.
     */
    public static void cancelDailyEnd(Context context) {
        AppLog.info("Zen21DaysNotificationReceiver", "cancelChallengeDailyEnd called");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(dailyEndIntent(context));
    }

    public static void cancelDailyStart(Context context) {
        AppLog.info("Zen21DaysNotificationReceiver", "cancelChallengeDailyStart called");
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(dailyStartIntent(context));
    }

    public static void checkAndNotify(Context context) {
        AppLog.info("Zen21DaysNotificationReceiver", "Check need send Zen21DaysChallengeNotification now or not.");
        if (context == null) {
            return;
        }
        if (!ZenUtils.isInChallenge()) {
            AppLog.info("Zen21DaysNotificationReceiver", "have not in challenge");
            return;
        }
        if (!ZenUtils.isInBedTimeRange()) {
            return;
        }
        int[] startTimes = Zen21PreferencesUtil.getBedTimeFrom(context);
        // Continues only when the calendar built for the start time falls on a different day of
        // year from now; then it posts the reminder if today has no punch.
        Calendar heckpointTime = TimeUtil.getNextCalendar(startTimes[0], startTimes[1]);
        Calendar now = Calendar.getInstance();
        if (heckpointTime.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            boolean punched = ZenUtils.getZen21DailyPunch();
            AppLog.info("Zen21DaysNotificationReceiver", "punch or not = " + punched);
            if (!punched) {
                sendDailyNotification(context);
                scheduleDailyEnd(context);
            }
        }
    }

    /**
     * Request code 2201 and its own action keep this alarm separate from the start alarm (2200);
     * setPackage limits delivery to this app.
     */
    private static PendingIntent dailyEndIntent(Context context) {
        Intent intent = new Intent("com.ixlalor.belnolia.action.ZEN21DAYS_CHALLENGE_DAILY_END_ACTION");
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 2201, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static PendingIntent dailyStartIntent(Context context) {
        Intent intent = new Intent("com.ixlalor.belnolia.action.ZEN21DAYS_CHALLENGE_DAILY_START_ACTION");
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 2200, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The end alarm is cancelled first so it cannot fire later and count the night as failed.
     */
    public static void handleDailySuccess(Context context) {
        AppLog.info("Zen21DaysNotificationReceiver", "dailySuccess called");
        cancelDailyEnd(context);
        NotificationUtils.cancelZen21DaysChallengeNotification(context);
        scheduleDailyStart(context);
    }

    public static void handleDailyFailure(Context context) {
        AppLog.info("Zen21DaysNotificationReceiver", "doFailOperation called");
        UserInfo.UserStatus userStatus = ZenUtils.getUserStatus();
        int days21 = 1;
        if (userStatus != null) {
            // Same day count as sendDailyNotification, e.g. mDays21 = 4 reports day 5.
            days21 = days21 + userStatus.mDays21;
        }
        NotificationUtils.cancelZen21DaysChallengeNotification(context);
        NotificationUtils.sendZen21DaysChallengeFailedNotification(context, days21);
        // The first argument is the current time in seconds.
        Zen21NetUtils.setResult(System.currentTimeMillis() / 1000L, 20, "fail", null, null);
    }

    public static void scheduleDailyEnd(Context context) {
        AppLog.info("Zen21DaysNotificationReceiver", "setChallengeDailyEnd called");
        if (context == null) {
            return;
        }
        // Cancelling first leaves at most one end alarm pending, and none once the challenge is
        // over.
        cancelDailyEnd(context);
        if (!ZenUtils.isInChallenge()) {
            AppLog.info("Zen21DaysNotificationReceiver", "have not in challenge");
            return;
        }
        int[] endTimes = Zen21PreferencesUtil.getBedTimeTo(context);
        Calendar heckpointTime = TimeUtil.getNextCalendar(endTimes[0], endTimes[1]);
        // Fires a few seconds after the end minute begins, e.g. an end time producing 07:00 fires
        // at 07:00:05.
        heckpointTime.set(Calendar.SECOND, 5);
        AppLog.info("Zen21DaysNotificationReceiver", "next challenge end broadcast will send at " + TimeUtil.getFormatTime(heckpointTime.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP with setExact wakes the device at that wall-clock time.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, heckpointTime.getTimeInMillis(), dailyEndIntent(context));
    }

    public static void scheduleDailyStart(Context context) {
        AppLog.info("Zen21DaysNotificationReceiver", "setChallengeDailyStart called");
        if (context == null) {
            return;
        }
        // Cancelling first leaves at most one start alarm pending.
        cancelDailyStart(context);
        if (!ZenUtils.isInChallenge()) {
            AppLog.info("Zen21DaysNotificationReceiver", "have not in challenge");
            return;
        }
        int[] startTimes = Zen21PreferencesUtil.getBedTimeFrom(context);
        Calendar heckpointTime = TimeUtil.getNextCalendar(startTimes[0], startTimes[1]);
        AppLog.info("Zen21DaysNotificationReceiver", "next challenge start broadcast will send at " + TimeUtil.getFormatTime(heckpointTime.getTimeInMillis(), "yyyy-MM-dd HH:mm:ss"));
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, heckpointTime.getTimeInMillis(), dailyStartIntent(context));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.info("Zen21DaysNotificationReceiver", "onReceive");
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        AppLog.info("Zen21DaysNotificationReceiver", "action=" + action);
        if (action.equals("com.ixlalor.belnolia.action.ZEN21DAYS_CHALLENGE_DAILY_START_ACTION")) {
            // This branch does not re-arm the start alarm; scheduleDailyStart is reached through
            // handleDailySuccess.
            if (ZenUtils.isInBedTimeRange()) {
                sendDailyNotification(context);
                scheduleDailyEnd(context);
                // Cleared after the reminder and end alarm are set, so the new night starts
                // unpunched.
                ZenUtils.setZen21DailyPunch(false);
            }
        } else if (action.equals("com.ixlalor.belnolia.action.ZEN21DAYS_CHALLENGE_DAILY_END_ACTION")) {
            // The reminder is removed whether the night counts as failed or not.
            NotificationUtils.cancelZen21DaysChallengeNotification(context);
            if (!ZenUtils.isInBedTimeRange()) {
                handleDailyFailure(context);
            }
        }
    }
}
