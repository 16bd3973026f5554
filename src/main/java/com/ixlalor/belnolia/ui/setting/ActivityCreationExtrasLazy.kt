/*
 * Yields ViewModel creation extras from the given producer, or else from the host activity's
 * defaults.
 */
package com.ixlalor.belnolia.ui.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasLazy(private val extrasProducer: (() -> CreationExtras)?,
                                 private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A null producer selects the fallback, and requireActivity throws if the fragment is not
        // attached.
        return extrasProducer?.let { it() }
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
