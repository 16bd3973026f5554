/*
 * Holds one week's breathing totals and per-space usage, summing every entry's minutes into
 * zenMinute once at construction. The getters expose the raw totals, split that sum into hours and
 * leftover minutes, and format the start and end timestamps as short dates in the default locale.
 * getBars turns the usage list into proportional coloured segments for BreathStatsView, builds
 * them on the first successful call and caches them in stats.
 */
package com.ixlalor.belnolia.stat

import android.content.Context
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.view.BreathStatsView
import java.text.DateFormat
import java.util.Date
import java.util.Locale

data class BreathWeekStat(
    private val weekTotalNumber: Int,
    private val weekTotalDay: Int,
    private val startTimeStamp: Long,
    private val endTimeStamp: Long,
    private val spaceUsageVOList: List<SpaceUsage>? = null,
    private val weekTrend: Int = 0,
) {
    /**
     * Only init writes this, so it stays 0 when the list is null or empty.
     */
    var zenMinute = 0
        private set
    /**
     * Stays null until getBars succeeds, and later calls return this same list.
     */
    private var stats: MutableList<BreathStatsView.StatItem>? = null

    init {
        spaceUsageVOList?.forEach {
            zenMinute += it.durationMinutes
        }
    }

    val spaceUsageGroups: List<SpaceUsageGroup>?
        get() = spaceUsageVOList
    val weekTotalNumberValue: Int
        get() = weekTotalNumber
    val weekTotalDayValue: Int
        get() = weekTotalDay
    val weekTrendValue: Int
        get() = weekTrend
    val formatEndDate: String
        get() = DateFormat.getDateInstance(
            DateFormat.SHORT,
            Locale.getDefault()
        ).format(Date(endTimeStamp))
    /**
     * For example, 135 minutes gives 2 hours here and 15 from zenMinutesRemainder.
     */
    val zenHours: Int
        get() = zenMinute / MINUTES_PER_HOUR
    val zenMinutesRemainder: Int
        get() = zenMinute % MINUTES_PER_HOUR
    val formatStartDate: String
        get() = DateFormat.getDateInstance(
            DateFormat.SHORT,
            Locale.getDefault()
        ).format(Date(startTimeStamp))

    /**
     * The zero check runs before any division, so it avoids dividing by zero, and the null result
     * is not cached. Each fraction is minutes over zenMinute, and together they cover the whole
     * total.
     */
    fun getBars(context: Context): List<BreathStatsView.StatItem>? {
        if (stats == null) {
            zenHours
            if (zenMinute == 0 || spaceUsageVOList == null) return null
            stats = ArrayList()
            var otherMinutes = 0
            // The colour depends only on list position, so index 0 always gets rank1 whatever its
            // size.
            spaceUsageVOList.forEachIndexed { index, colorVO ->
                var color = 0
                color = when (index) {
                    0 -> context.getColor(R.color.breath_rank1)
                    1 -> context.getColor(R.color.breath_rank2)
                    2 -> context.getColor(R.color.breath_rank3)
                    3 -> context.getColor(R.color.breath_rank4)
                    4 -> context.getColor(R.color.breath_rank5)
                    else -> context.getColor(R.color.breath_rank6)
                }
                if (index < 5) {
                    stats?.add(
                        BreathStatsView.StatItem(
                            colorVO.durationMinutes.toFloat() / zenMinute,
                            color,
                        )
                    )
                } else {
                    // Entries beyond the first five are merged into one segment
                    otherMinutes += colorVO.durationMinutes
                }
            }
            // With seven entries, indices 5 and 6 become one rank6 segment, so there are at most
            // six bars.
            if (otherMinutes > 0) {
                stats?.add(
                    BreathStatsView.StatItem(
                        otherMinutes.toFloat() / zenMinute,
                        context.getColor(R.color.breath_rank6),
                    )
                )
            }
        }
        return stats
    }

    companion object {
        const val MINUTES_PER_HOUR = 60
    }
}
