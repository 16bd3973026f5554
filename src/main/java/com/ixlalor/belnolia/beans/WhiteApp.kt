/*
 * A whitelisted app, serialized under the listed JSON names and passed between components as a
 * Parcelable. writeToParcel and CREATOR must keep the same field order.
 */
package com.ixlalor.belnolia.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 专注空间白名单中的一个应用；isClone 与 multiAppUserId 标识应用分身
 */
@Keep
data class WhiteApp(
    @SerializedName("appName")
    var appName: String? = null,
    @SerializedName("appPackageName")
    var appPackageName: String = "",
    @SerializedName("activityName")
    var activityName: String? = null,
    @SerializedName("isClone")
    var isClone: Boolean = false,
    @SerializedName("multiAppUserId")
    var multiAppUserId: Int? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(appName)
        out.writeString(appPackageName)
        out.writeString(activityName)
        // The boolean is stored as an int, 1 for true, and CREATOR reads any other value back as
        // false.
        out.writeInt(if (isClone) 1 else 0)
        // writeValue keeps a null user id distinct from a number, which a plain writeInt could not
        // do.
        out.writeValue(multiAppUserId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WhiteApp> {
            // A null package name read back becomes empty, so appPackageName stays non-null.
            override fun createFromParcel(parcel: Parcel) = WhiteApp(
                parcel.readString(), parcel.readString() ?: "", parcel.readString(),
                parcel.readInt() == 1, parcel.readValue(Int::class.java.classLoader) as Int?
            )

            override fun newArray(size: Int): Array<WhiteApp?> = arrayOfNulls(size)
        }
    }
}
