/*
 * Returns the package name of each package the package manager reports as installed, queried with
 * flags 0.
 */
package com.ixlalor.belnolia.classification

import android.content.Context

object InstalledPackages {

    /**
     * 已安装应用的包名
     */
    @JvmStatic
    fun getPackages(context: Context): List<String> =
        context.packageManager.getInstalledPackages(0).map { it.packageName }
}
