/*
 * Exposes a user's achievement data to the UI as LiveData. On creation it mirrors the repository's
 * zen-mode medal flow into medalHavedAllListData. getChallenge loads account info on the IO
 * dispatcher, publishes the challenge and refreshes the medal list. It then collects the stored
 * medal list flow and, for each emission, rebuilds the rule, milestone and time-limit medal lists.
 */
package com.ixlalor.belnolia.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.beans.Challenge
import com.ixlalor.belnolia.data.AccountDataSource
import com.ixlalor.belnolia.data.AccountRepo
import com.ixlalor.belnolia.data.MedalRepo
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.database.dao.MedalListDao
import com.ixlalor.belnolia.database.dao.MedalRuleDao
import com.ixlalor.belnolia.database.dao.ZenResultDao
import com.ixlalor.belnolia.database.entity.MedalRuleEntity
import com.ixlalor.belnolia.net.entity.MedalItemDate
import com.ixlalor.belnolia.utils.MedalUtil
import com.ixlalor.belnolia.utils.safeGetMedalListFlow
import com.ixlalor.belnolia.utils.safeGetZenResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MyAchievementsViewModel: ViewModel() {

    private val iAccountApi: AccountDataSource by lazy {
        AccountRepo.instance
    }

    val challenge = MutableLiveData<Challenge?>()
    val medalRuleListData = MutableLiveData<List<MedalRuleEntity>>()
    val medalMileageList = MutableLiveData<List<MedalRuleEntity>>()
    val medalLimitListData = MutableLiveData<List<MedalRuleEntity>>()
    //获得的所有心流徽章
    val medalHavedAllListData = MutableLiveData<List<MedalItemDate>>()

    /**
     * Holds the running getChallenge coroutine so that the next call can cancel it, together with
     * its open flow collection.
     */
    private var challengeJob: Job? = null

    /**
     * Each DAO comes from the shared AppDatabase instance and is resolved lazily, so the database
     * is first opened when getChallenge reads it.
     */
    private val medalListDao: MedalListDao by lazy {
        AppDatabase.getInstance(BreathApplication.getContext()).medalListDao()
    }
    private val medalRuleDao: MedalRuleDao by lazy {
        AppDatabase.getInstance(BreathApplication.getContext()).medalRuleDao()
    }
    private val zenResultDao: ZenResultDao by lazy {
        AppDatabase.getInstance(BreathApplication.getContext()).zenResultDao()
    }

    /**
     * This collection runs in viewModelScope, so it stops only when the ViewModel is cleared.
     */
    init {
        //监听到勋章列表发生了变化
        viewModelScope.launch {
            MedalRepo.instance.zenModeMedalFlow.collect {
                medalHavedAllListData.postValue(it)
            }
        }
    }

    /**
     * loadCache is passed unchanged to getAccountInfo.
     */
    fun getChallenge(loadCache: Boolean = false) {
        // Without this cancel, repeated calls would leave several collectors posting competing
        // lists into the same LiveData.
        challengeJob?.cancel()
        challengeJob = viewModelScope.launch(Dispatchers.IO) {
            val data = iAccountApi.getAccountInfo(loadCache)
            // If getAccountInfo returns null, challenge is set to null and the medal builders
            // below receive null challenge data.
            challenge.postValue(data?.challengeRespVO)

            //获取勋章列表
            MedalRepo.instance.updateZenModeMedalList()

            // Each emission of the stored medal list rebuilds all three medal lists, always
            // against the account data fetched once at the start of this call. The collection
            // keeps this coroutine alive until the ViewModel is cleared or getChallenge is called again.
            safeGetMedalListFlow(medalListDao).collect { medalList ->
                val challengeList = MedalRepo.instance.getChallengeListAndLoad()

                //勋章规则
                medalRuleListData.postValue(
                    MedalUtil.buildChallengeMedalList(challengeList,medalList,data?.challengeRespVO)
                )

                //获得的里程碑
                medalMileageList.postValue(
                    MedalUtil.getMedalsSortedByHours(safeGetZenResults(zenResultDao),challengeList)
                )

                // Time-limit medals take data?.timeLimitChallenge, unlike the rule list, which
                // takes challengeRespVO.
                medalLimitListData.postValue(
                    MedalUtil.getTimeLimitMedals(challengeList,medalList,data?.timeLimitChallenge)
                )
            }
        }
    }

}
