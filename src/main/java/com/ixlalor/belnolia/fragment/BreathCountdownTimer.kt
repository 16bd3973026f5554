/*
 * Drives a breath countdown for a BreathCountdownFragment: each tick pushes the remaining
 * milliseconds into the fragment, and finishing zeroes it and asks a hosting InBreathModeActivity
 * to update its breath mode.
 */
package com.ixlalor.belnolia.fragment

import com.ixlalor.belnolia.activity.InBreathModeActivity
import com.ixlalor.belnolia.activity.InBreathModeSmallActivity
import com.ixlalor.belnolia.utils.CountDownTimerBase

internal class BreathCountdownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    private val fragment: BreathCountdownFragment,
    autoStart: Boolean
) : CountDownTimerBase(millisInFuture, countDownInterval, autoStart) {
    override fun onFinish() {
        fragment.setRemainingMillis(0L)
        val activity = fragment.context as? InBreathModeActivity
        activity?.updateBreathMode()
        cancel()
        // Cleanup runs only while breath mode is active, stopping the animation in small-window
        // mode and closing a small breath activity.
        if (fragment.getIsBreathModeActive()) {
            if (fragment.isSmallWindowMode) {
                fragment.stopBreathAnimation()
            }
            (fragment.activity as? InBreathModeSmallActivity)?.finishSmallBreath()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        fragment.setRemainingMillis(millisUntilFinished)
    }
}
