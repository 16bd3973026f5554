/*
 * Adapts Android's CountDownTimer to subclassing by forwarding its ticks and finish to the
 * abstract onTick and onFinish; when autoStart is false, nothing in this class ever starts the
 * timer.
 */
package com.ixlalor.belnolia.utils

import android.os.CountDownTimer

/**
 * A CountDownTimer that subclasses extend; it starts at once when autoStart is set.
 */
abstract class CountDownTimerBase(millisInFuture: Long, countDownInterval: Long, autoStart: Boolean) {

    private val timer = object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            this@CountDownTimerBase.onTick(millisUntilFinished)
        }

        override fun onFinish() {
            this@CountDownTimerBase.onFinish()
        }
    }

    init {
        if (autoStart) {
            timer.start()
        }
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    fun cancel() {
        timer.cancel()
    }
}
