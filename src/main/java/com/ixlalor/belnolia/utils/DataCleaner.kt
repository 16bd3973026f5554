package com.ixlalor.belnolia.utils

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.ixlalor.belnolia.extensions.dataStore
import kotlinx.coroutines.runBlocking

/**
 * Clears what a zen session stored for its own run (where it came from, its space, whether it was
 * delayed and when it was due to end) once the session is over.
 */
object DataCleaner {
    @JvmStatic
    fun clearData(context: Context) {
        runBlocking {
            context.dataStore.edit {
                it.remove(BelnoLiaPreferenceKeys.zenFromWhere)
                it.remove(BelnoLiaPreferenceKeys.zenSpaceId)
                it.remove(BelnoLiaPreferenceKeys.delayZen)
                it.remove(BelnoLiaPreferenceKeys.expectedEndTime)
            }
        }
    }
}
