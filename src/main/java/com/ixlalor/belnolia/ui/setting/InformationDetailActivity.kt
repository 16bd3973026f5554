/*
 * Hosts InformationDetailFragment in the shared settings layout, handing it the KEY_NAME string
 * extra from the launching intent as a fragment argument.
 */
package com.ixlalor.belnolia.ui.setting

import android.annotation.SuppressLint
import android.os.Bundle
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.activity.BaseActivityNew

class InformationDetailActivity : BaseActivityNew() {

    @SuppressLint("Range")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings_new)

        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragment itself. A missing extra is passed on as null.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.settings_preference,
                InformationDetailFragment().apply {
                    arguments = Bundle().apply {
                        putString(KEY_NAME, intent.getStringExtra(KEY_NAME))
                    }
                }
            ).commit()
        }
    }

    companion object {
        const val KEY_NAME = "key_name"
    }
}
