/*
 * Chooses the first screen after launch and then finishes itself. For an OPEN_MODE intent,
 * handleLaunch either shows the guide or loads the light-zen list off the main thread. With a
 * non-empty list it starts breath mode on that list's first entry, otherwise it opens
 * HomeActivity. Any other intent goes straight to the guide or home, depending on isShowGuide.
 * Every path ends in finish(), so the splash is never left in the back stack.
 */
package com.ixlalor.belnolia.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.ixlalor.belnolia.data.ZenListRepo
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.readBoolean
import com.ixlalor.belnolia.guide.GuideActivityNew
import com.ixlalor.belnolia.utils.BreathModeUtil
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys
import com.ixlalor.belnolia.utils.BelnoLiaPreferences
import com.ixlalor.belnolia.utils.LogUtils2 as LogUtils

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {
    companion object {
        private const val TAG = "SplashActivity"
        private const val OPEN_MODE = "oplus.intent.action.OPEN_ZEN_MODE"
        private const val LIGHT_ZEN = "light_zen"
    }

    private fun handleLaunch() {
        LogUtils.debug(TAG, "handleLaunch")
        // Before the guide is shown, both policy-update flags are reset to false.
        if (BelnoLiaPreferences.isShowGuide(this)) {
            BelnoLiaPreferences.setPolicyUpdateShown(false)
            BelnoLiaPreferences.setPolicyUpdateV2Shown(false)
            jumpActivity(isGuide = true)
        } else {
            // lifecycleScope cancels this work if the activity is destroyed, and the list load
            // moves to Dispatchers.IO so it does not block the main thread.
            lifecycleScope.launch {
                val lightList = withContext(Dispatchers.IO) { ZenListRepo.getInstance().loadLightZenList() }
                val isAppListAgreed =
                    this@SplashActivity.dataStore.readBoolean(BelnoLiaPreferenceKeys.appListAgreed, false).first()
                LogUtils.debug(
                    TAG,
                    "handleLaunch, light size=${lightList.size}, is domestic=false, isAppListAgreed=${isAppListAgreed}"
                )
                when {
                    // Only the first entry is used. For a list with ids 4, 7 and 9, breath mode
                    // starts with id 4.
                    lightList.isNotEmpty() -> startLightMode(lightList.first().id)
                    else -> jumpActivity(false)
                }
            }
        }
    }

    private fun jumpActivity(isGuide: Boolean) {
        LogUtils.debug(TAG, "jumpActivity, isGuide= $isGuide")
        val cls: Class<*>
        val flag: Int
        if (isGuide) {
            // NEW_TASK together with CLEAR_TASK replaces the whole existing task, so Back from the
            // target cannot return here. The guide route also suppresses the transition animation.
            flag = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            cls = GuideActivityNew::class.java
        } else {
            flag = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            cls = HomeActivity::class.java
        }
        val intent = Intent(this, cls)
        intent.flags = flag
        startActivity(intent)
        finish()
    }

    private fun startLightMode(id: Int) {
        LogUtils.debug(TAG, "startLightMode")
        BreathModeUtil.startBreathMode(
            this@SplashActivity,
            LIGHT_ZEN,
            id,
            0,
            false
        )
        // Finishes after handing off to BreathModeUtil, so the splash does not remain behind the
        // breath screen.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.debug(TAG, "start app from intent action")
        // The light-zen check applies only to this action. A plain launch skips the list load
        // entirely.
        if (intent.action == OPEN_MODE) {
            handleLaunch()
        } else {
            jumpActivity(isGuide = BelnoLiaPreferences.isShowGuide(this))
        }
    }
}
