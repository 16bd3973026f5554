/*
 * Supplies the sky animation's clock from a Breath record: a fixed span of 1,200,000 ms (20
 * minutes) and the wall-clock milliseconds since that record's start time.
 */
package com.ixlalor.belnolia.widiget.earth;

import com.ixlalor.belnolia.provider.Breath;

public final class AnimationCounter implements StarrySkyView.Timekeeper {

    private final Breath mBreath;

    public AnimationCounter(Breath bean) {
        this.mBreath = bean;
    }

    @Override
    public long getDuration() {
        return 1200000L;
    }

    @Override
    public long getElapsedTime() {
        // With no record, the animation stays at its start.
        if (mBreath == null){
            return 0;
        }
        return System.currentTimeMillis() - mBreath.getStartTime();
    }
}
