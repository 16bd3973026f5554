/*
 * Supplies the starry sky's timekeeper: total length from the zen-mode duration setting, elapsed
 * time counted from the breath's start time.
 */
package com.ixlalor.belnolia.widget.earth;

import com.ixlalor.belnolia.activity.SettingsActivity;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.provider.Breath;

/** 用于统计宇宙缩影的时间 */
public final class AnimationCounter implements StarrySkyView.Timekeeper {
    private final Breath mBreath;

    public AnimationCounter(Breath breath) {
        mBreath = breath;
    }

    @Override
    public long getDuration() {
        return SettingsActivity.getZenModeDurationMillis(BreathApplication.getContext());
    }

    @Override
    public long getElapsedTime() {
        if (mBreath == null) {
            return 0L;
        }
        // Wall-clock difference, so it can exceed the duration or go negative; readers in this
        // package clamp only the upper end.
        return System.currentTimeMillis() - mBreath.getStartTime();
    }
}
