package com.ixlalor.belnolia.beans

import androidx.annotation.Keep

/**
 * 禅定结果请求：拉取时带上次同步时间，上传时带一条结果
 */
@Keep
data class ZenResultRequest(
    var lastSyncTime: Long = 0L,
    var zenId: Int = 0,
    var spaceName: String? = null,
    var zenType: Int = 0,
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var minutes: Int = 0,
    var result: Int = 0
)
