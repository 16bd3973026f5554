/*
 * When the service is created, it runs two checks once. First, if breath mode is on and none of
 * the breath mode activity, the camera package or the phone-call package is on top, it relaunches
 * the breath mode activity. Then it turns breath mode off if the configured duration has passed
 * since the stored start time. Because of this order, an expired session can be relaunched and
 * then turned off in the same onCreate. Later start requests only log, so the checks run again
 * only when the service is created anew.
 */
package com.ixlalor.belnolia.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.ixlalor.belnolia.activity.InBreathModeActivity;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.extensions.GlobalKt;
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.BreathModeUtil;
import com.ixlalor.belnolia.utils.LogUtils2;

public class InBreathModeService extends Service {
    private static final String TAG = "InBreathModeService";

    private void startBreathModeIfNeeded() {
        // Relaunch breath mode unless it, the camera or the phone call app is on top

        if (BreathModeUtil.isBreathModeOn(BreathApplication.getInstance()) && !BreathModeUtil.isBreathModeTopInstance(BreathApplication.getInstance(),
            InBreathModeActivity.class.getName()) && !BreathModeUtil.isBreathModeTopInstance(BreathApplication.getInstance(),
            BreathModeUtil.getCameraPackage(BreathApplication.getInstance())) && !BreathModeUtil.isBreathModeTopInstance(BreathApplication.getInstance(),
            BelnoLiaPreferences.getPhoneCallPackageName())) {
            BreathModeUtil.launchBreathModeActivity(this);
            LogUtils2.info(TAG, "startInBreathMode");

        }
    }

    private void disableIfZenExpired() {
        // Stop the breath mode when time is up
        if (BreathModeUtil.isBreathModeOn(BreathApplication.getInstance())) {
            long startDate = BelnoLiaPreferences.getInZenStartTime(BreathApplication.getInstance());
            // The duration is in minutes and is read synchronously. The value -1 means no time
            // limit, and the default 0 makes any positive start time count as expired at once.
            int mZenModeDuration = GlobalKt.readIntSync(GlobalKt.getDataStore(), BelnoLiaPreferenceKeys.zenModeDuration, 0);

            LogUtils2.debug(TAG, "mZenModeDuration = " + mZenModeDuration);
            // Taking abs means a clock set back before the start time still counts toward the
            // duration. For example, with 25 minutes the limit is 25 * 60 * 1000 = 1,500,000 ms.
            long diff = Math.abs(System.currentTimeMillis() - startDate);
            if (mZenModeDuration != -1 && startDate > 0
                    && diff >= mZenModeDuration * 60 * 1000L) {
                BreathModeUtil.turnOffBreathMode(BreathApplication.getInstance());
                LogUtils2.info(TAG, "disableBreathMode");
            }
        }
    }

    /**
     * Failures to start are logged and not rethrown, so callers get no signal that the service did
     * not start.
     */
    public static void startService(Context context) {
        try {
            context.startService(new Intent(context, InBreathModeService.class));
        } catch (Exception e) {
            LogUtils2.info(TAG, "startService:" + e.toString());

        }

    }

    /**
     * Failures to stop are logged and not rethrown, the same as in startService.
     */
    public static void stopService(Context context) {
        try {
            context.stopService(new Intent(context, InBreathModeService.class));
        } catch (Exception e) {
            LogUtils2.info(TAG, "startService:" + e.toString());
        }

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        LogUtils2.info(TAG, "onBind");
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        startBreathModeIfNeeded();
        disableIfZenExpired();
        LogUtils2.info(TAG, "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtils2.info(TAG, "onStartCommand");
        // START_STICKY asks the system to recreate the service after it is killed, which runs the
        // onCreate checks again.
        return START_STICKY;
    }

}
