package com.ixlalor.belnolia.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 应用类型：包名与其分类id
 */
@Entity(tableName = "appType")
data class AppTypeEntity(
    @PrimaryKey
    var packageName: String,
    @ColumnInfo(name = "categoryId")
    var appType: Int
)
