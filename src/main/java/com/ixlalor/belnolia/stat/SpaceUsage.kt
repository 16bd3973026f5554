/*
 * Wraps one named space and its minutes of use as a SpaceUsageGroup, turning the minute count into
 * a localized duration string. An unset color reads as 0.
 */
package com.ixlalor.belnolia.stat

import android.content.Context
import com.ixlalor.belnolia.R

data class SpaceUsage(
    val spaceName: String,
    val useTime: Int,
    var color: Int?,
) : SpaceUsageGroup {
    companion object {
        const val MINUTES_PER_HOUR = 60
    }

    override val name: String get() = spaceName

    override val durationMinutes: Int get() = useTime

    override fun getColor(context: Context): Int = color ?: 0

    /**
     * There are three cases. 45 gives the minutes plural. 120 gives the hours plural for 2. 135
     * splits into 2 hours and 15 minutes, joined by duration_full_time.
     */
    override fun getDurationText(context: Context): String = if (useTime < MINUTES_PER_HOUR) {
        context.resources.getQuantityString(R.plurals.home_zen_space_time, useTime, useTime)
    } else if (useTime % MINUTES_PER_HOUR == 0) {
        val hours = useTime / MINUTES_PER_HOUR
        context.resources.getQuantityString(R.plurals.home_zen_space_time_hour, hours, hours)
    } else {
        val hours = useTime / MINUTES_PER_HOUR
        val minutes = useTime % MINUTES_PER_HOUR
        context.resources.getString(
            R.string.duration_full_time,
            context.resources.getQuantityString(
                R.plurals.home_zen_space_time_hour,
                hours, hours
            ),
            context.resources.getQuantityString(
                R.plurals.home_zen_space_time, minutes, minutes
            )
        )
    }
}
