/*
 * Returns the host activity's ViewModelStore, so view models kept through it outlive this fragment
 * and are shared with its activity.
 */
package com.ixlalor.belnolia.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return this.fragment.requireActivity().viewModelStore
    }
}
