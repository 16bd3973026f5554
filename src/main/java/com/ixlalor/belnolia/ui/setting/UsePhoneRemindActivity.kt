/*
 * Shows UsePhoneRemindFragment in the shared settings layout and records a UsePhoneRemindPage
 * scene event each time the activity is created.
 */
package com.ixlalor.belnolia.ui.setting

import android.os.Bundle
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.activity.BaseActivityNew
import com.ixlalor.belnolia.databinding.ActivitySettingsNewBinding
import com.ixlalor.belnolia.utils.StatEventUtils

class UsePhoneRemindActivity : BaseActivityNew() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivitySettingsNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Added only on first creation, and the restored fragment is reused afterwards.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings_preference, UsePhoneRemindFragment()).commit()
        }

        // Sits outside the savedInstanceState check, so it fires again whenever the activity is
        // recreated.
        StatEventUtils.trackEventWithLabel(
            this,
            "event_scenes",
            "scene",
            "UsePhoneRemindPage"
        )
    }
}
