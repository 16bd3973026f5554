package com.ixlalor.belnolia.database

import android.content.Context
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.utils.LogUtils2
import java.io.File

/**
 * Keeps a copy of the app database beside it, at most once a day, so that SafeDatabaseBuilder can
 * restore the user's data when a migration fails.
 */
object DataBackupManager {

    private const val TAG = "DataBackupManager"
    private const val BACKUP_INTERVAL_MS = 24 * 60 * 60 * 1000L

    fun getBackupFile(context: Context, dbName: String = AppDatabase.DB_NAME): File =
        context.getDatabasePath("$dbName.backup")

    fun shouldBackup(): Boolean {
        val file = getBackupFile(BreathApplication.getContext())
        return !file.exists() || System.currentTimeMillis() - file.lastModified() >= BACKUP_INTERVAL_MS
    }

    fun backup(application: Context): Boolean {
        val dbFile = application.getDatabasePath(AppDatabase.DB_NAME)
        // The checkpoint moves the write-ahead log into the main file, so the copy is complete.
        AppDatabase.getInstance(application).openHelper.writableDatabase
            .query("PRAGMA wal_checkpoint(FULL)").use { it.moveToFirst() }
        if (!dbFile.exists()) {
            LogUtils2.warning(TAG, "backup: no database file")
            return false
        }
        dbFile.copyTo(getBackupFile(application), overwrite = true)
        LogUtils2.debug(TAG, "backup: copied ${dbFile.length()} bytes")
        return true
    }
}
