package com.ixlalor.belnolia.utils

import java.text.DateFormat
import java.util.Date

/**
 * Dates shown in the privacy texts, in the user's locale.
 */
object DateFormatUtils {

    /** [style] is a [DateFormat] style (0 FULL, 1 LONG, 2 MEDIUM, 3 SHORT). */
    @JvmStatic
    fun formatDate(millis: Long, style: Int): String {
        return DateFormat.getDateInstance(style).format(Date(millis))
    }
}
