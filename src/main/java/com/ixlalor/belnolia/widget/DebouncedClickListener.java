package com.ixlalor.belnolia.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that passes on one click per interval (1000 ms unless given) to onSingleClick
 * and drops the clicks in between.
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private final long intervalMillis;
    private long lastClickTime;

    public DebouncedClickListener() {
        this(1000L);
    }

    public DebouncedClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return;
        }
        lastClickTime = now;
        onSingleClick(view);
    }

    public abstract void onSingleClick(View view);
}
