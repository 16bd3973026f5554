/*
 * Presenter for a login WebView screen that sends results to the page as JavaScript calls and
 * turns page events, received through a lazily created bridge, into SDK actions. Login and HeyAuth
 * successes store their tokens in AppRepository before notifying AccountSDKReceiver.
 * setWebViewCookies later reads the stored account token, so it reflects the latest login success.
 * Finishing the page, toasts and opening activities are launched on Dispatchers.Main.
 */
package com.ixlalor.accountsdk.ui.login

import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Toast

import com.google.gson.Gson
import com.ixlalor.accountsdk.base.BasePresenter
import com.ixlalor.accountsdk.base.bridge.ScriptResponseBody
import com.ixlalor.accountsdk.data.bean.AccountBean
import com.ixlalor.accountsdk.data.repository.app.AppRepository
import com.ixlalor.accountsdk.receiver.AccountSDKReceiver
import com.ixlalor.accountsdk.ui.login.bridge.LoginBridge
import com.ixlalor.accountsdk.ui.login.bridge.LoginBridgeCallBack
import com.ixlalor.accountsdk.ui.login.bridge.LoginBridgeHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class LoginPresenter(private val mView: LoginContract.View) :
    BasePresenter(), LoginContract.Presenter<LoginBridge>, LoginBridgeCallBack {

    private var mBridge: LoginBridge? = null

    override fun createJavascript(body: ScriptResponseBody?): String {
        // A null body is interpolated as the text null, giving a call to fromAccountSDK(null).
        return "javascript:fromAccountSDK(${body?.toJson()})"
    }

    override fun evaluateJavascript(body: ScriptResponseBody?) {
        mView.evaluateJavaScript(createJavascript(body))
    }

    override fun obtainBridge(): LoginBridge {
        if (mBridge == null) {
            // Built once and reused by later calls, with this presenter as the callback target.
            mBridge = LoginBridge(LoginBridgeHandler(), this)
        }
        return mBridge!!
    }

    // Writes the account token under both session cookie names
    private fun setCookiesFields(url: String, token: String, cookieManager: CookieManager) {
        cookieManager.setCookie(url, "oneplusacid=$token")
        cookieManager.setCookie(url, "ONEPLUSID=$token")
    }

    override fun controlLoading(show: Boolean) {
        mView.controlLoading(show)
    }

    override fun finishLoginPage() {
        GlobalScope.launch(Dispatchers.Main) {
            mView.getContext()?.finish()
        }
    }

    override fun loginout() {
        AccountSDKReceiver.getInstance().handleLogoutAction()
    }

    /**
     * Only LOGIN and HEYAUTH report a cancel; any other category, such as NORMAL, is ignored.
     */
    override fun onBackPressed(category: LoginCategory) {
        when (category) {
            LoginCategory.LOGIN -> {
                AccountSDKReceiver.getInstance().handleLoginCancelAction()
            }
            LoginCategory.HEYAUTH -> {
                AccountSDKReceiver.getInstance().handleHeyAuthCancelAction()
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun onHeyAuthSuccess(token: String?) {
        AppRepository.getInstance().hepToken = token
        AccountSDKReceiver.getInstance().handleHeyAuthSuccessAction()
    }

    override fun onLoginCancel() {
        AccountSDKReceiver.getInstance().handleLoginCancelAction()
    }

    override fun onLoginSuccess(token: String?, info: String?) {
        AppRepository.getInstance().accountToken = token
        // If parsing throws, this empty default bean is kept, so the login action is still
        // reported.
        var accountBean = AccountBean()
        try {
            accountBean = Gson().fromJson(info, AccountBean::class.java)
        } catch (e: Exception) {
            // do nothing
        }
        AccountSDKReceiver.getInstance().handleLoginAction(accountBean)
    }

    override fun setWebViewCookies(webView: WebView?) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        // All existing cookies are cleared first, so the WebView carries only the two token
        // cookies written below.
        cookieManager.removeAllCookies(null)
        // This is the token saved by the most recent onLoginSuccess.
        val accountToken = AppRepository.getInstance().accountToken
        setCookiesFields(".accounts.example", accountToken, cookieManager)
        // Flush persists the cookie changes to storage.
        cookieManager.flush()
    }

    override fun showToast(toast: String?) {
        GlobalScope.launch(Dispatchers.Main) {
            Toast.makeText(mView.getContext(), toast, Toast.LENGTH_SHORT).show()
        }
    }

    override fun startNormalActivity(url: String?) {
        // A null url is dropped without starting anything.
        if (url == null) return
        GlobalScope.launch(Dispatchers.Main) {
            // Opens a NORMAL-category login page for the url, with an empty string as the last
            // argument.
            LoginCommonActivity.startActivity(mView.getContext(), LoginCategory.NORMAL, url, "")
        }
    }

    override fun url(url: String, params: String?): String {
        var link = url
        // Null or empty params return the url unchanged.
        if (params?.isNotEmpty() == true) {
            // For example, "a/b?x=1" with "y=2" becomes "a/b?x=1&y=2", while "a/b" becomes
            // "a/b?y=2".
            val c = if (link.contains("?")) {
                '&'
            } else {
                '?'
            }
            link = buildString {
                append(link)
                append(c).append(params)
            }
        }
        return link
    }
}
