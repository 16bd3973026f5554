/*
 * Adapts a polling interval to how often a sampled value changes: each change shortens the delay
 * by 300 ms per unit of difference, each third call without a change lengthens it by 300 ms, and
 * the delay always stays between 300 and 10000 ms.
 */
package com.ixlalor.belnolia.net.util;

public class DFSPolling {
    private static final long STEPPING_SIZE = 300L;
    private static final long INITIAL_DELAY = 1000L;
    private static final long MIN_DELAY = STEPPING_SIZE;
    private static final long MAX_DELAY = 10000L;
    private static final int SENSITIVITY = 3;
    private long mValue;
    private long mDelay = INITIAL_DELAY;
    private int mAbsenceTimes;

    public void updateValue(long newVal) {
        // A previous value of 0 counts as no change, so the first call only adds to the absence
        // count.
        if (mValue != 0 && newVal - mValue != 0) {
            mAbsenceTimes = 0;
            // Example: a delay of 1000 and a value going from 5 to 7 gives 1000 - 2 * 300 = 400.
            mDelay -= Math.abs(newVal - mValue) * STEPPING_SIZE;
            if (mDelay < MIN_DELAY) {
                mDelay = MIN_DELAY;
            }
        } else if (++mAbsenceTimes >= SENSITIVITY) {
            mAbsenceTimes = 0;
            mDelay += STEPPING_SIZE;
            if (mDelay > MAX_DELAY) {
                mDelay = MAX_DELAY;
            }
        }
        mValue = newVal;
    }

    public long getValue() {
        return mValue;
    }

    /**
     * @return the proposed delay time in millisecond
     */
    public long getDelayMilliseconds() {
        return mDelay;
    }
}
