package com.ixlalor.belnolia.viewmodel

import android.content.Context
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.findLightZen
import com.ixlalor.belnolia.utils.updateLightZen

/**
 * Entries -1 and -2 are renamed to the current localized strings only when the work entry's name
 * differs.
 */
suspend fun HomeViewModel.initDefaultLightZen( context : Context )
{
    val appDatabase = AppDatabase.getInstance(context)
    var zenWork = findLightZen(appDatabase.lightZenDao(), -1)
    var zenStudy = findLightZen(appDatabase.lightZenDao(), -2)
    if( zenWork!=null ) {
        // Only the work name is compared. The study entry is renamed on the same condition, and
        // only if it exists.
        if( zenWork.spaceName != context.getString(R.string.dialog_zen_space_work) ) {
            zenWork?.spaceName = context.getString(R.string.dialog_zen_space_work)
            zenStudy?.spaceName = context.getString(R.string.dialog_zen_space_study)
            updateLightZen(appDatabase.lightZenDao(), zenWork)
            zenStudy?.let {
                updateLightZen(appDatabase.lightZenDao(), it)
            }
        }
    }
    LogUtils2.info("HomeViewModel", "initDefaultLightZen done")
}
