/*
 * Shows the deep-zen duration picker and an entry to the theme screen. The picker displays the
 * strings of R.array.duration_options and starts at the entry equal to the passed LightZen's
 * useTime, or at DEFAULT_INDEX. Every value change saves the chosen option at once as an int
 * through ZenListRepo.
 */
package com.ixlalor.belnolia.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.beans.LightZen
import com.ixlalor.belnolia.data.ZenListRepo
import com.ixlalor.belnolia.databinding.SuperTimePickerBinding

/**
 * 深度禅定设置：时长与主题
 */
class SuperZenFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val timeBinding = SuperTimePickerBinding.inflate(inflater, root, true)
        timeBinding.title.setText(R.string.super_zen_duration)
        val options = resources.getStringArray(R.array.duration_options)
        // The LightZen comes from the arguments SuperZenSettingFragment passes through; with no
        // arguments or no entry, useTime is null.
        val useTime = arguments?.getParcelable<LightZen>(SUPER_ZEN)?.useTime
        timeBinding.couiNumerPicker.apply {
            displayedValues = options
            minValue = 0
            maxValue = options.size - 1
            // A null useTime, or one not among the options, gives index -1, which falls back to
            // DEFAULT_INDEX. For example, if useTime is 30 and "30" is the fifth option, the
            // picker starts at index 4.
            value = options.indexOf(useTime?.toString()).takeIf { it >= 0 } ?: DEFAULT_INDEX
            // Fires on every step of the picker, and toInt throws if an option is not numeric
            // text.
            setOnValueChangedListener { _, _, newVal ->
                // A duration picked here is a user-chosen one (isCustomUseTime 1).
                ZenListRepo.getInstance().saveSuperZenUseTime(options[newVal].toInt(), 1)
            }
        }
        root.addView(TextView(requireContext()).apply {
            setText(R.string.super_zen_theme)
            setOnClickListener { startActivity(Intent(requireContext(), ZenThemeActivity::class.java)) }
        })
        return root
    }

    companion object {
        private const val SUPER_ZEN = "super_zen"
        /**
         * An index into the options, not a duration.
         */
        private const val DEFAULT_INDEX = 10
    }
}
