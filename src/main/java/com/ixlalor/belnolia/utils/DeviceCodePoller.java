/*
 * Polls o5.b_2.d every 200 ms on one scheduled thread until it returns a non-empty string or 20
 * attempts pass, then stops the executor and reports to a listener. The executor and the attempt
 * count are static, so a new start resets the count and replaces any running poll. Attempts 1 to
 * 20 run at 0 to 3800 ms, and the 21st run, at 4000 ms, reports "Time out".
 */
package com.ixlalor.belnolia.utils;

import android.text.TextUtils;
import android.util.Log;

import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.provider.InformationCollectedProvider;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DeviceCodePoller {
    private static final String TAG = "OpenHelper";
    private static ScheduledExecutorService executor;
    private static int attemptCount = 0;
    private static final int POLL_INTERVAL_MS = 200;
    private static final int MAX_ATTEMPTS = 20;
    /**
     * Strong reference that keeps the logging listener alive, since PollTask holds it only weakly.
     */
    private static DeviceCodeListener loggingListener;

    public interface DeviceCodeListener {
        void onDeviceCode(String code);
        void onFailure(String error);
    }

    static class PollTask implements Runnable {
        WeakReference<DeviceCodeListener> listenerRef;

        public PollTask(DeviceCodeListener listener) {
            this.listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void run() {
            try {
                DeviceCodeListener listener = listenerRef.get();
                // Once the listener has been collected, each run returns without counting an
                // attempt.
                if (listener == null) {
                    return;
                }
                attemptCount++;

                // Keep polling for the id until it is found or the attempts run out
                if (attemptCount <= MAX_ATTEMPTS) {
                    String id = o5.b_2.d(BreathApplication.getContext());
                    if (!TextUtils.isEmpty(id)) {
                        // Lifts the count past the limit, so getAttemptCount shows that polling is
                        // over.
                        attemptCount = MAX_ATTEMPTS + 1;
                        // shutdownNow from inside the task cancels later runs, but this run still
                        // goes on to call the listener.
                        stop();
                        listener.onDeviceCode(id);
                        Log.d(TAG, "ScheduledExecutor get id success");
                        // Only the id's hash code is recorded, not the id itself.
                        InformationCollectedProvider.insertCollectionInfo("device_code", String.valueOf(id.hashCode()));
                    }
                } else {
                    stop();
                    listener.onFailure("Time out");
                    Log.e(TAG, "ScheduledExecutor get id time out");
                }
            } catch (Exception e) {
                Log.e(TAG, "ScheduledExecutor error " + e);
            }
        }
    }

    static int getAttemptCount() {
        return attemptCount;
    }

    static void setAttemptCount(int attemptCount) {
        DeviceCodePoller.attemptCount = attemptCount;
    }

    static void stop() {
        shutdownExecutor();
    }

    private static void scheduleTask(DeviceCodeListener listener) {
        executor = Executors.newScheduledThreadPool(1);
        executor.scheduleAtFixedRate(new PollTask(listener),
                0, POLL_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    private static void shutdownExecutor() {
        if (executor == null) {
            return;
        }
        executor.shutdownNow();
        executor = null;
    }

    public static void start(DeviceCodeListener listener) {
        // The count resets first because every PollTask shares it.
        attemptCount = 0;
        shutdownExecutor();
        scheduleTask(listener);
    }

    public static void startLoggingPoll() {
        // Calls o5.b_2.j with the app context before polling starts.
        o5.b_2.j(BreathApplication.getContext());
        start(loggingListener = new DeviceCodePoller.DeviceCodeListener() {
            @Override
            public void onDeviceCode(String code) {
                BelnoLiaPreferences.setFeedbackStdId(BreathApplication.getContext(), code);
            }
            @Override
            public void onFailure(String error) {
            }
        });
    }
}
