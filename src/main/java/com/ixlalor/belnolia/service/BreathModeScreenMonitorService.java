/*
 * Other code drives the shared ScreenMonitorServiceUtil singleton by starting this service with an
 * integer command extra: START starts the monitor, STOP stops it, CHECK cancels it, and any other
 * value does nothing. While the service exists, screen-off and dream-start events cancel the
 * monitor alarm, and unlock and dream-stop events restart the monitor. SCREEN_NOTIFY is passed on
 * to handleScreenEvent.
 */
package com.ixlalor.belnolia.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.ixlalor.belnolia.utils.DeviceUtils;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.ScreenMonitorServiceUtil;
import com.ixlalor.belnolia.utils.StatusBarUtils;
import com.ixlalor.belnolia.utils.LogUtils2;
import com.ixlalor.belnolia.utils.BreathModeUtil;

/**
 * Screen-off, unlock and dream broadcasts, and the reminder worker's SCREEN_NOTIFY, are received
 * through a receiver registered at runtime, so they arrive only while this service exists, from
 * onCreate to onDestroy.
 */
public class BreathModeScreenMonitorService extends Service {
    public static final String TAG = "BreathModeScreenMonitorService";
    public static final String EXTRA_COMMAND = "command";
    public static final int COMMAND_START = 1;
    public static final int COMMAND_STOP = 2;
    public static final int COMMAND_CHECK = 3;
    public static final int COMMAND_REFRESH = 4;

    private ScreenStateReceiver screenReceiver;

    /**
     * Has the same value, 1, as COMMAND_START.
     */
    public static final int COMMAND_ENABLE = 1;
    public static final String ACTION_SCREEN_NOTIFY = "com.ixlalor.belnolia.action.SCREEN_NOTIFY";
    public static final long ONE_HOUR_MILLIS = 60 * 60 * 1000;
    public static final int MILLIS_PER_SECOND = 1000;

    /**
     * Sends COMMAND_CHECK, so a refresh request reaches cancelBreathModeScreenMonitor;
     * COMMAND_REFRESH (4) has no case in onStartCommand.
     */
    public static void sendRefreshCommand(Context context) {
        sendCommand(context, COMMAND_CHECK);
    }

    /**
     * startService can throw, for example when the system refuses a service start from the
     * background. The exception is logged with the isAppForeground result and not rethrown, so
     * that command is dropped.
     */
    private static void sendCommand(Context context, int cmd) {
        try {
            Intent intent = new Intent(context, BreathModeScreenMonitorService.class);
            intent.putExtra(EXTRA_COMMAND, cmd);
            context.startService(intent);
        } catch (Exception e) {
            LogUtils2.info(TAG, "isBackground=" + BreathModeUtil.isAppForeground(context));
            LogUtils2.info(TAG, e.toString());
        }
    }

    /**
     * Android 13 and above require an explicit export flag when registering a receiver at runtime,
     * so the flagged overload is used only there.
     */
    private void registerScreenReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_DREAMING_STARTED);
        filter.addAction(Intent.ACTION_DREAMING_STOPPED);
        // The reminder worker's broadcast (WorkerUtil.BreathModeNotifyWorker).
        filter.addAction(ACTION_SCREEN_NOTIFY);
        // Kept in a field so onDestroy can unregister the same instance.
        screenReceiver = new ScreenStateReceiver();
        if (DeviceUtils.isAndroidTOrAbove()) {
            registerReceiver(screenReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(screenReceiver, filter);
        }
    }


    /**
     * Sends COMMAND_START only when the stored breath mode status is on; otherwise this call does
     * not start the service.
     */
    public static void sendStartCommandIfEnabled(Context context) {
        if (BelnoLiaPreferences.isBreathModeStatus(context)) {
            sendCommand(context, COMMAND_START);
        }
    }

    /**
     * The null check covers the case where no receiver was ever registered.
     */
    private void unregisterScreenReceiver() {
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only used through startService.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils2.info(TAG, "onCreate called");
        registerScreenReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils2.info(TAG, "onDestroy called");
        unregisterScreenReceiver();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A missing extra reads as 0 and falls to the default branch.
            int command = intent.getIntExtra(BreathModeScreenMonitorService.EXTRA_COMMAND, 0);
            switch (command) {
                case BreathModeScreenMonitorService.COMMAND_START:
                    ScreenMonitorServiceUtil.getInstance().startBreathModeScreenMonitor(this);
                    break;

                case BreathModeScreenMonitorService.COMMAND_STOP:
                    ScreenMonitorServiceUtil.getInstance().stopBreathModeScreenMonitor();
                    break;
                case BreathModeScreenMonitorService.COMMAND_CHECK:
                    ScreenMonitorServiceUtil.getInstance().cancelBreathModeScreenMonitor(this);
                    break;
                default:
                    break;

            }
        }
        // Uses the Service base class's restart policy.
        return super.onStartCommand(intent, flags, startId);
    }

    private class ScreenStateReceiver extends BroadcastReceiver {
        /**
         * Overwritten at the start of each onReceive and only read within that same call.
         */
        private String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            lastAction = intent.getAction();

            if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
                LogUtils2.info(TAG, "ACTION_SCREEN_OFF");
                ScreenMonitorServiceUtil.getInstance().cancelMonitorAlarm();
            } else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) {
                LogUtils2.info(TAG, "ACTION_USER_PRESENT");
                // The service itself is passed as the context. The status bar manager state is
                // logged only when breath mode is on.
                ScreenMonitorServiceUtil.getInstance().startBreathModeScreenMonitor(BreathModeScreenMonitorService.this);
                if (BreathModeUtil.isBreathModeOn(context)) {
                    StatusBarUtils.logDisableStatusManager();
                }
            } else if (Intent.ACTION_DREAMING_STARTED.equals(lastAction)) {
                LogUtils2.info(TAG, "ACTION_DREAMING_STARTED");
                ScreenMonitorServiceUtil.getInstance().cancelMonitorAlarm();
            } else if (Intent.ACTION_DREAMING_STOPPED.equals(lastAction)) {
                LogUtils2.info(TAG, "ACTION_DREAMING_STOPPED");
                ScreenMonitorServiceUtil.getInstance().startBreathModeScreenMonitor(BreathModeScreenMonitorService.this);
            } else if (ACTION_SCREEN_NOTIFY.equals(lastAction)) {
                LogUtils2.info(TAG, "ACTION_SCREEN_NOTIFY");
                ScreenMonitorServiceUtil.getInstance().handleScreenEvent(context);
            }
        }
    }
}
