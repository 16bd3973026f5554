// Stand-in for the vendor track SDK's event store interface (no registry serves it).
package app.track.dao

import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventEntity

interface TrackEventDao {
    fun insert(data: List<TrackEventEntity>): Int

    fun countByDataType(dataType: Int, clazz: Class<out TrackEventEntity>): Int

    fun deleteEvents(data: List<TrackEventEntity>): Int

    fun queryEvents(startIndex: Long, limit: Int, dataType: Int, clazz: Class<out TrackEventEntity>): List<TrackEventEntity>?
}
