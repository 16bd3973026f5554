package com.ixlalor.belnolia.utils

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * Finds the default browser: the activity that resolves a plain web address as the default.
 * Both answers are null when no browser is set as the default.
 */
object BrowserResolver {

    private fun resolveDefault(pm: PackageManager) = pm.resolveActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("http://")), PackageManager.MATCH_DEFAULT_ONLY
    )?.activityInfo?.takeIf { it.name != "com.android.internal.app.ResolverActivity" }

    @JvmStatic
    fun getDefaultBrowserPackageName(pm: PackageManager): String? = resolveDefault(pm)?.packageName

    @JvmStatic
    fun getDefaultBrowserActivityName(pm: PackageManager): String? = resolveDefault(pm)?.name
}
