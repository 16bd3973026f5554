package com.ixlalor.belnolia.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.ixlalor.belnolia.beans.WhiteApp
import com.ixlalor.belnolia.database.converter.MedalConverter

/**
 * 轻禅空间，isDeleted = 1 为软删除
 */
@Entity(tableName = "lightZen")
@TypeConverters(MedalConverter::class)
data class LightZenEntity(
    @PrimaryKey(autoGenerate = true)
    var pId: Int,
    var id: Int,
    var spaceName: String?,
    var useTime: Int,
    var isCustomUseTime: Int,
    var atmosphereType: Int,
    var musicSwitch: Int,
    var sortNumber: Int,
    var appWhiteReqVOList: List<WhiteApp>?,
    var isSynced: Int,
    var isDeleted: Int = 0,
    var isUserSetCustomName: Int = -1
)
