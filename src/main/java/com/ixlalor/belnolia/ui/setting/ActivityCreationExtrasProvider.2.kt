package com.ixlalor.belnolia.ui.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?,
                                     private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Explicit producer wins; a null producer falls back to the host activity's default
        // extras.
        return extrasProducer?.let { it() }
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
