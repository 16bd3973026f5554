/*
 * Reads the locally stored zen count from the data store, returning 0 when no value has been saved
 * yet.
 */
package com.ixlalor.belnolia.viewmodel

import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.readIntSync
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys
import kotlinx.coroutines.CoroutineScope

internal class ZenTimesFetcher {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Int {
        return dataStore.readIntSync(BelnoLiaPreferenceKeys.localZenTimes, 0)
    }
}
