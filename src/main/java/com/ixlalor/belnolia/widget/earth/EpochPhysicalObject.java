package com.ixlalor.belnolia.widget.earth;

import android.os.SystemClock;

import java.util.Random;

/**
 * Epoch physical object is a physical object which has epoch time. The epoch time is set
 * while it is constructed, and never changes after that.
 */
public abstract class EpochPhysicalObject {

    /** Shared random number generator. */
    static final Random sRandom = new Random();
    private final long mEpoch;

    EpochPhysicalObject() {
        // elapsedRealtime is monotonic and keeps counting in deep sleep, so wall-clock changes
        // never shift the epoch.
        mEpoch = SystemClock.elapsedRealtime();
    }

    public long epoch() {
        return mEpoch;
    }

    /**
     * Milliseconds since construction, on the same clock as the epoch.
     */
    public long elapsedTime() {
        return SystemClock.elapsedRealtime() - mEpoch;
    }
}
