package com.ixlalor.belnolia.beans

import androidx.annotation.Keep

/**
 * 挑战进度：已完成的天数与挑战目标
 */
@Keep
data class Challenge(
    var challengeDays: Int = 0,
    var challengeTarget: String? = null
)
