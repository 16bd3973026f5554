// Stand-in for the vendor SDK's log level: the lowest level a Logger writes.
package com.heytap.common

enum class LogLevel(internal val priority: Int) {
    LEVEL_VERBOSE(android.util.Log.VERBOSE),
    LEVEL_WARNING(android.util.Log.WARN)
}
