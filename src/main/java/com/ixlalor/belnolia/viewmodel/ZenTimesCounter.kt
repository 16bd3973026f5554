package com.ixlalor.belnolia.viewmodel

import com.ixlalor.belnolia.extensions.getDataStore
import com.ixlalor.belnolia.extensions.getPreferenceInt
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys

fun HomeViewModel.getLocalZenTimes(): Int
{
    // Yields 0 when no local count has been stored.
    return getPreferenceInt(getDataStore(), BelnoLiaPreferenceKeys.localZenTimes, 0)
}
