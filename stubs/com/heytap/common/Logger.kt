// Stand-in for the vendor SDK's logger: writes to android.util.Log at or above its LogLevel.
package com.heytap.common

import android.util.Log

class Logger(private val level: LogLevel = LogLevel.LEVEL_WARNING) {

    private fun log(priority: Int, tag: String, msg: String) {
        if (priority >= level.priority) {
            Log.println(priority, tag, msg)
        }
    }

    fun d(tag: String, msg: String) = log(Log.DEBUG, tag, msg)

    fun i(tag: String, msg: String) = log(Log.INFO, tag, msg)

    /** Warning. */
    fun n(tag: String, msg: String) = log(Log.WARN, tag, msg)

    companion object {
        /** Info through a logger that may be absent. */
        fun b(logger: Logger?, tag: String, msg: String) {
            logger?.i(tag, msg)
        }

        /** Debug through a logger that may be absent. */
        fun d(logger: Logger?, tag: String, msg: String) {
            logger?.d(tag, msg)
        }

        /** Verbose through a logger that may be absent. */
        fun h(logger: Logger?, tag: String, msg: String) {
            logger?.log(Log.VERBOSE, tag, msg)
        }
    }
}
