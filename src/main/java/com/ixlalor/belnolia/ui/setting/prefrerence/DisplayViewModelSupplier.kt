/*
 * Returns a fresh DisplayViewModel on every call; the singleton object itself keeps no state.
 */
package com.ixlalor.belnolia.ui.setting.prefrerence

import com.ixlalor.belnolia.ui.setting.DisplayViewModel

internal object DisplayViewModelSupplier : Function0<DisplayViewModel> {
    override fun invoke(): DisplayViewModel {
        return DisplayViewModel()
    }
}
