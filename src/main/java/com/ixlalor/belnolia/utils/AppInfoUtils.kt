package com.ixlalor.belnolia.utils

import android.os.Process

/**
 * App identity helpers for the white lists: an app clone lives under the multi-app user.
 */
object AppInfoUtils {
    private const val PER_USER_RANGE = 100000
    private const val DEFAULT_MULTI_APP_USER_ID = 999

    /** The user an app of the white list runs under: its multi-app user for a clone, else this user. */
    @JvmStatic
    fun getUserId(isClone: Boolean, multiAppUserId: Int?): Int =
        if (isClone) multiAppUserId ?: DEFAULT_MULTI_APP_USER_ID else Process.myUid() / PER_USER_RANGE
}
