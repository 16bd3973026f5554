package com.ixlalor.belnolia.ui.setting

import androidx.lifecycle.ViewModel

/**
 * 显示设置页的 ViewModel
 */
class DisplayViewModel : ViewModel()
