package com.ixlalor.belnolia.service;

import android.content.Context;

/**
 * The older home screens bind the app's context here when they start (init, bind); the finish
 * screens release it when they close.
 */
public class BreathTimerManager {
    private static final BreathTimerManager INSTANCE = new BreathTimerManager();
    private Context context;

    public static BreathTimerManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void bind(Context context) {
        init(context);
    }

    public void release(Context context) {
        this.context = null;
    }
}
