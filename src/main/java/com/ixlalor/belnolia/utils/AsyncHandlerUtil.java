/*
 * Runs posted Runnables in posting order on one background thread that is started once, when the
 * class loads.
 */
package com.ixlalor.belnolia.utils;

import android.os.Handler;
import android.os.HandlerThread;

public final class AsyncHandlerUtil {

    private static final HandlerThread sAsyncThread = new HandlerThread("AsyncHandler");
    private static Handler sHandler = null;

    private AsyncHandlerUtil() {
    }

    static {
        sAsyncThread.start();
        if(sAsyncThread.getLooper() != null) {
            sHandler = new Handler(sAsyncThread.getLooper());
        }
    }

    public static void post(Runnable runnable) {
        // If no handler was created at class load, the task is silently dropped.
        if(sHandler != null) {
            sHandler.post(runnable);
        }
    }
}
