/*
 * Holds the editing state for one light zen. loadZen reads the zen and its theme from ZenListRepo,
 * marks the matching entry in a copy of the theme catalogue, and publishes the zen, theme, time
 * and white list through LiveData. checkedIndex holds the committed theme choice and scrollIndex
 * the one shown, which cancelPlay resets. Edits go back through saveLightZen, deleteZen and
 * updateThemeType.
 */
package com.ixlalor.belnolia.ui.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.beans.LightZen
import com.ixlalor.belnolia.beans.WhiteApp
import com.ixlalor.belnolia.beans.ZenThemeBean
import com.ixlalor.belnolia.data.ZenListRepo
import com.ixlalor.belnolia.data.ZenThemeDataSource

class LightZenSettingViewModel : ViewModel() {
    private val zenListRepo = ZenListRepo.getInstance()
    val zen = MutableLiveData<LightZen>()
    private lateinit var lightThemeBean: ZenThemeBean
    private lateinit var lightThemeList: MutableList<ZenThemeBean>
    var isPlay: Boolean = false  //是否正在播放
    var checkedIndex: Int = 0
    var scrollIndex: Int = 0
    var lightZenCustomerTime: Boolean = false //用户自定义时长
    val selectedLightZenThemeBeanLivedata = MutableLiveData<ZenThemeBean>()
    val selectedLightZenTimeLiveData = MutableLiveData<Int>()
    val appWhiteListLiveData = MutableLiveData<MutableList<WhiteApp>>()
    var isNeedLoadData = true

    // Index of the first selected theme, or 0 when none is selected
    private fun findSelectedIndex(): Int {
        return lightThemeList.indexOfFirst { it.isSelect }.coerceAtLeast(0)
    }

    /**
     * Throws UninitializedPropertyAccessException until loadZen has run with a non-null id.
     */
    fun getCurrentLightTheme(): ZenThemeBean {
        return lightThemeBean
    }

    fun getLightThemes(): List<ZenThemeBean> {
        return lightThemeList
    }

    fun updateThemeType(themeType: Int) {
        zenListRepo.setAtmosphereType(themeType)
    }

    /**
     * Returns an error message, or null when the name is acceptable. The existing-name check comes
     * before the blank check, so a blank name already in the repository is reported as name_exist.
     */
    fun validateName(name: String): String? {
        val mContext = BreathApplication.getContext()
        return when {
            zenListRepo.hasSpaceName(name) -> {
                mContext.getString(R.string.name_exist)
            }
            name.isBlank() -> {
                mContext.getString(R.string.name_invalid_empty)
            }
            // Rejects a name that contains whitespace or any of the listed ASCII or full-width
            // punctuation marks anywhere in the string.
            name.matches(".*[\\s`~!@#\$%^&*()+=|{}\\[\\]':;'\",.<>/?~\uff01@\uff03\uffe5%\u2026\u2026&\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u300e\u300f=\u300a\u300b_\uff0a\uff05\uff5e\u3008\u3009\u3014\u3015\uff3b\uff3d\u2022\u02c7\uff40\u00b7\uff5b\uff5d\u02c9\u00a8\uff0e\uff5c\u3003\u2016\u3005\u300c\u300d\u3016\u3017\u2236\uff07\uff02\uff0f\uff04\ufe3f\uff3f\uff0b\uff0d\uff1d\uff1c\\- \u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f\\\\]+.*".toRegex()) -> {
                mContext.getString(R.string.name_invalid_special_symbols)
            }
            else -> {
                null
            }
        }
    }

    fun deleteZen() {
        // Does nothing when no zen has been loaded.
        zen.value?.apply {
            zenListRepo.deleteLightZen(this)
        }
    }

    fun cancelPlay(){
        isPlay = false
        scrollIndex = checkedIndex
    }

    fun loadZen(themeId: Int?) {
        themeId ?: return
        zenListRepo.selectLightZen(themeId).also { lightZen ->
            lightThemeBean = zenListRepo.getThemeForZen(themeId)

            // Marks the theme whose themeType matches the zen's theme. If none matches,
            // findSelectedIndex falls back to index 0.
            ZenThemeDataSource.getThemes().mapTo(mutableListOf()) { themeBean ->
                themeBean.copy().apply {
                    isSelect = themeType == lightThemeBean.themeType
                }
            }.let {
                lightThemeList = it
                checkedIndex = findSelectedIndex()
                scrollIndex = checkedIndex
            }.also {
                selectedLightZenThemeBeanLivedata.value = lightThemeBean
            }
            // Without a stored zen, the theme state is still set, but the zen, time and white list
            // keep their previous values.
            lightZen ?: return
            zen.value = lightZen
            lightZenCustomerTime = lightZen.isCustomUseTime == 1
            selectedLightZenTimeLiveData.value = lightZen.useTime

            // A null white list returns early and leaves the earlier list in place.
            appWhiteListLiveData.value = (lightZen.appWhiteReqVOList ?: return)
        }
    }

    fun saveLightZen(lightZen: LightZen) {
        zenListRepo.updateTempLightZen(lightZen)
    }
}
