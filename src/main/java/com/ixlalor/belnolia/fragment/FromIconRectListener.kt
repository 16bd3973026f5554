/*
 * Once the icon's Lottie animation ends, records its on-screen rectangle on
 * DragonflyZenFinishFragment and then starts the zen finish animation, so the rectangle is set
 * first.
 */
package com.ixlalor.belnolia.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Rect
import android.util.Log
import com.airbnb.lottie.LottieAnimationView

internal class FromIconRectListener(
    private val fragment: DragonflyZenFinishFragment,
    private val view: LottieAnimationView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Only left and right are shifted by iconOffset and truncated by toInt: left 100, right
        // 180 and offset 20.5 give 120 to 200.
        fragment.fromIconRect =
            Rect(
                (view.left + fragment.iconOffset).toInt(),
                view.top,
                (view.right + fragment.iconOffset).toInt(),
                view.bottom
            )
        Log.d(
            "DragonflyZenFinishFragment",
            "fromIconRect mid = [${fragment.fromIconRect.left}, ${fragment.fromIconRect.top}, ${fragment.fromIconRect.right}, ${fragment.fromIconRect.bottom}]"
        )
        fragment.startZenFinishAnimation()
    }
}
