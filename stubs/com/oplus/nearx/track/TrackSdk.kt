// Stand-in for the vendor track SDK's entry (no registry serves it): one instance per module appId records events in
// its own database and hands them to the upload worker.
package com.oplus.nearx.track

import android.content.Context
import app.track.dao.TrackEventDao
import app.track.dao.TrackEventDaoImpl
import com.heytap.baselib.database.Database
import com.oplus.nearx.track.internal.common.TrackEventType
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet
import com.oplus.nearx.track.internal.upload.TrackUploadManager
import com.oplus.nearx.track.internal.upload.worker.UploadWorker
import com.oplus.nearx.track.internal.utils.TrackEventUtil
import com.oplus.nearx.track.internal.utils.getLogger
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class TrackSdk private constructor(private val appId: Long) {

    var appKey = ""
        private set
    var appSecret = ""
        private set
    private var dao: TrackEventDao? = null
    private var uploadWorker: UploadWorker? = null
    private val recorder = Executors.newSingleThreadExecutor()

    val remoteConfigManager = RemoteConfigManager()

    /** The upload host: the system property "belnolia.track.server" points it at this machine; unset, events stay stored. */
    val uploadHost: String?
        get() = System.getProperty("belnolia.track.server")?.trimEnd('/')

    fun getMaxDatabaseSize(): Long = MAX_DATABASE_SIZE

    /** Stores one event off the caller's thread, then asks the worker to upload events of its data type. */
    fun track(dataType: TrackEventType, eventInfo: JSONObject) {
        val dao = dao ?: run {
            getLogger().warn(TAG, "appId=[$appId] is not initialised, event dropped")
            return
        }
        recorder.execute {
            val entity = TrackEventAllNet()
            entity.event_time = System.currentTimeMillis()
            entity.data_type = dataType.value
            entity.event_info = eventInfo.toString()
            if (dao.insert(listOf(entity)) != TrackEventDaoImpl.INSERT_ERROR) {
                uploadWorker?.flushTiming(dataType.value)
            }
        }
    }

    /** There is no remote config here: an update of a product is only logged. */
    class RemoteConfigManager {
        fun notifyUpdate(productId: String, version: Int) {
            getLogger().debug(TAG, "product [$productId] is at version $version")
        }
    }

    companion object {
        private const val TAG = "TrackSdk"
        private const val MAX_DATABASE_SIZE = 5L * 1024 * 1024
        private val instances = ConcurrentHashMap<Long, TrackSdk>()

        @JvmStatic
        fun getInstance(appId: Long): TrackSdk = instances.getOrPut(appId) { TrackSdk(appId) }

        @JvmStatic
        fun get(appId: Long): TrackSdk = getInstance(appId)

        /** Opens the module's event database ("track_<appId>.db") and its upload worker; a second call keeps the first. */
        @JvmStatic
        @Synchronized
        fun init(context: Context, appId: Long, appKey: String, appSecret: String): TrackSdk = getInstance(appId).apply {
            if (dao == null) {
                this.appKey = appKey
                this.appSecret = appSecret
                val name = "track_$appId.db"
                val database = Database(context.applicationContext, name, TrackEventUtil.tables)
                val eventDao = TrackEventDaoImpl(appId, database, context.getDatabasePath(name))
                uploadWorker = UploadWorker(appId, TrackUploadManager(appId, eventDao))
                dao = eventDao
            }
        }
    }
}
