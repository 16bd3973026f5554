/*
 * Hosts WeekStatFragment in the shared fragment-container layout below a toolbar titled with the
 * week-stat string.
 */
package com.ixlalor.belnolia.stat

import android.os.Bundle
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.activity.BaseActivityNew
import com.ixlalor.belnolia.databinding.CommonActivityWithFragmentBinding

class WeekStatActivity : BaseActivityNew() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = CommonActivityWithFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        toolbar?.setTitle(getString(R.string.week_stat_title))

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard its restored state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragment_container,
                    WeekStatFragment(),
                    WeekStatFragment::class.java.simpleName
                )
                .commit()
        }
    }

}
