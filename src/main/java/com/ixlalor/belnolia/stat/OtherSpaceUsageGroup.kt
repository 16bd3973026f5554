/*
 * Represents a named usage bucket with a fixed minute count. It is drawn in the same rank6 colour
 * that BreathWeekStat uses for merged entries. getDurationText picks one of three localized
 * formats depending on how the minutes divide into hours.
 */
package com.ixlalor.belnolia.stat

import android.content.Context
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.stat.BreathWeekStat.Companion.MINUTES_PER_HOUR

data class OtherSpaceUsageGroup(
    override val name: String,
    private val duration: Int,
    var expanded: Boolean = false,
) : SpaceUsageGroup {

    override val durationMinutes: Int
        get() = duration

    override fun getColor(context: Context): Int {
        return context.getColor(R.color.breath_rank6)
    }

    override fun getDurationText(context: Context): String {
        return when {
            // Zero also lands here, and 45 gives the minutes plural with count 45.
            durationMinutes < MINUTES_PER_HOUR -> {
                context.resources.getQuantityString(
                    R.plurals.home_zen_space_time,
                    durationMinutes,
                    durationMinutes
                )
            }

            // Whole hours only, so 120 gives the hours plural with count 2 and no minutes part.
            durationMinutes % MINUTES_PER_HOUR == 0 -> {
                context.resources.getQuantityString(
                    R.plurals.home_zen_space_time_hour,
                    durationMinutes / MINUTES_PER_HOUR,
                    durationMinutes / MINUTES_PER_HOUR
                )
            }

            else -> {
                // Mixed durations join both plurals, so 135 becomes 2 hours plus 15 minutes inside
                // duration_full_time.
                context.resources.getString(
                    R.string.duration_full_time,
                    context.resources.getQuantityString(
                        R.plurals.home_zen_space_time_hour,
                        durationMinutes / MINUTES_PER_HOUR,
                        durationMinutes / MINUTES_PER_HOUR
                    ),
                    context.resources.getQuantityString(
                        R.plurals.home_zen_space_time,
                        durationMinutes % MINUTES_PER_HOUR,
                        durationMinutes % MINUTES_PER_HOUR
                    )
                )
            }
        }
    }
}
