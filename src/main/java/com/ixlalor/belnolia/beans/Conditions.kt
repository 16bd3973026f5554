/*
 * Medal conditions passed between components as a Parcelable. writeToParcel writes the seven
 * fields in declaration order, and CREATOR reads them back in that same order.
 */
package com.ixlalor.belnolia.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 勋章的获得条件：天数、小时数、分钟数、限定次数与活动时间段；current = 1 表示须连续完成
 */
@Keep
data class Conditions(
    var days: Int = 0,
    var hours: Int = 0,
    var minutes: Int = 0,
    var limitTimes: Int = 0,
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var current: Int = 0
) : Parcelable {
    /**
     * CREATOR must read in exactly this order, so adding a field means changing both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(days)
        out.writeInt(hours)
        out.writeInt(minutes)
        out.writeInt(limitTimes)
        out.writeLong(startTime)
        out.writeLong(endTime)
        out.writeInt(current)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Conditions> {
            // Four ints, two longs, then one int: the same sequence writeToParcel writes.
            override fun createFromParcel(parcel: Parcel) = Conditions(
                parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readLong(), parcel.readLong(), parcel.readInt()
            )

            override fun newArray(size: Int): Array<Conditions?> = arrayOfNulls(size)
        }
    }
}
