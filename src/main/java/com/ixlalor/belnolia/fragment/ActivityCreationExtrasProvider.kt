/*
 * Supplies CreationExtras for a view model scoped to the fragment's activity: non-null extras from
 * the caller's producer win, otherwise the activity's default extras are used.
 */
package com.ixlalor.belnolia.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ActivityCreationExtrasProvider(
    private val producer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        var extras: CreationExtras?
        if (producer != null) {
            extras = producer.invoke()
            if (extras != null) {
                return extras
            }
        }
        // requireActivity throws if the fragment is not attached.
        extras = fragment.requireActivity().defaultViewModelCreationExtras
        return extras
    }
}
