/*
 * In-memory map from package name to app type, shared across the process as an object.
 */
package com.ixlalor.belnolia.classification

import android.util.ArrayMap

/**
 * 包名到应用类型的映射，ClassifyUtil 按需补充
 */
object PackageTypeMap : KeyValueStore<String, Int> {

    private val map: MutableMap<String, Int> = ArrayMap()

    override fun clear() = map.clear()

    override operator fun get(key: String?): Int? = map[key]

    override fun getAll(): Map<String, Int> = map

    override fun put(key: String?, value: Int) {
        // A null key is ignored rather than stored.
        key?.let { map[it] = value }
    }

    override fun putAll(newMap: Map<String, Int>?) {
        // A null map adds nothing.
        newMap?.let { map.putAll(it) }
    }

    override fun remove(key: String?) {
        map.remove(key)
    }

    override fun size(): Int = map.size
}
