/*
 * Saves text to a file as UTF-8 and, after a successful write, shows a snackbar on the main thread
 * offering to open the file. A file manager is tried first; if that call returns false, the export
 * activity's own opener is used instead.
 */
package com.ixlalor.belnolia.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.garberex.appcompat.snackbar.COUISnackBar
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.utils.FileOpenerUtils
import com.ixlalor.belnolia.utils.LogUtils2
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExportDownLoadPrivacyJob(
    private val file: File,
    private val content: String,
    private val export: AnnouncementActivityExport2
) {
    fun run() {
        runCatching {
                // Opening without append overwrites any existing file, and the use block closes
                // the stream even when write throws.
                FileOutputStream(file).use { out: FileOutputStream ->
                    out.write(content.toByteArray(Charsets.UTF_8))
                    export.lifecycleScope.launch(Dispatchers.Main) {
                        val mBinding = export.mBinding
                        val snackBar = COUISnackBar
                            .make(
                                mBinding.scrollView,
                                export.getString(R.string.privacy_policy_save_in_doc),
                                2000
                            )
                        snackBar.setOnAction(R.string.privacy_policy_view_doc) { _: View? ->
                            if (!FileOpenerUtils.openInFileManager(export.baseContext, file)) {
                                export.openFileFallback(file)
                            }
                        }
                        snackBar.show()
                    }
                }
            }.onFailure { error ->
                LogUtils2.error("AnnouncementActivityNewV2", error.message)
            }
    }
}
