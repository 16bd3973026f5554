/*
 * Brings the default zen spaces with ids -1 (work) and -2 (study) in line with the current
 * localized names, checking only the work space's name.
 */
package com.ixlalor.belnolia.viewmodel

import android.content.Context
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.safeFindLightZen
import com.ixlalor.belnolia.utils.safeUpdateLightZen

suspend fun HomeViewModel.initDefaultLightZen( context : Context )
{
    val appDatabase = AppDatabase.getInstance(context)
    var zenWork = safeFindLightZen(appDatabase.lightZenDao(), -1)
    var zenStudy = safeFindLightZen(appDatabase.lightZenDao(), -2)
    // If there is no work row, or its name already matches, the study row is left untouched too.
    if( zenWork!=null ) {
        if( zenWork.spaceName != context.getString(R.string.dialog_zen_space_work) ) {
            zenWork?.spaceName = context.getString(R.string.dialog_zen_space_work)
            zenStudy?.spaceName = context.getString(R.string.dialog_zen_space_study)
            safeUpdateLightZen(appDatabase.lightZenDao(), zenWork)
            zenStudy?.let {
                safeUpdateLightZen(appDatabase.lightZenDao(), it)
            }
        }
    }
    // This is logged whether or not any row changed.
    LogUtils2.info("HomeViewModel", "initDefaultLightZen done")
}
