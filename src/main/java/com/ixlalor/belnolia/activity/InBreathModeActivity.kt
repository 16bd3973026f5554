package com.ixlalor.belnolia.activity

import androidx.activity.OnBackPressedCallback
import androidx.datastore.preferences.core.MutablePreferences
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys
import com.ixlalor.belnolia.utils.StatusBarUtils
import kotlinx.coroutines.delay

class InBreathModeActivity {

    // Consumes back presses without doing anything, so back does not leave the screen.
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    private suspend fun finishDelay() {

        // Waits 300 ms, then disables the whole status bar; the caller resumes only after both.
        delay(300)
        StatusBarUtils.disableStatusBarAll()
    }

    private fun saveIntentData(preferences: MutablePreferences, intentData: InBreathModeActivity) {
        preferences[BelnoLiaPreferenceKeys.delayZen] = intentData.isDelayZen
        val zenFromWhere = intentData.intentZenFromWhere
        // A null value leaves the key untouched, keeping any previously stored value.
        if (zenFromWhere != null)
            preferences[BelnoLiaPreferenceKeys.zenFromWhere] =
                zenFromWhere
        preferences[BelnoLiaPreferenceKeys.zenSpaceId] = intentData.zenModel.spaceId
    }

    private fun writeIndex(it: MutablePreferences, index: Int) {
        // Saved one-based: index 0 is stored as 1.
        it[BelnoLiaPreferenceKeys.localZenTimes] = index + 1
    }


}
