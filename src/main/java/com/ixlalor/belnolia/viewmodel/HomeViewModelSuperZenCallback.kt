/*
 * Forwards a super zen entity, or null, straight to the view model's updateSuperZen without
 * changes.
 */
package com.ixlalor.belnolia.viewmodel

import com.ixlalor.belnolia.database.entity.SuperZenEntity

internal class HomeViewModelSuperZenCallback(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(superZenEntity: SuperZenEntity?) {
        viewModel.updateSuperZen(superZenEntity)
    }
}
