/*
 * Starts a light zen session, or opens home when there is none, and then closes itself. On
 * creation it asks the view model to set up a default light zen, reads the light zen list off the
 * main thread and takes the first entry. With no entry it starts HomeActivity. Otherwise it passes
 * the "light_zen" key, the entry's id and the locked-tile flag to BreathModeUtil.
 */
package com.ixlalor.belnolia.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixlalor.belnolia.data.ZenListRepo
import com.ixlalor.belnolia.utils.BreathModeUtil
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.viewmodel.MainControlViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Entry of the quick settings tile and of the Settings top card: starts the first light zen
 * space (or ends the running zen, as startBreathModeWithLockState toggles), and opens home when
 * there is no space.
 */
class MainControlActivity : BaseActivityNew() {
    companion object {
        private const val TAG = "MainControlActivity"
        private const val LIGHT_ZEN = "light_zen"
        private const val FROM_LOCKED_TILE_SERVICE = "from_locked_tile_service"
    }

    private val viewModel: MainControlViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initDefaultLightZen(this)
        // Launches that don't set this extra are treated as not coming from the locked tile.
        val isFromLockedTile = intent.getBooleanExtra(FROM_LOCKED_TILE_SERVICE, false)
        lifecycleScope.launch {
            // The repository read runs on the IO dispatcher; the result returns to the main thread
            // before any activity is started.
            val lightZen = withContext(Dispatchers.IO) {
                ZenListRepo.getInstance().loadLightZenList().firstOrNull()
            }
            LogUtils2.debug(TAG, "start ${lightZen?.id}, locked=$isFromLockedTile")
            if (lightZen == null) {
                startActivity(Intent(this@MainControlActivity, HomeActivity::class.java))
            } else {
                BreathModeUtil.startBreathModeWithLockState(
                    this@MainControlActivity, LIGHT_ZEN, lightZen.id, 0, false, isFromLockedTile
                )
            }
            // The check avoids calling finish a second time if the activity is already finishing.
            if (!isFinishing) {
                finish()
            }
        }
    }
}
