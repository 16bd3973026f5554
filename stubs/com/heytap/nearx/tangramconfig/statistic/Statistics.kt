// Stand-in for the vendor cloud-config statistics: records each query's outcome in the log.
package com.heytap.nearx.tangramconfig.statistic

import com.heytap.nearx.tangramconfig.bean.ConfigTrace
import com.heytap.nearx.tangramconfig.util.LogUtils

object Statistics {
    fun recordQueryStatistic(configTrace: ConfigTrace, result: String) {
        LogUtils.d("Statistics", "query ${configTrace.configId} v${configTrace.configVersion} result=$result")
    }
}
