/*
 * Base for scene objects that time themselves from their own creation: the monotonic
 * elapsedRealtime clock is read once at construction, and later readings are measured against it.
 */
package com.ixlalor.belnolia.widiget.earth;

import android.os.SystemClock;

import java.util.Random;

public abstract class EpochPhysicalObject {

    static final Random sRandom = new Random();

    private final long mEpoch;

    EpochPhysicalObject() {
        mEpoch = SystemClock.elapsedRealtime();
    }

    /**
     * elapsedRealtime() when constructed.
     */
    public long epoch() {
        return mEpoch;
    }

    /**
     * Elapsed time since epoch.
     */
    public long elapsedTime() {
        return SystemClock.elapsedRealtime() - mEpoch;
    }
}
