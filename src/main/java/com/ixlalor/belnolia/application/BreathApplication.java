package com.ixlalor.belnolia.application;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: holds the process-wide context for the many callers that have none.
 */
public class BreathApplication extends Application {
    private static BreathApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static BreathApplication getInstance() {
        return sInstance;
    }

    public static BreathApplication getApplication() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance.getApplicationContext();
    }

    public static Context getAppContext() {
        return getContext();
    }
}
