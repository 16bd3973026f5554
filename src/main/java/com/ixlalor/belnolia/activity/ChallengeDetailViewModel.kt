/*
 * Loads the account's challenge and medals in an IO coroutine and posts them to two LiveData
 * fields, the challenge first. postValue hands each one to the main thread. Without account data,
 * a null challenge is posted and the medals are built from the rules with no earned list.
 */
package com.ixlalor.belnolia.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlalor.belnolia.beans.Challenge
import com.ixlalor.belnolia.beans.MedalSelectBean
import com.ixlalor.belnolia.data.AccountRepo
import com.ixlalor.belnolia.data.MedalRepo
import com.ixlalor.belnolia.utils.MedalUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The running challenge of the account and its medals: the earned ones and, for each group, the
 * next one with the days done.
 */
class ChallengeDetailViewModel : ViewModel() {
    val challenge = MutableLiveData<Challenge?>()
    val medalList = MutableLiveData<List<MedalSelectBean>>()

    fun loadChallenge() {
        viewModelScope.launch(Dispatchers.IO) {
            val data = AccountRepo.instance.getAccountInfo(false)
            challenge.postValue(data?.challengeRespVO)
            val medalRules = MedalRepo.instance.getChallengeListAndLoad()
            // The earned medals come from the account's medal ids. A null account or a null id
            // list gives an empty list.
            val medals = data?.medalIdList?.map { it.toMedalListEntity() } ?: emptyList()
            medalList.postValue(
                MedalUtil.buildChallengeMedalList(medalRules, medals, data?.challengeRespVO)
                    .map { MedalSelectBean(it) }
            )
        }
    }
}
