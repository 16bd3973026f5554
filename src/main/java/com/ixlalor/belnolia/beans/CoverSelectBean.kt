package com.ixlalor.belnolia.beans

/**
 * 空间封面选择：可选封面、当前与上次选中的位置、是否正在试听
 */
data class CoverSelectBean(
    val imageList: MutableList<ZenThemeBean> = mutableListOf(),
    var selectedCurPos: Int = 0,
    var selectedOldPos: Int = 0,
    var isPlayingMusic: Boolean = false
)
