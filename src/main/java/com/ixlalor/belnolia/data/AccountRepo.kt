/*
 * Keeps a logged-in user's account, reminder settings, medals and meditation history in step
 * between a server API, Room DAOs and app preferences. syncAccountInfo is the main path. It runs
 * on a GlobalScope IO coroutine that may upload reminder settings, then pushes and pulls
 * meditation results, imports summary totals once, fetches account info and applies the reminders,
 * medals, challenge and screen flag from it. accountInfoFlow holds the last account info for both
 * syncAccountInfo and getAccountInfo, and challenge is set from the same data. Sync outcomes are
 * reported to UserInfoRepo as FINISH or ERROR.
 */
package com.ixlalor.belnolia.data

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.edit
import app.belnolia.AccountState
import status.AccountSettings
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.beans.AccountInfo
import com.ixlalor.belnolia.beans.Challenge
import com.ixlalor.belnolia.beans.MeditateData
import com.ixlalor.belnolia.beans.UseRemind
import com.ixlalor.belnolia.beans.ZenModeData
import com.ixlalor.belnolia.beans.ZenResultRequest
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.database.dao.BreathDao
import com.ixlalor.belnolia.database.dao.MedalListDao
import com.ixlalor.belnolia.database.dao.ZenResultDao
import com.ixlalor.belnolia.database.entity.ZenResultEntity
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.readBoolean
import com.ixlalor.belnolia.extensions.readLong
import com.ixlalor.belnolia.extensions.saveData
import com.ixlalor.belnolia.net.account.AccountManager2
import com.ixlalor.belnolia.net.entity.isSuccess
import com.ixlalor.belnolia.receiver.DailyNotificationReceiver
import com.ixlalor.belnolia.service.BreathModeScreenMonitorService
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys
import com.ixlalor.belnolia.utils.BelnoLiaPreferences
import com.ixlalor.belnolia.utils.DeviceUtils
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.NetworkUtil
import com.ixlalor.belnolia.utils.StatEventUtils
import com.ixlalor.belnolia.utils.ZenUtil
import com.ixlalor.belnolia.utils.safeClearBreathData
import com.ixlalor.belnolia.utils.safeGetNoSyncData
import com.ixlalor.belnolia.utils.safeGetUnSyncedZenResults
import com.ixlalor.belnolia.utils.safeInsertMedalList
import com.ixlalor.belnolia.utils.safeModifySpaceName
import com.ixlalor.belnolia.utils.safeSaveZenResult
import com.ixlalor.belnolia.utils.safeQueryResultByStartTimeAndEndTime
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

/**
 * Repository reached only through the lazy instance, because the constructor is private; the three
 * DAOs come from the shared AppDatabase.
 */
class AccountRepo private constructor(
    private val zenResultDao: ZenResultDao,
    private val breathDataDao: BreathDao,
    private val medalListDao: MedalListDao,
): AccountDataSource {

    /**
     * A getter rather than a stored value, so each call reads RetrofitHolder.articleApi again.
     */
    private val zenSpaceApiService get() = RetrofitHolder.articleApi

    /**
     * Null until account info is fetched, and null again after syncChallenges;
     * getAccountInfo(true) treats null as a cache miss.
     */
    private val accountInfoFlow: MutableStateFlow<AccountInfo?> = MutableStateFlow(null)

    override fun getAccountInfoFlow(): MutableStateFlow<AccountInfo?> = accountInfoFlow

    /**
     * Replaced on each successful account fetch by syncAccountInfo or getAccountInfo(false); null
     * if the server sent no challenge.
     */
    private var challenge: Challenge? = null

    override fun getChallenge(): Challenge? = challenge

    /**
     * True only once a syncAccountInfo coroutine has run to its last step; no shown code sets it
     * back to false.
     */
    override fun isAccountReady(): Boolean = accountInfoInitFinish

    companion object {
        private const val TAG = "AccountRepo"

        /**
         * Built on first access with the application context, so every caller shares one
         * repository and one accountInfoFlow.
         */
        val instance: AccountDataSource by lazy {
            val database = AppDatabase.getInstance(BreathApplication.getContext())
            AccountRepo(database.zenResultDao(), database.breathDao(), database.medalListDao())
        }
    }

    /**
     * Only clears the cached account info by emitting null; nothing is fetched here.
     */
    override suspend fun syncChallenges() {
        accountInfoFlow.emit(null)
    }

    /**
     * Fire-and-forget: the call returns before the rename reaches the database.
     */
    override fun updateSpaceName(oldSpaceName: String, newSpaceName: String) {
        GlobalScope.launch (Dispatchers.IO){
            safeModifySpaceName(zenResultDao, oldSpaceName, newSpaceName)
        }
    }

    private var accountInfoInitFinish = false
    /**
     * The medal rule request runs even when logged out; everything after the login check runs
     * asynchronously, so callers can't wait for the result.
     */
    override fun syncAccountInfo(syncAfterAccountInit: Boolean) {
        MedalRepo.instance.getMedalRuleList()
        if (!AccountManager2.isLogin()) {
            LogUtils2.debug(TAG, "syncAccountInfo: not Login ${AccountManager2.isLogin()}")
            return
        }
        LogUtils2.debug(TAG, "syncAccountInfo Login:${AccountManager2.isLogin()} ")
        val ctx = BreathApplication.getContext()
        // An exception in any step is only logged; the steps after it are skipped,
        // accountInfoInitFinish stays false and no ERROR status is set from here.
        GlobalScope.launch (Dispatchers.IO + CoroutineExceptionHandler { _, e -> LogUtils2.debug(TAG, "syncAccountInfo: error $e") }){
            // Settings go up only when the last upload wasn't confirmed, so local changes made
            // offline are sent on the next sync.
            if (!BelnoLiaPreferences.isNotificationSyncState(ctx)) {
                uploadGeneralSetup()
            }
            syncZenResult()
            downloadZenModeData()
            val response = zenSpaceApiService.getAccountInfo()
            // Only the HTTP status is checked here, not the body's own success flag as in
            // getAccountInfo; a null body or null data counts as failure.
            val data = if (response.isSuccessful) response.body()?.data else null
            if (data == null) {
                LogUtils2.debug(TAG, "syncAccountInfo: ${response.code()}, ${response.message()}")
                LogUtils2.debug(TAG, "syncAccountInfo: failed = $response}")
                val accountState = AccountState()
                accountState.settings = AccountSettings.ERROR
                UserInfoRepo.instance.setSyncStatus(accountState)
                return@launch
            }

            // FINISH is reported before reminders, medals and the challenge are applied, so
            // observers may see it a little before those values are stored.
            val accountState = AccountState()
            accountState.settings = AccountSettings.FINISH
            UserInfoRepo.instance.setSyncStatus(accountState)
            MeModeDataRepo.instance.syncMeditateData()
            accountInfoFlow.emit(data)
            // Runs only when the server sent reminder settings; otherwise the local reminder
            // preferences stay as they are.
            data.useRemindRespVO?.let { useRemindRespVO ->
                // Reminders are only enabled when notifications may be posted
                val isUseNotify = !(DeviceUtils.needsNotificationPermission() &&
                    ContextCompat.checkSelfPermission(ctx, "android.permission.POST_NOTIFICATIONS") !=
                    PackageManager.PERMISSION_GRANTED)
                // For example, a server switch of 1 on a device that needs the notification
                // permission but hasn't granted it still turns the daily reminder off and cancels
                // its alarm.
                if (useRemindRespVO.dailyReminderSwitch == 1 && isUseNotify) {
                    BelnoLiaPreferences.setDailyNotificationSwitch(ctx, true)
                    DailyNotificationReceiver.setDailyNotification(BreathApplication.getContext())
                } else {
                    BelnoLiaPreferences.setDailyNotificationSwitch(ctx, false)
                    DailyNotificationReceiver.cancelDailyNotification(BreathApplication.getContext())
                }
                BelnoLiaPreferences.setDailyNotificationHour(ctx, useRemindRespVO.dailyReminderHour)
                BelnoLiaPreferences.setDailyNotificationMinute(ctx, useRemindRespVO.dailyReminderMinute)
                // The stat event with state 1 is sent only when the local switch goes from off to
                // on, not on every sync.
                if (useRemindRespVO.continuousUseReminderSwitch == 1 && isUseNotify) {
                    if (!BelnoLiaPreferences.isUseNotificationSwitch(ctx)) {
                        StatEventUtils.trackEventWithMap(
                            ctx, "use_phone_notify",
                            mapOf("state" to "1", "type" to "2")
                        )
                    }
                    BelnoLiaPreferences.setUseNotificationSwitch(ctx, true)
                    BreathModeScreenMonitorService.sendStartCommandIfEnabled(BreathApplication.getContext())
                } else {
                    // Likewise, state 0 is tracked only when the switch was on before.
                    if (BelnoLiaPreferences.isUseNotificationSwitch(ctx)) {
                        StatEventUtils.trackEventWithMap(
                            ctx, "use_phone_notify",
                            mapOf("state" to "0", "type" to "2")
                        )
                    }
                    BelnoLiaPreferences.setUseNotificationSwitch(ctx, false)

                    // Sends a refresh command instead of a start, so the service can pick up the
                    // switch now saved as off.
                    BreathModeScreenMonitorService.sendRefreshCommand(BreathApplication.getContext())
                }

                BelnoLiaPreferences.setNotificationInterval(ctx,
                    useRemindRespVO.continuousUseReminderTime)
            }
            // Each medal id is inserted on its own through safeInsertMedalList.
            data.medalIdList?.forEach {
                safeInsertMedalList(medalListDao, it.toMedalListEntity())
            }
            challenge = data.challengeRespVO
            // Only a value of 1 turns the screen display setting on; any other value, such as 0 or
            // 2, turns it off.
            BelnoLiaPreferences.setSettingsScreenDisplay(ctx, data.screenOutSwitch == 1)

            MeModeDataRepo.instance.syncAllMedal()
            // Reached only when every earlier step succeeded, which is what isAccountReady
            // reports.
            accountInfoInitFinish = true
        }
    }

    /**
     * With loadCache true, a cached value is returned at once; otherwise it recurses once with
     * false. On a network exception or a failed response it falls back to the cached value, which
     * may be null.
     */
    override suspend fun getAccountInfo(loadCache: Boolean): AccountInfo? {
        if (loadCache) {
            accountInfoFlow.value?.let { return it }
            return getAccountInfo(false)
        }

        val response = try {
            zenSpaceApiService.getAccountInfo()
        } catch (e: Exception) {
            LogUtils2.debug(TAG, "getAccountInfo exception : ${e.message}")
            return accountInfoFlow.value
        }
        val data = if (response.isSuccessful) response.body() else null
        // Covers both a null body and a body whose own success flag is false.
        if (data?.isSuccessful() != true) {
            LogUtils2.debug(TAG, "getAccountInfo: ${response.code()}")
            return accountInfoFlow.value
        }
        val accountInfo = data?.data
        // A successful response with null data empties the cache and clears the challenge.
        accountInfoFlow.emit(accountInfo)
        challenge = accountInfo?.challengeRespVO
        // Medal inserts are moved to IO because this suspend function may be called from the main
        // thread.
        withContext(Dispatchers.IO) {
            accountInfo?.medalIdList?.forEach {
                safeInsertMedalList(medalListDao, it.toMedalListEntity())
            }
        }
        return accountInfo
    }


    /**
     * Upload comes first so local results are on the server before the download compares them by
     * time.
     */
    override suspend fun syncZenResult() {
        if (!AccountManager2.isLogin()) return
        LogUtils2.debug(TAG, "syncZenResult")
        uploadZenResult()
        downloadZenResult()
    }

    /**
     * The sync flag is cleared first, so an early return when offline or logged out, or an
     * exception, leaves it false and the next syncAccountInfo tries again.
     */
    override suspend fun uploadGeneralSetup(){
        val ctx = BreathApplication.getContext()
        BelnoLiaPreferences.setNotificationSyncState(ctx, false)
        if (!NetworkUtil.isNetworkAvailable(ctx)) {
            return
        }
        if (!AccountManager2.isLogin()) {
            return
        }
        val dailyNotificationContent =
            BelnoLiaPreferences.getDailyNotificationContent(ctx)
        val screen = BelnoLiaPreferences.isSettingsScreenDisplay(ctx)
        val dailyButtonSwitch = BelnoLiaPreferences.isDailyNotificationSwitchOn(ctx)
        val hour = BelnoLiaPreferences.getDailyNotificationHour(ctx)
        val minute = BelnoLiaPreferences.getDailyNotificationMinute(ctx)
        val useButton = BelnoLiaPreferences.isUseNotificationSwitch(ctx)
        val interval =
            BelnoLiaPreferences.getNotificationInterval(ctx)
        // Each boolean is sent as 1 or 0, in the positional order UseRemind takes.
        val useRemindRespVO =
            UseRemind(
                if (screen) 1 else 0,
                if (dailyButtonSwitch) 1 else 0,
                hour, minute,
                if (useButton) 1 else 0,
                interval, dailyNotificationContent
            )
        val response = zenSpaceApiService.uploadUseRemind(useRemindRespVO)
        if (response.isSuccessful && response.body()?.isSuccessful() == true) {
            BelnoLiaPreferences.setNotificationSyncState(ctx, true)
            LogUtils2.debug(TAG, "uploadGeneralSetup success")
        } else {
            BelnoLiaPreferences.setNotificationSyncState(ctx, false)
            LogUtils2.debug(TAG, "uploadGeneralSetup fail")
        }
    }



    /**
     * Two stages. Pending breath records go up as one batch, and safeClearBreathData runs only if
     * that batch succeeds. Then each unsynced zen result is uploaded on its own, and only the
     * accepted ones are saved with isSynced set to 1, so failures are retried next time.
     */
    private suspend fun uploadZenResult() {
        LogUtils2.debug(TAG, "uploadZenResult")
        val noSyncData = safeGetNoSyncData(breathDataDao)
        val meditateData = noSyncData.map { ZenModeData(it.startTime, it.endTime, it.minutes) }
        if (meditateData.isNotEmpty()) {
            val response = zenSpaceApiService.uploadZenModeData(meditateData)
            if (response.isSuccess()) {
                safeClearBreathData(breathDataDao)
            }
        }


        val unSyncedZenResults = safeGetUnSyncedZenResults(zenResultDao)

        unSyncedZenResults.forEach { zenResult ->
            val response = zenSpaceApiService.uploadZenResult(zenResult.toRequest())
            if (response.isSuccess()) {
                zenResult.isSynced = 1
                safeSaveZenResult(zenResultDao, zenResult)
            }
        }
    }

    /**
     * Runs until the zenModeDataLoaded flag is stored as true; a failed or empty response returns
     * before that, so the import is retried on a later sync.
     */
    private suspend fun downloadZenModeData() {
        val isMeditateDataLoaded = dataStore.readBoolean(BelnoLiaPreferenceKeys.zenModeDataLoaded, false).first()
        if (isMeditateDataLoaded) return
        val response = zenSpaceApiService.getZenModeData()
        val meditateDataResp = if (response.isSuccessful) {
            response.body()?.data
        } else {
            null
        }
        meditateDataResp ?: return
        val meditateData = MeditateData()
        // Server entries become entities with zero ids and an empty name, keyed only by times and
        // minutes. When two entries share a startTime, distinctBy keeps the first. The values
        // written below are read from meditateData after mergeMeditateData has had it.
        meditateDataResp.map {
                ZenResultEntity(
                    0, 0,
                    "", 0, it.startTime, it.endTime, it.minutes
                )
            }.distinctBy { it.startTime }.toMutableList().also { meditate ->
                ZenUtil.mergeMeditateData(meditate, meditateData)
            }
        // The four totals and the loaded flag are written in one edit, so the flag is never stored
        // without them.
        dataStore.edit { preferences ->
            preferences[BelnoLiaPreferenceKeys.zenModeDataTimes] = meditateData.meditateTimes
            preferences[BelnoLiaPreferenceKeys.zenModeDataMinutes] = meditateData.totalMinutes
            preferences[BelnoLiaPreferenceKeys.zenModeDataDays] = meditateData.meditateDay
            preferences[BelnoLiaPreferenceKeys.zenModeDataNewestTime] = meditateData.lastTimeMillisecond

            preferences[BelnoLiaPreferenceKeys.zenModeDataLoaded] = true
        }
        LogUtils2.debug(TAG, "getZenModeData success ${meditateData.meditateTimes}, ${meditateData.totalMinutes}, ${meditateData.meditateDay}")
    }


    /**
     * lastSyncTime defaults to 0, so the first call asks for results from time zero onward.
     */
    private suspend fun downloadZenResult() {
        val lastSyncTime = dataStore.readLong(BelnoLiaPreferenceKeys.zenResultSyncTime,0).first()
        val requestTime = System.currentTimeMillis()
        val response = zenSpaceApiService.getZenResult(ZenResultRequest(lastSyncTime))

        val zenResults = if (response.isSuccessful) response.body()?.data else null
        if (zenResults != null) {
            zenResults.forEach { respZenResult ->
                respZenResult.timeZone = ""
                if (respZenResult.spaceName.isNullOrEmpty()) {
                    respZenResult.spaceName = BreathApplication.getContext().getString(R.string.dialog_zen_space_long_zen)
                }
                respZenResult.zenId = respZenResult.spaceName.hashCode()
                respZenResult.result = 1
                // A local row matches only if both startTime and endTime are equal.
                safeQueryResultByStartTimeAndEndTime(zenResultDao, respZenResult.startTime, respZenResult.endTime)
                    .also { localZenResult ->
                        if (localZenResult != null) {
                            LogUtils2.debug(TAG, "downloadZenResult ${respZenResult} , isSynced = ${localZenResult.isSynced}")
                            // A matching local row is only marked as synced; its fields aren't
                            // replaced with the server's.
                            if (localZenResult.isSynced == 0) {
                                localZenResult.isSynced = 1
                                LogUtils2.debug(TAG, "downloadZenResult saveZenResult: $localZenResult ")
                                safeSaveZenResult(zenResultDao, localZenResult)
                            }
                        } else {
                            // New rows are kept only with a positive span and minutes; for
                            // example, startTime 1000 with endTime 1000, or minutes 0, is skipped.
                            if (respZenResult.endTime > respZenResult.startTime && respZenResult.minutes > 0) {
                                respZenResult.isSynced = 1
                                LogUtils2.debug(TAG, "downloadZenResult newZenResult saveZenResult: $respZenResult ")
                                safeSaveZenResult(zenResultDao, respZenResult)
                            }
                        }
                    }
            }
            // The sync time comes from the device clock, taken before the request, and is written
            // whenever the server returns a list, even an empty one. A failed request leaves the
            // old time, so the next call asks for the same range again.
            dataStore.saveData(BelnoLiaPreferenceKeys.zenResultSyncTime, requestTime)
        } else {
            // A failed download reports ERROR to UserInfoRepo even when syncAccountInfo's account
            // fetch later succeeds and sets FINISH.
            LogUtils2.debug(TAG, "downloadZenResult fail: $response")
            val accountState = AccountState()
            accountState.settings = AccountSettings.ERROR
            UserInfoRepo.instance.setSyncStatus(accountState)
        }

    }

}
