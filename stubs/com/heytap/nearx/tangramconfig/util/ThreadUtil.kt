// Stand-in for the vendor cloud-config thread helper: runs work on the SDK's shared background pool.
package com.heytap.nearx.tangramconfig.util

import com.heytap.nearx.tangramconfig.observable.Scheduler

object ThreadUtil {
    fun executeInThreadPool(block: () -> Unit) {
        Scheduler.executeIO(block)
    }
}
