// Stand-in for the account SDK's remote source: it calls UserApi and hands the answer to the callback.
package com.ixlalor.accountsdk.data.repository.user

import com.ixlalor.accountsdk.data.AccountResult
import com.ixlalor.accountsdk.data.api.UserApi
import com.ixlalor.accountsdk.data.bean.AccountBean
import com.ixlalor.accountsdk.data.bean.AlitaOauthBean
import com.ixlalor.accountsdk.https.response.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserRemoteDataSource(private val api: UserApi) {

    fun getAccountBean(token: String, result: AccountResult<AccountBean>) {
        request(result) { api.getAccountBean(mapOf("token" to token)) }
    }

    fun getAccountBeanAtLowVersion(token: String, result: AccountResult<AccountBean>) {
        request(result) { api.getAccountBean(mapOf("token" to token)) }
    }

    /** Runs on the caller's thread (OkHttp's, when the oauth interceptor asks). */
    fun requestOauth(): AlitaOauthBean? {
        return try {
            api.requestOauth(mapOf("grant_type" to "client_credentials")).execute().body()
        } catch (e: Exception) {
            null
        }
    }

    private fun <T> request(result: AccountResult<T>, call: suspend () -> BaseResponse<T>) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                BaseResponse.onNext(call(), result)
            } catch (e: Exception) {
                BaseResponse.onError(e, result)
            }
        }
    }
}
