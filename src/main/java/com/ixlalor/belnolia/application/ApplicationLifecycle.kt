/*
 * Watches the whole app process's lifecycle. Registration adds an observer to
 * ProcessLifecycleOwner, which then receives process-wide events. On resume it refreshes the
 * account off the main thread. On stop it releases the white noise player only when the screen is
 * still on and breath mode is off.
 */
package com.ixlalor.belnolia.application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ixlalor.belnolia.net.account.AccountManager2
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.ScreenStateUtil
import com.ixlalor.belnolia.utils.BreathModeUtil
import com.ixlalor.belnolia.utils.WhiteNoisePlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ApplicationLifecycle private constructor() : LifecycleEventObserver {

    companion object {
        private const val TAG = "ApplicationLifecycle"

        /**
         * Lifecycle observers must be added on the main thread, hence Dispatchers.Main. Each call
         * adds one more observer.
         */
        fun registerAppLife() {
            GlobalScope.launch(Dispatchers.Main) {
                ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifecycle())
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        LogUtils2.debug(TAG, "onStateChanged: $event")
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The process-owner scope runs the refresh on IO so the main thread is not
                // blocked.
                source.lifecycleScope.launch(Dispatchers.IO) {
                    AccountManager2.refresh()
                }
            }

            Lifecycle.Event.ON_STOP -> {
                // A stop while the screen is off keeps the noise playing, and so does breath mode.
                if (ScreenStateUtil.isScreenOn() && !BreathModeUtil.isBreathModeOn(BreathApplication.getContext())) {
                    //当前app已经切到后台
                    LogUtils2.debug(TAG, "onStateChanged: release white noise")
                    WhiteNoisePlayer.getInstance().release()
                }
            }

            else -> {}
        }
    }
}
