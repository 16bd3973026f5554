/*
 * Launches the system file manager at a given path through an explicit intent and reports whether
 * the launch call succeeded.
 */
package com.ixlalor.belnolia.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import java.io.File

object FileOpenerUtils {

    private const val ACTION_OPEN_SPECIFIED_PATH = "oplus.intent.action.filemanager.BROWSER_FILE"
    private const val KEY_CURRENT_DIR = "CurrentDir"
    private const val FILE_MANAGER_PKG = "com.coloros.filemanager"
    private const val BROWSER_FILE_ACTIVITY = "com.oplus.filebrowser.FileBrowserActivity"

    /**
     *  使用系统文件管理打开指定路径
     */
    @JvmStatic
    fun openInFileManager(context: Context?, file: File): Boolean {
        return try {
            // A null context or empty path returns false before any intent is built, and nothing
            // is logged.
            if (context == null || file.path.isEmpty()) return false

            val intent = Intent(ACTION_OPEN_SPECIFIED_PATH)
                .apply {
                    setPackage(FILE_MANAGER_PKG)
                    // The explicit component pins the target activity. FLAG_ACTIVITY_NEW_TASK lets
                    // a non-Activity context start it.
                    setComponent(ComponentName(FILE_MANAGER_PKG, BROWSER_FILE_ACTIVITY))
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra(KEY_CURRENT_DIR, file.path)
                }
            context.startActivity(intent)
            true
        } catch (e: Throwable) {
            LogUtils2.e("FileOpenerUtils", "startFileManager fail: " + e.message)
            false
        }
    }
}
