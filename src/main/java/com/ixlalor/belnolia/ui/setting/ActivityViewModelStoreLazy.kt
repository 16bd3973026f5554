/*
 * Returns the host activity's ViewModelStore, scoping fragment ViewModels to the activity; needs
 * an attached fragment.
 */
package com.ixlalor.belnolia.ui.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreLazy(private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
