package com.ixlalor.belnolia.activity

import android.os.Bundle
import com.ixlalor.belnolia.R

/**
 * Hosts InformationListFragment: the kinds of personal information collected, each opening its detail.
 */
class InformationListActivity : BaseActivityNew() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_new)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.settings_preference, InformationListFragment()).commit()
        }
    }
}
