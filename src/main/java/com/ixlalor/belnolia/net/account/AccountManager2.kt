package com.ixlalor.belnolia.net.account

import android.content.ActivityNotFoundException
import android.content.Context
import android.text.TextUtils
import account.ipc.CachedAccountIpc
import com.heytap.opnearmesdk.UserCenterLauncher
import com.heytap.usercenter.accountsdk.model.BasicUserInfo
import com.ixlalor.belnolia.data.UserInfoRepo
import com.ixlalor.belnolia.utils.BelnoLiaPreferences
import com.ixlalor.belnolia.utils.LogUtils2

/**
 * The account signed in on the device, read from the account service over IPC (CachedAccountIpc
 * keeps its answer for 3 minutes; refreshAccounts drops it).
 */
object AccountManager2 {
    private const val TAG = "AccountManager2"

    private var appContext: Context? = null

    /** Region of the signed-in account from the last refresh; empty when none is signed in. */
    @Volatile
    private var cachedAccCountry: String = ""

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
        refresh()
    }

    @JvmStatic
    fun isLogin(): Boolean {
        val context = appContext ?: return false
        return CachedAccountIpc.getInstance().isLogin(context.packageName)
    }

    @JvmStatic
    fun isLoggedIn(): Boolean = isLogin()

    @JvmStatic
    fun getCachedAccCountry(): String = cachedAccCountry

    /**
     * Reads the account again (from the cache while it is fresh), keeps its region, saves the
     * user's name and avatar for the next start and hands the user to UserInfoRepo.
     */
    @JvmStatic
    fun refresh() {
        val context = appContext ?: return
        val entity = CachedAccountIpc.getInstance().ipcEntity(context.packageName)
        val loggedIn = entity != null && !TextUtils.isEmpty(entity.accountName) && !TextUtils.isEmpty(entity.authToken)
        LogUtils2.debug(TAG, "refresh: loggedIn=$loggedIn")
        cachedAccCountry = if (loggedIn) entity?.country ?: "" else ""
        val userInfo = BasicUserInfo()
        if (loggedIn && entity != null) {
            userInfo.avatarUrl = entity.avatar
            userInfo.userName = entity.showUserName
            userInfo.accountName = entity.accountName
            userInfo.ssoid = entity.ssoid
            BelnoLiaPreferences.saveString("avatar", entity.avatar)
            BelnoLiaPreferences.saveString("oneplus_username", entity.showUserName)
            BelnoLiaPreferences.saveString("account", entity.accountName)
        }
        UserInfoRepo.instance.userInfo.value = userInfo
    }

    /** The accounts on the device changed: the cached answer is dropped and read again. */
    @JvmStatic
    fun refreshAccounts() {
        CachedAccountIpc.getInstance().clearCache()
        refresh()
    }

    /** Opens the account app's sign-in page. */
    @JvmStatic
    fun startLogin(context: Context) {
        try {
            UserCenterLauncher.startAccountPageFromSdk(context, "login")
        } catch (e: ActivityNotFoundException) {
            LogUtils2.error(TAG, "startLogin: no account app: ${e.message}")
        }
    }
}
