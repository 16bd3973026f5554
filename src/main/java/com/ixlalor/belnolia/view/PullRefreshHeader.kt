/*
 * Pull-to-refresh header that inflates a loading animation and drives its rotation, visibility and
 * refresh state from the drag offset passed to onDrag. The state moves from pulling to
 * past-threshold as the drag grows, and onRelease commits to refreshing. finishRefresh or
 * cancelRefresh set the cancelled state, which the next onDrag turns back into pulling with the
 * animation reset. The night or day animation assets are picked once, at construction.
 */
package com.ixlalor.belnolia.view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garberex.appcompat.darkmode.COUIDarkModeUtil
import com.garberex.appcompat.vibrateutil.VibrateUtils
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.utils.WorkerUtil
import com.oplus.anim.EffectiveAnimationView

class PullRefreshHeader @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseRefreshHeader(context!!, attrs, defStyleAttr) {
    override var loadingViewHeight: Int = context.resources?.getDimensionPixelSize(R.dimen.default_height)!!
        private set
    var mDistanceBeginAnimation: Int = loadingViewHeight
    // 1: pulling, 2: past the threshold, 3: refreshing, 4: cancelled
    private var mStatus = 1
    private var mTotalOffset: Float = 0f
    private val mIsLinearMotorVersion: Boolean
    private var loadingView: EffectiveAnimationView

    companion object {
        private const val DEFAULT_START_ROTATION = 270.0f
        private const val ROTATION_ANGLE = 90.0f
        private const val TIME_INTERVAL = 300L
    }

    init {
        // Refresh triggers at twice the loading view height, e.g. a 100 px height gives a 200 px
        // threshold.
        mDragDistanceThreshold = 2 * loadingViewHeight
        val inflate = LayoutInflater.from(context).inflate(R.layout.pull_refresh_header_default, this, false)
        // The -1 width is MATCH_PARENT, and the height is fixed to loadingViewHeight.
        addView(inflate, FrameLayout.LayoutParams(-1, loadingViewHeight))
        loadingView = inflate.findViewById(R.id.pull_refresh_loading_view)
        mIsLinearMotorVersion = VibrateUtils.isLinearMotorVersion(context)
        COUIDarkModeUtil.setForceDarkAllow(this, false)
        if (COUIDarkModeUtil.isNightMode(context)) {
            loadingView?.setImageAssetsFolder("images_night")
            loadingView?.setAnimation("loading_night.json")
        } else {
            loadingView?.setImageAssetsFolder("images")
            loadingView?.setAnimation("loading.json")
        }
        loadingView?.rotation = DEFAULT_START_ROTATION

    }

    private fun vibrateOnTrigger() {
        // Feedback is gated on WorkerUtil.isClickIntervalPassed with TIME_INTERVAL, so rapid
        // threshold crossings do not each vibrate.
        if (WorkerUtil.isClickIntervalPassed(TIME_INTERVAL)) {
            if (mIsLinearMotorVersion) {
                performHapticFeedback(302)
            } else {
                performHapticFeedback(301)
            }
        }
    }

    override fun finishRefresh() {
        mStatus = 4
        loadingView?.clearAnimation()
    }

    override fun onRelease(): Boolean {
        // Refresh starts only from past-threshold or refreshing, and only with at least one view
        // height of offset; otherwise the caller gets false.
        if ((mStatus == 2 || mStatus == 3) && mTotalOffset >= loadingViewHeight) {
            mStatus = 3
            loadingView?.clearAnimation()
            return true
        }
        return false
    }

    override fun isReadyToRefresh(): Boolean {
        // The offset must equal the threshold exactly as a float, not merely exceed it.
        return mStatus == 3 && mTotalOffset == mDragDistanceThreshold.toFloat()
    }

    override fun onDrag(dragY: Float) {
        mTotalOffset = dragY
        if (mCanTranslation) {
            // Overshoot beyond the measured height is halved and applied upward, e.g. height 100
            // and dragY 160 give a translation of -30.
            translationY = if (dragY > measuredHeight) -(dragY - measuredHeight).div(2) else 0f
        }
        // While refreshing, only the translation follows the drag.
        if (mStatus == 3) {
            return
        }
        // After a cancel or finish, the first new drag resets the view to its starting rotation
        // and progress 0.
        if (mStatus == 4) {
            mStatus = 1
            loadingView?.visibility = VISIBLE
            loadingView?.rotation = DEFAULT_START_ROTATION
            if (loadingView?.w() == true) {
                loadingView?.C()
            }
            loadingView?.progress = 0f
        }
        if (mStatus == 1) {
            if (dragY > mDistanceBeginAnimation) {
                // Gives the rotation fraction between the animation start and the threshold,
                // clamped to 0..1, e.g. start 100, threshold 200 and dragY 150 give 0.5, so the
                // angle is 315.
                val d = ((dragY - mDistanceBeginAnimation) / (mDragDistanceThreshold - mDistanceBeginAnimation)).coerceAtMost(1f).coerceAtLeast(0f)
                val angle = DEFAULT_START_ROTATION + d * ROTATION_ANGLE
                if (loadingView != null && loadingView?.w() == false) {
                    loadingView?.rotation = angle
                }
            }
            if (dragY >= mDragDistanceThreshold) {
                mStatus = 2
                vibrateOnTrigger()
                loadingView?.visibility = VISIBLE
            }
        }
        if (mStatus == 2) {
            // Past the threshold, the rotation restarts near zero, e.g. a threshold of 200 and
            // dragY 240 give 20 degrees.
            loadingView?.rotation = (dragY - mDragDistanceThreshold) / 2
            // Dropping back to or below the threshold returns to pulling, and the next drag
            // recomputes the angle.
            if (dragY <= mDragDistanceThreshold) {
                mStatus = 1
                loadingView?.visibility = VISIBLE
            }
        }
    }

    // Child view state is intentionally not restored.
    override fun dispatchRestoreInstanceState(sparseArray: SparseArray<Parcelable>) { }

    override val isRefreshing: Boolean
        get() = mStatus == 3

    override fun cancelRefresh() {
        // Repeated cancels leave an already-cancelled header untouched.
        if (mStatus != 4) {
            mStatus = 4
            loadingView?.apply {
                clearAnimation()
                visibility = VISIBLE
            }
        }
    }

    override fun startLoadingDelayed() {
        // Calls M() on the loading view after a 100 ms post delay rather than at once.
        loadingView?.postDelayed({
            loadingView?.M()
        }, 100)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // When the view is reattached during a refresh, M() is called again.
        if (loadingView != null && mStatus == 3) {
            loadingView?.M()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (loadingView != null && loadingView?.w() == true) {
            loadingView?.C()
        }
    }

    /**
     * The header adds itself to the given parent, filling its width and wrapping its height, and
     * does nothing when the parent is null.
     */
    override fun setParent(parent: ViewGroup?) {
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        parent?.addView(this, params)
    }
}
