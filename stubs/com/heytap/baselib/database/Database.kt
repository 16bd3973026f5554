// Stand-in for the vendor database library (no registry serves it): an SQLite file with one table per entity class,
// named after the class, whose instance fields are the columns ("_id" the row id).
package com.heytap.baselib.database

import android.content.ContentValues
import android.content.Context
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import query.QueryParam

class Database(context: Context, name: String, private val entityClasses: List<Class<*>>) {

    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            entityClasses.forEach { clazz ->
                val columns = fields(clazz).joinToString {
                    when {
                        it.name == ID -> "$ID INTEGER PRIMARY KEY AUTOINCREMENT"
                        it.type == String::class.java -> "${it.name} TEXT"
                        else -> "${it.name} INTEGER"
                    }
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS ${clazz.simpleName} ($columns)")
            }
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    private fun fields(clazz: Class<*>): List<Field> =
        generateSequence(clazz) { it.superclass }.takeWhile { it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) }
            .onEach { it.isAccessible = true }
            .toList()

    /** The row id of each item, -1 for one that was not stored. */
    fun insert(list: List<Any>, type: InsertOptions.InsertType): Array<Long>? {
        val db = helper.writableDatabase
        return list.map { item ->
            val values = ContentValues()
            fields(item.javaClass).filter { it.name != ID }.forEach {
                when (val value = it.get(item)) {
                    is Long -> values.put(it.name, value)
                    is Int -> values.put(it.name, value)
                    else -> values.put(it.name, value?.toString())
                }
            }
            db.insertWithOnConflict(item.javaClass.simpleName, null, values, SQLiteDatabase.CONFLICT_IGNORE)
        }.toTypedArray()
    }

    fun <T> query(param: QueryParam, clazz: Class<T>): List<T>? =
        helper.readableDatabase.query(clazz.simpleName, null, param.selection, null, null, null, param.orderBy, param.limit)
            .use { cursor ->
                val fields = fields(clazz)
                val rows = ArrayList<T>()
                while (cursor.moveToNext()) {
                    val row = clazz.getDeclaredConstructor().newInstance()
                    fields.forEach {
                        val index = cursor.getColumnIndexOrThrow(it.name)
                        it.set(row, when (it.type) {
                            java.lang.Long.TYPE -> cursor.getLong(index)
                            Integer.TYPE -> cursor.getInt(index)
                            else -> cursor.getString(index)
                        })
                    }
                    rows.add(row)
                }
                rows
            }

    fun count(clazz: Class<*>, selection: String?): Int =
        DatabaseUtils.queryNumEntries(helper.readableDatabase, clazz.simpleName, selection).toInt()

    fun delete(selection: String?, clazz: Class<*>): Int =
        helper.writableDatabase.delete(clazz.simpleName, selection, null)

    private companion object {
        const val ID = "_id"
    }
}
