/*
 * Zen mode medal stats that convert to the UserInfo.UserStatus the medal pages read. The medal
 * list is parcelled through ZenModeMedal's own Parcelable code.
 */
package com.ixlalor.belnolia.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ixlalor.belnolia.net.entity.UserInfo

/**
 * 禅定模式的勋章统计：禅定天数、21 天挑战连续天数与已获得的勋章
 */
@Keep
data class ZenModeModalStat(
    var days: Int = 0,
    var days21: Int = 0,
    var zenModeMedalList: List<ZenModeMedal>? = null
) : Parcelable {

    /** The same numbers in the shape the medal pages read. */
    fun toUserStatus(): UserInfo.UserStatus = UserInfo.UserStatus().also { status ->
        status.mDays = days
        status.mDays21 = days21
        // A null medal list stays null rather than turning empty; each medal copies its name and
        // gain time.
        status.mMedals = zenModeMedalList?.map { medal ->
            UserInfo.Medal().apply {
                mName = medal.name
                mGainTime = medal.at
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(days)
        out.writeInt(days21)
        // writeTypedList records the list length, -1 for null, so createTypedArrayList can rebuild
        // the list or null.
        out.writeTypedList(zenModeMedalList)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZenModeModalStat> {
            // Reads days, days21 and then the list, in write order, using ZenModeMedal.CREATOR for
            // each element.
            override fun createFromParcel(parcel: Parcel) =
                ZenModeModalStat(parcel.readInt(), parcel.readInt(), parcel.createTypedArrayList(ZenModeMedal.CREATOR))

            override fun newArray(size: Int): Array<ZenModeModalStat?> = arrayOfNulls(size)
        }
    }
}
