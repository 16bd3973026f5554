/*
 * Lazily supplies view-model creation extras, using the given function or else the host activity's
 * defaults.
 */
package com.ixlalor.belnolia.ui.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtras(private val function: (() -> CreationExtras)?, private val fragment: Fragment):
    () -> CreationExtras {
    /**
     * requireActivity throws if the fragment is not attached when invoked.
     */
    override fun invoke(): CreationExtras = function?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
