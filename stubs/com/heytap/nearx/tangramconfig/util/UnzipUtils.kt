// Stand-in for the vendor cloud-config unzip helper: extracts the first entry of a zip beside it.
package com.heytap.nearx.tangramconfig.util

import java.io.File
import java.util.zip.ZipInputStream

object UnzipUtils {
    /** The extracted file, or null when the file holds no zip entry or cannot be read. */
    fun unAFileZip(zipFile: File): File? = try {
        ZipInputStream(zipFile.inputStream()).use { zip ->
            zip.nextEntry?.let {
                val out = File(zipFile.parentFile, zipFile.name + ".unzip")
                out.outputStream().use { output -> zip.copyTo(output) }
                out
            }
        }
    } catch (e: Exception) {
        LogUtils.w("UnzipUtils", "unzip ${zipFile.name} failed", e)
        null
    }
}
