/*
 * Shows the breath countdown as this activity's only content, placing a BreathCountdownFragment
 * into the inflated layout's frame; finishSmallBreath closes the screen.
 */
package com.ixlalor.belnolia.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.databinding.ActivityInBreathModeSmallBinding
import com.ixlalor.belnolia.fragment.BreathCountdownFragment

/**
 * The in-session screen in a small window: the countdown page alone.
 */
class InBreathModeSmallActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityInBreathModeSmallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager restores the existing fragment, so adding it only
        // on first creation keeps a fresh countdown from replacing the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_fragment, BreathCountdownFragment())
                .commit()
        }
    }

    fun finishSmallBreath() {
        finish()
    }
}
