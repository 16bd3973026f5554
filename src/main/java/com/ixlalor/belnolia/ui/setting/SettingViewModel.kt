package com.ixlalor.belnolia.ui.setting

import androidx.lifecycle.ViewModel

/**
 * 设置页的 ViewModel
 */
class SettingViewModel : ViewModel()
