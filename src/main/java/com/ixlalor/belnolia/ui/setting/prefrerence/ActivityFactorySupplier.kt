/*
 * Supplies the default ViewModel factory of the fragment's host activity, looked up on each call;
 * throws IllegalStateException if the fragment is detached.
 */
package com.ixlalor.belnolia.ui.setting.prefrerence

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactorySupplier(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
