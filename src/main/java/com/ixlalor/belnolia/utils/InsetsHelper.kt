package com.ixlalor.belnolia.utils

import androidx.appcompat.app.AppCompatActivity

/**
 * ExAnnouncementActivity's name for ToolbarHelper.setupDefaultToolbar: sets up the toolbar and
 * reports the measured app bar height.
 */
class InsetsHelper private constructor() {

    interface HeightListener {
        fun onHeightMeasured(height: Int)
    }

    fun observeHeight(activity: AppCompatActivity, listener: HeightListener) {
        ToolbarHelper.setupDefaultToolbar(activity, object : ToolbarHelper.OnMeasuredCallback {
            override fun onMeasured(measuredHeight: Int) = listener.onHeightMeasured(measuredHeight)
        })
    }

    companion object {
        @JvmField
        val instance = InsetsHelper()
    }
}
