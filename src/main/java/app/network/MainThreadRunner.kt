package app.network

import android.os.Handler
import android.os.Looper

object MainThreadRunner {
    /**
     * Handler for the UI thread
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /**
     * Run specified method on the main thread
     *
     * @param block wait for exec action
     */
    fun runOnMain(block: (FeedbackRequests) -> Unit, m: FeedbackRequests) {
        // Always posts, so block runs later even when called on the main thread.
        handler.post { block(m) }
    }
}
