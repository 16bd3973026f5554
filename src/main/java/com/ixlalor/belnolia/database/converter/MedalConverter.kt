/*
 * Converts Conditions, MedalStyle and List<WhiteApp> values to JSON strings for Room columns and
 * back, all through one shared Gson instance. Each writer turns null into an empty string, and
 * each reader turns a null or empty string back into null, so a null value round-trips as null.
 */
package com.ixlalor.belnolia.database.converter

import androidx.room.TypeConverter
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixlalor.belnolia.beans.Conditions
import com.ixlalor.belnolia.beans.MedalStyle
import com.ixlalor.belnolia.beans.WhiteApp
import com.google.gson.Gson
import com.ixlalor.belnolia.utils.LogUtils2

class MedalConverter {

    companion object {
        private const val logTag = "WhiteAppListConverter"
        private val gson = Gson()
    }

    @TypeConverter
    fun fromConditions(conditions: Conditions?): String {
        return conditions?.let {
            gson.toJson(it)
        } ?: ""
    }

    @TypeConverter
    fun toConditions(medalRuleString: String?): Conditions? {
        // An empty string is what the writers store for a null value, so it is read back as null
        // instead of being handed to Gson.
        if (medalRuleString.isNullOrEmpty())
            return null

        return try {
            gson.fromJson(medalRuleString, Conditions::class.java)
        } catch (e: JsonSyntaxException) {
            LogUtils2.debug(logTag, "medalRuleStringToConditions error: $medalRuleString")
            null
        }
    }

    @TypeConverter
    fun toMedalStyle(medalRuleString: String?): MedalStyle? {
        if (medalRuleString.isNullOrEmpty())
            return null

        return try {
            gson.fromJson(medalRuleString, MedalStyle::class.java)
        } catch (e: JsonSyntaxException) {
            LogUtils2.debug(logTag, "medalRuleStringToStyle error: $medalRuleString")
            null
        }
    }

    @TypeConverter
    fun fromMedalStyle(medalStyle: MedalStyle?): String {
        return medalStyle?.let {
            gson.toJson(it)
        } ?: ""
    }

    @TypeConverter
    fun serializeWhiteApps(whiteApps: List<WhiteApp>?): String {
        return whiteApps?.let {
            gson.toJson(it)
        } ?: ""
    }

    @TypeConverter
    fun parseWhiteApps(whiteAppsString: String?): List<WhiteApp>? {
        if (whiteAppsString.isNullOrEmpty())
            return null

        // The TypeToken keeps the generic element type, so Gson builds WhiteApp objects instead of
        // untyped maps.
        val type = object : TypeToken<List<WhiteApp>>() {}.type
        return gson.fromJson(whiteAppsString, type)
    }
}
