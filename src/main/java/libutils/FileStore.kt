/*
 * Reads and writes whole files by name in the app's internal files directory. Both methods catch
 * exceptions and log them through LogUtil, so callers see failure only as null or false.
 */
package libutils

import android.content.Context
import java.io.File

object FileStore {

    fun readFile(context: Context, fileName: String): ByteArray? {
        try {
            val fileDir = context.filesDir
            //加载文件
            val cache = fileDir.absolutePath + File.separator + fileName
            val file = File(cache)
            // A missing file gives null rather than an exception.
            if (!file.exists()) {
                return null
            }
            return file.readBytes()
        } catch (e: Exception) {
            LogUtil.error(throwable = e)
        }
        return null
    }

    fun writeFile(context: Context, fileName: String, fileData: ByteArray): Boolean {
        try {
            val fileDir = context.filesDir
            val cache = fileDir.absolutePath + File.separator + fileName
            val file = File(cache)
            // An existing file is deleted and then recreated by writeBytes, while a new one is
            // created empty first. If either step fails, false is returned before any data is
            // written.
            if (file.exists()) {
                val success = file.delete()
                if (!success) {
                    return false
                }
            } else {
                val success = file.createNewFile()
                if (!success) {
                    return false
                }
            }
            file.writeBytes(fileData)
            return true
        } catch (e: Exception) {
            LogUtil.error(throwable = e)
            return false
        }
    }
}
