/*
 * Re-localizes the names of the two built-in light zen spaces. It reads both records from the
 * database on a background coroutine. When the stored work-space name differs from the current
 * locale's string, it rewrites both names and saves each record.
 */
package com.ixlalor.belnolia.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.safeFindLightZen
import com.ixlalor.belnolia.utils.safeUpdateLightZen
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MainControlViewModel : ViewModel() {
    companion object {
        private const val TAG = "MainControlViewModel"
    }
    fun initDefaultLightZen(context: Context){
        LogUtils2.info(
            TAG, "initDefaultLightZen: "
                    + "work = " + context.getString(R.string.dialog_zen_space_work) + "; "
                    + "study = " + context.getString(R.string.dialog_zen_space_study)
        )
        // GlobalScope ties this work to no lifecycle, so it runs off the caller's thread and keeps
        // running after this ViewModel is cleared.
        GlobalScope.launch {
            val appDatabase = com.ixlalor.belnolia.database.AppDatabase.getInstance(context)
            // -1 is the default work space, -2 the default study space
            val lightZenWork = safeFindLightZen(appDatabase.lightZenDao(), -1)
            val lightZenStudy = safeFindLightZen(appDatabase.lightZenDao(), -2)
            if(lightZenWork != null) {
                // Only the work name is checked. A stale study name alone causes no update, and a
                // missing work record skips both.
                if(lightZenWork.spaceName!=context.getString(R.string.dialog_zen_space_work)){
                    lightZenWork.spaceName = context.getString(R.string.dialog_zen_space_work)
                    lightZenStudy?.spaceName = context.getString(R.string.dialog_zen_space_study)
                    safeUpdateLightZen(appDatabase.lightZenDao(), lightZenWork)
                    if (lightZenStudy != null) {
                        safeUpdateLightZen(appDatabase.lightZenDao(), lightZenStudy)
                    }
                }

            }
        }
    }
}
