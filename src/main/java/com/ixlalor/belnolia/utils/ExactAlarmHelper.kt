package com.ixlalor.belnolia.utils

import android.app.AlarmManager
import android.content.Context
import android.os.Build

object ExactAlarmHelper {

    /** Exact alarms need the user's leave from Android 12 on; before that they are always allowed. */
    @JvmStatic
    fun hasExactAlarmPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true
        }
        val alarmManager = context.getSystemService(AlarmManager::class.java) ?: return false
        return alarmManager.canScheduleExactAlarms()
    }
}
