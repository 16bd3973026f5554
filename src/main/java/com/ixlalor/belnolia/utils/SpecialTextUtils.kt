/*
 * Builds TextView content from a string resource whose special items are marked, appending plain
 * fragments and spanned PolicyItem text in order. appendFormattedText and appendStyledText format
 * the resource with a marker and split on it. Between fragments they call appendSpecialText, which
 * styles each item's resolved text or makes it clickable.
 */
package com.ixlalor.belnolia.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.garberex.appcompat.clickablespan.COUIClickableSpan

object SpecialTextUtils {


    private const val PLACEHOLDER = "SPECIAL_TEXT_HOLDER"

    @JvmStatic
    fun appendSpecialText(context: Context, tv: TextView, item: PolicyItem) {
        val ss = SpannableString(resolveText(context, item))
        // An item with a callback becomes a tappable link, and its style and underline are not
        // applied. Any other item gets its style and, when underline is set, an underline.
        if (item.callback != null) {
            val clickableSpan = object : COUIClickableSpan(context) {
                override fun onClick(widget: View) {
                    //Handle click event
                    item.callback!!.run()
                }
            }
            // LinkMovementMethod is what lets taps on the span reach onClick.
            tv.movementMethod = LinkMovementMethod.getInstance()
            ss.setSpan(clickableSpan, 0, resolveText(context, item).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            ss.setSpan(StyleSpan(item.style), 0, resolveText(context, item).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (item.underline) {
                ss.setSpan(UnderlineSpan(), 0, resolveText(context, item).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        tv.append(ss)
    }

    @JvmStatic
    fun appendFormattedText(
        context: Context,
        tv: TextView,
        resId: Int,
        vararg specialTextArray: PolicyItem
    ) {
        // The marker fills the resource's format argument. Kotlin's split keeps empty ends, so
        // "Read X" gives ["Read ", ""] and one item follows "Read ". specialTextArray needs one
        // item per marker, with item i appended after fragment i.
        val orgText = context.getString(resId, PLACEHOLDER)
        val texts = orgText.split(PLACEHOLDER.toRegex())
        for (i in texts.indices) {
            val str = texts[i]
            tv.append(str)
            if (i != texts.size - 1) {
                appendSpecialText(context, tv, specialTextArray[i])
            }
        }
    }

    @JvmStatic
    fun appendStyledText(
        context: Context,
        tv: TextView,
        item: PolicyItem,
        specialTextArray: Array<PolicyItem>
    ) {
        val orgText = context.getString(item.textResId, PLACEHOLDER)
        val texts = orgText.split(PLACEHOLDER.toRegex())
        for (i in texts.indices) {
            val str = texts[i]
            val ss = SpannableString(str)
            // Unlike appendFormattedText, this also gives every plain fragment the outer item's
            // style.
            ss.setSpan(StyleSpan(item.style), 0, texts[i].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tv.append(ss)
            if (i != texts.size - 1) {
                appendSpecialText(context, tv, specialTextArray[i])
            }
        }
    }

    @JvmStatic
    private fun resolveText(context: Context, item: PolicyItem): CharSequence {
        // View.NO_ID means the item carries literal text; a null text resolves to an empty string.
        return if (item.textResId == View.NO_ID) {
            item.text ?: ""
        } else {
            context.getString(item.textResId)
        }
    }
}
