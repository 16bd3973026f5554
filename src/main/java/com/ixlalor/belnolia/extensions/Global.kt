/*
 * Wraps one app-wide Preferences DataStore with typed readers and a writer that returns without
 * waiting for the write. Each typed reader delegates to readData, which turns the store's data
 * flow into the key's value or a supplied default. The Sync variants block the calling thread with
 * runBlocking and keep only the first emission. saveData launches its write on the IO dispatcher
 * and returns at once, so a Sync read made right after it is not guaranteed to see the new value.
 */
package com.ixlalor.belnolia.extensions

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import com.ixlalor.belnolia.application.BreathApplication
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The delegate builds the file name from the application's package name plus "_preferences", so
 * all Contexts share one store.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(BreathApplication.getContext().packageName + "_preferences")

/**
 * The top-level initializer runs when this file's class is first loaded, which requires
 * BreathApplication.getContext() to work at that moment.
 */
val dataStore: DataStore<Preferences> = BreathApplication.getContext().dataStore

fun DataStore<Preferences>.readBoolean(key: Preferences.Key<Boolean>, default: Boolean = false): Flow<Boolean> = readData(key, default)

// Blocks until the first stored value (or the default) has been read.
fun DataStore<Preferences>.readBooleanSync(key: Preferences.Key<Boolean>, default: Boolean = false): Boolean {
    var booleanResult = default
    runBlocking {
        // The predicate returns true on the first value, so first stops collecting after one
        // emission instead of waiting for later changes.
        readBoolean(key, default).first {
            booleanResult = it
            true
        }
    }
    return booleanResult
}

// Read errors caused by IO fall back to empty preferences, so the default is emitted.
fun <T> DataStore<Preferences>.readData(key: Preferences.Key<T>, default: T): Flow<T> =
    data.catch { if (it is IOException) emit(emptyPreferences()) else throw it }.map { preferences -> preferences[key] ?: default }

fun DataStore<Preferences>.readInt(key: Preferences.Key<Int>, default: Int = -1): Flow<Int> = readData(key, default)

fun DataStore<Preferences>.readIntSync(key: Preferences.Key<Int>, default: Int = -1): Int {
    var intResult = default
    runBlocking {
        readInt(key, default).first {
            intResult = it
            true
        }
    }
    return intResult
}

fun DataStore<Preferences>.readLong(key: Preferences.Key<Long>, default: Long = -1L): Flow<Long> = readData(key, default)

fun DataStore<Preferences>.readLongSync(key: Preferences.Key<Long>, default: Long = -1L): Long {
    var longResult = default
    runBlocking {
        readLong(key, default).first {
            longResult = it
            true
        }
    }
    return longResult
}

fun DataStore<Preferences>.readString(key: Preferences.Key<String>, default: String = ""): Flow<String> = readData(key, default)

fun DataStore<Preferences>.readStringSet(key: Preferences.Key<Set<String>>, default: Set<String> = emptySet()):
        Flow<Set<String>> = readData(key, default)

/**
 * This variant has no default parameter, so a missing key yields an empty set.
 */
fun DataStore<Preferences>.readStringSetSync(key: Preferences.Key<Set<String>>): Set<String> {
    var stringSetResult: Set<String> = emptySet()
    runBlocking {
        readStringSet(key).first {
            stringSetResult = it
            true
        }
    }
    return stringSetResult
}

fun DataStore<Preferences>.readStringSync(key: Preferences.Key<String>, default: String = ""): String {
    var stringResult = ""
    runBlocking {
        readString(key, default).first {
            stringResult = it
            true
        }
    }
    return stringResult
}

fun <T> DataStore<Preferences>.saveData(key: Preferences.Key<T>, value: T) {
    // Each call starts a new coroutine, and the caller gets no signal when the edit finishes or
    // fails.
    CoroutineScope(Dispatchers.IO).launch {
        dataStore.edit { preferences -> preferences[key] = value }
    }
}

/**
 * The Long literal makes the product a Long, so 3 becomes 180,000 and large minute counts do not
 * overflow Int.
 */
fun Int.minutesToMillis(): Long = this * 60_000L
