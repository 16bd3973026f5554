/*
 * Provides View helpers for visibility, detaching from the parent, throttled clicks and an
 * animated press effect. attachPressFeedback builds four animator sets once and hands them to a
 * touch listener. On press, that listener cancels the release sets and starts the press sets; on
 * release or cancel it does the reverse. Each throttled click listener keeps its own last-click
 * time in a captured variable. The safe-click variant is that listener with a fixed window.
 */
package com.ixlalor.belnolia.extensions

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator

/**
 * Throttle window in milliseconds for setOnSafeClickListener, compared against
 * SystemClock.uptimeMillis differences.
 */
private const val DOUBLE_CLICK_EVENT_DURATION = 600L

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Scales this view and backgroundView on both axes in step. With the defaults it runs the release
 * motion from 0.93 to 1 over 340 ms.
 */
private fun View.createScaleAnimator(
    backgroundView: View,
    animDuration: Long = 340L,
    scaleFrom: Float = 0.93f,
    scaleTo: Float = 1f,
    timeInterpolator: TimeInterpolator
): AnimatorSet {
    val animatorPress = ObjectAnimator.ofFloat(this, "scaleX", scaleFrom, scaleTo)
    val animatorPressY = ObjectAnimator.ofFloat(this, "scaleY", scaleFrom, scaleTo)
    val biggerScaleX = ObjectAnimator.ofFloat(backgroundView, "scaleX", scaleFrom, scaleTo)
    val biggerScaleY = ObjectAnimator.ofFloat(backgroundView, "scaleY", scaleFrom, scaleTo)
    return AnimatorSet().apply {
        duration = animDuration
        playTogether(animatorPress, animatorPressY, biggerScaleX, biggerScaleY)
        interpolator = timeInterpolator
    }
}

/**
 * 添加点击按下&放开缩放&背景透明度动画
 * @param backgroundView        背景view
 */
fun View.attachPressFeedback(backgroundView: View) {
    // The press set shrinks both views from 1 to 0.93 over 200 ms with a faster-starting curve
    // than the release set.
    val animatorScaleEnter =
        createScaleAnimator(backgroundView, 200, 1f, 0.93f, PathInterpolator(0.4f, 0f, 0.2f, 1f))
    val animatorScaleUp =
        createScaleAnimator(backgroundView, timeInterpolator = PathInterpolator(0f, 0f, 0.2f, 1f))
    val markInterpolator = PathInterpolator(0.33f, 0f, 0.67f, 1f)
    // Alpha rises from 0.4 to 0.6 in 150 ms on press and falls back over 367 ms on release, both
    // on the same curve.
    val animatorAlphaEnter = AnimatorSet().apply {
        duration = 150
        val alphaAnimaterEnter = ObjectAnimator.ofFloat(backgroundView, "alpha", 0.4f, 0.6f)
        playTogether(alphaAnimaterEnter)
        interpolator = markInterpolator
    }
    val animatorAlphaUp = AnimatorSet().apply {
        duration = 367
        val alphaAnimaterEnter = ObjectAnimator.ofFloat(backgroundView, "alpha", 0.6f, 0.4f)
        playTogether(alphaAnimaterEnter)
        interpolator = markInterpolator
    }
    // This replaces any touch listener already set on the view.
    setOnTouchListener { _, event ->
        onPressFeedbackTouch(
            animatorScaleUp,
            animatorScaleEnter,
            animatorAlphaUp,
            animatorAlphaEnter,
            event
        )
    }
}

private fun onPressFeedbackTouch(
    animatorScaleUp: AnimatorSet,
    animatorScaleEnter: AnimatorSet,
    animatorAlphaUp: AnimatorSet,
    animatorAlphaEnter: AnimatorSet,
    event: MotionEvent
): Boolean {
    // The opposite set is cancelled first so that two sets never drive the same properties at
    // once. Each set starts from its fixed start value, so a release during a half-finished shrink
    // jumps to 0.93 and grows from there.
    if (event.action == MotionEvent.ACTION_DOWN) {
        if (animatorScaleUp.isRunning) {
            animatorScaleUp.cancel()
        }
        animatorScaleEnter.start()
        if (animatorAlphaUp.isRunning) {
            animatorAlphaUp.cancel()
        }
        animatorAlphaEnter.start()
    } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
        if (animatorScaleEnter.isRunning) {
            animatorScaleEnter.cancel()
        }
        animatorScaleUp.start()

        if (animatorAlphaEnter.isRunning) {
            animatorAlphaEnter.cancel()
        }
        animatorAlphaUp.start()
    }
    // The event is left unconsumed, so the view's normal click handling still sees the touch.
    return false
}

fun View.removeFromParent() {
    // Does nothing when the view is detached or its parent is not a ViewGroup.
    val parent = parent as? ViewGroup ?: return
    parent.removeView(this)
}

fun View.setOnThrottledClickListener(dividerTime: Long, onClickListener: View.OnClickListener) {
    // Captured by the lambda, so each installed listener has its own timer. Starting at 0 lets the
    // first click through once uptime exceeds dividerTime.
    var lastClickTime = 0L
    setOnClickListener {
        val timeMillis = SystemClock.uptimeMillis()
        // The comparison is strict and rejected clicks leave the timer alone. With 600, clicks at
        // 1000 and 1600 let only the first through, and a third at 1601 passes.
        if (timeMillis - lastClickTime > dividerTime) {
            lastClickTime = timeMillis
            onClickListener.onClick(it)
        }
    }
}

fun View.setOnSafeClickListener(onClickListener: View.OnClickListener) {
    setOnThrottledClickListener(DOUBLE_CLICK_EVENT_DURATION, onClickListener)
}
