package com.ixlalor.belnolia.utils

import android.os.Build

object OsUtils {
    /** True on a OnePlus phone, by its brand, compared case-insensitively as LaunchUtils does. */
    @JvmStatic
    fun isOnePlus(): Boolean = "ONEPLUS".equals(Build.BRAND, ignoreCase = true)
}
