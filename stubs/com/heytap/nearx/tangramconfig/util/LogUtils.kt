// Stand-in for the vendor cloud-config log helper.
package com.heytap.nearx.tangramconfig.util

import android.util.Log

object LogUtils {
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun w(tag: String, msg: String, throwable: Throwable? = null) {
        Log.w(tag, msg, throwable)
    }
}
