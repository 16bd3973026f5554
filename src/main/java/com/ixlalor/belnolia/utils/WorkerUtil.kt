/*
 * Schedules and handles timed jobs for a breathing session: WorkManager one-time jobs broadcast
 * package-scoped finish and notify actions, and rest reminders use an exact AlarmManager alarm
 * that carries the session start time as "id". The two rest handlers, RestNotifyWorker.doWork and
 * doRestNotifyWork, check the stored start time and expected end time, post a rest notification
 * and re-arm the alarm 40 minutes ahead. This repeats until the session ends or is within 20
 * minutes of its end. Mutable state (last rest scheduling time, restWorkName, last click time)
 * lives in plain fields of the object and is shared by every caller. A click-debounce helper and a
 * background pass that resets default space names complete the utility.
 */
package com.ixlalor.belnolia.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.SystemClock
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.minutesToMillis
import com.ixlalor.belnolia.extensions.readLongSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object WorkerUtil {

    private const val TAG = "WorkerUtil"

    private const val FINISH_WORK_NAME = "startZenMode"

    /**
     * Wall-clock time of the last accepted startRestWorker call. It starts at 0, so the first call
     * always passes the 10 s check.
     */
    private var lastRestWorkerSendTimeMillis: Long = 0

    /**
     * This 10,000 ms window has two uses: it drops startRestWorker calls made within 10 s of the
     * last one, and it sets how far a pending reminder's "id" may differ from the stored breath
     * start time.
     */
    private const val DUPLICATE_REST_NOTIFY_SEND_TIME_LIMIT = 10 * 1000  // 10s

    /**
     * Set by startRestWorker to "RestTips" followed by the send time. RestNotifyWorker passes it
     * to cancelWorker as a tag.
     */
    @JvmStatic
    var restWorkName: String = ""

    private const val REST_TIPS_WORK_NAME = "RestTips"

    const val BREATH_MODE_NOTIFY_ACTION = "com.ixlalor.belnolia.action.SCREEN_NOTIFY"

    /**
     * Copies the configuration's LocaleList into a plain list, keeping its priority order.
     */
    @JvmStatic
    private fun getLocales(context: Context): List<Locale> {
        val locales = mutableListOf<Locale>()
        val localeList = context.resources.configuration.locales
        for (i in 0 until localeList.size()) {
            locales.add(localeList[i])
        }
        return locales
    }

    /**
     * For each of the user's locales, builds a context with that locale and reads string id,
     * keying the map by language code. Locales that share a language, such as en-US and en-GB,
     * collapse to one entry, and the later one wins. The !! throws if
     * BreathApplication.getContext() returns null.
     */
    @JvmStatic
    private fun getLocalizedMessage(id: Int): Map<String, String> {
        val context = BreathApplication.getContext()
        val result = mutableMapOf<String, String>()
        for (locale in getLocales(context!!)) {
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(locale)

            val localizedContext = context.createConfigurationContext(configuration)
            localizedContext?.also {
                result[locale.language] = it.getString(id)
            }
        }

        LogUtils2.debug(TAG, "getLocalizedMessage, $result")
        return result
    }

    /**
     * Cancels all WorkManager work tagged with action. An IllegalStateException is logged and not
     * rethrown.
     */
    @JvmStatic
    fun cancelWorker(context: Context, action: String) {
        try {
            WorkManager.getInstance(context).cancelAllWorkByTag(action)
        } catch (e: IllegalStateException) {
            LogUtils2.error(TAG, "cancelWorker error: ${e.message}")
        }
    }

    /**
     * Cancels the unique job queued by startFinishWorker.
     */
    @JvmStatic
    fun cancelFinishWork(context: Context) {
        try {
            WorkManager.getInstance(context).cancelUniqueWork(FINISH_WORK_NAME)
        } catch (e: IllegalStateException) {
            LogUtils2.error(TAG, "cancelFinishUniqueWork error: ${e.message}")
        }
    }

    /**
     * Broadcasts the FINISH action, restricted to this app's package. It always returns success,
     * so WorkManager never retries it.
     */
    class FinishWorker(private val context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams) {

        override fun doWork(): Result {
            val intent = Intent("com.ixlalor.belnolia.action.FINISH")
            intent.setPackage(context.packageName)
            // Package-scoped, like the finish alarm, so the in-session screen's receiver gets it.
            context.applicationContext.sendBroadcast(intent)
            return Result.success()
        }
    }

    /**
     * Broadcasts BREATH_MODE_NOTIFY_ACTION, restricted to this app's package, and always reports
     * success.
     */
    class BreathModeNotifyWorker(private val context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams) {
        override fun doWork(): Result {
            val intent = Intent(BREATH_MODE_NOTIFY_ACTION)
            intent.setPackage(context.packageName)
            applicationContext.sendBroadcast(intent)
            return Result.success()
        }
    }

    class RestNotifyWorker(private val context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams) {
        override fun doWork(): Result {
            val breathStartTime = BelnoLiaPreferences.getBreathStartTime()
            LogUtils2.debug("RestNotifyWorker", "doWork breathStartTime = $breathStartTime")
            // A start time of zero or less means no session is running, so no reminder is sent.
            if (breathStartTime <= 0) {
                LogUtils2.debug("RestNotifyWorker", "breath ended")
                return Result.success()
            }

            // The "id" from the input data must be within 10 s of the current start time. For
            // example, id 5000 against a start of 20000 differs by 15000, so the job is treated as
            // belonging to an earlier session and is dropped.
            if (abs(inputData.getLong("id", 0L) - breathStartTime) > DUPLICATE_REST_NOTIFY_SEND_TIME_LIMIT) {
                LogUtils2.debug("RestNotifyWorker", "breath reStarted")
                return Result.success()
            }

            val expectedEndTime =
                dataStore.readLongSync(BelnoLiaPreferenceKeys.expectedEndTime, 0L)
            LogUtils2.debug("RestNotifyWorker", "doWork expectedEndTime = $expectedEndTime")

            // -1 means no planned end. Otherwise the reminder continues only if more than
            // 1,200,000 ms (20 minutes) remain: an end 30 minutes away re-arms, while an end 15
            // minutes away cancels.
            if (expectedEndTime == -1L || (expectedEndTime - System.currentTimeMillis()) > 1200000L) {
                // The status bar is restored before the notification is posted, then disabled
                // again 300 ms later on the main thread.
                StatusBarUtils.restoreStatusBarSettings()
                NotificationUtils.sendRestTipsNotification(context)
                CoroutineScope(Dispatchers.Main).launch {
                    delay(300)
                    StatusBarUtils.disableStatusBarAll()
                }
                // Re-arms the reminder 40 minutes ahead. This call still passes through the 10 s
                // duplicate guard.
                startRestWorker(context, 40.minutesToMillis())
            } else {
                cancelWorker(context, restWorkName)
            }
            return Result.success()
        }
    }

    /**
     * With KEEP, a request is ignored while a finish job is already queued, so calling again does
     * not reset the delay. Call cancelFinishWork first to reschedule.
     */
    fun startFinishWorker(context: Context, minutes: Long) {
        val workRequest = OneTimeWorkRequestBuilder<FinishWorker>().setInitialDelay(
            minutes, TimeUnit.MINUTES
        ).build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                FINISH_WORK_NAME,
                ExistingWorkPolicy.KEEP,
                workRequest
            )
    }

    /**
     * This is a plain enqueue, so repeated calls stack independent jobs. All of them share one
     * tag, so cancelWorker with BREATH_MODE_NOTIFY_ACTION removes them together. delay is in
     * milliseconds.
     */
    fun startBreathModeNotifyWorker(context: Context, delay: Long) {
        val workRequest = OneTimeWorkRequestBuilder<BreathModeNotifyWorker>()
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .addTag(BREATH_MODE_NOTIFY_ACTION)
            .build()
        try {
            WorkManager.getInstance(context).enqueue(workRequest)
        } catch (e: IllegalStateException) {
            LogUtils2.error(TAG, "startBreathModeNotifyWorker error: ${e.message}")
        }
    }

    /**
     * workTime is in milliseconds and is added to elapsedRealtime, so the trigger point is not
     * shifted by wall-clock changes. ELAPSED_REALTIME_WAKEUP wakes the device when the alarm
     * fires.
     */
    fun startRestWorker(context: Context, workTime: Long) {
        // Uses wall-clock time. Calls at t and at t+4000 ms leave the second call skipped.
        if (System.currentTimeMillis() - lastRestWorkerSendTimeMillis < DUPLICATE_REST_NOTIFY_SEND_TIME_LIMIT) {
            LogUtils2.debug("WorkerUtil", "startRestWorker duplicated")
            return
        }
        lastRestWorkerSendTimeMillis = System.currentTimeMillis()
        // The timestamp and name are updated before the permission check. If exact alarms are not
        // allowed, nothing is scheduled, but later calls within 10 s are still rejected.
        restWorkName = REST_TIPS_WORK_NAME + lastRestWorkerSendTimeMillis

        val breathStartTime = BelnoLiaPreferences.getBreathStartTime()
        val triggerTime = SystemClock.elapsedRealtime() + workTime

        LogUtils2.debug("WorkerUtil", "startRestWorker $breathStartTime, $workTime, $triggerTime")

        val alarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        if (alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                triggerTime,
                getRestPendingIntent(context, breathStartTime)
            )
        }
    }

    /**
     * Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier rest PendingIntent, and the
     * extra does not affect intent matching. At most one rest alarm therefore stays pending. "id"
     * carries the start time as it was at scheduling.
     */
    private fun getRestPendingIntent(context: Context, breathStartTime: Long): PendingIntent {
        val intent = Intent("com.ixlalor.belnolia.action.ZEN_REST")
        intent.setPackage(context.packageName)
        intent.putExtra("id", breathStartTime)

        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    // 防止双击功能
    private var lastTimeMillis: Long = 0L

    /**
     * Returns true and records the time only when more than clickInterval ms have passed since the
     * last accepted call. With an interval of 500, an accept at 10000 means 10300 returns false
     * and 10600 returns true. The timestamp is shared by all callers.
     */
    @JvmStatic
    fun isClickIntervalPassed(clickInterval: Long): Boolean {
        // 获取当前的时间戳
        val currentTimeMillis: Long = SystemClock.elapsedRealtime()
        if (abs(currentTimeMillis - lastTimeMillis) > clickInterval) {
            // 更新上次点击时间戳
            lastTimeMillis = currentTimeMillis
            return true
        }
        return false
    }

    /**
     * Handles the alarm broadcast and reads "id" from the intent extra set by
     * getRestPendingIntent. When 20 minutes or less remain, it only logs, which ends the reminder
     * loop.
     */
    fun doRestNotifyWork(context: Context, intent: Intent) {
        val breathStartTime = BelnoLiaPreferences.getBreathStartTime()
        LogUtils2.debug("RestNotify", "doWork breathStartTime = $breathStartTime")
        if (breathStartTime <= 0) {
            LogUtils2.debug("RestNotify", "breath ended")
            return
        }

        if (abs(
                intent.getLongExtra("id", 0L) - breathStartTime
            ) > DUPLICATE_REST_NOTIFY_SEND_TIME_LIMIT
        ) {
            LogUtils2.debug("RestNotify", "breath reStarted")
            return
        }

        val expectedEndTime =
            dataStore.readLongSync(BelnoLiaPreferenceKeys.expectedEndTime, 0L)
        LogUtils2.debug("RestNotify", "doWork expectedEndTime = $expectedEndTime")

        if (expectedEndTime == -1L || (expectedEndTime - System.currentTimeMillis()) > 1200000L) {
            StatusBarUtils.restoreStatusBarSettings()
            NotificationUtils.sendRestTipsNotification(context)
            CoroutineScope(Dispatchers.Main).launch {
                delay(300)
                StatusBarUtils.disableStatusBarAll()
            }
            startRestWorker(context, 40.minutesToMillis())
        } else {
            LogUtils2.debug("RestNotify", "don't need to send rest")
        }

    }

    //  防止连点
    private const val CLICK_INTERVAL = 500L

    /**
     * Each read is a check with side effects: a true result starts a new 500 ms window.
     */
    @JvmStatic
    val notFastDoubleClick: Boolean
        get() = isClickIntervalPassed(CLICK_INTERVAL)

    /**
     * Runs on GlobalScope and returns at once. For the rows looked up with -1 and -2, a flag of -1
     * is first resolved: 0 if the stored name equals that label in any current locale, otherwise
     * 1. Then every row not marked 1 is renamed to the label in the current locale, so default
     * names follow the language while custom names stay.
     */
    @JvmStatic
    fun initDefaultLightZen(context: Context) {
        GlobalScope.launch {
            val db = AppDatabase.getInstance(context)
            val lightDao = db.lightZenDao()
            val work = safeFindLightZen(
                lightDao,
                -1
            )
            val study = safeFindLightZen(
                lightDao,
                -2
            )
            val workName = context.getString(R.string.dialog_zen_space_work)
            val studyName = context.getString(R.string.dialog_zen_space_study)
            LogUtils2.debug(TAG, "initDefaultLightZen $work, $study")

            // If this classification step fails, the error is logged and the renaming below still
            // runs with whatever flags were set.
            runCatching {
                val beforeWork = work?.isUserSetCustomName
                val beforeStudy = study?.isUserSetCustomName
                LogUtils2.debug(TAG, "initDefaultLightZen before $beforeWork, $beforeStudy")
                if (work != null && work.isUserSetCustomName == -1) {
                    work.isUserSetCustomName = if (getLocalizedMessage(R.string.dialog_zen_space_work).containsValue(work.spaceName)) {
                        0
                    } else {
                        1
                    }
                    safeUpdateLightZen(lightDao, work)
                }
                if (study != null && study.isUserSetCustomName == -1) {
                    study.isUserSetCustomName =
                        if (getLocalizedMessage(R.string.dialog_zen_space_study).containsValue(study.spaceName)) {
                            0
                        } else {
                            1
                        }
                    safeUpdateLightZen(lightDao, study)
                }
                val afterWork = work?.isUserSetCustomName
                val afterStudy = study?.isUserSetCustomName
                LogUtils2.debug(TAG, "initDefaultLightZen after $afterWork, $afterStudy")
            }.onFailure {
                LogUtils2.errorWithThrowable(TAG, "initDefaultLightZen error", it)
            }

            // A flag of 0, or a -1 left over from a failed classification, leads to a rename. A
            // flag of 1 keeps the user's name.
            if (work != null && work.isUserSetCustomName != 1) {
                work.spaceName = workName
                LogUtils2.debug(
                    TAG,
                    "initDefaultLightZen workChanged updateLightZen = ${work.spaceName}"
                )
                safeUpdateLightZen(lightDao, work)
            }
            if (study != null && study.isUserSetCustomName != 1) {
                study.spaceName = studyName
                LogUtils2.debug(
                    TAG,
                    "initDefaultLightZen studyChanged updateLightZen = ${study.spaceName}"
                )
                safeUpdateLightZen(lightDao, study)
            }
        }
    }

}
