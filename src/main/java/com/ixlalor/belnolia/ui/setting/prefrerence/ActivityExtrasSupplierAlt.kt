package com.ixlalor.belnolia.ui.setting.prefrerence

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasSupplierAlt(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    // Falls back to the activity's default extras when no producer is given or it yields none.
    override fun invoke(): CreationExtras {
        // The producer is not cached. The activity is looked up only on fallback and must be
        // attached then.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
