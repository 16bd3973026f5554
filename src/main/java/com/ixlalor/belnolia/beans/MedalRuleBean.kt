/*
 * Medal rule from the server, turned into a database row by toMedalRuleEntity.
 */
package com.ixlalor.belnolia.beans

import androidx.annotation.Keep
import com.ixlalor.belnolia.database.entity.MedalRuleEntity

/**
 * 服务端下发的勋章规则
 */
@Keep
data class MedalRuleBean(
    var id: Int = 0,
    var medalName: String? = null,
    var medalDescription: String? = null,
    var medalStyle: MedalStyle? = null,
    var medalSlogan: String? = null,
    var conditions: Conditions? = null,
    var type: Int = 0,
    var updateTime: Long = 0L,
    var iconUrl: String? = null,
    var greyIconUrl: String? = null,
    var sortNumber: Int = 0,
    var status: Int = 0
) {
    /**
     * Null name, description and icon URLs become empty strings. Style, slogan and conditions stay
     * nullable, and the other fields pass through in constructor order.
     */
    fun toMedalRuleEntity(): MedalRuleEntity = MedalRuleEntity(
        id, medalName ?: "", medalDescription ?: "", medalStyle, medalSlogan, conditions, type,
        updateTime, iconUrl ?: "", greyIconUrl ?: "", sortNumber, status
    )
}
