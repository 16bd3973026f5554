// Stand-in for the vendor cloud-config query: config code, conditions, default value and result types.
package com.heytap.nearx.tangramconfig.bean

import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

class EntityQueryParams(
    var configCode: String,
    private val queryMap: MutableMap<String, String> = ConcurrentHashMap(),
    private val queryLike: MutableMap<String, String> = ConcurrentHashMap(),
    var defaultValue: Any? = null,
    /** Return type (or marker), container type, entity type. */
    val queryType: List<Type> = emptyList()
) {
    constructor(configCode: String, extTypes: List<Type>) : this(configCode, queryType = extTypes)

    private val ext = ConcurrentHashMap<String, Any>()

    val extInfo: Map<String, Any>
        get() = ext

    fun extParam(key: String, value: Any?) {
        if (value == null) ext.remove(key) else ext[key] = value
    }

    fun getQueryMap(): MutableMap<String, String> = queryMap

    fun getQueryLike(): MutableMap<String, String> = queryLike

    fun entityType(): Type = queryType.getOrElse(2) { Any::class.java }

    override fun toString(): String =
        "EntityQueryParams(configCode=$configCode, queryMap=$queryMap, queryLike=$queryLike, " +
                "defaultValue=$defaultValue, queryType=$queryType, extInfo=$ext)"
}
