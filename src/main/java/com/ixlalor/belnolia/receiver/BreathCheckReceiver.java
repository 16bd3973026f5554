/*
 * Each time this broadcast arrives, the receiver posts the settings-top message, advances or
 * clears a persisted arrival counter, cancels the screen-monitor alarm, and relaunches the breath
 * mode screen if breath mode is on and that screen is not already running. The counter lets breath
 * mode end by itself after repeated arrivals while it stays on. If the launch throws, the default
 * home component is logged and breath mode is turned off.
 */
package com.ixlalor.belnolia.receiver;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ixlalor.belnolia.activity.InBreathModeActivity;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.DefaultHomeUtil;
import com.ixlalor.belnolia.utils.BreathModeUtil;
import com.ixlalor.belnolia.utils.LogUtils2;
import com.ixlalor.belnolia.utils.ScreenMonitorServiceUtil;
import com.ixlalor.belnolia.utils.SettingTopMessageUtil;
import com.ixlalor.belnolia.utils.StatusBarUtils;

public class BreathCheckReceiver extends BroadcastReceiver {
    private static final String TAG = "BreathCheckReceiver";
    private static final int MAX_REBOOT_TIMES = 3;


    /**
     * Starting from a stored count of 0 with breath mode on, three arrivals store 1, 2 and 3, and
     * the fourth sees 3 >= 3, so it resets the count to 0 and turns breath mode off. When breath
     * mode is off, the count is cleared so a later session starts from zero.
     */
    private void handleRebootCount(Context context) {
        int mRebootTimes = BelnoLiaPreferences.getInZenStatusRebootTimes(context);
        LogUtils2.debug(TAG, "MAX_REBOOT_TIMES TO EXIT TIMES:" + mRebootTimes);
        if (BreathModeUtil.isBreathModeOn(context)) {

           if (mRebootTimes >= MAX_REBOOT_TIMES) {
                BelnoLiaPreferences.setInZenStatusRebootTimes(context, 0);
                BreathModeUtil.turnOffBreathMode(context);
               StatusBarUtils.restoreStatusBar();
                BreathModeUtil.exitApp(context);
                LogUtils2.debug(TAG, "MAX_REBOOT_TIMES TO EXIT");
            } else {
                mRebootTimes++;
                BelnoLiaPreferences.setInZenStatusRebootTimes(context, mRebootTimes);
            }

        } else {
            // Skips the preference write when the count is already zero.
            if (mRebootTimes != 0) {
                BelnoLiaPreferences.setInZenStatusRebootTimes(context, 0);
            }

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null) {
            LogUtils2.info(TAG, "onReceive" + intent.getAction());
        }

        SettingTopMessageUtil.sendMessageEntry(context);
        try {
            // The count is updated and the alarm cancelled before the isRunning check, so both
            // happen even when the early return below is taken.
            handleRebootCount(context);
            ScreenMonitorServiceUtil.getInstance().cancelMonitorAlarm();
            if (InBreathModeActivity.isRunning) {
                return;
            }
            // startTime is only used in the debug log below.
            long startTime = BelnoLiaPreferences.getBreathStartTime();
            if (BreathModeUtil.isBreathModeOn(context)) {
                LogUtils2.debug(TAG, "current : " + System.currentTimeMillis() + " start : " + startTime);
                try {
                    BreathModeUtil.launchBreathModeActivity(context);
                    LogUtils2.info(TAG, "start InBreathModeActivity");
                } catch (Exception e) {
                    // Catch any exception and report the default home info
                    e.printStackTrace();

                    // getDefaultHomeComponent may return null, in which case only the turn-off
                    // runs.
                    ComponentName component = DefaultHomeUtil.getDefaultHomeComponent(context);
                    if (component != null) {
                        LogUtils2.info(TAG, "current default home package = " + component.getPackageName() + ","
                                + "activity name = " + component.getClassName());
                    }
                    BreathModeUtil.turnOffBreathMode(context);
                }
            }
        } catch (Exception e) {
            // Any exception from counting, alarm cancelling or the launch path is logged here and
            // not rethrown, so onReceive returns normally.
            LogUtils2.errorWithThrowable(TAG, "receiver error", e);
        }
    }
}
