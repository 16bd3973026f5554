/*
 * Installs a process-wide handler for uncaught exceptions that turns breath mode off and lifts the
 * status bar mask if breath mode is on, then logs the throwable and exits the app. Nothing happens
 * until init is called on the shared instance.
 */
package com.ixlalor.belnolia.utils;

import androidx.annotation.NonNull;

import com.ixlalor.belnolia.application.BreathApplication;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static String TAG = "CrashHandler";


    private static volatile CrashHandler instance;

    private CrashHandler() {

    }

    public static CrashHandler getInstance() {
        if (null == instance) {
            synchronized (CrashHandler.class) {
                if (null == instance) {
                    instance = new CrashHandler();

                }
            }
        }
        return instance;
    }

    public void init() {
        // Replaces any earlier default handler, which is neither kept nor called afterwards.
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        // The cleanup runs before exitApp, so the mask set by StatusBarUtils.disableStatusBarAll
        // is cleared before the process goes away.
        if (BreathModeUtil.isBreathModeOn(BreathApplication.getAppContext())) {
            BreathModeUtil.turnOffBreathMode(BreathApplication.getAppContext());
            StatusBarUtils.restoreStatusBar();
        }
        LogUtils2.errorWithThrowable(TAG, "uncaughtException", e);
        BreathModeUtil.exitApp(BreathApplication.getAppContext());
    }
}
