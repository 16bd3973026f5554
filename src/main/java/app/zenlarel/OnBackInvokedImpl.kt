/*
 * Adapts the Android 13 back-callback APIs to untyped arguments. createCallback wraps a Runnable
 * in an OnBackInvokedCallback, and registerCallback and unregisterCallback cast their arguments
 * back to the dispatcher and callback types before forwarding.
 */
package app.zenlarel

import android.os.Build
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

/**
 * API 33 back-invocation helpers taking untyped arguments, so callers can hold
 * dispatchers and callbacks without referencing API 33 types directly.
 */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
internal object OnBackInvokedImpl {
    @DoNotInline
    @JvmStatic
    fun createCallback(runnable: Runnable): OnBackInvokedCallback {
        // Each call returns a new callback object, so unregistering needs the exact instance
        // returned here.
        return OnBackInvokedCallback { invokeRunnable(runnable) }
    }

    private fun invokeRunnable(runnable: Runnable) {
        runnable.run()
    }

    @DoNotInline
    @JvmStatic
    fun registerCallback(obj: Any?, priority: Int, callback: Any?) {
        // A null or wrongly typed dispatcher or callback makes the call a silent no-op instead of
        // throwing.
        val dispatcher: OnBackInvokedDispatcher? = obj as? OnBackInvokedDispatcher
        val realCallback: OnBackInvokedCallback? = if (callback is OnBackInvokedCallback) {
            callback
        } else {
            null
        }
        if (realCallback != null && dispatcher != null) {
            // A higher priority value makes this callback receive back events ahead of
            // lower-priority ones.
            dispatcher.registerOnBackInvokedCallback(priority, realCallback)
        }
    }

    @DoNotInline
    @JvmStatic
    fun unregisterCallback(obj: Any?, callback: Any?) {
        val dispatcher: OnBackInvokedDispatcher? = obj as? OnBackInvokedDispatcher
        val realCallback: OnBackInvokedCallback? = if (callback is OnBackInvokedCallback) {
            callback
        } else {
            null
        }
        if (realCallback != null && dispatcher != null) {
            dispatcher.unregisterOnBackInvokedCallback(realCallback)
        }
    }
}
