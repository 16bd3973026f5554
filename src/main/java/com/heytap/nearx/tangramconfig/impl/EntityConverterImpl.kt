/*
 * Converts between CoreEntity records, whose values sit in string columns data1 to data100, and
 * caller types, and rewrites query maps keyed by field names into dataN keys. For a String or
 * primitive target, convert reads only data1. For any other class it builds an instance and fills
 * each FieldIndex-annotated field from the column with that index. convertQuery uses the same
 * annotations in reverse, so one index fixes both the column a field is read from and the key it
 * is queried under. The companion's two factories create instances, and failures are logged rather
 * than thrown.
 */
package com.heytap.nearx.tangramconfig.impl

import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.anotation.FieldIndex
import com.heytap.nearx.tangramconfig.api.EntityConverter
import com.heytap.nearx.tangramconfig.api.QueryConverter
import com.heytap.nearx.tangramconfig.bean.CoreEntity
import com.heytap.nearx.tangramconfig.util.LogUtils

import java.lang.reflect.Field
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

/**
 * The target type comes from the constructor's type, and the same instance serves as both the
 * entity converter and the query converter.
 */
class EntityConverterImpl<T>(val type: Type, val annotations: Array<Annotation>, val retrofit: TangramConfigCtrl) : EntityConverter<CoreEntity, T>, QueryConverter<Map<String, String>, Map<String, String>> {

    /**
     * Returns the input map unchanged when the target is String, a primitive, or not a plain
     * Class. A non-Class type makes the cast throw, which lands in the catch below.
     */
    override fun convertQuery(value: Map<String, String>): Map<String, String> {
        try {
            // Any::class.java is java.lang.Object, so this passes for every reference class but
            // fails for primitive classes such as Int::class.java.
            if (Any::class.java.isAssignableFrom(type as Class<*>) && type != String::class.java) {
                val map = ConcurrentHashMap<String, String>()
                val list = ArrayList<Field>()
                // Query keys that match no declared field are dropped from the result. For
                // example, {"name":"abc","x":"1"} keeps only "name" if "x" is not a field.
                for (field in type.getDeclaredFields()) {
                    if (value.containsKey(field.name)) {
                        list.add(field)
                    }
                }
                for (field in list) {
                    // Matching fields without FieldIndex are dropped too. If name has index 3, the
                    // example above becomes {"data3":"abc"}. When two fields share an index, the
                    // later one in iteration wins, and reflection does not guarantee
                    // declared-field order.
                    field.getAnnotation(FieldIndex::class.java)?.let {
                        map["data${it.index}"] = value[field.name].toString()
                    }
                }
                return map
            }
        } catch (e: Exception) {
            LogUtils.w("EntityConverterImpl", e.message ?: "convertQueryError", e)
        }
        // Reached both for types that need no rewriting and after a logged failure, so callers
        // cannot tell these cases apart.
        return value
    }

    /**
     * Kotlin's Short, Int, Long, Float, Double and Boolean class objects are the primitive classes
     * here, so only those and String reach the scalar branches. Every other type goes to
     * convertToObj.
     */
    override fun convert(value: CoreEntity): T? {
        return when (type) {
            String::class.java -> {
                value.data1 as T
            }
            Short::class.java -> {
                // The OrNull parsers yield null on text that does not parse, so "12a" gives null
                // while "42" gives 42.
                value.data1.toShortOrNull() as T
            }
            Int::class.java -> {
                value.data1.toIntOrNull() as T
            }
            Long::class.java -> {
                value.data1.toLongOrNull() as T
            }
            Float::class.java -> {
                value.data1.toFloatOrNull() as T
            }
            Double::class.java -> {
                value.data1.toDoubleOrNull() as T
            }
            Boolean::class.java -> {
                // toBoolean is true only for "true" in any letter case. Any other text, including
                // an empty one, gives false, never null.
                value.data1.toBoolean() as T
            }
            else -> {
                convertToObj(value)
            }
        }
    }

    /**
     * Parses one column for a single field using the same rules as convert. A null result tells
     * convertToObj to leave that field as the constructor set it.
     */
    private fun convertToBase(data: String, type: Type): Any? {
        return when (type) {
            String::class.java -> {
                data
            }
            Short::class.java -> {
                data.toShortOrNull()
            }
            Int::class.java -> {
                data.toIntOrNull()
            }
            Long::class.java -> {
                data.toLongOrNull()
            }
            Float::class.java -> {
                data.toFloatOrNull()
            }
            Double::class.java -> {
                data.toDoubleOrNull()
            }
            Boolean::class.java -> {
                data.toBoolean()
            }
            else -> {
                // Field types other than String and the six primitives are never filled, even when
                // annotated.
                null
            }
        }
    }


    // Fills every field annotated with FieldIndex from the entity's matching dataN column.
    private fun convertToObj(entity: CoreEntity): T? {
        // Any exception, whether from construction or from any single field, abandons the whole
        // object and yields null. No partly filled result is returned.
        try {
            val clz = (type as Class<T>)
            // newInstance needs an accessible no-argument constructor. Without one it throws and
            // the catch below returns null.
            val obj = clz.newInstance()?: return null

            var data_temp:Any? = null

            // Each field is handled on its own: data_temp is reassigned on every pass, so a value
            // never carries over from one field to the next.
            for (field in clz.declaredFields) {
                // Fields without FieldIndex give a null index, and the when below maps that to
                // null, so they are skipped.
                val index = field.getAnnotation(FieldIndex::class.java)?.index

                // Each index picks the column of the same number. Index 5 reads data5, and an
                // index outside 1 to 100 falls to else and leaves the field alone.
                data_temp = when (index) {
                    1 -> convertToBase(entity.data1, field.type)
                    2 -> convertToBase(entity.data2, field.type)
                    3 -> convertToBase(entity.data3, field.type)
                    4 -> convertToBase(entity.data4, field.type)
                    5 -> convertToBase(entity.data5, field.type)
                    6 -> convertToBase(entity.data6, field.type)
                    7 -> convertToBase(entity.data7, field.type)
                    8 -> convertToBase(entity.data8, field.type)
                    9 -> convertToBase(entity.data9, field.type)
                    10 -> convertToBase(entity.data10, field.type)
                    11 -> convertToBase(entity.data11, field.type)
                    12 -> convertToBase(entity.data12, field.type)
                    13 -> convertToBase(entity.data13, field.type)
                    14 -> convertToBase(entity.data14, field.type)
                    15 -> convertToBase(entity.data15, field.type)
                    16 -> convertToBase(entity.data16, field.type)
                    17 -> convertToBase(entity.data17, field.type)
                    18 -> convertToBase(entity.data18, field.type)
                    19 -> convertToBase(entity.data19, field.type)
                    20 -> convertToBase(entity.data20, field.type)
                    21 -> convertToBase(entity.data21, field.type)

                    22 -> convertToBase(entity.data22, field.type)
                    23 -> convertToBase(entity.data23, field.type)
                    24 -> convertToBase(entity.data24, field.type)
                    25 -> convertToBase(entity.data25, field.type)
                    26 -> convertToBase(entity.data26, field.type)
                    27 -> convertToBase(entity.data27, field.type)
                    28 -> convertToBase(entity.data28, field.type)
                    29 -> convertToBase(entity.data29, field.type)
                    30 -> convertToBase(entity.data30, field.type)
                    31 -> convertToBase(entity.data31, field.type)
                    32 -> convertToBase(entity.data32, field.type)
                    33 -> convertToBase(entity.data33, field.type)
                    34 -> convertToBase(entity.data34, field.type)
                    35 -> convertToBase(entity.data35, field.type)
                    36 -> convertToBase(entity.data36, field.type)
                    37 -> convertToBase(entity.data37, field.type)
                    38 -> convertToBase(entity.data38, field.type)
                    39 -> convertToBase(entity.data39, field.type)
                    40 -> convertToBase(entity.data40, field.type)

                    41 -> convertToBase(entity.data41, field.type)
                    42 -> convertToBase(entity.data42, field.type)
                    43 -> convertToBase(entity.data43, field.type)
                    44 -> convertToBase(entity.data44, field.type)
                    45 -> convertToBase(entity.data45, field.type)
                    46 -> convertToBase(entity.data46, field.type)
                    47 -> convertToBase(entity.data47, field.type)
                    48 -> convertToBase(entity.data48, field.type)
                    49 -> convertToBase(entity.data49, field.type)
                    50 -> convertToBase(entity.data50, field.type)
                    51 -> convertToBase(entity.data51, field.type)
                    52 -> convertToBase(entity.data52, field.type)
                    53 -> convertToBase(entity.data53, field.type)
                    54 -> convertToBase(entity.data54, field.type)
                    55 -> convertToBase(entity.data55, field.type)
                    56 -> convertToBase(entity.data56, field.type)
                    57 -> convertToBase(entity.data57, field.type)
                    58 -> convertToBase(entity.data58, field.type)
                    59 -> convertToBase(entity.data59, field.type)
                    60 -> convertToBase(entity.data60, field.type)

                    61 -> convertToBase(entity.data61, field.type)
                    62 -> convertToBase(entity.data62, field.type)
                    63 -> convertToBase(entity.data63, field.type)
                    64 -> convertToBase(entity.data64, field.type)
                    65 -> convertToBase(entity.data65, field.type)
                    66 -> convertToBase(entity.data66, field.type)
                    67 -> convertToBase(entity.data67, field.type)
                    68 -> convertToBase(entity.data68, field.type)
                    69 -> convertToBase(entity.data69, field.type)
                    70 -> convertToBase(entity.data70, field.type)

                    71 -> convertToBase(entity.data71, field.type)
                    72 -> convertToBase(entity.data72, field.type)
                    73 -> convertToBase(entity.data73, field.type)
                    74 -> convertToBase(entity.data74, field.type)
                    75 -> convertToBase(entity.data75, field.type)
                    76 -> convertToBase(entity.data76, field.type)
                    77 -> convertToBase(entity.data77, field.type)
                    78 -> convertToBase(entity.data78, field.type)
                    79 -> convertToBase(entity.data79, field.type)
                    80 -> convertToBase(entity.data80, field.type)

                    81 -> convertToBase(entity.data81, field.type)
                    82 -> convertToBase(entity.data82, field.type)
                    83 -> convertToBase(entity.data83, field.type)
                    84 -> convertToBase(entity.data84, field.type)
                    85 -> convertToBase(entity.data85, field.type)
                    86 -> convertToBase(entity.data86, field.type)
                    87 -> convertToBase(entity.data87, field.type)
                    88 -> convertToBase(entity.data88, field.type)
                    89 -> convertToBase(entity.data89, field.type)
                    90 -> convertToBase(entity.data90, field.type)

                    91 -> convertToBase(entity.data91, field.type)
                    92 -> convertToBase(entity.data92, field.type)
                    93 -> convertToBase(entity.data93, field.type)
                    94 -> convertToBase(entity.data94, field.type)
                    95 -> convertToBase(entity.data95, field.type)
                    96 -> convertToBase(entity.data96, field.type)
                    97 -> convertToBase(entity.data97, field.type)
                    98 -> convertToBase(entity.data98, field.type)
                    99 -> convertToBase(entity.data99, field.type)
                    100 -> convertToBase(entity.data100, field.type)

                    else -> null
                }

                // A null value from a missing index, an unsupported type or failed parsing skips
                // the write. For example, an Int field whose column holds "abc" keeps its default.
                data_temp?.apply {
                    // Kotlin properties compile to private backing fields, so access must be
                    // opened before field.set can write them.
                    field.isAccessible = true
                    field.set(obj, this)
                }

            }
            return obj
        } catch (exception: Exception) {
            LogUtils.w("EntityConverterImpl", exception.message ?: "convertToObjError", exception)
        }
        return null
    }

    companion object {

        /**
         * Creates a converter for any requested type and passes annotations and retrofit through
         * to the constructor unchanged.
         */
        val DEFAULT = object : EntityConverter.Factory() {
            override fun <T> entityConverter(type: Type, annotations: Array<Annotation>, retrofit: TangramConfigCtrl): EntityConverter<CoreEntity, T>? {
                return EntityConverterImpl<T>(type, annotations, retrofit)
            }
        }

        val CoreEntityFactory = object : EntityConverter.ConverterFactory() {
            // Answers only when the input type is exactly CoreEntity, and the output type becomes
            // the target type. The cast is unchecked, so callers must use In as CoreEntity.
            override fun <In, Out> createConverter(retrofit: TangramConfigCtrl, inType: Type, outType: Type): EntityConverter<In, Out>? {
                if (inType == CoreEntity::class.java) {
                    return EntityConverterImpl<Out>(outType, emptyArray(), retrofit) as EntityConverter<In, Out>
                }
                // For every other input type, the decision is left to the base factory's own
                // createConverter.
                return super.createConverter<In, Out>(retrofit, inType, outType)
            }

        }


    }

}
