/*
 * Builds the state behind the "me" screen as two flows: a merged meditation summary and the list
 * of achieved medals. syncMeditateData starts from totals kept in the data store. It then merges
 * in local breath records that are not yet synced, then the synced zen results, and emits the
 * merged summary. syncAllMedal emits medals worked out from the locally stored medal list, then
 * recomputes and emits again when account info carries a medal id list. Both methods read through
 * the DAOs of the single shared instance.
 */
package com.ixlalor.belnolia.data

import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.beans.MeditateData
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.database.dao.BreathDao
import com.ixlalor.belnolia.database.dao.MedalListDao
import com.ixlalor.belnolia.database.dao.MedalRuleDao
import com.ixlalor.belnolia.database.dao.ZenResultDao
import com.ixlalor.belnolia.database.entity.MedalRuleEntity
import com.ixlalor.belnolia.database.entity.ZenResultEntity
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.readIntSync
import com.ixlalor.belnolia.extensions.readLongSync
import com.ixlalor.belnolia.net.account.AccountManager2
import com.ixlalor.belnolia.provider.InformationCollectedProvider
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.MedalUtil
import com.ixlalor.belnolia.utils.ZenUtil
import com.ixlalor.belnolia.utils.safeGetMedalList
import com.ixlalor.belnolia.utils.safeGetMedalRule
import com.ixlalor.belnolia.utils.safeGetNoSyncData
import com.ixlalor.belnolia.utils.safeGetZenResults
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The constructor is private, so the lazy companion instance is the only way to get a repo.
 */
class MeModeDataRepo private constructor(
    private val zenResultDao: ZenResultDao,
    private val breathDataDao: BreathDao,
    private val medalRuleDao: MedalRuleDao,
    private val medalListDao: MedalListDao
) {

    /**
     * Holds a default MeditateData until the first syncMeditateData call emits.
     */
    val zenDataFlow = MutableStateFlow(MeditateData())

    val allMedalFlow = MutableStateFlow<List<MedalRuleEntity>>(emptyList())

    companion object {
        private const val TAG = "BreathDataRepo"
        // Created on first access; all four DAOs come from the same AppDatabase instance.
        val instance by lazy {
            MeModeDataRepo(
                AppDatabase.getInstance(BreathApplication.getAppContext()).zenResultDao(),
                AppDatabase.getInstance(BreathApplication.getAppContext()).breathDao(),
                AppDatabase.getInstance(BreathApplication.getAppContext()).medalRuleDao(),
                AppDatabase.getInstance(BreathApplication.getAppContext()).medalListDao()
            )
        }
    }

    suspend fun syncAllMedal() {

        // A logged-out user gets an empty medal list, and no database read is made.
        if (!AccountManager2.isLoggedIn()) {
            allMedalFlow.emit(emptyList())
            return
        }

        // Emits a result from the local medal list first, so observers update before the account
        // call returns.
        allMedalFlow.emit(
            MedalUtil.getAchievedMedals(
                safeGetZenResults(zenResultDao),
                safeGetMedalRule(medalRuleDao),
                safeGetMedalList(medalListDao)
            )
        )

        // If the account info or its medalIdList is null, the local result from the first emit
        // stays as the latest value.
        var accountInfo = AccountRepo.instance.getAccountInfo(true)
        accountInfo?.medalIdList?.run {

            // Swaps in the account's medal ids, mapped to entities, for the locally stored medal
            // list.
            val allMedal = MedalUtil.getAchievedMedals(
                safeGetZenResults(zenResultDao),
                safeGetMedalRule(medalRuleDao),
                this.map { it.toMedalListEntity() })
            LogUtils2.debug(TAG, "syncAllMedal medalIdList getAllMedal size ${allMedal.size}")
            allMedalFlow.emit(allMedal)
        }
    }

    suspend fun syncMeditateData() {
        // Keys that are missing read as 0.
        val totalMinutes = dataStore.readIntSync(BelnoLiaPreferenceKeys.zenModeDataMinutes, 0)
        val totalTimes = dataStore.readIntSync(BelnoLiaPreferenceKeys.zenModeDataTimes, 0)
        val totalDay = dataStore.readIntSync(BelnoLiaPreferenceKeys.zenModeDataDays, 0)
        val lastTimeMillisecond = dataStore.readLongSync(BelnoLiaPreferenceKeys.zenModeDataNewestTime)

        val firstData = MeditateData().apply {
            // For example, 135 total minutes gives 2 hours and 15 minutes.
            meditateHour = totalMinutes / 60
            meditateMinute = totalMinutes % 60
            meditateTimes = totalTimes
            meditateDay = totalDay
            this.totalMinutes = totalMinutes
            this.lastTimeMillisecond = lastTimeMillisecond
        }

        val noSyncData = safeGetNoSyncData(breathDataDao)

        // Only the start time, end time and minutes are taken from each record; the other fields
        // are zero or empty.
        val zenResultList = noSyncData.map { data ->
            ZenResultEntity(0, 0, "", 0, data.startTime, data.endTime, data.minutes)
        }

        //  合并  本地未同步的 MeditateData
        val mergeMeditateData = ZenUtil.mergeMeditateData(zenResultList, firstData)
        //  合并  同步的zenResults 的 MeditateData
        val zenResults = safeGetZenResults(zenResultDao)
        // Merge order: stored totals, then unsynced local records, then synced results.
        val data = ZenUtil.mergeMeditateData(zenResults, mergeMeditateData)

        InformationCollectedProvider.insertCollectionInfo("zen_data", "/")
        LogUtils2.debug(
            TAG, "syncMeditateData totalMinutes = $totalMinutes, totalTimes = $totalTimes, totalDay = $totalDay" +
                    " noSyncData size:${noSyncData.size} zenResults size:${zenResults.size} emit $data"
        )
        // 先更新总的条目
        zenDataFlow.emit(data)
    }

}
