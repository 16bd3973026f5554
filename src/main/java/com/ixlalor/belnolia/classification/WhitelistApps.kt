/*
 * A fixed list of two gallery package names, returned as is by list().
 */
package com.ixlalor.belnolia.classification

/**
 * 归入艺术设计类（8）的应用
 */
object WhitelistApps {

    private val apps: List<String> = listOf(
        "com.android.gallery3d",
        "com.coloros.gallery3d"
    )

    @JvmStatic
    fun list(): List<String> = apps
}
