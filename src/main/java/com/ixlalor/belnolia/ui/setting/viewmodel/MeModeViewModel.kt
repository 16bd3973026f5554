/*
 * Backs a "me" screen by copying repository flows into LiveData: user info, meditation data, all
 * medals, and a flag for new medals. Four coroutines started in init collect these flows for as
 * long as the view model lives. Because collection runs off the main thread, every value is set
 * with postValue. The new-medal flag compares the update times of type 3 medals against a stored
 * timestamp, which updateMeLimitTime moves forward. The sync and backup methods start background
 * work and return nothing.
 */
package com.ixlalor.belnolia.ui.setting.viewmodel

import app.belnolia.AccountState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.heytap.usercenter.accountsdk.model.BasicUserInfo
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.beans.MeditateData
import com.ixlalor.belnolia.data.AccountRepo
import com.ixlalor.belnolia.data.MeModeDataRepo
import com.ixlalor.belnolia.data.MedalRepo
import com.ixlalor.belnolia.data.UserInfoRepo
import com.ixlalor.belnolia.database.DataBackupManager
import com.ixlalor.belnolia.database.entity.MedalRuleEntity
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.readLong
import com.ixlalor.belnolia.extensions.saveData
import com.ixlalor.belnolia.net.account.AccountManager2
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys
import com.ixlalor.belnolia.utils.LogUtils2 as LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MeModeViewModel : ViewModel() {
    companion object {
        private const val TAG = "MeModeViewModel"
        private const val BACKUP_DELAY_TIME = 1000L
    }

    val userInfo = MutableLiveData<BasicUserInfo>()
    val updateSyncStatus = UserInfoRepo.instance.updateSyncStatus
    val meditateData = MutableLiveData<MeditateData>()
    val medalDataList = MutableLiveData<List<MedalRuleEntity>>()

    /**
     * Starts false, so the indicator stays off until the medal rule flow first emits.
     */
    val isHaveNewMedal = MutableLiveData<Boolean>(false)

    private val loginRepo = UserInfoRepo.instance

    init {
        viewModelScope.launch(Dispatchers.IO) {
            loginRepo.userInfo.collectLatest {
                userInfo.postValue(it)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            MeModeDataRepo.instance.zenDataFlow.collectLatest {
                meditateData.postValue(it)
            }
        }
        // No dispatcher is given, so this runs on viewModelScope's main dispatcher, unlike the
        // other collectors.
        viewModelScope.launch {
            MedalRepo.instance.medalRuleFlow.collectLatest {
                var hasNewMedal = false
                // Reads the stored threshold once per emission. collectLatest cancels this work if
                // a newer medal list arrives first.
                val updateTime = dataStore.readLong(BelnoLiaPreferenceKeys.meLimitUpdateTime).first()
                val medalList = ArrayList<MedalRuleEntity>()
                it.forEach {
                    if (it.type == 3) {
                        medalList.add(it)
                    }
                }
                // A type 3 medal updated after the last recorded time counts as new
                for (medal in medalList) {
                    // Example: with a stored time of 1000, a type 3 medal at 1200 sets the flag,
                    // while medals all at or below 1000 leave it false.
                    if (medal.updateTime > updateTime) {
                        hasNewMedal = true
                        break
                    }
                }
                isHaveNewMedal.postValue(hasNewMedal)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            MeModeDataRepo.instance.allMedalFlow.collectLatest {
                medalDataList.postValue(it)
            }

        }
    }

    override fun onCleared() {
        super.onCleared()
        // Puts a default AccountState into the repository's sync status when this view model is
        // destroyed.
        UserInfoRepo.instance.setSyncStatus(AccountState())
    }

    fun updateMeLimitTime() {
        // Saves the current time as the new threshold, so only medals updated after this point
        // count as new. The flag is cleared right away instead of waiting for the flow to emit
        // again.
        dataStore.saveData(BelnoLiaPreferenceKeys.meLimitUpdateTime, System.currentTimeMillis())
        isHaveNewMedal.postValue(false)
    }

    fun syncAccountInfo() {
        AccountRepo.instance.syncAccountInfo()
    }

    fun syncMeditateData() {
        LogUtils.debug(TAG, "syncMeditateData")
        viewModelScope.launch(Dispatchers.IO) {
            // The account refresh runs as a child coroutine, alongside the two syncs below. Those
            // two run one after the other: meditation data first, then medals.
            launch { AccountManager2.refreshAccounts() }
            MeModeDataRepo.instance.syncMeditateData()
            MeModeDataRepo.instance.syncAllMedal()
        }
    }

    fun triggerBackupIfNeeded() {
        viewModelScope.launch(Dispatchers.IO) {
            // Waits one second before deciding whether a backup is due.
            delay(BACKUP_DELAY_TIME)
            try {
                val context = BreathApplication.getContext()

                if (DataBackupManager.shouldBackup()) {
                    val backupSuccess = DataBackupManager.backup(
                        application = context!!
                    )

                    if (backupSuccess) {
                        LogUtils.debug(TAG, "Application data backup completed in HomeViewModel")
                    } else {
                        LogUtils.debug(
                            TAG, "Application data backup skipped or failed in HomeViewModel"
                        )
                    }
                }
            } catch (e: Throwable) {
                LogUtils.error(TAG, "Application data backup error in HomeViewModel: $e")
            }
        }
    }

}
