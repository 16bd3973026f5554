// Stand-in for the vendor cloud-config thread helper: runs work on a shared background pool.
package com.heytap.nearx.tangramconfig.util

import java.util.concurrent.Executors

object ThreadUtil {
    private val pool = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "tangram-pool").apply { isDaemon = true }
    }

    fun executeInThreadPool(block: () -> Unit) {
        pool.execute(block)
    }
}
