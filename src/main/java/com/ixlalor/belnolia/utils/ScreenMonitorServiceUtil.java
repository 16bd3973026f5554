/*
 * Schedules a delayed screen-use reminder worker when the notification switch and the screen are
 * both on, with the delay set by the configured interval in hours. startBreathModeScreenMonitor is
 * called with a service. handleScreenEvent reschedules and then notifies only if
 * canSendNotification allows. A preference flag, set when scheduling and cleared on cancel, makes
 * each new schedule cancel the old one first.
 */
package com.ixlalor.belnolia.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.SystemClock;

import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.service.BreathModeScreenMonitorService;

import java.util.Calendar;

public class ScreenMonitorServiceUtil {

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile ScreenMonitorServiceUtil sInstance;
    private static String TAG = "ScreenMonitorServiceUtil";

    public static ScreenMonitorServiceUtil getInstance() {
        if (sInstance == null) {
            synchronized (ScreenMonitorServiceUtil.class) {
                if (sInstance == null) {
                    sInstance = new ScreenMonitorServiceUtil();
                }
            }
        }
        return sInstance;
    }

    private ScreenMonitorServiceUtil() {
    }

    private boolean isScreenOn() {
        return ((PowerManager) BreathApplication.getContext().getSystemService(Context.POWER_SERVICE)).isScreenOn();
    }

    /**
     * With the switch and screen on, this schedules the worker; with the switch off, it cancels
     * the worker and stops the service; with the switch on and the screen off, it changes nothing.
     */
    public void startBreathModeScreenMonitor(BreathModeScreenMonitorService breathModeScreenMonitorService) {
        boolean isScreenOn = isScreenOn();
        boolean isSwitchOn = BelnoLiaPreferences.isUseNotificationSwitch(breathModeScreenMonitorService);
        LogUtils2.info(TAG, "startBreathModeScreenMonitor isScreenOn=" + isScreenOn + ", isSwitch=" + isSwitchOn);
        if (isSwitchOn) {
            if (isScreenOn) {
                setMonitorAlarm();
            }
        } else cancelBreathModeScreenMonitor(breathModeScreenMonitorService);
    }

    public void stopBreathModeScreenMonitor() {
        LogUtils2.info(TAG, "stopBreathModeScreenMonitor");
        cancelMonitorAlarm();
    }

    private void setMonitorAlarm() {
        if (BelnoLiaPreferences.getMonitorAlarmSet()) {
            cancelMonitorAlarm();
        }

        // Widening to long before multiplying avoids int overflow: 1,000 hours is 3,600,000,000
        // ms, past the int limit. An interval of 2 gives a 7,200,000 ms delay.
        long elapsedRealtime = SystemClock.elapsedRealtime() + (((long) BelnoLiaPreferences.getNotificationInterval(BreathApplication.getContext())) * 3600000);
        LogUtils2.info(TAG, "setMonitorAlarm -> triggerAtMillis = " + elapsedRealtime);
        WorkerUtil.INSTANCE.startBreathModeNotifyWorker(BreathApplication.getContext(),
                ((long) BelnoLiaPreferences.getNotificationInterval(BreathApplication.getContext())) * 3600000L);
        BelnoLiaPreferences.setMonitorAlarmSet(true);

    }

    public void cancelMonitorAlarm() {
        LogUtils2.info(TAG, "cancelMonitorAlarm");
        WorkerUtil.cancelWorker(BreathApplication.getContext(), "com.ixlalor.belnolia.action.SCREEN_NOTIFY");
        BelnoLiaPreferences.setMonitorAlarmSet(false);
    }

    public void cancelBreathModeScreenMonitor(BreathModeScreenMonitorService breathModeScreenMonitorService) {
        LogUtils2.info(TAG, "cancelBreathModeScreenMonitor");
        cancelMonitorAlarm();
        breathModeScreenMonitorService.stopSelf();
    }

    /**
     * Targets this package explicitly. FLAG_UPDATE_CURRENT makes a repeat call with request code
     * 1000 update the existing PendingIntent's extras instead of creating another.
     */
    private PendingIntent createNotifyPendingIntent() {
        Intent intent = new Intent("com.ixlalor.belnolia.action.SCREEN_NOTIFY");
        intent.setPackage(BreathApplication.getContext().getPackageName());
        return PendingIntent.getBroadcast(BreathApplication.getContext(), 1000, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private boolean canSendNotification() {
        String currentDate = TimeUtils.formatIsoDate(Calendar.getInstance().getTimeInMillis());
        String monitorDate = BelnoLiaPreferences.getMonitorDate();
        LogUtils2.info(TAG, "canSendNotification monitorDate=" + monitorDate);
        boolean result = true;
        // On the stored ISO date, a count of 1 or more blocks sending. On any other date the count
        // is reset to 0, but the stored date is not updated here.
        if (currentDate.equals(monitorDate)) {
            int monitorTime = BelnoLiaPreferences.getMonitorTimes();
            LogUtils2.info(TAG, "Same date, canSendNotification times=" + monitorTime);
            if (monitorTime >= 1) {
                result = false;
            }
        } else {
            LogUtils2.info(TAG, "Not the same date, reset times value.");
            BelnoLiaPreferences.setMonitorTimes(0);
        }
        // Sending is also blocked while time since boot is under the interval: with 1 hour,
        // 1,800,000 ms after boot is below 3,600,000 ms, so nothing is sent.
        if (SystemClock.elapsedRealtime() < BelnoLiaPreferences.getNotificationInterval(BreathApplication.getContext()) * 3600000L) {
            result = false;
            LogUtils2.info(TAG, "elapsedRealtime is shorter than Phone Use Remain Time , don't send");
        }
        LogUtils2.info(TAG, "canSendNotification result=" + result);
        return result;
    }

    public void handleScreenEvent(Context context) {
        // Rescheduling runs before the check, so the worker is renewed whether or not a reminder
        // goes out.
        startMonitorIfScreenOn();
        if (canSendNotification()) {
            NotificationUtils.sendScreenMonitorNotification(context);
        }
    }

    /**
     * Unlike startBreathModeScreenMonitor, a switched-off setting leaves the service and worker
     * untouched.
     */
    private void startMonitorIfScreenOn() {
        boolean isScreenOn = isScreenOn();
        boolean isSwitch = BelnoLiaPreferences.isUseNotificationSwitch(BreathApplication.getContext());
        LogUtils2.info(TAG, "startBreathModeScreenMonitor isScreenOn=" + isScreenOn + ", isSwitch=" + isSwitch);
        if (isSwitch && isScreenOn) {
            setMonitorAlarm();
        }
    }
}
