// Stand-in for the vendor track SDK's logger holder (no registry serves it): writes to logcat.
package com.oplus.nearx.track.internal.utils

import android.util.Log

object ContextHolder {
    private val logger = TrackLogger()

    fun getLogger(): TrackLogger = logger

    fun formatThrowable(error: Throwable): String = Log.getStackTraceString(error)
}

fun getLogger(): TrackLogger = ContextHolder.getLogger()

class TrackLogger {
    fun debug(tag: String, message: String) = d(tag, message)
    fun info(tag: String, message: String) = Log.i(tag, message)
    fun warn(tag: String, message: String, error: Throwable? = null) = Log.w(tag, message, error)
    fun error(tag: String, message: String) = Log.e(tag, message)
    fun d(tag: String, message: String) = Log.d(tag, message)
}
