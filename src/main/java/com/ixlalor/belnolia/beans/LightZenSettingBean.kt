package com.ixlalor.belnolia.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LightZenSettingBean(
    var spaceNameChanged: Boolean = false,
    var timeChanged: Boolean = false,
    var themeChanged: Boolean = false,
    var appChooseChanged: Boolean = false,

    var chooseTime: Int = 0,
    var chooseThemeName: String = "",
    var chooseThemeIndex: Int = -1,
    var customerTime: Boolean = false,
    var editSpaceName: String = "",
    var appWhiteReqVOList: List<WhiteApp>? = null,
) : Parcelable {
    /**
     * Leaves the theme fields and the changed flags untouched.
     */
    fun setLightZenData(lightZen: LightZen) {
        editSpaceName = lightZen.spaceName
        chooseTime = lightZen.useTime
        // Only exactly 1 counts as custom; any other value clears it.
        customerTime = lightZen.isCustomUseTime == 1
        appWhiteReqVOList = lightZen.appWhiteReqVOList
    }
}
