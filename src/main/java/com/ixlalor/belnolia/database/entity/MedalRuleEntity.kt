/*
 * A medalRule row that can also be passed in a Parcel; MedalConverter stores its medalStyle and
 * conditions columns. writeToParcel and CREATOR read and write the twelve constructor fields in
 * one fixed order. medalData is neither stored nor parcelled, so an object read back from a Parcel
 * has medalData null.
 */
package com.ixlalor.belnolia.database.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.ixlalor.belnolia.beans.Conditions
import com.ixlalor.belnolia.beans.MedalData
import com.ixlalor.belnolia.beans.MedalStyle
import com.ixlalor.belnolia.database.converter.MedalConverter

/**
 * 勋章规则：type 2 为禅定里程勋章
 */
@Entity(tableName = "medalRule")
@TypeConverters(MedalConverter::class)
data class MedalRuleEntity(
    @PrimaryKey
    var id: Int,
    var medalName: String,
    var medalDescription: String,
    var medalStyle: MedalStyle?,
    var medalSlogan: String?,
    var conditions: Conditions?,
    var type: Int,
    var updateTime: Long,
    var iconUrl: String,
    var greyIconUrl: String,
    var sortNumber: Int,
    var status: Int
) : Parcelable {

    /** Progress and icon for the current user, set by MedalUtil; not stored. */
    @Ignore
    var medalData: MedalData? = null

    /**
     * The reads in createFromParcel must follow this order exactly. Adding a field here without
     * adding it there in the same place shifts every value after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(medalName)
        out.writeString(medalDescription)
        out.writeParcelable(medalStyle, flags)
        out.writeString(medalSlogan)
        out.writeParcelable(conditions, flags)
        out.writeInt(type)
        out.writeLong(updateTime)
        out.writeString(iconUrl)
        out.writeString(greyIconUrl)
        out.writeInt(sortNumber)
        out.writeInt(status)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MedalRuleEntity> {
            // Null strings for medalName, medalDescription, iconUrl and greyIconUrl become "",
            // since those properties are non-null. medalSlogan, medalStyle and conditions keep
            // null. Each parcelable is read with its own class's loader.
            override fun createFromParcel(parcel: Parcel): MedalRuleEntity = MedalRuleEntity(
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readParcelable(MedalStyle::class.java.classLoader),
                parcel.readString(),
                parcel.readParcelable(Conditions::class.java.classLoader),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readInt()
            )

            // Room and Parcelable both need this array form; all slots start null.
            override fun newArray(size: Int): Array<MedalRuleEntity?> = arrayOfNulls(size)
        }
    }
}
