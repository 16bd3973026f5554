/*
 * Makes the activity's COUIToolbar its support action bar with the up arrow shown, then reports a
 * top offset through the optional callback. The offset is read inside a post to the app bar, so it
 * runs after the current main-thread work instead of straight away. The offset is the app bar's
 * measured height, adjusted by resource dimensions that depend on topPaddingType.
 */
package com.ixlalor.belnolia.utils

import androidx.appcompat.app.AppCompatActivity
import com.garberex.appcompat.toolbar.COUIToolbar
import com.google.android.material.appbar.AppBarLayout
import com.ixlalor.belnolia.R

object ToolbarHelper {

    /**
     * Values for topPaddingType; TYPE_NONE and any unlisted value report the measured height
     * unchanged.
     */
    const val TYPE_NONE = 0
    const val TYPE_TOOLBAR = 1
    const val TYPE_TAB = 2
    const val TYPE_SEARCH = 3

    interface OnMeasuredCallback {
        fun onMeasured(measuredHeight: Int)
    }

    @JvmStatic
    fun setupToolbar(activity: AppCompatActivity, topPaddingType: Int, callback: OnMeasuredCallback?) {
        val toolbar = activity.findViewById<COUIToolbar>(R.id.toolbar)
        val appbarLayout = activity.findViewById<AppBarLayout>(R.id.appbar_layout)
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // If the layout has no appbar_layout view, nothing is posted and the callback is never
        // called.
        appbarLayout?.post { computeMeasuredHeight(appbarLayout, topPaddingType, activity, callback) }
    }

    @JvmStatic
    fun setupDefaultToolbar(activity: AppCompatActivity, callback: OnMeasuredCallback?) {
        setupToolbar(activity, TYPE_NONE, callback)
    }

    private fun computeMeasuredHeight(appbarLayout: AppBarLayout, topPaddingType: Int, activity: AppCompatActivity, callback: OnMeasuredCallback?) {
        var heightMeasured = appbarLayout.measuredHeight
        if (topPaddingType == TYPE_TOOLBAR) {
            val marginTopMs = activity.resources.getDimensionPixelSize(R.dimen.category_top_padding)
            val divider = activity.resources.getDimensionPixelSize(R.dimen.toolbar_divider_height)
            // For example, a 168 px app bar with 24 px padding and a 1 px divider reports 191.
            heightMeasured = heightMeasured + marginTopMs - divider
        } else if (topPaddingType == TYPE_TAB || topPaddingType == TYPE_SEARCH) {
            val marginTopMs = activity.resources.getDimensionPixelSize(R.dimen.coui_list_to_ex_top_padding)
            val divider = activity.resources.getDimensionPixelSize(R.dimen.toolbar_divider_height)
            heightMeasured = heightMeasured + marginTopMs - divider
        }
        callback?.onMeasured(heightMeasured)
    }

}
