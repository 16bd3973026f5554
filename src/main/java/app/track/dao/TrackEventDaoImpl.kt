/*
 * Stores track events in the database, one table per entity class, and guards every database call
 * with one shared lock. insert first checks whether the database file has reached the SDK's
 * maximum size. If it has, up to 100 of the oldest events are deleted, TECH data before BIZ,
 * starting with the table of the incoming batch and then the other event tables, and the batch is
 * written only if something was removed. Writes group the batch by runtime class, so each table
 * gets one insert call. Counts, deletes and paged queries use the same lock, so they cannot
 * interleave with an insert's cleanup and write.
 */
package app.track.dao

import android.os.SystemClock
import com.heytap.baselib.database.Database
import com.heytap.baselib.database.InsertOptions
import com.oplus.nearx.track.TrackSdk
import com.oplus.nearx.track.internal.common.TrackEventType
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventEntity
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashAllNet
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventHashWifi
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventRealTime
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventWifi
import com.oplus.nearx.track.internal.utils.ContextHolder
import query.QueryParam
import java.io.File

class TrackEventDaoImpl(
    private val appId: Long, private val database: Database, private val databaseFile: File
) : TrackEventDao {

    /**
     * Monitor shared by insert, countByDataType, deleteEvents and queryEvents. JVM monitors are
     * reentrant, so deleteEvents can take it again while insert already holds it during cleanup.
     */
    private val lock = Any()

    /**
     * Compares the file's byte length with the SDK's configured maximum, and a file that does not
     * exist yet counts as not full.
     */
    private fun isDatabaseFull(): Boolean {
        if (databaseFile.exists()) {
            // The size is divided by 1024 twice, so 5242880 bytes is logged as 5.0M.
            ContextHolder.getLogger().debug(TAG, "database size is:${databaseFile.length() / 1024f / 1024f}M")
            return databaseFile.length() >= TrackSdk.getInstance(appId).getMaxDatabaseSize()
        }
        return false
    }

    /**
     * Buckets entities by exact runtime class and keeps input order within each bucket, so [Wifi
     * a, AllNet b, Wifi c] becomes {TrackEventWifi: [a, c], TrackEventAllNet: [b]}.
     */
    private fun groupByClass(list: List<TrackEventEntity>): Map<Class<out TrackEventEntity>, MutableList<TrackEventEntity>> {
        val map = mutableMapOf<Class<out TrackEventEntity>, MutableList<TrackEventEntity>>()
        list.forEach {
            val clazz = it.javaClass
            if (map.containsKey(clazz)) {
                map[clazz]!!.add(it)
            } else {
                map[clazz] = mutableListOf<TrackEventEntity>().apply {
                    add(it)
                }
            }
        }
        return map
    }

    /**
     * Fetches up to limit rows of clazz that match selection, oldest event_time first, and removes
     * them through deleteEvents. A null result or any thrown error yields 0, so the caller moves
     * on to the next table.
     */
    private fun deleteOldestByCondition(limit: Int, clazz: Class<out TrackEventEntity>, selection: String): Int {
        val maxRemoveSize = limit
        return try {
            val list = database.query(
                QueryParam(selection = selection, orderBy = "event_time ASC", limit = maxRemoveSize.toString()), clazz
            )
            (list?.let { deleteEvents(it) } ?: 0)
        } catch (error: Throwable) {
            0
        }
    }

    /**
     * The list must not be empty, because its first element's class picks the table that is tried
     * first in each pass.
     */
    private fun deleteOldestTechAndBizEvents(list: List<TrackEventEntity>): Int {
        val allClass = listOf(
            TrackEventHashWifi::class.java,
            TrackEventHashAllNet::class.java,
            TrackEventWifi::class.java,
            TrackEventAllNet::class.java,
            TrackEventRealTime::class.java
        )
        val maxDeleteSize = 100
        val startTime = SystemClock.elapsedRealtime()
        val techSelection = "data_type = ${TrackEventType.TECH.value}"
        var deletedSize = deleteOldestByCondition(maxDeleteSize, list[0].javaClass, techSelection)
        // 如果删除数量没有达到删除数量,则查询tech兼容的其他表
        var index = 0
        // If the batch's own table gave 30, the other tables are asked for 70 and then whatever
        // remains, until 100 are gone or all five classes have been visited. The batch's own class
        // is skipped here because it was already queried.
        while (deletedSize < maxDeleteSize && index < allClass.size) {
            if (allClass[index] != list[0].javaClass) {
                val deleted = deleteOldestByCondition(maxDeleteSize - deletedSize, allClass[index], techSelection)
                deletedSize += deleted
            }
            index++
        }
        val executeTime1 = SystemClock.elapsedRealtime() - startTime
        ContextHolder.getLogger().debug(
            "TrackRecord",
            "appId=[$appId], deleted [$deletedSize] TECH oldest events. 耗时:$executeTime1 ms"
        )

        // BIZ events are touched only when TECH removal fell short, so if 60 TECH events were
        // deleted, the BIZ pass asks for 40.
        if (deletedSize < maxDeleteSize) {
            val startTime2 = SystemClock.elapsedRealtime()
            // 删除Biz事件
            val bizSelection = "data_type = ${TrackEventType.BIZ.value}"
            deletedSize += deleteOldestByCondition(maxDeleteSize - deletedSize, list[0].javaClass, bizSelection)
            // 如果删除数量没有达到删除数量,则查询biz兼容的其他表
            index = 0
            while (deletedSize < maxDeleteSize && index < allClass.size) {
                if (allClass[index] != list[0].javaClass) {
                    val deleted = deleteOldestByCondition(maxDeleteSize - deletedSize, allClass[index], bizSelection)
                    deletedSize += deleted
                }
                index++
            }
            val executeTime2 = SystemClock.elapsedRealtime() - startTime2
            ContextHolder.getLogger().debug(
                "TrackRecord",
                "appId=[$appId], deleted [$deletedSize] BIZ oldest events. 耗时:$executeTime2 ms"
            )
        }
        // The total is 0 when every table is empty or every query fails, and insert then skips the
        // write.
        return deletedSize
    }

    /**
     * Inserts each class group with conflicts ignored, and counts a group as inserted when the
     * first id in the returned array is not -1. If any call throws, the result is -1, which also
     * discards counts from groups inserted earlier.
     */
    private fun insertGroupedEvents(list: List<TrackEventEntity>): Int {
        return try {
            var array: Array<Long>? = null
            var inserted = 0
            groupByClass(list).map { it.value }.forEach {
                array = database.insert(it, InsertOptions.InsertType.TYPE_INSERT_IGNORE_ON_CONFLICT)
                ContextHolder.getLogger().debug(TAG, "appId[$appId] insertTrackMetaBean array=${array?.get(0)}")
                if (array != null && array!![0] != -1L) inserted += it.size
            }
            // Success returns the number of events in the groups whose insert succeeded, not the
            // number of rows actually stored.
            if (inserted > 0) inserted else -1
        } catch (error: Throwable) {
            -1
        }
    }

    /**
     * Returns INSERT_ERROR for an empty batch, or when the database is full and nothing could be
     * deleted. Otherwise it returns the result of insertGroupedEvents.
     */
    override fun insert(data: List<TrackEventEntity>): Int {
        ContextHolder.getLogger().info(TAG, "insert ITrackEventList:${data.size}")

        if (data.isEmpty()) {
            return INSERT_ERROR
        }
        var insert = INSERT_ERROR
        synchronized(lock) {
            if (isDatabaseFull()) {
                ContextHolder.getLogger().info(
                    TAG,
                    "There is not enough space left on the device to store events, so will delete 100 oldest events"
                )
                val deletedSize = deleteOldestTechAndBizEvents(data)
                if (deletedSize > 0) {
                    insert = insertGroupedEvents(data)
                }
            } else {
                insert = insertGroupedEvents(data)
            }
        }

        return insert
    }

    /**
     * Counts rows in clazz's table whose data_type equals the argument.
     */
    override fun countByDataType(dataType: Int, clazz: Class<out TrackEventEntity>): Int {
        return synchronized(lock) { database.count(clazz, "data_type=$dataType") }
    }

    override fun deleteEvents(data: List<TrackEventEntity>): Int {
        if (data.isEmpty()) {
            ContextHolder.getLogger().debug("TrackRecord", "appId=[${appId}], delete event data is null or empty.")
            return 0
        }
        synchronized(lock) {
            return try {
                // Ids 3, 7 and 9 become "3,7,9". The trailing comma is cut off, which is valid
                // only because the empty case returned earlier.
                val ids = StringBuilder().let { str ->
                    data.forEach {
                        str.append(it._id).append(",")
                    }
                    str.substring(0, str.length - 1)
                }
                // Only the first element's class decides the table, so entities of other classes
                // in the same list are targeted in that table.
                database.delete("_id in ($ids)", data[0].javaClass)
                // Reports the list size whenever the delete call does not throw, whether or not
                // every id matched a row.
                data.size
            } catch (error: Throwable) {
                0
            }
        }
    }

    override fun queryEvents(
        startIndex: Long, limit: Int, dataType: Int, clazz: Class<out TrackEventEntity>
    ): List<TrackEventEntity>? {
        ContextHolder.getLogger().debug(
            TAG, "appId[$appId]  queryTrackMetaBeanList start, clazz=${clazz.simpleName}"
        )
        return synchronized(lock) {
            // Returns at most limit rows of one table with _id at or above startIndex and the
            // given data_type, in ascending _id order.
            database.query(
                QueryParam(
                    selection = "_id >= $startIndex AND data_type=$dataType",
                    orderBy = "_id ASC",
                    limit = limit.toString()
                ),
                clazz
            )
        }
    }

    companion object {
        private const val TAG = "Track.TrackEventDaoImpl"
        /**
         * Returned by insert on failure, the same value insertGroupedEvents uses for failure.
         */
        const val INSERT_ERROR = -1
    }

}
