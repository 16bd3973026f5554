// Stand-in for the vendor cloud-config trace of one config: where it lives and how far its update came.
package com.heytap.nearx.tangramconfig.bean

class ConfigTrace(val configId: String, var configPath: String) {
    /** 0 while not set; 1 database, 2 file, 3 plugin. */
    var configType = 0
    var configVersion = 0
    /** Step of the last update; negative after a failed one. */
    var currStep = 0
    var state = STATE_NONE

    companion object {
        const val STATE_NONE = 0
        const val STATE_EXIST = 1
        const val STATE_SUCCESS = 2
        const val STATE_FAILED = -1
    }
}

fun Int.isExist() = this == ConfigTrace.STATE_EXIST

fun Int.isSuccess() = this == ConfigTrace.STATE_SUCCESS

fun Int.isFailed() = this == ConfigTrace.STATE_FAILED
