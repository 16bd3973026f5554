/*
 * Builds the parameter map for the database-restore event and passes it, with a fixed category
 * string, to m0_2.q0, then logs it. Both functions fill the same keys: the scene, a result of "1"
 * or "0", and duration and error text only when they carry a value. trackDatabaseMigrationFail
 * always uses the migration-failed scene and the caller's Context. uploadDbRecreateResult accepts
 * any scene and uses the application context.
 */
package com.ixlalor.belnolia.database

import android.content.Context
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.utils.LogUtils2
import com.oplus.statistics.m0_2

object DatabaseBackupTracker {

    const val TAG = "DatabaseBackupTracker"
    private const val EVENT_DB_RESTORE = "event_db_restore"

    private const val PARAM_SCENE = "scene"
    private const val PARAM_RESULT = "result"
    private const val PARAM_DURATION_MS = "dur_ms"
    private const val PARAM_ERROR_MSG = "errMsg"

    private const val RESULT_SUCCESS = "1" // 成功
    private const val RESULT_FAILED = "0" // 失败

    /**
     * Public, so SafeDatabaseBuilder can report backup restores under this scene through
     * uploadDbRecreateResult.
     */
    const val SCENE_DYNAMIC_MIGRATION = "dynamic_migration"      // 自动数据迁移
    const val SCENE_PLUGIN_DATA_RESTORE = "plugin_data_restore"
    /**
     * Private, so only trackDatabaseMigrationFail can send this scene.
     */
    private const val SCENE_DB_MIGRATION_FAILED = "db_migration_failed"     // 数据库迁移失败


    /**
     * 上报数据库自动迁移失败事件
     * */
    fun trackDatabaseMigrationFail(
        context: Context,
        durationMs: Long = 0L,
        errorMsg: String? = null
    ) {
        val map = mutableMapOf<String, String>()
        map[PARAM_SCENE] = SCENE_DB_MIGRATION_FAILED
        map[PARAM_RESULT] = RESULT_FAILED
        // 有耗时 (>0) 才传, 否则不传
        if (durationMs > 0) {
            // A duration of 0 or below, including the default, leaves dur_ms out of the map rather
            // than sending "0". For example, 1532 is sent as "1532".
            map[PARAM_DURATION_MS] = durationMs.toString()
        }
        // 有错误信息才传 errMsg
        if (!errorMsg.isNullOrEmpty()) {
            map[PARAM_ERROR_MSG] = errorMsg
        }
        m0_2.q0(context, "basic_data_event", EVENT_DB_RESTORE, map)
        LogUtils2.debug(TAG, "trackDatabaseMigrationFail: $map")
    }

    /**
     * 数据库重建结果上报
     * @param success 是否成功
     * @param durationMs 耗时(ms)
     * @param errorMsg 失败原因（可为空）
     **/
    fun uploadDbRecreateResult(
        scene: String,
        success: Boolean,
        durationMs: Long = 0L,
        errorMsg: String? = null
    ) {
        val map = mutableMapOf<String, String>()
        map[PARAM_SCENE] = scene
        // The map holds only strings, so the Boolean is sent as "1" or "0".
        map[PARAM_RESULT] = if (success) RESULT_SUCCESS else RESULT_FAILED
        // 有耗时 (>0) 才传, 否则不传
        if (durationMs > 0) {
            map[PARAM_DURATION_MS] = durationMs.toString()
        }
        // 有错误信息才传 errMsg
        if (!errorMsg.isNullOrEmpty()) {
            map[PARAM_ERROR_MSG] = errorMsg
        }
        // Uses the application context, so callers that hold no Context can still report.
        m0_2.q0(BreathApplication.getAppContext(), "basic_data_event", EVENT_DB_RESTORE, map)
        LogUtils2.debug(TAG, "uploadDbRecreateResult: $map")
    }

}
