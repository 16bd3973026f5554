/*
 * Builds and shows privacy-update consent dialogs and reports the user's answer through
 * GuideCallback. Each of the two entry points uses StatementHelper to build its message, in which
 * a named phrase becomes a link that opens the announcement. It then shows the dialog and gives
 * the message TextView a LinkMovementMethod so that link responds to taps. Both buttons run a
 * handler that calls onAgree or onRefuse and then dismisses the dialog.
 */
package com.ixlalor.belnolia.guide

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.icu.util.GregorianCalendar
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.TextView
import android.window.OnBackInvokedDispatcher
import androidx.appcompat.app.AlertDialog
import com.garberex.appcompat.dialog.COUIAlertDialogBuilder
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.utils.BrandUtil
import com.ixlalor.belnolia.utils.DateFormatUtils
import com.ixlalor.belnolia.utils.LaunchUtils

class PrivacyUpdateGuide {
    /**
     * Holds the last dialog shown by showPrivacyUpdateDialog and is replaced on each call;
     * createUpdateDialog keeps its dialog in a local instead.
     */
    private var dialog: AlertDialog? = null

    /**
     * A null context returns without showing anything or calling the callback. Only outside
     * touches are blocked here, and no cancel listener is attached, so cancelling with Back calls
     * neither onAgree nor onRefuse.
     */
    fun showPrivacyUpdateDialog(context: Context?, callBack: GuideCallback) {
        if (null == context) {
            return
        }
        // spans and spanListenerList are paired by position: the listener at index i handles taps
        // on the text at index i.
        var spans = ArrayList<String>()
        spans.add(context.getString(R.string.privacy_mode))
        var spanListenerList = ArrayList<StatementHelper.StatementListener>()
        spanListenerList.add(object : StatementHelper.StatementListener {
            override fun onClick() {
                LaunchUtils.launchAnnouncement(context)
            }
        })
        val builder = COUIAlertDialogBuilder(context)
        builder.setTitle(R.string.privacy_update_title)
        builder.setPositiveButton(R.string.agree_and_use) { d, i ->
            handleAgreeFirst(callBack, d, i)
        }
        builder.setNegativeButton(R.string.no_agree) { d, i ->
            handleRefuseFirst(callBack, d, i)
        }

        val content = SpannableStringBuilder()
        var tip = StatementHelper.buildSpannableStatement(
            context,
            context.getString(R.string.privacy_update_new_01),
            spans,
            spanListenerList
        )

        // The message is the linked statement, a line break, then the second string with the
        // formatted update date filled into its placeholder.
        content.append(tip)
            .append("\n")
            .append(
                String.format(
                    context.getString(R.string.privacy_update_new_02),
                    DateFormatUtils.formatDate(
                        GregorianCalendar(UPDATE_YEAR, UPDATE_MONTH, UPDATE_DAY).timeInMillis,
                        1
                    )
                )
            )
        builder.setMessage(
            content
        )
        dialog = builder.show()
        dialog?.setCanceledOnTouchOutside(false)

        // The message view exists only after show(), so it is looked up here; without
        // LinkMovementMethod the clickable span would not react to taps.
        val contentTextView = dialog?.findViewById<ViewGroup?>(R.id.contentPanel)
            ?.findViewById<TextView?>(android.R.id.message)
        contentTextView?.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {
        private const val UPDATE_YEAR: Int = 2014
        /**
         * GregorianCalendar counts months from zero, so 10 selects the eleventh month of the year.
         */
        private const val UPDATE_MONTH: Int = 10
        private const val UPDATE_DAY: Int = 30
    }

    /**
     * The callback runs before dismissal, so onAgree sees the dialog still showing; if d is null
     * only the callback runs.
     */
    private fun handleAgreeFirst(callBack: GuideCallback, d: DialogInterface?, which: Int) {
        callBack.onAgree()
        d?.dismiss()
    }

    private fun handleRefuseFirst(callBack: GuideCallback, d: DialogInterface?, which: Int) {
        callBack.onRefuse()
        d?.dismiss()
    }

    // 构建更新提示消息
    @SuppressLint("StringFormatMatches")
    private fun buildUpdateTips(context: Context): String {
        // The same policy name is formatted into the tip and also passed as the span text in
        // createUpdateDialog, which lets indexOf find it there and turn it into a link.
        val policyName = context.getString(R.string.policy_name)

        // 确定基础提示文本根据品牌
        val baseTip = if (BrandUtil.isOnePlus()) {
            R.string.policy_update_tips_oneplus
        } else {
            R.string.policy_update_tips_oppo
        }

        // 直接格式化字符串
        return context.getString(baseTip, policyName)
    }

    private fun handleAgree(callBack: GuideCallback, d: DialogInterface?, which: Int) {
        callBack.onAgree()
        d?.dismiss()
    }

    private fun handleRefuse(callBack: GuideCallback, d: DialogInterface?, which: Int) {
        callBack.onRefuse()
        d?.dismiss()
    }

    /**
     * Used only by the Android 13+ back callback, so a Back press there counts as a refusal.
     */
    private fun handleBackPressed(callBack: GuideCallback, d: AlertDialog) {
        callBack.onRefuse()
        d.dismiss()
    }

    // 创建更新确认对话框
    fun createUpdateDialog(context: Context, callBack: GuideCallback): Dialog {
        val title = context.resources.getString(R.string.privacy_update_title)
        // The span list and listener list each hold one entry here, so the single policy-name link
        // opens the announcement.
        var tip = StatementHelper.buildSpannableStatement(
            context,
            buildUpdateTips(context),
            listOf(
                context.getString(R.string.policy_name)
            ),
            listOf(
                object : StatementHelper.StatementListener {
                    override fun onClick() {
                        LaunchUtils.launchAnnouncement(context)
                    }
                }
            )
        )

        val dialog = COUIAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(tip)
            .setPositiveButton(R.string.agree_and_use, DialogInterface.OnClickListener { dialog, which ->
                handleAgree(callBack, dialog, which)
            })
            .setNegativeButton(R.string.no_agree, DialogInterface.OnClickListener { dialog, which ->
                handleRefuse(callBack, dialog, which)
            })
            .show()
        dialog.setCanceledOnTouchOutside(false)
        // With cancelable false, neither outside touches nor the system Back cancel the dialog, so
        // the user must press a button; on Android 13 and up the callback below turns Back into a
        // refusal instead.
        dialog.setCancelable(false)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            dialog.onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT
            ) {
                handleBackPressed(callBack, dialog)
            }
        }

        val contentTextView = dialog.findViewById<ViewGroup?>(R.id.contentPanel)
            ?.findViewById<TextView?>(android.R.id.message)
        contentTextView?.movementMethod = LinkMovementMethod.getInstance()
        return dialog
    }

    // 回调接口定义
    interface GuideCallback {
        fun onAgree()
        fun onRefuse()
        /**
         * Has an empty default body, so implementers need only override onAgree and onRefuse.
         */
        fun onDismiss() {}
    }
}
