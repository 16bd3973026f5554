/*
 * Medal progress as a Parcelable, written and read field by field in the same order.
 */
package com.ixlalor.belnolia.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 用户的勋章进度：本地图标（0 时用 medalIconUrl）、进度与获得时间（0 为未获得）
 */
@Keep
data class MedalData(
    var drawableId: Int = 0,
    var medalIconUrl: String = "",
    var medalProgress: Int = 0,
    var getTime: Long = 0L
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(drawableId)
        // Written as is; the read side turns a null string back into an empty URL.
        out.writeString(medalIconUrl)
        out.writeInt(medalProgress)
        out.writeLong(getTime)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MedalData> {
            // The null check keeps medalIconUrl non-null, so callers can test for an empty URL
            // instead of null.
            override fun createFromParcel(parcel: Parcel) =
                MedalData(parcel.readInt(), parcel.readString() ?: "", parcel.readInt(), parcel.readLong())

            override fun newArray(size: Int): Array<MedalData?> = arrayOfNulls(size)
        }
    }
}
