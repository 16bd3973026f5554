/*
 * Fixed types for common system packages, handed out as one read-only map.
 */
package com.ixlalor.belnolia.classification

/**
 * 系统应用的类型：2 办公，4 实用工具，6 通讯，7 音乐音频
 */
object SystemAppTypes {

    /**
     * Keys are the standard system package names; each maps to one of the type numbers listed
     * above.
     */
    private val systemApps: Map<String, Int> = mapOf(
        "com.android.calendar" to 2,
        "com.android.email" to 2,
        "com.android.calculator2" to 4,
        "com.android.deskclock" to 4,
        "com.android.documentsui" to 4,
        "com.android.contacts" to 6,
        "com.android.dialer" to 6,
        "com.android.mms" to 6,
        "com.android.incallui" to 6,
        "com.android.music" to 7,
        "com.android.soundrecorder" to 7
    )

    @JvmStatic
    fun typeMap(): Map<String, Int> = systemApps
}
