package com.ixlalor.belnolia.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 深度禅定（超级禅定）的设置，表中只有一行
 */
@Entity(tableName = "superZen")
data class SuperZenEntity(
    @PrimaryKey(autoGenerate = true)
    var pId: Int,
    var id: Int,
    var useTime: Int,
    var isCustomUseTime: Int,
    var atmosphereType: Int,
    var musicSwitch: Int,
    var isSynced: Int
)
