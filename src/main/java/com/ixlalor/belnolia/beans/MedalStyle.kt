/*
 * Parcelable wrapper around a single int style type.
 */
package com.ixlalor.belnolia.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 勋章样式，type 1 为可展示的挑战勋章
 */
@Keep
data class MedalStyle(
    var type: Int = 0
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // This is the only field, so the parcel carries exactly one int, which CREATOR reads back.
        out.writeInt(type)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MedalStyle> {
            override fun createFromParcel(parcel: Parcel) = MedalStyle(parcel.readInt())
            override fun newArray(size: Int): Array<MedalStyle?> = arrayOfNulls(size)
        }
    }
}
