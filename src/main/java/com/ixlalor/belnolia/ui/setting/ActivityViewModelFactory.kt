/*
 * Supplies the host activity's default view-model factory on each invocation; throws if the
 * fragment is detached.
 */
package com.ixlalor.belnolia.ui.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
