// Stand-in for the vendor track SDK's config reader (no registry serves it): reads a JSON object; a missing key, or
// text that is no JSON object, reads as 0 or "".
package com.oplus.nearx.track.internal.common

import org.json.JSONObject

class ConfigReader private constructor(private val json: JSONObject) {

    fun getLong(key: String): Long = json.optLong(key)

    fun getInt(key: String): Int = json.optInt(key)

    fun getString(key: String): String = json.optString(key)

    companion object {
        fun parse(text: String): ConfigReader = ConfigReader(runCatching { JSONObject(text) }.getOrDefault(JSONObject()))
    }
}
