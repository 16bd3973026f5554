package com.ixlalor.belnolia.data

import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.beans.ZenThemeBean

/**
 * The zen atmospheres the app ships: the default white noise (theme type 0, which WhiteNoisePlayer
 * plays as its default track).
 */
object ZenThemeDataSource {

    private val themeList: List<ZenThemeBean> by lazy {
        val name = BreathApplication.getContext().getString(R.string.zen_theme_comfortable)
        listOf(ZenThemeBean(0, name, name, R.drawable.zen_theme_comfortable_thumb, R.raw.noise_comfortable))
    }

    fun getThemes(): List<ZenThemeBean> = themeList

    fun getCurrentThemes(): List<ZenThemeBean> = themeList
}
