/*
 * Returns a fresh SettingViewModel on every call; the singleton object itself keeps no state.
 */
package com.ixlalor.belnolia.ui.setting.prefrerence

import com.ixlalor.belnolia.ui.setting.SettingViewModel

internal object SettingViewModelSupplier : Function0<SettingViewModel> {
    override fun invoke(): SettingViewModel {
        return SettingViewModel()
    }
}
