/*
 * Backs a quick settings tile that shows whether breath mode is on and opens the main control
 * activity when tapped. When the tile starts listening, it sets its state, icon and label and
 * pushes them at once. A coroutine then loads the subtitle and pushes the tile again. A tap hides
 * the input method, builds a new-task intent and launches it after setting a shared flag. Adding
 * the tile asks the system to start listening.
 */
package com.ixlalor.belnolia.service

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.Icon
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.activity.MainControlActivity
import com.ixlalor.belnolia.utils.BreathModeUtil
import com.ixlalor.belnolia.utils.Util
import com.ixlalor.belnolia.utils.LogUtils2
import com.oplus.view.inputmethod.OplusInputMethodManager
import com.ixlalor.belnolia.viewmodel.BreathSubtitleProvider
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BreathModeTileService : TileService() {
    private val TAG = "BreathModeTileService"

    companion object {
        /**
         * Set to true just before the tile launches the activity and never reset in this class, so
         * other code can tell that a tile tap started the launch.
         */
        var clickTileServiceToStartBreath = false
    }

    @SuppressLint("StartActivityAndCollapseDeprecated")
    private fun startActivityFromTile(intent: Intent) {
        clickTileServiceToStartBreath = true
        // On the isDeviceQ path the intent is wrapped in an immutable PendingIntent with request
        // code 0; otherwise the plain intent is started inside unlockAndRun, which runs it only
        // once the keyguard is dismissed.
        if (Util.isDeviceQ()) {
            val pendingIntent =
                PendingIntent.getActivity(
                    application, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            LogUtils2.info(TAG, "startActivityAndCollapse pendingIntent")
            startActivityAndCollapse(pendingIntent)
        } else {
            unlockAndRun { this.startActivityAndCollapse(intent) }
        }
    }

    fun refreshForUser(user: Int) {
        LogUtils2.info(TAG, "refresh user : " + user)

        // qsTile is null while the tile is not bound, so there is nothing to update.
        if (qsTile == null) return

        // Only the owner user (0) can use the tile
        if (user != 0) {
            qsTile.state = Tile.STATE_UNAVAILABLE
        } else {
            qsTile.state =
                if (!BreathModeUtil.isBreathModeOn(this.applicationContext))
                    Tile.STATE_INACTIVE
                else
                    Tile.STATE_ACTIVE
        }
        val icon =
            Icon.createWithResource(
                this.applicationContext,
                R.drawable.zen_control_center_icon
            )
        qsTile.icon = icon
        qsTile.label = this.resources.getString(R.string.app_name_zen_space)
        // The subtitle is fetched on a global coroutine, so the updateTile call below first shows
        // the tile without it, and this block pushes the tile again once the subtitle is set.
        GlobalScope.launch {
            qsTile.subtitle = BreathSubtitleProvider().getSubtitle(this@BreathModeTileService.applicationContext)
            LogUtils2.debug(TAG, "subtitle = ${qsTile.subtitle}")
            qsTile.updateTile()
        }
        qsTile.updateTile()
    }

    override fun onClick() {
        super.onClick()
        LogUtils2.info(TAG, "onClick")
        // A tap does nothing while card mode is reported.
        if (BreathModeUtil.isInCardModeWithWarning(this.applicationContext)) {
            return
        }
        if (qsTile == null) {
            LogUtils2.info(TAG, "onClick:getQsTile() == null")
            return
        }
        // Any exception from hiding the keyboard, building the intent or starting the activity is
        // logged instead of propagating out of onClick.
        runCatching {
            val app = this.applicationContext
            val inputMethodManager = OplusInputMethodManager.getInstance()
            inputMethodManager.hideCurrentInputMethod()
            val showIntent = Intent(app, MainControlActivity::class.java)
            // Combined with NEW_TASK below, this starts the activity in a fresh task and clears
            // any existing task for it.
            showIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            showIntent.putExtra("value_note", "systemui_click")

            showIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Launches from the lock screen carry an extra flag so the activity can tell them
            // apart.
            if (isLocked) {
                LogUtils2.info(TAG, "isLocked")
                showIntent.putExtra("from_locked_tile_service", true)
            }
            startActivityFromTile(showIntent)

        }
            .getOrElse {
                LogUtils2.info(TAG, "startActivityAndCollapse err = $it ")
            }
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils2.info(TAG, "onCreate")
    }

    override fun onStartListening() {
        super.onStartListening()
        LogUtils2.info(TAG, "onStartListening!!!")
        // Always refreshes as user 0, so the unavailable branch is never reached from here.
        refreshForUser(0)

    }

    override fun onTileAdded() {
        super.onTileAdded()
        LogUtils2.info(TAG, "onTileAdded")
        runCatching {
            // Asks the system to start listening for this tile's component so onStartListening
            // runs and sets the first state; a failure is only logged.
            requestListeningState(
                applicationContext, ComponentName(
                    applicationContext.packageName,
                    BreathModeTileService::class.java.name
                )
            )
        }.onFailure {
            LogUtils2.errorWithThrowable(TAG, "requestListeningState failed", it)
        }
    }
}
