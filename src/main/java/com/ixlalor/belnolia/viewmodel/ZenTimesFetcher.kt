package com.ixlalor.belnolia.viewmodel

import com.ixlalor.belnolia.extensions.getDataStore3
import com.ixlalor.belnolia.extensions.getIntValue
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys
import kotlinx.coroutines.CoroutineScope

internal class ZenTimesFetcher {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Int {
        // Returns 0 when no count has been stored yet.
        return getDataStore3().getIntValue(BelnoLiaPreferenceKeys.localZenTimes, 0)
    }
}
