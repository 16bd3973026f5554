/*
 * Sets medalLimitData to whether any type 3 medal rule was updated after the last home limit
 * update time kept in the data store.
 */
package com.ixlalor.belnolia.viewmodel

import com.ixlalor.belnolia.database.entity.MedalRuleEntity
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.readLongSync
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys

internal class MedalRuleCheckCallback(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(medalRules: List<MedalRuleEntity>) {
        var hasNewerRule = false
        val homeLimitUpdateTime = dataStore.readLongSync(BelnoLiaPreferenceKeys.homeLimitUpdateTime)
        val limitedRules = medalRules.filter { it.type == 3 }
        limitedRules.forEach {
            // Strictly greater: a rule stamped exactly at the stored time does not count as newer.
            if (it.updateTime > homeLimitUpdateTime) {
                hasNewerRule = true
                return@forEach
            }
        }

        //未找到比上次检查时间更晚更新的勋章规则
        viewModel.medalLimitData.value = hasNewerRule
    }
}
