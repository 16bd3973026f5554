/*
 * Writes a string to a file as UTF-8, then tells the user with a snackbar on the main thread whose
 * action opens the file. The write runs on the caller's thread. The snackbar is launched in the
 * activity's lifecycle scope, and its action tries a file manager first, falling back to the
 * activity's own opener.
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

class DomesticDownLoadPrivacyJob(
    private val file: File,
    private val content: String,
    private val domestic: AnnouncementActivityDomestic2
) {
    fun run() {
        // Only errors from opening and writing the file are caught and logged; the launched
        // coroutine runs on its own, so its errors never reach onFailure.
        runCatching {
            FileOutputStream(file).use { out ->
                out.write(content.toByteArray(Charsets.UTF_8))
                // Reached only after write returns, so a failed write shows no snackbar; the
                // lifecycle scope cancels it if the activity is destroyed first.
                domestic.lifecycleScope.launch(Dispatchers.Main) {
                    val mBinding = domestic.mBinding
                    val snackBar = COUISnackBar
                        .make(
                            mBinding.scrollView,
                            domestic.getString(R.string.privacy_policy_save_in_doc),
                            2000
                        )
                    snackBar.setOnAction(R.string.privacy_policy_view_doc) { _: View? ->
                        val openerUtils: Boolean =
                            FileOpenerUtils.openInFileManager(domestic.baseContext, file)
                        if (!openerUtils) {
                            domestic.openFileFallback(file)
                        }
                    }
                    snackBar.show()
                }
            }
        }.onFailure { error ->
            LogUtils2.error(
                "AnnouncementActivityNewV2",
                "downLoadPrivacy onFailure:" + error.message,
            )
        }
    }
}
