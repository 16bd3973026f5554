/*
 * Stores the new account info in userInfo, then passes it to updateUserInfo.
 */
package com.ixlalor.belnolia.viewmodel

import com.heytap.usercenter.accountsdk.model.BasicUserInfo

fun ShareContentViewModel.handleUserInfoChange(userInfo: BasicUserInfo) {
    this.userInfo.value = userInfo
    
    updateUserInfo( userInfo )
}
