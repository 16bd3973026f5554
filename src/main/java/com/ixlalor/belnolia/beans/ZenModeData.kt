package com.ixlalor.belnolia.beans

import androidx.annotation.Keep

/**
 * 一次禅定记录：开始、结束时间与分钟数
 */
@Keep
data class ZenModeData(
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var minutes: Int = 0
)
