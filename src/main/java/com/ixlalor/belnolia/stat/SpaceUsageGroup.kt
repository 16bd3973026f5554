package com.ixlalor.belnolia.stat

import android.content.Context

/**
 * One row of the week's space usage list: a space, or the group of the spaces after the first five.
 */
interface SpaceUsageGroup {
    val name: String
    val durationMinutes: Int

    /**
     * Colour of the row's icon; null hides the icon.
     */
    fun getColor(context: Context): Int?

    fun getDurationText(context: Context): String
}
