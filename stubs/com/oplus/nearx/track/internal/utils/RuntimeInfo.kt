// Stand-in for the vendor track SDK's runtime info (no registry serves it).
package com.oplus.nearx.track.internal.utils

import android.os.Build

object RuntimeInfo {
    /** The device brand. */
    fun java8(): String = Build.BRAND ?: ""
}
