/*
 * Shows a pager of weekly zen summaries and, under it, the selected week's minutes per space.
 * onViewCreated wires up the pager and the arrow buttons, loads every week on the IO dispatcher,
 * puts the list into weekStats and jumps to the last week, which is the current one. Each page
 * change calls showWeek, which sets the header, the arrows and the row state. submitGroups
 * rebuilds the rows from currentGroups and otherGroup; showWeek and taps on the other row both
 * change that state. The pager adapter reads weekStats directly, so it must be notified whenever
 * the list is replaced.
 */
package com.ixlalor.belnolia.stat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.databinding.BreathWeekStatBinding
import com.ixlalor.belnolia.databinding.FragmentWeekStatBinding
import com.ixlalor.belnolia.extensions.setGone
import com.ixlalor.belnolia.extensions.setInvisible
import com.ixlalor.belnolia.extensions.setVisible
import com.ixlalor.belnolia.utils.safeQueryFirstZenResult
import com.ixlalor.belnolia.utils.safeQueryZenWeekStat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * Week statistics: one pager page per week, from the week of the first zen result to this week,
 * and below it the current page's usage per space (the spaces after the first five fold into one
 * "other" row that expands on tap).
 */
class WeekStatFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView. Callbacks read it and return early when it
     * is null.
     */
    private var binding: FragmentWeekStatBinding? = null
    /**
     * Empty until the load finishes. The list is replaced as a whole and never changed in place.
     */
    private var weekStats: List<BreathWeekStat> = emptyList()
    /**
     * The folded row of the week on screen, or null when that week has five spaces or fewer. Its
     * expanded flag lasts only until the next showWeek builds a new one.
     */
    private var otherGroup: OtherSpaceUsageGroup? = null
    private var currentGroups: List<SpaceUsageGroup> = emptyList()

    /**
     * The adapter callback flips the current other row and rebuilds the list. With no other row it
     * does nothing.
     */
    private val spaceUsageAdapter = SpaceUsageAdapter<SpaceUsageGroup> {
        otherGroup?.let { other ->
            other.expanded = !other.expanded
            submitGroups()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentWeekStatBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.weekStatRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.weekStatRecyclerview.adapter = spaceUsageAdapter
        binding.weekStatViewpager.adapter = WeekPagerAdapter()
        // onPageSelected fires for swipes, for arrow taps and for the jump made after loading.
        binding.weekStatViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                showWeek(position)
            }
        })
        // The arrows are made invisible at either end by showWeek, so these taps stay within the
        // pages.
        binding.goPrevious.setOnClickListener {
            binding.weekStatViewpager.currentItem = binding.weekStatViewpager.currentItem - 1
        }
        binding.goNext.setOnClickListener {
            binding.weekStatViewpager.currentItem = binding.weekStatViewpager.currentItem + 1
        }

        // The application context is taken here so the IO work holds no reference to the activity.
        val context = requireContext().applicationContext
        // Tied to the view's lifecycle, so the load is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            weekStats = withContext(Dispatchers.IO) { loadWeekStats(context) }
            // Checked again after the suspension, because the view may be gone by now.
            val viewPager = this@WeekStatFragment.binding?.weekStatViewpager ?: return@launch
            viewPager.adapter?.notifyDataSetChanged()
            // When there is one week, index 0 is already current and ViewPager2 fires no
            // onPageSelected, so showWeek is also called directly. An empty list gives -1, which
            // showWeek ignores.
            viewPager.setCurrentItem(weekStats.size - 1, false)
            showWeek(weekStats.size - 1)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops later callbacks from touching a destroyed view.
        binding = null
    }

    private fun showWeek(position: Int) {
        val binding = binding ?: return
        // An out-of-range position, such as -1 after an empty load, leaves the screen unchanged.
        val stat = weekStats.getOrNull(position) ?: return
        binding.weekText.text = getString(R.string.week_stat_range, stat.formatStartDate, stat.formatEndDate)
        // Each arrow shows only when there is a week on that side.
        if (position > 0) binding.goPrevious.setVisible() else binding.goPrevious.setInvisible()
        if (position < weekStats.size - 1) binding.goNext.setVisible() else binding.goNext.setInvisible()

        val groups = stat.spaceUsageGroups
        // A week with zero minutes shows the empty hint even if it has space rows.
        if (stat.zenMinute == 0 || groups.isNullOrEmpty()) {
            binding.noBreathIcon.setVisible()
            binding.noBreathHint.setVisible()
            binding.weekStatRecyclerview.setGone()
            currentGroups = emptyList()
            otherGroup = null
        } else {
            binding.noBreathIcon.setGone()
            binding.noBreathHint.setGone()
            binding.weekStatRecyclerview.setVisible()
            currentGroups = groups
            // Example: with eight spaces, the other row holds the summed minutes of spaces six to
            // eight.
            otherGroup = if (groups.size > TOP_SPACES) {
                OtherSpaceUsageGroup(
                    getString(R.string.week_stat_other_space),
                    groups.drop(TOP_SPACES).sumOf { it.durationMinutes }
                )
            } else {
                null
            }
        }
        submitGroups()
    }

    private fun submitGroups() {
        val other = otherGroup
        val rows = if (other == null) {
            currentGroups
        } else {
            // Example with eight spaces: collapsed gives six rows, the top five and then other;
            // expanded gives nine, with the three folded spaces listed after the other row.
            currentGroups.take(TOP_SPACES) + other + if (other.expanded) currentGroups.drop(TOP_SPACES) else emptyList()
        }
        // The adapter compares rows by name and minutes only, so the other row is rebound here
        // to turn its arrow.
        spaceUsageAdapter.submitList(rows) {
            // Index TOP_SPACES is the other row's position, right after the top five.
            other?.let { spaceUsageAdapter.notifyItemChanged(TOP_SPACES) }
        }
    }

    private inner class WeekPagerAdapter : RecyclerView.Adapter<WeekPagerAdapter.WeekViewHolder>() {

        inner class WeekViewHolder(val binding: BreathWeekStatBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeekViewHolder {
            return WeekViewHolder(BreathWeekStatBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        /**
         * Read on every call, so the count follows weekStats only after notifyDataSetChanged.
         */
        override fun getItemCount(): Int = weekStats.size

        override fun onBindViewHolder(holder: WeekViewHolder, position: Int) {
            val stat = weekStats[position]
            val page = holder.binding
            val context = page.root.context
            page.breathStatsView.stats = stat.getBars(context)
            page.weekStatHour.text = stat.zenHours.toString()
            page.weekStatHourUnit.text = context.getString(R.string.week_stat_hour_unit)
            page.weekStatMinute.text = context.getString(R.string.week_stat_minute, stat.zenMinutesRemainder)
            page.weekStatTimes.text = stat.weekTotalNumberValue.toString()
            page.weekStatTimesSummary.text = context.getString(R.string.week_stat_times_summary)
            page.weekStatDays.text = stat.weekTotalDayValue.toString()
            page.weekStatDaysSummary.text = context.getString(R.string.week_stat_days_summary)
            val trend = stat.weekTrendValue
            // A negative trend is shown as a positive count with the "less" text, so -15 appears
            // as 15. Zero uses the "same" text.
            page.statCompareLastWeek.text = when {
                trend > 0 -> context.getString(R.string.week_stat_more_than_last_week, trend)
                trend < 0 -> context.getString(R.string.week_stat_less_than_last_week, -trend)
                else -> context.getString(R.string.week_stat_same_as_last_week)
            }
        }
    }

    companion object {
        /**
         * How many spaces are listed before the rest fold into the other row.
         */
        private const val TOP_SPACES = 5

        /**
         * Builds the weeks from the one holding the first zen result up to this week. Each space's
         * minutes are summed by name, most used first, and coloured like its bar segment; the
         * trend is this week's minutes less the week before.
         */
        private fun loadWeekStats(context: Context): List<BreathWeekStat> {
            // Runs on the IO dispatcher, called from onViewCreated.
            val dao = AppDatabase.getInstance(context).zenResultDao()
            val thisWeek = startOfWeek(System.currentTimeMillis())
            // With no zen result at all, the range is only this week. If the first result lies in
            // a future week, the loop does not run and the list is empty.
            val firstWeek = safeQueryFirstZenResult(dao)?.let { startOfWeek(it.startTime) } ?: thisWeek
            val weeks = ArrayList<BreathWeekStat>()
            var lastWeekMinutes = 0
            var weekStart = firstWeek
            // Both values are week starts, so this week itself is included.
            while (weekStart <= thisWeek) {
                // Calendar adds seven calendar days, not a fixed count of milliseconds, so a
                // daylight-saving change in the week does not move the boundary off midnight.
                val weekEnd = Calendar.getInstance().apply { timeInMillis = weekStart; add(Calendar.DAY_OF_MONTH, 7) }.timeInMillis
                val results = safeQueryZenWeekStat(dao, weekStart - 1, weekEnd)
                // Results are grouped by space name, so two spaces with the same name merge into
                // one row.
                val usages = results.groupBy { it.spaceName }
                    .map { (name, list) -> SpaceUsage(name, list.sumOf { it.minutes }, null) }
                    .sortedByDescending { it.useTime }
                // Colours follow rank: the top five spaces get their own colours, and every space
                // from the sixth on shares the last colour.
                usages.forEachIndexed { index, usage ->
                    usage.color = context.getColor(RANK_COLORS[minOf(index, RANK_COLORS.size - 1)])
                }
                // Counts distinct local calendar days that have a result, so two sessions on one
                // day count once.
                val days = results.map { startOfDay(it.startTime) }.distinct().size
                val minutes = usages.sumOf { it.useTime }
                weeks.add(
                    BreathWeekStat(results.size, days, weekStart, weekEnd - 1, usages, minutes - lastWeekMinutes)
                )
                // Carried into the next pass, so each week's trend compares with the week just
                // before it, even an empty one.
                lastWeekMinutes = minutes
                weekStart = startOfWeek(weekEnd)
            }
            return weeks
        }

        private val RANK_COLORS = intArrayOf(
            R.color.breath_rank1, R.color.breath_rank2, R.color.breath_rank3,
            R.color.breath_rank4, R.color.breath_rank5, R.color.breath_rank6
        )

        private fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
            timeInMillis = time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        /**
         * Setting DAY_OF_WEEK to the locale's first day resolves within the week that holds the
         * day. With Monday first, a Wednesday maps to that week's Monday at midnight.
         */
        private fun startOfWeek(time: Long): Long = Calendar.getInstance().apply {
            timeInMillis = startOfDay(time)
            set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
        }.timeInMillis
    }
}
