/*
 * Fetches the signed-in user's account data through a lazily built remote data source, and turns a
 * rejected token into a local logout. Both account lookups wrap the caller's callback. Success
 * passes straight through. A "SERVICE_AUTH_TOKEN_INVALID" failure is reported as code 3040 and
 * then runs onExpiredToken, which clears the stored token and either hands off to the system
 * account service or resets the SDK and opens the login screen. A single shared instance is
 * reached through getInstance.
 */
package com.ixlalor.accountsdk.data.repository.user

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.ixlalor.accountsdk.auth.OPStatusCodeUtil
import com.ixlalor.accountsdk.config.OPAccountConfigProxy
import com.ixlalor.accountsdk.data.AccountResult
import com.ixlalor.accountsdk.data.api.UserApi
import com.ixlalor.accountsdk.data.bean.AccountBean
import com.ixlalor.accountsdk.data.bean.AlitaOauthBean
import com.ixlalor.accountsdk.data.repository.app.AppRepository
import com.ixlalor.accountsdk.https.HttpManager
import com.ixlalor.accountsdk.receiver.AccountSDKReceiver
import com.ixlalor.accountsdk.ui.login.LoginCategory
import com.ixlalor.accountsdk.ui.login.LoginCommonActivity
import com.ixlalor.accountsdk.utils.Logger

class UserRepository private constructor(): IUserRepository {

    /**
     * The API proxy is created on first access to this property, not when the repository is
     * constructed.
     */
    private val userRemoteDataSource: UserRemoteDataSource by lazy {
        UserRemoteDataSource(HttpManager.getInstance().create(UserApi::class.java))
    }

    // Lazily initialised singleton holder
    object Holder {
        val INSTANCE = UserRepository()
    }

    companion object {

        @JvmStatic
        fun getInstance(): UserRepository {
            return Holder.INSTANCE
        }

    }

    /**
     * The token is cleared even when context is null, and only the follow-up step needs a context.
     * Any exception is logged and swallowed, so callers never see a failure from this method.
     */
    private fun onExpiredToken(context: Context?, isOnePlusOS: Boolean) {
        try {
            AppRepository.getInstance().clearToken()
            if (context != null) {
                if (isOnePlusOS) {
                    // Let the system account service handle the authentication failure
                    val intent = Intent()
                    intent.setAction("com.ixlalor.account.authentication.failure")
                    intent.setClassName(
                        "com.ixlalor.account",
                        "com.ixlalor.account.authenticator.AuthenticationService"
                    )
                    // An explicit component is set, so this intent targets only that service in
                    // that package.
                    context.startService(intent)
                } else {
                    // Outside the system OS, the SDK runs its own logout handling first and then
                    // opens the login page at the configured URL.
                    AccountSDKReceiver.getInstance().handleLogoutAction()
                    LoginCommonActivity.startActivity(
                        context,
                        LoginCategory.LOGIN,
                        OPAccountConfigProxy.accountLoginUrl(),
                        null
                    )
                }
            }
        } catch (e: Exception) {
            Logger.e("UserRepository::onExpiredToken::" + e.message)
        }
    }

    override fun getAccountBean(
        context: Context?,
        isOnePlusOS: Boolean,
        token: String,
        result: AccountResult<AccountBean>
    ) {
        userRemoteDataSource.getAccountBean(token, object: AccountResult<AccountBean> {
            override fun onSuccess(data: AccountBean?) {
                // The token used for the request is copied onto the returned bean. If data is
                // null, the assignment is skipped and null is passed on.
                data?.token = token
                result.onSuccess(data)
                Logger.d("UserRepository onSuccess", "data=${data}")
            }

            override fun onFailure(code: String?, message: String?) {
                if(TextUtils.equals("SERVICE_AUTH_TOKEN_INVALID", code)) {
                    // The caller's callback runs before the token is cleared, so inside it the old
                    // token is still stored.
                    result.onFailure("3040", OPStatusCodeUtil.matchResultMsg("3040"))
                    onExpiredToken(context, isOnePlusOS)
                    Logger.d("UserRepository  onFailure Token", "code=${code}message：${message}")
                } else {
                    result.onFailure(code, message)
                    Logger.d("UserRepository onFailure", "code=${code}message：${message}")
                }
            }
        })
    }

    override fun getAccountBeanAtLowVersion(
        context: Context?,
        isOnePlusOS: Boolean,
        token: String,
        result: AccountResult<AccountBean>
    ) {
        userRemoteDataSource.getAccountBeanAtLowVersion(token, object: AccountResult<AccountBean> {
            // Unlike getAccountBean, this path does not copy the token onto the bean.
            override fun onSuccess(data: AccountBean?) {
                result.onSuccess(data)
            }

            override fun onFailure(code: String?, message: String?) {
                if(TextUtils.equals("SERVICE_AUTH_TOKEN_INVALID", code)) {
                    result.onFailure("3040", OPStatusCodeUtil.matchResultMsg("3040"))
                    onExpiredToken(context, isOnePlusOS)
                } else {
                    result.onFailure(code, message)
                }
            }
        })
    }

    override fun logout(context: Context?, isOnePlusOS: Boolean) {
        // An explicit logout reuses the expired-token path, so it also triggers the service intent
        // or opens the login screen.
        onExpiredToken(context, isOnePlusOS)
    }

    override fun requestOauth(): AlitaOauthBean? {
        // Returns the remote result directly, including null, with no token-expiry handling.
        return userRemoteDataSource.requestOauth()
    }

}
