package com.ixlalor.belnolia.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * A main-thread Handler that holds its target weakly and drops messages once the target is gone.
 */
public abstract class WeakHandler<T> extends Handler {
    private final WeakReference<T> mTarget;

    public WeakHandler(T target) {
        super(Looper.getMainLooper());
        mTarget = new WeakReference<>(target);
    }

    @Override
    public final void handleMessage(Message msg) {
        T target = mTarget.get();
        if (target != null) {
            handleMessage(msg, target);
        }
    }

    protected abstract void handleMessage(Message msg, T target);
}
