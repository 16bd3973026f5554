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
import com.ixlalor.belnolia.viewmodel.AddLightZenViewModel

/**
 * 新建轻禅空间：命名并选择封面，校验名称后保存
 */
class AddLightZenActivity : BaseActivityNew() {
    private lateinit var binding: ActivityAddLightZenBinding
    private val viewModel: AddLightZenViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddLightZenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.add_light_zen_title)
        binding.textOne.setText(R.string.add_light_zen_step_name)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 1

            override fun createFragment(position: Int): Fragment = ZenFragment()
        }
        binding.btnSingle.setText(R.string.add_light_zen_save)
        viewModel.buttonIsEnabled.observe(this) { binding.btnSingle.isEnabled = it }
        viewModel.inputError.observe(this) { error ->
            if (error != 0) Toast.makeText(this, error, Toast.LENGTH_SHORT).show()
        }
        binding.btnSingle.setOnClickListener {
            if (viewModel.validateName()) {
                viewModel.updateWhiteApps()
                viewModel.saveLightZen()
                finish()
            }
        }
        viewModel.getAppInfo()
    }

    fun updateSelectedTheme(data: ZenThemeBean) {
        viewModel.lightSpaceData.atmosphereType = data.themeType
    }
}
