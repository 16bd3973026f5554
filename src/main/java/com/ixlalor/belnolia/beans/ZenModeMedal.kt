/*
 * A zen mode medal as a Parcelable: the name is written first and the time second, and CREATOR
 * reads them in that order.
 */
package com.ixlalor.belnolia.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * 禅定模式的一枚勋章：名称与获得时间
 */
@Keep
data class ZenModeMedal(
    var name: String? = null,
    var at: Long = 0L
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeLong(at)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ZenModeMedal> {
            // A null name stays null, since the field is nullable.
            override fun createFromParcel(parcel: Parcel) = ZenModeMedal(parcel.readString(), parcel.readLong())

            override fun newArray(size: Int): Array<ZenModeMedal?> = arrayOfNulls(size)
        }
    }
}
