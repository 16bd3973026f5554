/*
 * Builds a time-sorted list of upcoming reminders for a focus session: notes, next alarms,
 * calendar events and task to-dos. loadEvent first sets a look-ahead window. It uses the selected
 * session's useTime in minutes, or the time left until the end of the day if that is not positive.
 * It then queries each source whose app is not on that session's whitelist and converts the
 * results through addNotifications. loadCalendarTodos reads the task content provider directly,
 * and its items are merged with the calendar alerts. The whole load runs on the IO dispatcher.
 */
package com.ixlalor.belnolia.viewmodel

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.ViewModel
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.application.AppPackages
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.data.ZenListRepo
import com.ixlalor.belnolia.net.entity.NotificationData
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.TimeUtils
import com.ixlalor.belnolia.utils.UpcomingAlertProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class BreathEventViewModel : ViewModel() {
    private val zenListRepo = ZenListRepo.getInstance()

    companion object {
        const val AUTHORITY: String = "com.oplus.task"
        val CONTENT_URI: Uri = "content://$AUTHORITY/tasks".toUri()
        private const val TAG = "BreathEventViewModel"
    }

    /**
     * Converts each alert into a NotificationData with the given type (0 alarm, 1 schedule, 2
     * to-do) and appends it to result. A null or empty title is replaced by the localized label
     * for the type, and an unknown type gets an empty title.
     */
    private fun addNotifications(
        type: Int,
        list: List<UpcomingAlertProvider.AlertItem>,
        result: MutableList<NotificationData>
    ) {
        for (alarm in list) {
            val noti = NotificationData()
            noti.title = if (alarm.title.isNullOrEmpty()) {
                when (type) {
                    0 -> BreathApplication.getContext().resources
                        .getString(R.string.rule_event_alarm_clock) + " "

                    1 -> BreathApplication.getContext().resources
                        .getString(R.string.rule_event_schedule)

                    2 -> BreathApplication.getContext().resources
                        .getString(R.string.rule_event_need_dealt)

                    else -> ""
                }
            } else {
                alarm.title
            }
            noti.detail = UpcomingAlertProvider.getInstance().formatTime(alarm.timeMillis)
            noti.type = type
            noti.time = alarm.timeMillis
            result.add(noti)
        }
    }

    /**
     * A fromWhere of "super_zen" reads the current super-zen session and ignores id; any other
     * value looks up the light zen with that id.
     */
    suspend fun loadEvent(
        fromWhere: String,
        id: Int,
        context: Context,
        calenderPermission: Boolean
    ): List<NotificationData> {
        return withContext(Dispatchers.IO) {
            val list = ArrayList<NotificationData>()
            // Window length in milliseconds; a useTime of 30 minutes gives 30 * 60000 = 1,800,000.
            var useTime = 0
            // Each flag turns false when the matching package is on the session's app whitelist,
            // which skips that reminder source entirely.
            var noteIsNotWhiteApp = true
            var clockIsNotWhiteApp = true
            var calendarIsNotWhiteApp = true

            if (fromWhere != "super_zen") {
                val bean = zenListRepo.selectLightZen(id)
                if (bean != null) {
                    useTime = bean.useTime * 60000
                    val pkgType = AppPackages.PackageProvider
                    for (appBean in bean.appWhiteReqVOList.orEmpty()) {
                        if (appBean.appPackageName == pkgType.notePackageName()) noteIsNotWhiteApp =
                            false
                        if (appBean.appPackageName == pkgType.clockPackageName()) clockIsNotWhiteApp =
                            false
                        if (appBean.appPackageName == pkgType.calendarPackageName()) calendarIsNotWhiteApp =
                            false
                    }
                }
            } else {
                // first() suspends until the flow emits once, then uses that single value.
                val superZen = zenListRepo.superZenFlow.first()
                if (superZen != null) {
                    useTime = superZen!!.useTime * 60000 // 这里 superZen 可以省略，Kotlin 会自动 smart cast
                }
            }

            // When no session was found or its duration is zero, the window runs to the end of
            // today; with 2 hours left it becomes 7,200,000.
            if (useTime <= 0) {
                useTime = (TimeUtils.getEndOfDayMillis() - System.currentTimeMillis()).toInt()
            }

            // 便签
            if (noteIsNotWhiteApp) {
                val noteList = UpcomingAlertProvider.getInstance().getUpcomingNoteAlerts(
                    context.contentResolver, useTime
                )
                addNotifications(2, noteList, list)
            }

            // next alarm
            if (clockIsNotWhiteApp) {
                val alarms = UpcomingAlertProvider.getInstance().getNextAlarmAlerts(context, useTime)
                addNotifications(0, alarms, list)
            }

            // 日历
            if (calenderPermission && calendarIsNotWhiteApp) {
                val calendarList = UpcomingAlertProvider.getInstance().getUpcomingCalendarAlerts(
                    context.contentResolver, useTime
                )
                // Task to-dos are merged into the calendar alerts, so both are labelled with type
                // 1.
                val calendarTodoList = loadCalendarTodos(context, useTime)
                calendarList.addAll(calendarTodoList)
                addNotifications(1, calendarList, list)
            }

            // Orders the merged list by time, with the earliest reminder first.
            list.sortWith(Comparator { o1: NotificationData, o2: NotificationData ->
                (o1.time - o2.time).toInt()
            })
            list
        }
    }

    /**
     * Returns task rows with has_alarm = 1 whose dtstart falls strictly between now and now +
     * useTime. If the query returns null or throws, it returns the items read so far, possibly
     * none, and logs the error.
     */
    fun loadCalendarTodos(
        context: Context,
        useTime: Int
    ): List<UpcomingAlertProvider.AlertItem> {
        val result: MutableList<UpcomingAlertProvider.AlertItem> = ArrayList()
        runCatching {
            val cursor = context.contentResolver.query(
                CONTENT_URI, null, "has_alarm = ? and dtstart > ? and dtstart < ?",
                arrayOf(
                    1.toString(),
                    System.currentTimeMillis().toString(),
                    (System.currentTimeMillis() + useTime).toString()
                ),
                null
            )
                ?: return@runCatching

            // use closes the cursor even when reading a row throws.
            cursor.use {
                while (cursor.moveToNext()) {
                    val contentIndex = cursor.getColumnIndex("content")
                    // A missing column yields an empty title or a time of 0 instead of an
                    // exception.
                    val title = if (contentIndex >= 0) cursor.getString(contentIndex) else ""

                    val dtstartIndex = cursor.getColumnIndex("dtstart")
                    val time = if (dtstartIndex >= 0) cursor.getLong(dtstartIndex) else 0L

                    val alertItem = UpcomingAlertProvider.AlertItem().apply {
                        this.title = title
                        this.timeMillis = time
                    }

                    result.add(alertItem)
                }
            }
        }.onFailure {
            LogUtils2.error(TAG, it.toString())
        }
        LogUtils2.debug(TAG, "Get calendar todo  list: " + result.size)
        return result
    }
}
