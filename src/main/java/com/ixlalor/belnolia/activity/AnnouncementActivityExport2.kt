/*
 * Shows the current privacy policy and lets the user save it as a text file. onCreate pads the
 * scroll view below the measured toolbar and makes the policy's link open WebViewActivity. It also
 * wires the download and history links. A download click builds a file in the public Documents
 * folder. It collects the policy text from the views on the main thread, then hands file and text
 * to savePrivacy on the IO dispatcher. Subclasses replace the history page and the save job.
 * openFileFallback opens a saved file in the default browser through the FileProvider.
 */
package com.ixlalor.belnolia.activity

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.databinding.ActivityAnnouncementNewV2Binding
import com.ixlalor.belnolia.utils.BrowserResolver
import com.ixlalor.belnolia.utils.Callback2
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.PolicyItem
import com.ixlalor.belnolia.utils.SpecialTextUtils
import com.ixlalor.belnolia.utils.TimeUtils
import com.ixlalor.belnolia.utils.ToolbarHelper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The current privacy policy page (export build): the policy text, whose web links open
 * WebViewActivity, a download link that saves the text to Documents through
 * ExportDownLoadPrivacyJob, and a link to the history version.
 */
open class AnnouncementActivityExport2 : BaseActivityNew() {
    lateinit var mBinding: ActivityAnnouncementNewV2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAnnouncementNewV2Binding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ToolbarHelper.setupDefaultToolbar(this, object : ToolbarHelper.OnMeasuredCallback {
            override fun onMeasured(measuredHeight: Int) {
                // The padding is the toolbar's measured height plus a fixed gap. For example, a
                // 168 px toolbar and a 24 px gap give 192 px. This replaces the scroll view's own
                // top padding rather than adding to it.
                val paddingTop = measuredHeight +
                    resources.getDimensionPixelSize(R.dimen.coui_list_to_ex_top_padding)
                mBinding.scrollView.setPadding(
                    mBinding.scrollView.paddingLeft, paddingTop,
                    mBinding.scrollView.paddingRight, mBinding.scrollView.paddingBottom
                )
                // With clipping off, the text scrolls up under the toolbar instead of being cut at
                // the padding edge.
                mBinding.scrollView.clipToPadding = false
            }
        })
        // Lets the scroll view pass its scrolls on to a nested-scrolling parent.
        ViewCompat.setNestedScrollingEnabled(mBinding.scrollView, true)
        SpecialTextUtils.appendFormattedText(
            this, mBinding.policyOneInfo1, R.string.policy_v2_info1,
            PolicyItem(R.string.policy_v2_info1_url, 1, Callback2 {
                // The link opens its URL resource inside the app, not in an external browser.
                openWebPage(R.string.policy_v2_info1_url)
            })
        )
        mBinding.tvDownload.setOnClickListener { downLoadPrivacy() }
        mBinding.tvLookUpHistory.setOnClickListener {
            startActivity(Intent(this, historyActivity()))
        }
    }

    /** The page of the policy's history version. */
    protected open fun historyActivity(): Class<*> = AnnouncementActivityExport::class.java

    /** Writes the text through this build's download job; the job shows the snackbar. */
    protected open fun savePrivacy(file: File, content: String) {
        ExportDownLoadPrivacyJob(file, content, this).run()
    }

    private fun openWebPage(urlResId: Int) {
        startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", getString(urlResId)))
    }

    private fun downLoadPrivacy() {
        // If the folder is missing it is created. The result of mkdirs is only logged, and the
        // write is still attempted.
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        if (!folder.exists()) {
            LogUtils2.debug(TAG, "downLoadPrivacy, mkdir state " + folder.mkdirs())
        }
        // The name is the policy name, a dash, the current time in the file pattern, and ".txt".
        // The timestamp separates saves made at different times.
        val file = File(
            folder, getString(R.string.policy_name) + "-" +
                TimeUtils.formatWithPattern(System.currentTimeMillis(), TimeUtils.FILE_TIME_PATTERN) + ".txt"
        )
        // The text is read here on the main thread, because it comes from views. Only the write
        // moves to IO.
        val content = textContent()
        // Because of this, savePrivacy and the job it runs are always called off the main thread.
        lifecycleScope.launch(Dispatchers.IO) { savePrivacy(file, content) }
    }

    /** The text of each TextView of the policy container, one per line. */
    private fun textContent(): String {
        val sb = StringBuilder()
        // Only direct TextView children count, so text inside nested layouts is skipped. Each
        // text, the last one included, ends with a newline.
        for (i in 0 until mBinding.privacyContainer.childCount) {
            val view = mBinding.privacyContainer.getChildAt(i)
            if (view is TextView) {
                sb.append(view.text).append("\n")
            }
        }
        return sb.toString()
    }

    /** Opens the saved file in the default browser when no file manager opened it. */
    fun openFileFallback(file: File) {
        val packageName = BrowserResolver.getDefaultBrowserPackageName(packageManager)
        val className = BrowserResolver.getDefaultBrowserActivityName(packageManager)
        // An explicit component needs both the package and the activity. If either one is missing,
        // nothing is opened.
        if (packageName.isNullOrEmpty() || className.isNullOrEmpty()) {
            LogUtils2.debug(TAG, "openFile : no default browser")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.component = ComponentName(packageName, className)
        // The read grant lets the browser open the FileProvider's content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.setDataAndType(
            FileProvider.getUriForFile(this, "com.ixlalor.belnolia.fileprovider", file, ""), "text/plain"
        )
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            LogUtils2.debug(TAG, "openFile : startActivity error" + e.message)
        }
    }

    companion object {
        private const val TAG = "AnnouncementActivityNewV2"
    }
}
