/*
 * Holds the edit state of a light zen setting screen and carries it across Parcel boundaries. It
 * tracks four flags for what changed, plus the chosen time, theme, space name and whitelisted
 * apps. setLightZenData fills values from a LightZen. writeToParcel and Creator.createFromParcel
 * convert the bean to and from a Parcel field by field in one fixed order.
 */
package com.ixlalor.belnolia.beans

import android.os.Parcel
import android.os.Parcelable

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
     * Copies only the name, time, custom-time flag and app list; the four changed flags and the
     * theme choice keep their current values.
     */
    fun setLightZenData(lightZen: LightZen) {
        editSpaceName = lightZen.spaceName
        chooseTime = lightZen.useTime
        // Only the value 1 maps to true; 0 or any other number gives false.
        customerTime = lightZen.isCustomUseTime == 1
        appWhiteReqVOList = lightZen.appWhiteReqVOList
    }

    /**
     * Booleans go out as 1 or 0 ints. Any added, removed or reordered write needs the same change
     * in createFromParcel, or later fields read the wrong values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (spaceNameChanged) 1 else 0)
        out.writeInt(if (timeChanged) 1 else 0)
        out.writeInt(if (themeChanged) 1 else 0)
        out.writeInt(if (appChooseChanged) 1 else 0)
        out.writeInt(chooseTime)
        out.writeString(chooseThemeName)
        out.writeInt(chooseThemeIndex)
        out.writeInt(if (customerTime) 1 else 0)
        out.writeString(editSpaceName)
        out.writeTypedList(appWhiteReqVOList)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LightZenSettingBean> {
        override fun createFromParcel(parcel: Parcel): LightZenSettingBean {
            // Read in the order writeToParcel writes; a null list comes back as null.
            return LightZenSettingBean(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.createTypedArrayList(WhiteApp.CREATOR)
            )
        }

        override fun newArray(size: Int): Array<LightZenSettingBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LightZenSettingBean> = Creator()
    }
}
