// Stand-in for the vendor cloud-config scheduler: io() runs work on a shared background pool.
package com.heytap.nearx.tangramconfig.observable

import java.util.concurrent.Executor
import java.util.concurrent.Executors

class Scheduler private constructor(private val executor: Executor) {

    fun execute(block: () -> Unit) {
        executor.execute(block)
    }

    companion object {
        private val IO = Scheduler(Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "tangram-io").apply { isDaemon = true }
        })

        fun io(): Scheduler = IO

        fun executeIO(block: () -> Unit) = IO.execute(block)
    }
}
