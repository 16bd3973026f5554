/*
 * Runs the two-page screen that creates a light zen space. Page 0 is a ZenFragment and page 1
 * lists the allowed apps. AddLightZenViewModel holds the space being built, turns the save button
 * on or off, and reports name errors. The save click validates the name, copies in the apps picked
 * in the activity-scoped WhiteAppViewModel, saves the space and closes the screen.
 * updateSelectedTheme stores a chosen theme's type on the space.
 */
package com.ixlalor.belnolia.activity

import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.beans.ZenThemeBean
import com.ixlalor.belnolia.databinding.ActivityAddLightZenBinding
import com.ixlalor.belnolia.fragment.ZenFragment
import com.ixlalor.belnolia.ui.setting.LightZenWhiteAppFragment
import com.ixlalor.belnolia.ui.setting.viewmodel.WhiteAppViewModel
import com.ixlalor.belnolia.viewmodel.AddLightZenViewModel

/**
 * 新建轻禅空间：命名并选择封面，校验名称后保存
 */
class AddLightZenActivity : BaseActivityNew() {
    private lateinit var binding: ActivityAddLightZenBinding
    private val viewModel: AddLightZenViewModel by viewModels()
    /**
     * Scoped to this activity. The save click reads the selected apps from this instance.
     */
    private val whiteAppViewModel: WhiteAppViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddLightZenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.add_light_zen_title)
        binding.textOne.setText(R.string.add_light_zen_step_name)
        binding.textTwo.setText(R.string.light_zen_allowed_apps)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            // The second page picks the allowed apps of the new space.
            override fun createFragment(position: Int): Fragment =
                if (position == 0) ZenFragment() else LightZenWhiteAppFragment().apply {
                    // The app page is given id 0 for the space being created.
                    arguments = Bundle().apply { putInt(LightZenWhiteAppFragment.ZEN_ID, 0) }
                }
        }
        binding.btnSingle.setText(R.string.add_light_zen_save)
        viewModel.buttonIsEnabled.observe(this) { binding.btnSingle.isEnabled = it }
        // inputError holds a string resource id that is shown as a toast. A value of 0 stands for
        // no error, so nothing is shown.
        viewModel.inputError.observe(this) { error ->
            if (error != 0) Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
        }
        binding.btnSingle.setOnClickListener {
            // On a failed validation nothing is saved and the screen stays open. The apps are
            // copied in only at this point, so the selection current at the click is what gets
            // saved.
            if (viewModel.validateName()) {
                viewModel.lightSpaceData.appWhiteReqVOList =
                    whiteAppViewModel.getSelectedWhiteApps().toMutableList()
                viewModel.saveLightZen()
                // Closes as soon as saveLightZen returns.
                finish()
            }
        }
    }

    fun updateSelectedTheme(data: ZenThemeBean) {
        // Only the theme's type is kept, and the space's other fields stay as they were.
        viewModel.lightSpaceData.atmosphereType = data.themeType
    }
}
