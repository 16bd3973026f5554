/*
 * Bundle extensions that read typed values while turning any thrown exception into the default or
 * null, plus a writer that copies key/value pairs into the bundle by runtime type. Every reader
 * wraps the platform getter in runCatching, so a failing lookup does not propagate to the caller.
 */
package app.statistics.util

import android.os.Bundle
import android.os.Parcelable
import java.util.ArrayList

fun Bundle.getBooleanSafely(param: String?, default: Boolean = false): Boolean =
    kotlin.runCatching { getBoolean(param, default) }.getOrDefault(default)

fun Bundle.getFloatSafely(param: String?, default: Float = 0f): Float =
    kotlin.runCatching { getFloat(param, default) }.getOrDefault(default)

fun Bundle.getIntSafely(param: String?, default: Int = 0): Int =
    kotlin.runCatching { getInt(param, default) }.getOrDefault(default)

/**
 * Unlike the readers with defaults, both a missing key and a failure give null here.
 */
fun Bundle.getLongArraySafely(param: String?): LongArray? =
    kotlin.runCatching { getLongArray(param) }.getOrNull()

fun Bundle.getLongSafely(param: String?, default: Long = 0): Long =
    kotlin.runCatching { getLong(param, default) }.getOrDefault(default)

fun Bundle.getStringArrayListSafely(param: String?): ArrayList<String>? =
    kotlin.runCatching { getStringArrayList(param) }.getOrNull()

fun Bundle.getStringSafely(param: String?): String? =
    kotlin.runCatching { getString(param) }.getOrNull()

@Suppress("UNCHECKED_CAST")
fun Bundle.putPairs(params: Array<out Pair<String, Any>>): Bundle =
    apply {
        // Each pair is matched by its runtime type in the order below; the first matching branch
        // wins, and values of unlisted types are skipped without error.
        for ((key, value) in params) {
            when (value) {
                is Int -> putInt(key, value)
                is IntArray -> putIntArray(key, value)
                is Long -> putLong(key, value)
                is LongArray -> putLongArray(key, value)
                is CharSequence -> putCharSequence(key, value)
                is String -> putString(key, value)
                is Float -> putFloat(key, value)
                is FloatArray -> putFloatArray(key, value)
                is Double -> putDouble(key, value)
                is DoubleArray -> putDoubleArray(key, value)
                is Char -> putChar(key, value)
                is CharArray -> putCharArray(key, value)
                is Short -> putShort(key, value)
                is ShortArray -> putShortArray(key, value)
                is Boolean -> putBoolean(key, value)
                is BooleanArray -> putBooleanArray(key, value)
                is Parcelable -> putParcelable(key, value)
                is Bundle -> putAll(value)
                is Array<*> -> if (value.isArrayOf<Parcelable>()) {
                    // Only arrays whose element type is Parcelable are stored; other arrays are
                    // ignored. A nested Bundle value, handled just above, is merged with putAll
                    // and its key is unused.
                    putParcelableArray(key, value as Array<Parcelable>)
                }
            }
        }
    }
