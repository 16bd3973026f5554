package com.ixlalor.belnolia.utils

import android.content.Context
import android.widget.TextView

/**
 * ExAnnouncementActivity's name for SpecialTextUtils.appendFormattedText, taking the pieces as
 * varargs.
 */
object PolicyTextHelper {
    @JvmStatic
    fun bind(context: Context, tv: TextView, resId: Int, vararg items: PolicyItem) {
        SpecialTextUtils.appendFormattedText(context, tv, resId, *items)
    }
}
