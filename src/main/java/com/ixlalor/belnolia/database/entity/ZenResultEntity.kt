/*
 * One session's result in the zenResult table, and toRequest builds the upload object from it.
 */
package com.ixlalor.belnolia.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixlalor.belnolia.beans.ZenResultRequest

/**
 * 一次禅定的结果
 */
@Entity(tableName = "zenResult")
data class ZenResultEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int,
    var zenId: Int,
    var spaceName: String,
    var zenType: Int,
    var startTime: Long,
    var endTime: Long,
    var minutes: Int,
    var timeZone: String = "",
    var result: Int = 0,
    var type: String? = null,
    var isSynced: Int = 0
) {
    /**
     * The request's first value is 0L, not this row's id. timeZone, type and isSynced are left
     * out.
     */
    fun toRequest(): ZenResultRequest =
        ZenResultRequest(0L, zenId, spaceName, zenType, startTime, endTime, minutes, result)
}
