/*
 * Implements TrackEventDao by forwarding each operation to a content provider through
 * ContentResolver.call. Each request names a provider method and carries appId plus its parameters
 * in a Bundle. Entities travel as JSON strings made and parsed by TrackEventUtil, and results are
 * read from the reply's "count" or "queryData". Each method catches exceptions, logs them with
 * TAG, and returns 0 or null instead.
 */
package app.track.dao

import android.content.Context
import android.os.Bundle
import app.statistics.util.getIntSafely
import app.statistics.util.getStringArrayListSafely
import app.track.provider.TrackProviderContract
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventEntity
import com.oplus.nearx.track.internal.utils.ContextHolder
import com.oplus.nearx.track.internal.utils.TrackEventUtil

class TrackEventDaoProvider(
    private val appId: Long,
    private val context: Context
) : TrackEventDao {

    override fun insert(data: List<TrackEventEntity>): Int =
        runCatching {
            // Each entity is serialized to a JSON string, and the mapped list is cast to ArrayList
            // because putStringArrayList requires one.
            val list = data.map {
                TrackEventUtil.toJson(it).toString()
            }.toMutableList() as ArrayList<String>
            // A null reply Bundle yields 0, as does any caught exception, so callers can't tell a
            // failure from zero inserted events.
            context.contentResolver.call(
                TrackProviderContract.getContentUri(),
                "insertEvent",
                null,
                Bundle().apply {
                    putLong("appId", appId)
                    putStringArrayList("eventList", list)
                }
            )?.getIntSafely("count") ?: 0
        }.onFailure {
            ContextHolder.getLogger().error(TAG, "insertEvent: error=$it")
        }.getOrDefault(0)

    /**
     * Mirrors insert through the removeEvent method, again returning 0 on a null reply or an
     * exception.
     */
    override fun deleteEvents(data: List<TrackEventEntity>): Int =
        runCatching {
            val list = data.map {
                TrackEventUtil.toJson(it).toString()
            }.toMutableList() as ArrayList<String>
            context.contentResolver.call(
                TrackProviderContract.getContentUri(),
                "removeEvent",
                null,
                Bundle().apply {
                    putLong("appId", appId)
                    putStringArrayList("eventList", list)
                }
            )?.getIntSafely("count") ?: 0
        }.onFailure {
            ContextHolder.getLogger().error(TAG, "removeEvent: error=$it")
        }.getOrDefault(0)

    override fun queryEvents(startIndex: Long, limit: Int, dataType: Int, clazz: Class<out TrackEventEntity>): List<TrackEventEntity>? =
        runCatching {
            // Returns null rather than an empty list when the reply is null, lacks queryData or
            // holds an empty list, or when the call throws. Entries that fromJson turns into null
            // are dropped, so the result can be shorter than limit.
            context.contentResolver.call(
                TrackProviderContract.getContentUri(),
                "queryEvent",
                null,
                Bundle().apply {
                    putLong("appId", appId)
                    putLong("startIndex", startIndex)
                    putInt("limit", limit)
                    putInt("dataType", dataType)
                    // The class itself is not sent; only the net type and upload type that
                    // TrackEventUtil derives from it go into the request.
                    putInt("eventNetType", TrackEventUtil.getEventNetType(clazz))
                    putInt("uploadType", TrackEventUtil.getUploadType(clazz))
                }
            )?.let { b ->
                b.getStringArrayListSafely("queryData")?.takeIf { it.isNotEmpty() }
                    ?.mapNotNull { TrackEventUtil.fromJson(it) }
            }
        }.onFailure {
            ContextHolder.getLogger().error(TAG, "queryEvent: error=$it")
        }.getOrNull()

    override fun countByDataType(dataType: Int, clazz: Class<out TrackEventEntity>): Int =
        runCatching {
            // Sends the same filter keys as queryEvents without startIndex and limit, and reads
            // back a count that defaults to 0.
            context.contentResolver.call(
                TrackProviderContract.getContentUri(),
                "queryEventCount",
                null,
                Bundle().apply {
                    putLong("appId", appId)
                    putInt("dataType", dataType)
                    putInt("eventNetType", TrackEventUtil.getEventNetType(clazz))
                    putInt("uploadType", TrackEventUtil.getUploadType(clazz))
                }
            )?.getIntSafely("count") ?: 0
        }.onFailure {
            ContextHolder.getLogger().error(TAG, "queryEventCount: error=$it")
        }.getOrDefault(0)

    companion object {
        private const val TAG = "TrackEventDaoProviderImpl"
    }
}
