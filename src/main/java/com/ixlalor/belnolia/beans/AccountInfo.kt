/*
 * Account state as data classes with defaults for every field, so a missing value reads as null or
 * 0. Each earned medal can be turned into a MedalListEntity for storage.
 */
package com.ixlalor.belnolia.beans

import androidx.annotation.Keep
import com.ixlalor.belnolia.database.entity.MedalListEntity

/**
 * 账号信息：提醒设置、已获得的勋章、挑战与限时挑战进度；screenOutSwitch 为 1 时显示息屏设置
 */
@Keep
data class AccountInfo(
    var useRemindRespVO: UseRemind? = null,
    var medalIdList: List<Medal>? = null,
    var challengeRespVO: Challenge? = null,
    var timeLimitChallenge: TimeLimitChallenge? = null,
    var screenOutSwitch: Int = 0
) {
    /**
     * 账号已获得的一枚勋章
     */
    @Keep
    data class Medal(
        var id: Int = 0,
        var medalStyle: MedalStyle? = null,
        var time: Long = 0L,
        var type: Int = 0
    ) {
        /**
         * Fields go in the entity's constructor order, and the style passes through unchanged even
         * when null.
         */
        fun toMedalListEntity(): MedalListEntity = MedalListEntity(id, medalStyle, time, type)
    }
}
