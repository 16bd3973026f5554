package com.ixlalor.belnolia.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.ixlalor.belnolia.beans.MedalStyle
import com.ixlalor.belnolia.database.converter.MedalConverter

/**
 * 已获得的勋章：勋章id、样式、获得时间与类型
 */
@Entity(tableName = "medalList")
@TypeConverters(MedalConverter::class)
data class MedalListEntity(
    @PrimaryKey
    var id: Int,
    var medalStyle: MedalStyle?,
    var time: Long,
    var type: Int
)
