package com.ixlalor.belnolia.beans

import androidx.annotation.Keep

/**
 * 上传的挑战目标
 */
@Keep
data class ChallengeGoalBean(
    var challengeTarget: String
)
