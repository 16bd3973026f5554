package com.ixlalor.belnolia.data

import androidx.lifecycle.MutableLiveData
import com.heytap.usercenter.accountsdk.model.BasicUserInfo
import com.ixlalor.belnolia.net.account.AccountManager2
import com.ixlalor.belnolia.utils.BelnoLiaPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import app.belnolia.AccountState

class UserInfoRepo private constructor() {

    /**
     * Seeded once from preferences when the singleton is first built; later preference changes are
     * not reflected.
     */
    val userInfo: MutableStateFlow<BasicUserInfo> = MutableStateFlow(loadUserInfo())

    val updateSyncStatus = MutableLiveData<AccountState>()

    // Restores the cached account details when logged in, otherwise an empty profile
    private fun loadUserInfo(): BasicUserInfo {
        // Stored fields are read only while logged in, so a logged-out start yields an empty
        // profile.
        if (AccountManager2.isLoggedIn()) {
            val userInfo = BasicUserInfo()
            userInfo.avatarUrl = BelnoLiaPreferences.getStoredString("avatar")
            userInfo.userName = BelnoLiaPreferences.getStoredString("oneplus_username")
            userInfo.accountName = BelnoLiaPreferences.getStoredString("account")
            return userInfo
        }
        return BasicUserInfo()
    }

    fun setSyncStatus(status: AccountState) {
        // AccountRepo reports from its IO coroutine, so the value is posted to the main thread.
        updateSyncStatus.postValue(status)
    }

    companion object {

        @JvmStatic
        val instance: UserInfoRepo by lazy {
            UserInfoRepo()
        }
    }
}
