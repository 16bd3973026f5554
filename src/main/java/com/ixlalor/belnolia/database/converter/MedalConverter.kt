package com.ixlalor.belnolia.database.converter

import androidx.room.TypeConverter
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ixlalor.belnolia.beans.Conditions
import com.ixlalor.belnolia.beans.MedalStyle
import com.ixlalor.belnolia.beans.WhiteApp
import com.ixlalor.belnolia.data.RetrofitHolder
import com.ixlalor.belnolia.utils.LogUtils2

/**
 * Room column converters storing these beans as JSON text. A null bean is written as an empty
 * string, and an empty or null column reads back as null.
 */
class MedalConverter {

    companion object {
        private const val logTag = "WhiteAppListConverter"
    }

    @TypeConverter
    fun serializeConditions(conditions: Conditions?): String {
        return conditions?.let {
            RetrofitHolder.gson().toJson(it)
        } ?: ""
    }

    @TypeConverter
    fun parseConditions(medalRuleString: String?): Conditions? {
        if (medalRuleString.isNullOrEmpty())
            return null

        // Malformed JSON is logged and read back as null instead of throwing.
        return try {
            RetrofitHolder.gson().fromJson(medalRuleString, Conditions::class.java)
        } catch (e: JsonSyntaxException) {
            LogUtils2.debug(logTag, "medalRuleStringToConditions error: $medalRuleString")
            null
        }
    }

    @TypeConverter
    fun parseMedalStyle(medalRuleString: String?): MedalStyle? {
        if (medalRuleString.isNullOrEmpty())
            return null

        return try {
            RetrofitHolder.gson().fromJson(medalRuleString, MedalStyle::class.java)
        } catch (e: JsonSyntaxException) {
            LogUtils2.debug(logTag, "medalRuleStringToStyle error: $medalRuleString")
            null
        }
    }

    @TypeConverter
    fun serializeMedalStyle(medalStyle: MedalStyle?): String {
        return medalStyle?.let {
            RetrofitHolder.gson().toJson(it)
        } ?: ""
    }

    @TypeConverter
    fun serializeWhiteApps(whiteApps: List<WhiteApp>?): String {
        return whiteApps?.let {
            RetrofitHolder.gson().toJson(it)
        } ?: ""
    }

    @TypeConverter
    fun parseWhiteApps(whiteAppsString: String?): List<WhiteApp>? {
        if (whiteAppsString.isNullOrEmpty())
            return null

        // The TypeToken keeps the WhiteApp element type, which a raw List class would lose to
        // erasure.
        val type = object : TypeToken<List<WhiteApp>>() {}.type
        return RetrofitHolder.gson().fromJson(whiteAppsString, type)
    }
}
