package com.ixlalor.belnolia.beans

import androidx.annotation.Keep

/**
 * 通用请求参数
 */
@Keep
class CommonParamsBean
