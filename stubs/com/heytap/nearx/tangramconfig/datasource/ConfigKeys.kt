// Stand-in for the vendor cloud-config record of one config key request in progress.
package com.heytap.nearx.tangramconfig.datasource

class ConfigKeys(private val keys: List<String>) {
    val startTime = System.currentTimeMillis()

    /** The same keys, in any order. */
    fun equalList(other: List<String>): Boolean = keys.size == other.size && keys.containsAll(other)

    override fun toString(): String = keys.toString()
}
