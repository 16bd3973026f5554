/*
 * Publishes the fetched basic user info by assigning it to the view model's userInfoData.
 */
package com.ixlalor.belnolia.viewmodel

import com.heytap.usercenter.accountsdk.model.BasicUserInfo

internal class UserInfoCallback(private val viewModel: HomeViewModel) {
    suspend operator fun invoke(userInfo: BasicUserInfo) {
        viewModel.userInfoData.value = userInfo
    }
}
