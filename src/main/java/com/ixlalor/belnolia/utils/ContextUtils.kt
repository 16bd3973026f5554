package com.ixlalor.belnolia.utils

import java.util.Locale

/**
 * Masks personal data before it is stored (the hidden characters become '*') and formats medal
 * progress for display.
 */
object ContextUtils {
    private const val MASK = '*'

    /** Keeps the first and the last character (only the first when there are two or fewer). */
    @JvmStatic
    fun desensitize(text: String?): String? {
        if (text.isNullOrEmpty()) return text
        return if (text.length <= 2) text.take(1) + MASK.toString().repeat(text.length - 1)
        else desensitizeKeep(text, 1, 1)
    }

    /** Keeps [keepStart] leading and [keepEnd] trailing characters. */
    @JvmStatic
    fun desensitizeKeep(text: String?, keepStart: Int, keepEnd: Int): String? {
        if (text.isNullOrEmpty() || text.length <= keepStart + keepEnd) return text
        return text.take(keepStart) + MASK.toString().repeat(text.length - keepStart - keepEnd) + text.takeLast(keepEnd)
    }

    /** Keeps the first [length] characters. */
    @JvmStatic
    fun desensitizeWithLength(text: String?, length: Int): String? {
        if (text.isNullOrEmpty() || text.length <= length) return text
        return text.take(length) + MASK.toString().repeat(text.length - length)
    }

    /** "progress/max", with the digits of the default locale. */
    @JvmStatic
    fun formatMedalProgress(progress: Int, max: Int): String =
        String.format(Locale.getDefault(), "%d/%d", progress, max)
}
