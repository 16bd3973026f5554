package com.ixlalor.belnolia.beans

import androidx.annotation.Keep

/**
 * 长专注的设置
 */
@Keep
data class SuperZenBean(
    var id: Int,
    var useTime: Int,
    var atmosphereType: Int,
    var musicSwitch: Int
)
