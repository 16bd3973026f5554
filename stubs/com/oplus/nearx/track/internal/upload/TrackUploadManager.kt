// Stand-in for the vendor track SDK's upload manager (no registry serves it): sends stored events in batches through
// TrackUploadRequest and deletes each batch the server took.
package com.oplus.nearx.track.internal.upload

import app.track.dao.TrackEventDao
import com.oplus.nearx.track.TrackSdk
import com.oplus.nearx.track.internal.common.DataCategory
import com.oplus.nearx.track.internal.common.TrackEventType
import com.oplus.nearx.track.internal.record.TrackBean
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashWifi
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventRealTime
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventWifi
import com.oplus.nearx.track.internal.upload.request.TrackUploadRequest
import com.oplus.nearx.track.internal.utils.getLogger
import org.json.JSONArray
import org.json.JSONObject

internal class TrackUploadManager(private val appId: Long, private val dao: TrackEventDao) {

    fun uploadData(category: Int, dataType: Int) {
        val tables = if (category == DataCategory.HASH.value) {
            listOf(TrackEventHashWifi::class.java, TrackEventHashAllNet::class.java)
        } else {
            listOf(TrackEventRealTime::class.java, TrackEventAllNet::class.java, TrackEventWifi::class.java)
        }
        for (table in tables) {
            var startIndex = 0L
            while (true) {
                val events = dao.queryEvents(startIndex, BATCH_SIZE, dataType, table)
                if (events.isNullOrEmpty() || !send(events.map { JSONObject(it.event_info) })) break
                dao.deleteEvents(events)
                startIndex = events.last()._id + 1
            }
        }
    }

    fun uploadTrackBean(trackBean: TrackBean) {
        send(listOf(trackBean.eventInfo))
    }

    fun uploadAll() {
        DataCategory.values().forEach { category ->
            TrackEventType.values().forEach { uploadData(category.value, it.value) }
        }
    }

    /** True when the server took the events. */
    private fun send(events: List<JSONObject>): Boolean {
        val host = TrackSdk.getInstance(appId).uploadHost ?: run {
            getLogger().debug(TAG, "appId=[$appId] no upload host, ${events.size} events wait")
            return false
        }
        val response = TrackUploadRequest(appId).sendRequest(host, JSONArray(events).toString())
        getLogger().debug(TAG, "appId=[$appId] upload of ${events.size} events answered ${response.code}")
        return response.isSuccess
    }

    private companion object {
        const val TAG = "TrackUploadManager"
        const val BATCH_SIZE = 50
    }
}
