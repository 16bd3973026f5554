package app.work

import androidx.work.Logger
import androidx.work.impl.utils.futures.c_2
import androidx.work.n_2

/**
 * Utility methods used by [androidx.work.impl.workers.ConstraintTrackingWorker]
 */
object ConstraintTrackingUtils {
    private val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

    /**
     * Key of the argument that holds a class name.
     */
    const val ARGUMENT_CLASS_NAME: String =
        "androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME"

    /**
     * @return the log tag
     */
    val tag: String
        get() = TAG

    /**
     * Does not inspect innerFuture: it passes n_2.a_2.a() to innerFuture.p and returns p's
     * Boolean.
     */
    fun isSucceeded(innerFuture: c_2<n_2.a_2>): Boolean {
        return hasSuccessResult(
            innerFuture
        )
    }

    /**
     * Likewise passes n_2.a_2.d() to innerFuture.p; the Boolean comes from p.
     */
    fun isFailed(innerFuture: c_2<n_2.a_2>): Boolean {
        return hasFailureResult(
            innerFuture
        )
    }

    // Hands the n_2.a_2.a() result to the future.
    private fun hasSuccessResult(future: c_2<n_2.a_2>): Boolean {
        return future.p(n_2.a_2.a())
    }

    // Hands the n_2.a_2.d() result to the future.
    private fun hasFailureResult(future: c_2<n_2.a_2>): Boolean {
        return future.p(n_2.a_2.d())
    }
}
