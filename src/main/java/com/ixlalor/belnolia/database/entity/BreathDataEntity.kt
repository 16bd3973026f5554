package com.ixlalor.belnolia.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 旧版呼吸记录，未同步的记录上传后标记sync = 1
 */
@Entity(tableName = "breath")
data class BreathDataEntity(
    @PrimaryKey
    @ColumnInfo(name = "_id")
    var id: Long?,
    @ColumnInfo(name = "start")
    var startTime: Long,
    @ColumnInfo(name = "end")
    var endTime: Long,
    var minutes: Int,
    var interrupts: Int,
    var data1: String,
    var data2: String,
    var data3: String,
    var sync: Int
)
