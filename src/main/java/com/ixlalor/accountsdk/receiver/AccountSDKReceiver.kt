/*
 * Receives account broadcasts and relays login, logout, change and HeyAuth events to registered
 * ILoginListener instances. One shared instance, returned by getInstance, registers itself for
 * four broadcast actions. onReceive ignores every broadcast unless OPUtils.useAccountApp() is
 * true, then checks OPAuthAccount's login state before clearing the AppRepository token and
 * notifying. The public handle methods raise the same notifications on the main dispatcher for
 * callers on any thread.
 */
package com.ixlalor.accountsdk.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.ixlalor.accountsdk.ILoginListener
import com.ixlalor.accountsdk.OPAuthAccount
import com.ixlalor.accountsdk.config.OPAccountConfigProxy
import com.ixlalor.accountsdk.data.bean.AccountBean
import com.ixlalor.accountsdk.data.repository.app.AppRepository
import com.ixlalor.accountsdk.utils.OPUtils
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AccountSDKReceiver private constructor() : BroadcastReceiver() {
    /**
     * Non-null only between register and unregister; unregister calls unregisterReceiver only
     * while it is set, so a second unregister does not unregister again.
     */
    private var mIntentFilter: IntentFilter? = null

    object Singleton {
        val holder = AccountSDKReceiver()
    }

    // 注册登录事件监听
    private var mListeners: CopyOnWriteArrayList<ILoginListener?> = CopyOnWriteArrayList()

    /**
     * Read afresh on every access and may be null; listeners receive it unchanged.
     */
    private val context: Context?
        get() = OPAccountConfigProxy.context()

    /**
     * 处理OP登录事件
     */
    private fun handleOPLoginAction() {
        // The cached token is cleared before any listener's onLogin runs.
        AppRepository.getInstance().clearToken()
        notifyLoginEvent()
    }

    /**
     * 派发登陆账户更新时的状态
     */
    private fun notifyChangedEvent() {
        val context = context
        // The copy-on-write list iterates a snapshot, so a listener may add or remove listeners
        // during the loop without a ConcurrentModificationException.
        for (listener in mListeners) {
            listener?.onChanged(context)
        }
    }

    /**
     * HeyAuth 授权登录取消
     */
    private fun notifyHeyAuthCancelEvent() {
        val context = context
        for (listener in mListeners) {
            listener?.onHeyAuthCancel(context)
        }
    }

    /**
     * HeyAuth 授权登录成功
     */
    private fun notifyHeyAuthSuccessEvent() {
        val context = context
        for (listener in mListeners) {
            listener?.onHeyAuthSuccess(context)
        }
    }

    /**
     * 登录取消事件通知
     */
    private fun notifyLoginCancelEvent() {
        val context = context
        for (listener in mListeners) {
            listener?.onLoginCancel(context)
        }
    }

    /**
     * 登录后的事件通知
     */
    private fun notifyLoginEvent() {
        val context = context
        for (listener in mListeners) {
            listener?.onLogin(context)
        }
    }

    /**
     * 派发账户退出通知
     */
    private fun notifyLogoutEvent() {
        val context = context
        for (listener in mListeners) {
            listener?.onLogout(context)
        }
    }

    /**
     * 添加登录事件通知
     */
    fun addListener(listener: ILoginListener?) {
        if (listener != null) {
            // The class lock makes the contains-then-add check atomic, so two threads adding the
            // same listener cannot both insert it; removeListener uses the same lock.
            synchronized(AccountSDKReceiver::class.java) {
                if (mListeners.contains(listener) == false) {
                    mListeners.add(listener)
                }
            }
        }
    }

    /**
     * HeyAuth 授权登录取消
     */
    fun handleHeyAuthCancelAction() {
        // Returns at once; listeners run later on the main thread, whichever thread called this.
        GlobalScope.launch(Dispatchers.Main) {
            notifyHeyAuthCancelEvent()
        }
    }

    /**
     * HeyAuth 授权登录成功
     */
    fun handleHeyAuthSuccessAction() {
        GlobalScope.launch(Dispatchers.Main) {
            notifyHeyAuthSuccessEvent()
        }
    }

    /**
     * 账户登录操作处理
     */
    fun handleLoginAction(bean: AccountBean) {
        // onChanged is sent to every listener before onLogin.
        GlobalScope.launch(Dispatchers.Main) {
            notifyChangedEvent()
            notifyLoginEvent()
        }
    }

    /**
     * 登录取消事件处理
     */
    fun handleLoginCancelAction() {
        GlobalScope.launch(Dispatchers.Main) {
            notifyLoginCancelEvent()
        }
    }

    /**
     * 账户登出操作处理
     */
    fun handleLogoutAction() {
        GlobalScope.launch(Dispatchers.Main) {
            // The token is cleared first, then every listener gets onChanged and afterwards
            // onLogout, all in one main-thread coroutine.
            AppRepository.getInstance().clearToken()
            notifyChangedEvent()
            notifyLogoutEvent()
        }
    }

    /**
     * OP授权登录成功
     */
    fun handleOPAuthSuccessAction() {
        GlobalScope.launch(Dispatchers.Main) {
            handleOPLoginAction()
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Without the account app in use, all four actions are ignored, including the system
        // account-change broadcast.
        if (OPUtils.useAccountApp() == false) {
            return
        }
        val action = intent?.action
        when (action) {
            ANDROID_ACTION_CHANGED -> {
                notifyChangedEvent()
            }

            ACCOUNT_ACTION_LOGOUT -> {
                // A logout broadcast is acted on only if OPAuthAccount no longer reports a login;
                // otherwise the token is kept and no one is notified.
                if (OPAuthAccount.getInstance().isLogin(context) == false) {
                    AppRepository.getInstance().clearToken()
                    notifyLogoutEvent()
                }
            }

            ACCOUNT_ACTION_LOGIN -> {
                // A login broadcast is acted on only if OPAuthAccount reports a login.
                if (OPAuthAccount.getInstance().isLogin(context)) {
                    handleOPLoginAction()
                }
            }

            ACCOUNT_ACTION_CANCEL -> {
            }
        }
    }

    /**
     * 注册 广播接收器
     */
    fun register(context: Context?) {
        if (context != null) {
            // Unregistering first means calling register twice leaves a single registration.
            unregister(context)
            mIntentFilter = IntentFilter()
            mIntentFilter?.let {
                it.addAction(ANDROID_ACTION_CHANGED)
                it.addAction(ACCOUNT_ACTION_LOGIN)
                it.addAction(ACCOUNT_ACTION_LOGOUT)
                it.addAction(ACCOUNT_ACTION_CANCEL)
                // Before Android 13 no export flag is passed.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(this, it)
                } else {
                    // Android 13 and later need an explicit export flag; exported lets broadcasts
                    // sent by other apps reach this receiver.
                    context.registerReceiver(this, it, Context.RECEIVER_EXPORTED)
                }
            }
        }
    }

    /**
     * 清除所有登录事件通知
     */
    fun removeAllListener() {
        // Unlike add and remove, this clear does not take the class lock.
        mListeners.clear()
    }

    /**
     * 删除指定登录事件通知
     */
    fun removeListener(listener: ILoginListener?) {
        if (listener != null) {
            synchronized(AccountSDKReceiver::class.java) {
                if (mListeners.contains(listener)) {
                    mListeners.remove(listener)
                }
            }
        }
    }

    /**
     * 反注册 广播接收器
     */
    fun unregister(context: Context?) {
        if (context != null) {
            if (mIntentFilter != null) {
                context.unregisterReceiver(this)
            }
            mIntentFilter = null
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): AccountSDKReceiver = Singleton.holder
        /**
         * System broadcast sent when the device's accounts change; the other three are custom
         * actions.
         */
        const val ANDROID_ACTION_CHANGED = "android.accounts.LOGIN_ACCOUNTS_CHANGED"
        const val ACCOUNT_ACTION_LOGIN = "com.onplus.account.login.broadcast"
        const val ACCOUNT_ACTION_LOGOUT = "com.onplus.account.logout.broadcast"
        const val ACCOUNT_ACTION_CANCEL = "com.onplus.account.cancel.broadcast"
    }
}
