// Stand-in for the vendor cloud-config callback of a JSON config.
package com.heytap.nearx.tangramconfig.business

import com.heytap.nearx.tangramconfig.bean.ConfigVersionInfo

abstract class AbsJSonCallBack {
    abstract fun onOriginData(data: String, configVersionInfo: ConfigVersionInfo)

    abstract fun onConfigData(result: Any?, configVersionInfo: ConfigVersionInfo)

    abstract fun onConfigDataList(result: List<*>?, configVersionInfo: ConfigVersionInfo)

    abstract fun onError(code: Int, e: Throwable?)
}
