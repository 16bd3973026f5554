/*
 * Builds a Room database of type T and recovers step by step if opening it fails, so that every
 * branch returns a built instance unless a last build itself throws. Reading writableDatabase
 * forces the database open and runs migrations at once. If that fails, the instance is closed and
 * handleMigrationFailure recreates the file and restores rows from backup; T is then rebuilt and
 * opened again. If the second open fails, the file is deleted and a fresh, unopened build is
 * returned. Any other throw reaches the outer catch, which reports the elapsed time through
 * DatabaseBackupTracker, deletes the file and builds again.
 */
package com.ixlalor.belnolia.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ixlalor.belnolia.utils.LogUtils2

object SafeDatabaseBuilder {

    const val TAG = "SafeDatabaseBuilder"

    // 内联函数，支持自定义配置
    inline fun <reified T : RoomDatabase> build(
        context: Context,
        dbName: String, crossinline configure: (RoomDatabase.Builder<T>) -> RoomDatabase.Builder<T>
    ): T {
        LogUtils2.debug(TAG, "build: start building database")
        // Only the outer catch reads startMs, to report how long everything before the failure
        // took.
        val startMs = System.currentTimeMillis()
        try {
            val originalBuilder =
                Room.databaseBuilder(
                    context, T::class.java, dbName
                )
            // configure is called again for every rebuild below, so whatever it adds, such as
            // migrations or callbacks, applies to each attempt.
            val configuredBuilder = configure(originalBuilder)
            val database = configuredBuilder.build()
            val writableDb = try {
                // Room opens lazily, so reading this property here makes creation or migration
                // failures happen inside this try instead of at the first query.
                database.openHelper.writableDatabase
            } catch (e: Throwable) {
                LogUtils2.error(
                    TAG,
                    "build: Database migration failed during openHelper.writableDatabase: $e"
                )
                try {
                    // The failed instance is closed before recovery deletes and recreates the same
                    // file.
                    database.close()
                } catch (closeException: Throwable) {
                    LogUtils2.errorWithThrowable(
                        TAG,
                        "build: Failed to close database after migration failure: ${closeException.message}",
                        closeException
                    )
                }
                // handleMigrationFailure catches all of its own errors, so execution continues
                // here whether or not the backup rows were restored. A failed restore is recorded
                // only through DatabaseBackupRestorer.setRestoreFailed.
                handleMigrationFailure(context, dbName, e as Exception)
                // A new instance over the file that recovery just rebuilt, or over the deleted
                // path if recovery removed it.
                val rebuilt = configure(
                    Room.databaseBuilder(context, T::class.java, dbName)
                ).build()
                try {
                    // Opening again checks that the recovered file now passes T's open and
                    // migration step.
                    val db = rebuilt.openHelper.writableDatabase
                    LogUtils2.debug(
                        TAG,
                        "build: Database opened successfully after recovery (version: ${db.version})"
                    )
                    return rebuilt
                } catch (e: Throwable) {
                    LogUtils2.errorWithThrowable(
                        TAG,
                        "build: Failed to open database even after recovery: ${e.message}",
                        e
                    )
                    LogUtils2.warning(
                        TAG,
                        "build: Deleting database and rebuilding from scratch"
                    )
                    // runCatching ignores any close error, so the delete below still runs.
                    runCatching { rebuilt.close() }
                    context.deleteDatabase(dbName)
                    // This build is returned without being opened, so any further failure appears
                    // on first use.
                    return configure(
                        Room.databaseBuilder(context, T::class.java, dbName)
                    ).build()
                }
            }
            LogUtils2.debug(TAG, "build: Database opened successfully newVersion:${writableDb.version}")
            return database
        } catch (e: Throwable) {
            LogUtils2.error(
                TAG,
                "build: Unexpected error during database build: $e"
            )
            // The time includes any recovery attempts made before the throw.
            val costMs = System.currentTimeMillis() - startMs

            DatabaseBackupTracker.trackDatabaseMigrationFail(
                context,
                durationMs = costMs,
                errorMsg = e.toString()
            )
            // 使用降级策略，不抛异常
            // 最后的安全网：删除数据库并重新构建
            context.deleteDatabase(dbName)
            val finalDb = configure(
                Room.databaseBuilder(context, T::class.java, dbName)
            ).build()
            return finalDb
        }
    }

    /**
     * 处理迁移失败，尝试数据自动迁移
     */
    fun handleMigrationFailure(context: Context, dbName: String, error: Exception) {
        // Public, so a caller can run the same recovery outside build().
        try {
            LogUtils2.warning(TAG, "handleMigrationFailure: attempting data migration from backup")
            migrateDataFromBackup(context, dbName)
        } catch (e: Throwable) {
            LogUtils2.errorWithThrowable(
                TAG,
                "handleMigrationFailure: All restore attempts failed: $e . Deleting corrupted database ",
                e
            )
            // 删除损坏的数据库文件
            context.deleteDatabase(dbName)
            // Also set in the false-result branch of migrateDataFromBackup, so both failure paths
            // leave the flag set.
            DatabaseBackupRestorer.setRestoreFailed(true)
        }
    }

    /**
     * 从备份文件恢复用户数据
     */
    private fun migrateDataFromBackup(context: Context, dbName: String) {
        val startTime = System.currentTimeMillis()
        LogUtils2.debug(TAG, "migrateDataFromBackup: start migrating $dbName")
        // 先删除旧的数据库文件
        context.deleteDatabase(dbName)
        // 创建新的空数据库
        val newDb = Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            dbName
        ).fallbackToDestructiveMigration().build()
        try {
            // Opening creates the tables before the restorer writes into them.
            val db = newDb.openHelper.writableDatabase
            // 从备份文件迁移数据到新数据库
            val success = DatabaseBackupRestorer.migrateFromBackup(context, dbName, db)
            val costMs = System.currentTimeMillis() - startTime
            if (success) {
                LogUtils2.debug(
                    TAG,
                    "migrateDataFromBackup: Data migrated from backup successfully"
                )
                DatabaseBackupTracker.uploadDbRecreateResult(
                    DatabaseBackupTracker.SCENE_DYNAMIC_MIGRATION,
                    success = true,
                    durationMs = costMs
                )
            } else {
                LogUtils2.error(
                    TAG,
                    "migrateDataFromBackup: Data migration from backup failed"
                )
                DatabaseBackupTracker.uploadDbRecreateResult(
                    DatabaseBackupTracker.SCENE_DYNAMIC_MIGRATION,
                    success = false,
                    durationMs = costMs,
                    errorMsg = "Migration failed"
                )
                // 备份恢复失败
                DatabaseBackupRestorer.setRestoreFailed(true)
            }
        }catch (e:Exception){
            // 捕获异常并上报
            val costMs = System.currentTimeMillis() - startTime
            LogUtils2.errorWithThrowable(
                TAG,
                "migrateDataFromBackup: Failed to migrate data from backup: ${e.message}",
                e
            )
            DatabaseBackupTracker.uploadDbRecreateResult(
                DatabaseBackupTracker.SCENE_DYNAMIC_MIGRATION,
                success = false,
                durationMs = costMs,
                errorMsg = e.toString()
            )
            // The rethrow reaches the catch in handleMigrationFailure, which deletes the file and
            // sets the restore-failed flag.
            throw e // 重新抛出异常，让调用者知道迁移失败
        }finally {
            // 关闭数据库
            newDb.close()
        }
    }
}
