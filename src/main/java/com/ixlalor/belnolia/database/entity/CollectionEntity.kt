package com.ixlalor.belnolia.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 个人信息收集记录：收集项、收集时间与收集内容
 */
@Entity(tableName = "collectionStatus")
data class CollectionEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var keyName: String? = null,
    var collectedTime: Long? = null,
    var collectedData: String? = null
)
