/*
 * Returns the host activity's default ViewModel factory for the given fragment on every call;
 * requireActivity throws IllegalStateException when no activity is attached.
 */
package com.ixlalor.belnolia.ui.setting.prefrerence

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactorySupplierAlt(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
