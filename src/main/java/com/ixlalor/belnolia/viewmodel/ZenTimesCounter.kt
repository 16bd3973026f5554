/*
 * Reads the locally saved zen times count synchronously from the data store, with default 0.
 */
package com.ixlalor.belnolia.viewmodel

import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.readIntSync
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys

fun HomeViewModel.getLocalZenTimes(): Int
{
    return dataStore.readIntSync(BelnoLiaPreferenceKeys.localZenTimes, 0)
}
