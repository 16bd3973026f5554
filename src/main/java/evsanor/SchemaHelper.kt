/*
 * Builds SQL statement strings for creating a table, creating an index and adding a column from
 * column definitions, and returns them for the caller to execute. All three builders share the
 * private type mapping, which turns a column's Java class into integer, real, blob or text.
 * Because of that, the same ColumnDef gets the same declared type whether the column is created
 * with the table or added later. Each builder returns null instead of SQL when the table name is
 * empty, and the table and index builders also return null when their column input is missing.
 */
package evsanor

import dbcolumn.ColumnDef

/**
 * 表结构辅助类
 */
internal class SchemaHelper {

    companion object {

        /**
         * Int, Long and Boolean all map to integer, and Double and Float map to real; both the
         * primitive and the boxed class are checked because reflection can report either one. A
         * List is stored as text, and any other class, or null, yields null.
         */
        private fun sqlType(c: Class<*>?): String? {
            return when {
                c == null -> null
                c == Int::class.javaPrimitiveType || c == Int::class.java -> "integer"
                c == Long::class.javaPrimitiveType || c == Long::class.java -> "integer"
                c == Boolean::class.javaPrimitiveType || c == Boolean::class.java -> "integer"
                c == Double::class.javaPrimitiveType || c == Double::class.java -> "real"
                c == Float::class.javaPrimitiveType || c == Float::class.java -> "real"
                c == ByteArray::class.java -> "blob"
                c == String::class.java || c == List::class.java -> "text"
                else -> null
            }
        }

        /**
         * 创建表
         * @param tableName 表名
         * @param columnMap 列
         * @return string   创建表SQL
         */
        fun createTableSql(tableName: String?, columnMap: Map<String, ColumnDef>?): String? {
            // A null map gives no SQL, but an empty map still yields a table whose only column is
            // _id.
            if (tableName.isNullOrEmpty() || columnMap == null) return null
            val sb = StringBuilder()
            sb.append("create table ")
            sb.append(tableName)
            sb.append(" ( ")
            // Every table gets this auto-incrementing key first, so definitions in the map should
            // not declare their own _id.
            sb.append("_id integer primary key autoincrement")//主键
            sb.append(", ")
            for ((key, value) in columnMap) {
                // The map key only decides whether a column is skipped; the emitted name comes
                // from the definition's columnName().
                if (key.isEmpty()) {
                    //如果列名为空，则忽略
                    continue
                }
                val colName = value.columnName()
                val colType = sqlType(value.columnType())
                sb.append(colName)
                sb.append(" ")
                sb.append(colType)
                //检查是否不为空，加上非空唯一限制
                if (value.isUnique()) {
                    sb.append(" ")
                    sb.append("not null unique")
                }
                // A comma follows every column; the trailing one is replaced by the closing parenthesis.
                sb.append(", ")
            }
            // Drops the final ", ", whether it follows the last column or, for an empty map, the
            // _id key; a map with name→String gives "create table t ( _id integer primary key
            // autoincrement, name text)".
            sb.setLength(sb.length - 2)
            sb.append(")")
            return sb.toString()
        }

        /**
         * 创建索引
         * @param indexName       索引名
         * @param tableName       表名
         * @param indexColumnList 列名
         * @return string   创建索引SQL
         */
        fun createIndexSql(indexName: String, tableName: String, indexColumnList: List<String>?): String? {
            // The index name is inserted exactly as passed.
            if (tableName.isEmpty() || indexColumnList.isNullOrEmpty()) return null

            val sb = StringBuilder()
            sb.append("CREATE INDEX IF NOT EXISTS $indexName ON $tableName")

            if (!indexColumnList.isNullOrEmpty()) {
                sb.append("(")
                // The columns ["a","b"] on table t with index i give "CREATE INDEX IF NOT EXISTS i
                // ON t(a, b)".
                for ((index: Int, column: String) in indexColumnList.withIndex()) {
                    if (index == 0) sb.append(column) else sb.append(", $column")
                }
                sb.append(")")
            }

            return sb.toString()
        }

        /**
         * 添加列
         * @param tableName 表名
         * @param column    列
         * @return string   添加列SQL
         */
        fun addColumnSql(tableName: String, column: ColumnDef): String? {
            if (tableName.isEmpty()) {
                return null
            }

            val sb = StringBuilder()
            sb.append("ALTER TABLE ").append(tableName)
            sb.append(" ADD COLUMN ").append(column.columnName())
            sb.append(" ").append(sqlType(column.columnType()))

            //检查是否不为空，加上非空唯一限制
            if (column.isUnique()) {
                // Uses the same not-null-unique rule as createTableSql, so a column added later
                // matches one created with the table.
                sb.append(" ").append("NOT NULL UNIQUE")
            }

            return sb.toString()
        }

    }
}
