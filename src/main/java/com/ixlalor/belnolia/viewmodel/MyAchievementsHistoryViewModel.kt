/*
 * Mirrors the repository's zen-mode medal flow into LiveData for the achievements history screen.
 * It also passes through refresh requests and the repository's medal statistics.
 */
package com.ixlalor.belnolia.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalor.belnolia.beans.ZenModeModalStat
import com.ixlalor.belnolia.data.MedalRepo
import com.ixlalor.belnolia.net.entity.MedalItemDate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class MyAchievementsHistoryViewModel : ViewModel() {
    val medalHavedAllListData = MutableLiveData<MutableList<MedalItemDate>>()

    init {
        viewModelScope.launch {
            MedalRepo.instance.zenModeMedalFlow.collectLatest {
                // Each emitted list is copied into a new mutable list before posting.
                // collectLatest drops handling of a list once a newer one arrives.
                medalHavedAllListData.postValue(it.toMutableList())
            }
        }
    }

    fun resetMedals(){
        MedalRepo.instance.updateZenModeMedalList()
    }
    /**
     * Read from the repository on every access with no caching here, so it may be null.
     */
    val zenModeModalStat: ZenModeModalStat?
        get() = MedalRepo.instance.zenModeMedalStat
}
