// Stand-in for the vendor track SDK's event codec (no registry serves it): an event's table is told by its net type
// and upload type.
package com.oplus.nearx.track.internal.utils

import com.oplus.nearx.track.internal.common.DataCategory
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventEntity
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashWifi
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventRealTime
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventWifi
import org.json.JSONObject

object TrackEventUtil {
    private const val NET_ALL = 0
    private const val NET_WIFI = 1
    private const val UPLOAD_REAL_TIME = 0
    /** Every event table. */
    val tables = listOf(TrackEventWifi::class.java, TrackEventAllNet::class.java, TrackEventRealTime::class.java,
        TrackEventHashWifi::class.java, TrackEventHashAllNet::class.java)

    fun getEventNetType(clazz: Class<out TrackEventEntity>): Int =
        if (clazz == TrackEventWifi::class.java || clazz == TrackEventHashWifi::class.java) NET_WIFI else NET_ALL

    fun getUploadType(clazz: Class<out TrackEventEntity>): Int = when (clazz) {
        TrackEventHashWifi::class.java, TrackEventHashAllNet::class.java -> DataCategory.HASH.value
        TrackEventRealTime::class.java -> UPLOAD_REAL_TIME
        else -> DataCategory.TIMING.value
    }

    fun toJson(event: TrackEventEntity): JSONObject = JSONObject()
        .put("_id", event._id)
        .put("event_time", event.event_time)
        .put("data_type", event.data_type)
        .put("event_info", event.event_info)
        .put("eventNetType", getEventNetType(event.javaClass))
        .put("uploadType", getUploadType(event.javaClass))

    /** null for text that is no event. */
    fun fromJson(json: String): TrackEventEntity? = runCatching {
        val obj = JSONObject(json)
        tables.first { getEventNetType(it) == obj.getInt("eventNetType") && getUploadType(it) == obj.getInt("uploadType") }
            .getDeclaredConstructor().newInstance().apply {
                _id = obj.getLong("_id")
                event_time = obj.getLong("event_time")
                data_type = obj.getInt("data_type")
                event_info = obj.getString("event_info")
            }
    }.getOrNull()
}
