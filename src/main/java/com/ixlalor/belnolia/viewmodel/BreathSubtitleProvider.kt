package com.ixlalor.belnolia.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.ixlalor.belnolia.beans.LightZen
import com.ixlalor.belnolia.data.ZenListRepo
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.readIntSync
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys
import com.ixlalor.belnolia.utils.BreathModeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The zen spaces offered by the zen space picker, and the quick-settings tile's subtitle: the name
 * of the space whose session is running, empty while none is.
 */
class BreathSubtitleProvider : ViewModel() {
    private val zenListRepo = ZenListRepo.getInstance()

    fun getZenTypeData(context: Context): LiveData<List<LightZen>> {
        return zenListRepo.lightZenListFlow.asLiveData()
    }

    suspend fun getSubtitle(context: Context): String {
        return withContext(Dispatchers.IO) {
            if (!BreathModeUtil.isBreathModeOn(context)) {
                ""
            } else {
                val spaceId = dataStore.readIntSync(BelnoLiaPreferenceKeys.zenSpaceId, 0)
                zenListRepo.loadLightZenList().find { it.id == spaceId }?.spaceName ?: ""
            }
        }
    }
}
