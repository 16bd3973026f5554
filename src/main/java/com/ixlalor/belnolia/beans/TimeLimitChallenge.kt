package com.ixlalor.belnolia.beans

import androidx.annotation.Keep

/**
 * 限时挑战进度：分钟数、小时数、连续天数与完成天数
 */
@Keep
data class TimeLimitChallenge(
    var timeLimitChallengeMinutes: Int = 0,
    var timeLimitChallengeHours: Int = 0,
    var timeLimitChallengeContinuousDays: Int = 0,
    var timeLimitChallengeDays: Int = 0
)
