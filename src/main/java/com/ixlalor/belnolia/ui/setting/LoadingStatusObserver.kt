/*
 * Handles each loading-status value; only true triggers any work, while false does nothing. On
 * true it logs, hides the loading view and lets the fragment rebuild its chips and list. When the
 * loaded list is not empty, it then applies whatever query the search box holds, because
 * updateEmptyState always shows the unfiltered list.
 */
package com.ixlalor.belnolia.ui.setting

import androidx.appcompat.widget.SearchView
import com.garberex.appcompat.searchview.COUISearchViewAnimate
import com.ixlalor.belnolia.databinding.LightZenWhiteAppBinding
import com.ixlalor.belnolia.extensions.setGone
import com.ixlalor.belnolia.utils.LogUtils2

// Reacts to the loading status: hides the loading view and re-applies the current search query.
class LoadingStatusObserver(
    private val fragment: LightZenWhiteAppFragment
) : Function1<Boolean, Unit> {
    public override fun invoke(isLoading: Boolean) {
        if (isLoading) {
            LogUtils2.d(
                "LightZenWhiteAppFragment",
                "loadingStatus initData"
            )
            fragment.binding.flLoading.setGone()
            fragment.updateEmptyState()
            // With no apps there is nothing to filter, so the query is applied only to a non-empty
            // list.
            if (!(fragment.viewModel.getItems() as Collection<*>).isEmpty()) {
                val binding: LightZenWhiteAppBinding = fragment.binding
                val searchViewSearch: COUISearchViewAnimate? = binding.searchView
                if (searchViewSearch != null) {
                    val searchView: SearchView? = searchViewSearch.getSearchView()
                    if (searchView != null) {
                        val query: CharSequence? = searchView.getQuery()
                        if (query != null) {
                            // An empty query shows getItems() again, so this call is harmless when
                            // nothing is typed.
                            fragment.searchFor(query.toString())
                        }
                    }
                }
            }
        }
    }
}
