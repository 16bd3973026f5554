package com.ixlalor.belnolia.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.ixlalor.belnolia.beans.LightZen
import com.ixlalor.belnolia.data.ZenListRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The zen spaces offered by the tile and the space picker. The tile's subtitle names the space a
 * click starts: the first light zen space.
 */
class BreathSubtitleProvider : ViewModel() {

    fun getZenTypeData(context: Context): LiveData<List<LightZen>> {
        return ZenListRepo.instance.lightZenListFlow.asLiveData()
    }

    suspend fun getSubtitle(context: Context): String {
        return withContext(Dispatchers.IO) {
            ZenListRepo.instance.loadLightZenList().firstOrNull()?.spaceName ?: ""
        }
    }
}
