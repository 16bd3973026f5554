// Stand-in for the vendor cloud-config update listener.
package com.heytap.nearx.tangramconfig.api

import com.heytap.nearx.tangramconfig.bean.CheckupdateInfo
import com.heytap.nearx.tangramconfig.bean.ConfigVersionInfo

interface IConfigUpdateListener {
    fun addConfigUpdateListener(updateListener: IConfigUpdateListener)

    fun onCheckUpdateStatus(status: CheckUpdateStatus)

    fun onConfigUpdateAfter(state: ConfigVersionInfo)

    fun onConfigUpdateFailed(state: ConfigVersionInfo)

    fun onConfigUpdateProgress(checkupdateInfo: CheckupdateInfo, configVersionInfo: ConfigVersionInfo)
}
