/*
 * Request carrying the new sort numbers of several light zens.
 */
package com.ixlalor.belnolia.beans

import androidx.annotation.Keep

/**
 * 轻定制卡片排序请求
 */
@Keep
class ModifyLightZenSortReqVo {
    var lightZenSortReqVOList: List<ModifyLightZenSortBean>? = null
}
