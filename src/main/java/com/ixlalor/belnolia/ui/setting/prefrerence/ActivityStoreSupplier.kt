/*
 * Supplies the ViewModelStore of the fragment's host activity on each call; throws
 * IllegalStateException if the fragment is detached.
 */
package com.ixlalor.belnolia.ui.setting.prefrerence

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreSupplier(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
