package com.ixlalor.belnolia.beans

import com.ixlalor.belnolia.database.entity.MedalRuleEntity

/**
 * A medal of the challenge details' medal list, with its progress in medalRuleEntity.medalData.
 */
data class MedalSelectBean(var medalRuleEntity: MedalRuleEntity? = null) : BaseBean() {
    override fun getType(): Int {
        return 0
    }
}
