/*
 * Queues upload requests for one appId onto its own background thread, where a Handler turns each
 * message into a call on TrackUploadManager or the remote config manager. The public flush methods
 * fill a pooled Message with a code, the appId in arg1, and a data type, product version, bean or
 * product id. They then pass it to one of two private senders. Both senders check, under one lock,
 * whether a message with the same code is already queued and drop the new one if so, so repeated
 * requests collapse into the pending one. Messages then run one at a time, in queue order, on the
 * worker thread.
 */
package com.oplus.nearx.track.internal.upload.worker

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.oplus.nearx.track.TrackSdk
import com.oplus.nearx.track.internal.common.DataCategory
import com.oplus.nearx.track.internal.common.TrackEventType
import com.oplus.nearx.track.internal.record.TrackBean
import com.oplus.nearx.track.internal.upload.TrackUploadManager
import com.oplus.nearx.track.internal.utils.ContextHolder

/**
 * Note: 上传功能
 * 生产者会将fire的trackBean放进工作队列中
 * 消费者发现队列中有了工作消息就取出消息上传
 */
internal class UploadWorker(
    private val appId: Long, trackUploadManager: TrackUploadManager
) {
    /**
     * Built when the worker is constructed. The thread is started before its looper is read, and
     * every message runs on this one thread, so uploads for this appId never overlap.
     */
    private val mHandler: Handler? =
        HandlerThread("com.oplus.nearx.track.internal.upload.TrackUploadManager.Worker.$appId", Thread.NORM_PRIORITY).run {
            start()
            WorkerHandler(looper, trackUploadManager)
        }

    /**
     * Guards the check-then-send pair in both senders, so two callers cannot each find no pending
     * message and both enqueue the same code.
     */
    private val mHandlerLock = Any()

    /**
     * Sends at once unless a message with the same code is already queued; such a duplicate is
     * dropped without a log line. Delayed messages use different codes, so flushTiming still sends
     * while a delayed timing flush is waiting.
     */
    private fun postMessage(message: Message) {
        synchronized(mHandlerLock) {
            when {
                mHandler == null ->
                    ContextHolder.getLogger().warn(TAG, "Dead worker dropping a message: ${message.what}")
                // Each bean message carries its own TrackBean in obj, so this code is never
                // collapsed; collapsing it would drop beans.
                message.what == FLUSH_TIMING_WITH_TRACK_BEAN || !mHandler.hasMessages(message.what) -> {
                    ContextHolder.getLogger().debug(TAG, "appId=[$appId] send immediately messageId=[${message.what}]---current thread[${Thread.currentThread()}]")
                    mHandler.sendMessage(message)
                }
            }
        }
    }

    /**
     * The first request fixes the time. flushDelayedTiming(30000, BIZ) at 0 s queues a message for
     * 30 s; a second call at 10 s finds it pending and is dropped, so the upload still runs at 30
     * s, not 40 s.
     */
    private fun postMessageDelayed(message: Message, delay: Long) {
        synchronized(mHandlerLock) {
            when {
                mHandler == null ->
                    ContextHolder.getLogger().warn(TAG, "Dead worker dropping a message: ${message.what}")
                !mHandler.hasMessages(message.what) -> {
                    ContextHolder.getLogger().debug(TAG, "appId=[$appId] delay ${delay}ms send" + " messageId=[${message.what}]---current thread[${Thread.currentThread()}]")
                    mHandler.sendMessageDelayed(message, delay)
                }
                else ->
                    ContextHolder.getLogger().warn(TAG, "appId=[$appId] mHandler has Messages what: ${message.what}")
            }
        }
    }

    /**
     * The caller picks the code, and only the two gateway codes reach notifyUpdate. arg2 holds
     * productIdVersion, which the handler passes on as notifyUpdate's second argument.
     */
    fun postGatewayUpdate(
        messageId: Int,
        delayIntervalTime: Long,
        productId: String,
        productIdVersion: Int
    ) {
        val msgUpdate = Message.obtain()
        msgUpdate.apply {
            what = messageId
            // appId travels as an Int, and the handler widens it back with toLong, giving the same
            // id only while appId fits in an Int.
            arg1 = appId.toInt()
            arg2 = productIdVersion
            obj = productId
            postMessageDelayed(this, delayIntervalTime)
        }
    }


    fun flushAll() {
        val message = Message.obtain()
        message.what = FLUSH_All
        message.arg1 = appId.toInt()
        postMessage(message)
    }

    fun flushTrackBean(trackBean: TrackBean) {
        val message = Message.obtain()
        message.apply {
            what = FLUSH_TIMING_WITH_TRACK_BEAN
            obj = trackBean
            arg1 = appId.toInt()
            postMessage(this)
        }
    }

    fun flushDelayedHash(uploadIntervalTime: Long, dataType: Int) {
        val message = Message.obtain()
        message.apply {
            // Any dataType other than the BIZ value is routed to the TECH codes.
            what =
                    if (dataType == TrackEventType.BIZ.value) {
                        FLUSH_DELAY_HASH_BIZ
                    } else {
                        FLUSH_DELAY_HASH_TECH
                    }
            arg1 = appId.toInt()
            arg2 = dataType
            postMessageDelayed(this, uploadIntervalTime)
        }
    }

    fun flushHash(dataType: Int) {
        val message = Message.obtain()
        message.apply {
            what =
                    if (dataType == TrackEventType.BIZ.value) {
                        FLUSH_HASH_BIZ
                    } else {
                        FLUSH_HASH_TECH
                    }
            arg1 = appId.toInt()
            arg2 = dataType
            postMessage(this)
        }
    }

    fun flushDelayedTiming(uploadIntervalTime: Long, dataType: Int) {
        val message = Message.obtain()
        message.apply {
            what =
                    if (dataType == TrackEventType.BIZ.value) {
                        FLUSH_DELAY_TIMING_BIZ
                    } else {
                        FLUSH_DELAY_TIMING_TECH
                    }
            arg1 = appId.toInt()
            arg2 = dataType
            postMessageDelayed(this, uploadIntervalTime)
        }
    }

    fun flushTiming(dataType: Int) {
        val message = Message.obtain()
        message.apply {
            what =
                    if (dataType == TrackEventType.BIZ.value) {
                        FLUSH_TIMING_BIZ
                    } else {
                        FLUSH_TIMING_TECH
                    }
            arg1 = appId.toInt()
            arg2 = dataType
            postMessage(this)
        }
    }

    /**
     * Runs on the worker thread. arg2 is the data type for flush codes but the product version for
     * gateway codes.
     */
    private class WorkerHandler(looper: Looper, val trackUploadManager: TrackUploadManager) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            try {
                val appId = msg.arg1.toLong()
                val dataType = msg.arg2
                ContextHolder.getLogger().debug(TAG, "appId[${appId}] do upload messageId=[${msg.what}]")
                when (msg.what) {
                    // 上报入库数据到云端
                    FLUSH_TIMING_BIZ, FLUSH_DELAY_TIMING_BIZ, FLUSH_TIMING_TECH, FLUSH_DELAY_TIMING_TECH ->
                        trackUploadManager.uploadData(DataCategory.TIMING.value, dataType)
                    // 上报入库哈希表到云端
                    FLUSH_HASH_BIZ, FLUSH_DELAY_HASH_BIZ, FLUSH_HASH_TECH, FLUSH_DELAY_HASH_TECH ->
                        trackUploadManager.uploadData(DataCategory.HASH.value, dataType)
                    // 上传TrackBean
                    FLUSH_TIMING_WITH_TRACK_BEAN -> {
                        // Only flushTrackBean builds this code, and it always puts a TrackBean in
                        // obj.
                        val trackBean = msg.obj as TrackBean
                        trackUploadManager.uploadTrackBean(trackBean)
                    }
                    // 立即对所有数据进行上报
                    FLUSH_All -> {
                        trackUploadManager.uploadAll()
                    }
                    DELAY_CC_50351_GATEWAY_UPDATE, DELAY_CC_1281_GATEWAY_UPDATE  -> {
                        val productId: String = msg.obj as String
                        val messageId = msg.arg2 as Int
                        ContextHolder.getLogger().debug(TAG, "do delay notifyUpdate($productId, $messageId)")
                        // appId comes from arg1, so the update goes to the SDK instance of the
                        // worker that queued it.
                        TrackSdk.get(appId).remoteConfigManager.notifyUpdate(productId , messageId)
                    }
                    else -> ContextHolder.getLogger().warn(TAG, "Unexpected message received by TrackData worker: $msg")
                }
            } catch (e: RuntimeException) {
                // Catching here keeps the looper alive, since an exception leaving handleMessage
                // would end Looper.loop and no later message would run.
                ContextHolder.getLogger().warn(TAG, "Worker throw an unhandled exception", e)
            }
        }

    }

    /**
     * Each immediate code and its delayed partner differ by 1, and BIZ and TECH differ by 10. So
     * every code is distinct, and the senders' duplicate check treats each one separately.
     */
    companion object {
        const val FLUSH_TIMING_BIZ = 100
        const val FLUSH_DELAY_TIMING_BIZ = 101
        const val FLUSH_HASH_BIZ = 300
        const val FLUSH_DELAY_HASH_BIZ = 301
        const val FLUSH_TIMING_TECH = 110
        const val FLUSH_DELAY_TIMING_TECH = 111
        const val FLUSH_HASH_TECH = 310
        const val FLUSH_DELAY_HASH_TECH = 311
        const val FLUSH_TIMING_WITH_TRACK_BEAN = 10
        const val FLUSH_All = 400
        const val DELAY_CC_50351_GATEWAY_UPDATE = 50351
        const val DELAY_CC_1281_GATEWAY_UPDATE = 1281
        private const val TAG: String = "Worker"
    }
}
