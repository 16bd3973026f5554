/*
 * Restores the rows of the backup file into a freshly created database. migrateFromBackup opens
 * the backup read-only and copies each listed table inside one transaction on the target. If any
 * copy fails partway, none of the copied rows are kept. copyTable matches columns by name, fills
 * columns the backup lacks from the entity defaults, and replaces rows on key conflict. The
 * restoreFailed flag is only stored and read here.
 */
package com.ixlalor.belnolia.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.ixlalor.belnolia.utils.LogUtils2

/**
 * Copies the rows of the backup file written by DataBackupManager into a freshly created
 * database. Columns the backup lacks take the entity's default (TableSchemaProvider).
 */
object DatabaseBackupRestorer {

    private const val TAG = "DatabaseBackupRestorer"

    /**
     * Tables copied, in this order; a table absent from the backup is skipped.
     */
    private val TABLES = listOf(
        "breath", "lightZen", "superZen", "zenResult", "appType", "medalRule", "medalList", "collectionStatus"
    )

    /**
     * Volatile, so a value set on one thread is seen by readers on another thread.
     */
    @Volatile
    private var restoreFailed = false

    fun setRestoreFailed(failed: Boolean) {
        restoreFailed = failed
    }

    fun isRestoreFailed(): Boolean = restoreFailed

    /**
     * @return false when there is no backup to restore from
     */
    fun migrateFromBackup(context: Context, dbName: String, db: SupportSQLiteDatabase): Boolean {
        val backupFile = DataBackupManager.getBackupFile(context, dbName)
        if (!backupFile.exists()) {
            LogUtils2.warning(TAG, "migrateFromBackup: no backup file for $dbName")
            return false
        }
        // Opened read-only, so restoring does not write to the backup file.
        val backup = SQLiteDatabase.openDatabase(backupFile.path, null, SQLiteDatabase.OPEN_READONLY)
        try {
            // One transaction covers all tables. If any copy throws, setTransactionSuccessful is
            // skipped, and endTransaction rolls everything back.
            db.beginTransaction()
            try {
                TABLES.forEach { table -> copyTable(backup, db, table) }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        } finally {
            backup.close()
        }
        return true
    }

    private fun columnsOf(cursor: android.database.Cursor): List<String> {
        val names = mutableListOf<String>()
        while (cursor.moveToNext()) {
            names += cursor.getString(cursor.getColumnIndexOrThrow("name"))
        }
        cursor.close()
        return names
    }

    private fun copyTable(backup: SQLiteDatabase, db: SupportSQLiteDatabase, table: String) {
        val backupColumns = columnsOf(backup.rawQuery("PRAGMA table_info(`$table`)", null))
        if (backupColumns.isEmpty()) {
            LogUtils2.debug(TAG, "copyTable: $table is not in the backup")
            return
        }
        // Columns come from the target schema, so backup columns that the new schema dropped are
        // not copied.
        val columns = columnsOf(db.query("PRAGMA table_info(`$table`)"))
        backup.rawQuery("SELECT * FROM `$table`", null).use { cursor ->
            // The column positions, and the defaults of columns the backup lacks, are the same for every row.
            val indexes = columns.associateWith { cursor.getColumnIndex(it) }
            // For example, if the target has a column that the backup table lacks, getColumnIndex
            // gives -1, and that column takes its entity default in every row.
            val defaults = columns.filter { indexes.getValue(it) < 0 }
                .associateWith { TableSchemaProvider.getDefaultValueFromEntity(table, it) }
            while (cursor.moveToNext()) {
                val values = ContentValues()
                columns.forEach { column ->
                    val index = indexes.getValue(column)
                    if (index < 0) {
                        putValue(values, column, defaults[column])
                    } else {
                        // Each value keeps its stored SQLite type, so integers stay integers
                        // rather than becoming text.
                        when (cursor.getType(index)) {
                            android.database.Cursor.FIELD_TYPE_NULL -> values.putNull(column)
                            android.database.Cursor.FIELD_TYPE_INTEGER -> values.put(column, cursor.getLong(index))
                            android.database.Cursor.FIELD_TYPE_FLOAT -> values.put(column, cursor.getDouble(index))
                            android.database.Cursor.FIELD_TYPE_BLOB -> values.put(column, cursor.getBlob(index))
                            else -> values.put(column, cursor.getString(index))
                        }
                    }
                }
                // CONFLICT_REPLACE makes a row whose key already exists overwrite the existing row
                // instead of failing.
                db.insert(table, SQLiteDatabase.CONFLICT_REPLACE, values)
            }
        }
    }

    private fun putValue(values: ContentValues, column: String, value: Any?) {
        // Booleans become 1 or 0, and defaults of any type not listed are stored as their toString
        // text.
        when (value) {
            null -> values.putNull(column)
            is Int -> values.put(column, value)
            is Long -> values.put(column, value)
            is Boolean -> values.put(column, if (value) 1 else 0)
            else -> values.put(column, value.toString())
        }
    }
}
