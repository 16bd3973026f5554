/*
 * Hosts LightZenFragment in the settings layout through view binding, and passes the THEME_ID int
 * extra from the intent on as a fragment argument.
 */
package com.ixlalor.belnolia.ui.setting

import android.os.Bundle
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.activity.BaseActivityNew
import com.ixlalor.belnolia.databinding.ActivitySettingsNewBinding

class LightZenActivity : BaseActivityNew() {
    private lateinit var binding: ActivitySettingsNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingsNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Falls back to 0 when the intent carries no THEME_ID extra.
        val themeId = intent.getIntExtra(THEME_ID, 0)

        // Skipped on recreation, because the restored fragment keeps the arguments it was given on
        // first creation.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.settings_preference,
                    LightZenFragment().apply {
                        arguments = Bundle().apply {
                            putInt(THEME_ID, themeId)
                        }
                    })
                .commit()
        }
    }

    companion object {
        const val THEME_ID = "THEME_ID"
    }
}
