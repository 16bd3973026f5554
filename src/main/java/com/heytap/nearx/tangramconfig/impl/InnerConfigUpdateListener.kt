/*
 * Fans out config update callbacks from the controller to every registered IConfigUpdateListener.
 * Listeners sit in a copy-on-write list, so registering one while an event is being dispatched
 * does not disturb an iteration already in progress. Each callback is handed to a background
 * executor, so the caller returns before any listener runs. Each listener is called inside its own
 * try block, so a listener that throws is skipped silently and the others still receive the event.
 */
package com.heytap.nearx.tangramconfig.impl

import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.api.CheckUpdateStatus
import com.heytap.nearx.tangramconfig.api.IConfigUpdateListener
import com.heytap.nearx.tangramconfig.bean.CheckupdateInfo
import com.heytap.nearx.tangramconfig.bean.ConfigVersionInfo
import com.heytap.nearx.tangramconfig.observable.Scheduler
import com.heytap.nearx.tangramconfig.util.ThreadUtil
import java.util.concurrent.CopyOnWriteArrayList

internal class InnerConfigUpdateListener(val controller: TangramConfigCtrl) :
    IConfigUpdateListener {
    private val updateListeners = CopyOnWriteArrayList<IConfigUpdateListener>()

    /**
     * Registering the same instance twice is ignored by the contains check, so each listener is
     * notified once per event.
     */
    override fun addConfigUpdateListener(updateListener: IConfigUpdateListener) {
        if (updateListeners?.contains(updateListener) == false) {
            updateListeners.add(updateListener)
        }
    }

    override fun onCheckUpdateStatus(status: CheckUpdateStatus) {
        ThreadUtil.executeInThreadPool {
            updateListeners.forEach { subCompatListener ->
                try {
                    subCompatListener.onCheckUpdateStatus(status)
                } catch (e: Throwable) {
                }
            }
        }
    }

    override fun onConfigUpdateAfter(state: ConfigVersionInfo) {
        ThreadUtil.executeInThreadPool {
            updateListeners.forEach { subCompatListener ->
                try {
                    subCompatListener.onConfigUpdateAfter(state)
                } catch (e: Throwable) {
                }
            }
        }
    }

    override fun onConfigUpdateFailed(state: ConfigVersionInfo) {
        // Failure events are dispatched through Scheduler.executeIO, while the other three
        // callbacks use ThreadUtil's pool.
        Scheduler.executeIO {
            updateListeners.forEach {
                try {
                    it.onConfigUpdateFailed(state)
                } catch (e: Throwable) {
                }
            }
        }
    }

    override fun onConfigUpdateProgress(
        checkupdateInfo: CheckupdateInfo,
        configVersionInfo: ConfigVersionInfo
    ) {
        ThreadUtil.executeInThreadPool {
            updateListeners.forEach { subCompatListener ->
                try {
                    subCompatListener.onConfigUpdateProgress(checkupdateInfo, configVersionInfo)
                } catch (e: Throwable) {
                }
            }
        }
    }
}
