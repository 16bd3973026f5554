/*
 * Finds a column's default value by creating the entity mapped to a table name with placeholder
 * constructor arguments, then reading the matching field by reflection. A column is matched by its
 * @ColumnInfo name if set, otherwise by its field name, searching the class and then its
 * superclasses. Every failure path, whether an unknown table, an unknown column or a reflection
 * error, logs and returns null. Callers therefore cannot tell a missing column from a field whose
 * default is null.
 */
package com.ixlalor.belnolia.database

import androidx.room.ColumnInfo
import com.ixlalor.belnolia.database.entity.AppTypeEntity
import com.ixlalor.belnolia.database.entity.BreathDataEntity
import com.ixlalor.belnolia.database.entity.CollectionEntity
import com.ixlalor.belnolia.database.entity.LightZenEntity
import com.ixlalor.belnolia.database.entity.MedalListEntity
import com.ixlalor.belnolia.database.entity.MedalRuleEntity
import com.ixlalor.belnolia.database.entity.SuperZenEntity
import com.ixlalor.belnolia.database.entity.ZenResultEntity
import com.ixlalor.belnolia.utils.LogUtils2
import java.lang.reflect.Field

/**
 * 表结构提供者
 * 从 Entity 类获取列默认值
 */
object TableSchemaProvider {

    private const val TAG = "TableSchemaProvider"

    /**
     * 获取表中列的默认值（从代码中的 Entity 类获取）
     */
    fun getDefaultValueFromEntity(tableName: String, columnName: String): Any? {
        return try {
            // The value read is whatever the constructor leaves in the field. For example, the
            // appType column of "appType" returns the 0 passed here. Only fields not set by these
            // arguments show the entity's own declared defaults.
            val (entity, entityClass) = when (tableName) {
                "collectionStatus" -> CollectionEntity() to CollectionEntity::class.java
                "superZen" -> SuperZenEntity(0, 0, 0, 0, 0, 0, 0) to SuperZenEntity::class.java
                "breath" -> BreathDataEntity(0L, 0L, 0L, 0, 0, "", "", "", 0) to BreathDataEntity::class.java
                "appType" -> AppTypeEntity(
                    packageName = "",
                    appType = 0
                ) to AppTypeEntity::class.java
                "zenResult" -> ZenResultEntity(0, 0, "", 0, 0L, 0L, 0) to ZenResultEntity::class.java
                "lightZen" -> LightZenEntity(0, 0, null, 0, 0, 0, 0, 0, null, 0) to LightZenEntity::class.java
                "medalList" -> MedalListEntity(0, null, 0L, 0) to MedalListEntity::class.java
                "medalRule" -> MedalRuleEntity(0, "","",null, null,null,0,0L,"","",0,0) to MedalRuleEntity::class.java
                else -> {
                    LogUtils2.warning(TAG, "getDefaultValueFromEntity: Unknown table name: $tableName")
                    // This return leaves the function directly and skips the field lookup.
                    return null
                }
            }

            // The fields of the subclass come first, so if a superclass has a field with the same
            // column name, the subclass field is used.
            val field =
                collectFields(entityClass)
                    .firstOrNull { resolveColumnName(it) == columnName }

            if (field == null) {
                LogUtils2.warning(
                    TAG,
                    "getDefaultValueFromEntity: Column $columnName not found in $tableName"
                )
                return null
            }
            // Needed because the fields behind Kotlin properties are private.
            field.isAccessible = true
            val value = field.get(entity)
            LogUtils2.debug(
                TAG,
                "getDefaultValueFromEntity: Found default value for $tableName.$columnName = $value"
            )
            value
        } catch (e: Exception) {
            LogUtils2.errorWithThrowable(
                TAG,
                "getDefaultValueFromEntity: Failed to get default value for $tableName.$columnName: ${e.message}",
                e
            )
            null
        }
    }

    private fun collectFields(clazz: Class<*>): List<Field> {
        val result = mutableListOf<Field>()
        var current: Class<*>? = clazz

        // Any::class.java is java.lang.Object, so the search stops before Object's own fields.
        while (current != null && current != Any::class.java) {
            result += current.declaredFields
            current = current.superclass
        }
        return result
    }

    /**
     * 解析字段对应的 SQL 列名
     */
    private fun resolveColumnName(field: Field): String {
        val annotation = field.getAnnotation(ColumnInfo::class.java)
        // If the annotation is missing or its name is empty, the field name is used, which for a
        // Kotlin property is the property name.
        return if (annotation != null && annotation.name.isNotEmpty()) {
            annotation.name
        } else {
            field.name
        }
    }
}
