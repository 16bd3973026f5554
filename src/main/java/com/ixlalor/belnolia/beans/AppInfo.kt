package com.ixlalor.belnolia.beans

import androidx.annotation.Keep

/**
 * 一个已安装的可选应用：包名、名称、入口、分类，及是否为应用分身
 */
@Keep
data class AppInfo(
    var packageName: String = "",
    var appName: String = "",
    var activityName: String? = null,
    var appType: Int = 0,
    var isClone: Boolean = false,
    var multiAppUserId: Int? = null,
    var isSelect: Boolean = false
)
