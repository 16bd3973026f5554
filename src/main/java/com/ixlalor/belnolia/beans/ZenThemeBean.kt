package com.ixlalor.belnolia.beans

import androidx.annotation.Keep

/**
 * 专注氛围：类型、名称、缩略图与白噪音
 */
@Keep
data class ZenThemeBean(
    var themeType: Int,
    var themeName: String,
    var themeDisplayName: String,
    var themeThumb: Int,
    var themeMusic: Int,
    var isSelect: Boolean = false
)
