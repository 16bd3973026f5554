/*
 * Holds a package-to-type map filled from two bundled asset files. loadPresetAppType reads both
 * files on the IO dispatcher, and appTypeMap hands out that same live map, which is empty until
 * loading has run.
 */
package com.ixlalor.belnolia.classification

import android.content.Context
import android.util.ArrayMap
import com.ixlalor.belnolia.application.BreathApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TopThirdAppType {

    private const val BUFFER_SIZE = 1024 * 10

    @JvmStatic
    fun appTypeMap(): MutableMap<String, Int> {
        return thirdAppType
    }

    // Reads a ';'-separated package list from assets and assigns each package the given type
    @JvmStatic
    private fun readTypeFile(file: String, type: Int) {
        BreathApplication.getContext().assets.open(file).use {
            val stringBuilder = StringBuilder()
            // Reads in chunks of BUFFER_SIZE bytes until read returns -1, appending each chunk as
            // text.
            val byteArray = ByteArray(BUFFER_SIZE)
            var bytes: Int
            do {
                bytes = it.read(byteArray)
                if (bytes > -1) {
                    stringBuilder.append(String(byteArray, 0, bytes))
                }
            } while (bytes > -1)
            // Keys are stored exactly as split, with no trimming, and a package listed again takes
            // the later type.
            stringBuilder.split(";").forEach { item ->
                thirdAppType[item] = type
            }
        }
    }

    suspend fun loadPresetAppType() {
        withContext (Dispatchers.IO) {
            // The files load in this order, so a package listed in both ends up with type 16.
            readTypeFile("edu.txt", 11)
            readTypeFile("software.txt", 16)
        }
    }

    fun filterPackages(context: Context, pkgList: List<String>) {

    }

    /**
     * The object initializes this field before any of its functions can run, even though it is
     * declared after them.
     */
    private val thirdAppType: MutableMap<String, Int> = ArrayMap<String, Int>()
}
