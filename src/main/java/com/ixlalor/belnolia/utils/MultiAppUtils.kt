package com.ixlalor.belnolia.utils

import android.content.Intent
import android.os.UserHandle
import com.ixlalor.belnolia.application.BreathApplication

object MultiAppUtils {

    /** Starts the intent as the user that holds the app: the clone user for a cloned app, else the current one. */
    @JvmStatic
    fun startActivity(intent: Intent, isClone: Boolean, multiAppUserId: Int?) {
        val userId = AppInfoUtil2.getUserId(isClone, multiAppUserId)
        BreathApplication.getAppContext().startActivityAsUser(intent, UserHandle.of(userId))
    }
}
