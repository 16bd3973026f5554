package com.ixlalor.belnolia.beans

import androidx.annotation.Keep

/**
 * 已安装应用；isClone 与 multiAppUserId 标识应用分身，appType 为应用分类，isSelect 为是否已选入白名单
 */
@Keep
data class AppInfo(
    var packageName: String = "",
    var appName: String = "",
    var activityName: String? = null,
    var isClone: Boolean = false,
    var multiAppUserId: Int? = null,
    var appType: Int? = null,
    var isSelect: Boolean? = false
)
