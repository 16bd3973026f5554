/*
 * Turns a string into a SpannableStringBuilder in which chosen substrings become tappable spans,
 * each tap routed to the StatementListener at the same list position.
 */
package com.ixlalor.belnolia.guide

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import com.garberex.appcompat.statement.COUIStatementClickableSpan
import com.ixlalor.belnolia.utils.LogUtils2 as LogUtils

object StatementHelper {

    const val TAG = "StatementHelper"

    /**
     * Only the first occurrence of each span text is linked. A null spans list returns the plain
     * text. Any Throwable while setting spans is logged, and the text comes back with the spans
     * set before it. Example: fullText "Read terms" with span "terms" gives start 5 and end 10.
     */
    @JvmStatic
    fun buildSpannableStatement(
        context: Context,
        fullText: String,
        spans: List<String>?,
        spanListenerList: List<StatementListener>?
    ): SpannableStringBuilder {
        val statementSpannableText = SpannableStringBuilder(fullText)
        try {
            spans?.forEachIndexed { index, item ->
                val start = fullText.indexOf(item)
                val end = start + item.length
                LogUtils.debug(TAG, "item: $item, startIndex: $start, endIndex: $end")
                // Text that is missing gives start -1, so that span is skipped and later ones
                // are still set.
                if (start < 0) return@forEachIndexed
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range out of
                // the link.
                statementSpannableText.setSpan(
                    object : COUIStatementClickableSpan(context) {
                        override fun onClick(widget: View) {
                            super.onClick(widget)
                            // The listener is looked up by index at tap time, not when the span is
                            // built; a null listener list leaves the tap with only the base-class
                            // handling.
                            spanListenerList?.get(index)?.onClick()
                        }
                    },
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (throwable: Throwable) {
            LogUtils.error(TAG, "set span error, $throwable")
        }
        return statementSpannableText
    }

    interface StatementListener {
        fun onClick()
    }
}
