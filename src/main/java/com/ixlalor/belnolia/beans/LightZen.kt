/*
 * Holds one focus-space card as parsed by Gson and passed between Android components as a
 * Parcelable, including an optional whitelist of apps. Reading the pruning property removes
 * whitelist entries whose package is not installed for the resolved user, edits the list in place
 * and saves the result through the repository under this card's id. Parceling writes fields in a
 * fixed order, and the Creator reads them back in that same order, so both must be changed
 * together.
 */
package com.ixlalor.belnolia.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.data.ZenListRepo
import com.ixlalor.belnolia.utils.AppInfoUtil2
import com.ixlalor.belnolia.utils.BreathModeUtil

/**
 *  卡片列表实体类
 */
@Keep
data class LightZen(
    @SerializedName("id")
    val id: Int,//接口返回是否存在id
    @SerializedName("spaceName")
    var spaceName: String,//专注空间名称
    @SerializedName("useTime")
    var useTime: Int,//使用时间
    @SerializedName("isCustomUseTime")
    var isCustomUseTime: Int,//是否自定义使用时间：0=否；1=是
    @SerializedName("atmosphereType")
    var atmosphereType: Int,//氛围类型
    @SerializedName("musicSwitch")
    var musicSwitch: Int,//音乐开关
    @SerializedName("sortNumber")
    var sortNumber: Int,//卡片排序值
    @SerializedName("appWhiteVOList")
    var appWhiteReqVOList: MutableList<WhiteApp>? = null,

    /**
     * 用户是否自定义过卡片名称
     * 0=否；1=是
     */
    @SerializedName("isUserSetCustomName")
    var isUserSetCustomName: Int = 0

    ) : Parcelable {
    /**
     * Declared outside the constructor, so it is left out of the generated equals, hashCode and
     * toString and is not parceled, which means it comes back null after a round trip.
     */
    var checked: Boolean? = null

    //获取白名单集合,并把当前未安装的app移除
    val appWhiteReqVOListAndDelUninstall: MutableList<WhiteApp>?
        get() {
            var isDel = false
            appWhiteReqVOList?.let {
                // Walking from the last index down keeps removeAt from shifting entries that have
                // not been checked yet.
                for (i in it.size - 1 downTo 0) {
                    val userID =
                        AppInfoUtil2.getUserId(it[i].isClone, it[i].multiAppUserId)

                    if (!BreathModeUtil.isPackageInstalledForUser(
                            BreathApplication.getAppContext(),
                            it[i].appPackageName,
                            userID
                        )
                    ) {
                        it.removeAt(i)
                        isDel = true
                    }
                }
            }
            // The repository is written only when at least one entry was removed, so a read that
            // removes nothing triggers no save.
            if (isDel) { //有删除时更新数据库中的集合
                ZenListRepo.getInstance()
                    .saveWhiteAppList(
                        id, appWhiteReqVOList
                    )
            }
            return appWhiteReqVOList
        }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(spaceName)
        out.writeInt(useTime)
        out.writeInt(isCustomUseTime)
        out.writeInt(atmosphereType)
        out.writeInt(musicSwitch)
        out.writeInt(sortNumber)
        // A 1 flag, then the size, then each app; a null list writes only 0, so null and empty
        // stay distinct after reading.
        appWhiteReqVOList?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for (app in it) {
                app.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
        out.writeInt(isUserSetCustomName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LightZen> {
        override fun createFromParcel(parcel: Parcel): LightZen {
            // Reads follow writeToParcel's order exactly; a null spaceName string would throw here
            // because of the non-null assertion.
            return LightZen(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<WhiteApp>(size).apply {
                        for (i in 0 until size) {
                            // Each entry relies on WhiteApp's CREATOR consuming exactly what
                            // WhiteApp.writeToParcel produced.
                            add(WhiteApp.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LightZen?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LightZen> = Creator()
    }
}
