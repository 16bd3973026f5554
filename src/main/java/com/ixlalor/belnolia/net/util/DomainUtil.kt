/*
 * Chooses and stores the regional server host. init builds a remote config controller once, needs
 * a network connection, and starts getAreaResult. getAreaResult fetches an area-to-host list,
 * caches it and matches it against the account country, or the device region if there is none.
 * saveHost validates the chosen host, writes it to preferences, pushes it to EncryptHelper and
 * HostSyncManager, and then emits it on domainUpdateFlow. updateDomainByAccCountry later reuses
 * the cached list when an account country becomes known.
 */
package com.ixlalor.belnolia.net.util

import android.text.TextUtils
import android.webkit.URLUtil
import com.heytap.common.LogLevel
import com.heytap.nearx.tangramconfig.AreaHostEntity
import com.heytap.nearx.tangramconfig.DynamicAreaHost
import com.heytap.nearx.tangramconfig.Env
import com.heytap.nearx.tangramconfig.TangramConfigCtrl
import com.heytap.nearx.tangramconfig.device.ApkBuildInfo
import com.heytap.nearx.tangramconfig.observable.Scheduler
import com.ixlalor.belnolia.application.BreathApplication
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.net.EncryptHelper
import com.ixlalor.belnolia.net.HostSyncManager
import com.ixlalor.belnolia.net.account.AccountManager2
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys
import com.ixlalor.belnolia.utils.BelnoLiaPreferences
import com.ixlalor.belnolia.utils.FeatureOptionUtils
import com.ixlalor.belnolia.utils.LogUtils2
import com.ixlalor.belnolia.utils.NetworkUtil
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.datastore.preferences.core.edit

object DomainUtil {
    private const val TAG = "DomainUtil"
    private const val MAX_RETRY_COUNT = 5
    private const val PRODUCT_ID = "global-domain_1924"
    private const val ZENMODE_CONFIG_CODE = "zenmode.allawntech.com"
    private const val CONFIG_CODE = "zenspace.com"
    private val UNSUPPORTED_COUNTRY = arrayOf("FR", "IT", "ES", "NL", "UK", "CH", "PL", "RO", "BG", "US", "EUEX")
    private val VN_COUNTRY = arrayOf("VN")
    private val IN_COUNTRY = arrayOf("IN")
    private val CN_COUNTRY = arrayOf("CN")

    /**
     * Starts empty and receives every host that saveHost accepts. Because it is a StateFlow,
     * emitting the value it already holds does not notify collectors again.
     */
    val domainUpdateFlow: MutableStateFlow<String> = MutableStateFlow("")

    /**
     * Set only after the fetch has been subscribed. An offline init call returns before this
     * point, so a later init can still run.
     */
    @Volatile
    var isInit = false

    /**
     * Replaced as a whole under its own lock by each non-empty fetch. updateDomainByAccCountry
     * reads it under the same lock, so it never sees a half-filled list.
     */
    var cacheAreaHostList: CopyOnWriteArrayList<AreaHostEntity> = CopyOnWriteArrayList()

    private var cloudConfigCtrl: TangramConfigCtrl? = null
    /**
     * Shared by the null-result path and the error path. The old value is compared before the
     * increment, so values 0 to 4 allow a retry. That gives at most five delayed re-fetches in
     * total.
     */
    private var syncRetryCount = 0

    private fun getAreaResult() {
        val countryCode = getRegionCode()
        LogUtils2.info(
            TAG,
            "getAreaResult " +
                    "countryCode:$countryCode cachedAccCountry:${AccountManager2.getCachedAccCountry()}, cloudConfigCtrl:$cloudConfigCtrl"
        )
        // The chain is null-safe, so nothing is fetched while cloudConfigCtrl is still null, that
        // is, before init has built it.
        cloudConfigCtrl?.create(AreaHostApi::class.java, CONFIG_CODE, 1)
            ?.getAreaHostList()
            ?.observeOn(Scheduler.io())
            ?.subscribe(
                {
                    if (!it.isNullOrEmpty()) {
                        synchronized(cacheAreaHostList) {
                            cacheAreaHostList.clear()
                            cacheAreaHostList.addAll(it)
                        }

                        // 已登录获取账号区域，未登录获取本地设置国家区域，都没有将使用默认域名。
                        val targetMatchCountry = if (!TextUtils.isEmpty(AccountManager2.getCachedAccCountry())) {
                            AccountManager2.getCachedAccCountry()
                        } else {
                            countryCode
                        }
                        LogUtils2.info(TAG, "getAreaResult CloudConfig fetch size:${it.size} targetMatchCountry: $targetMatchCountry , cachedAccCountry:${AccountManager2.getCachedAccCountry()}")
                        if (TextUtils.isEmpty(targetMatchCountry)) {
                            LogUtils2.warning(TAG, "getAreaResult CloudConfig targetMatchCountry is empty")
                        }

                        for (i in 0 until it.size) {
                            LogUtils2.debug(TAG, "getAreaResult countryCode list: [${it[i]?.countryCode}] host:${it[i]?.host}")
                            // Matching ignores case and the first matching entry wins. For
                            // example, a target of "in" matches an entry with countryCode "IN".
                            if (it[i]?.countryCode?.equals(targetMatchCountry.toString(), ignoreCase = true) == true) {
                                val host = it[i]?.host
                                LogUtils2.info(TAG, "getAreaResult get host success: $host")
                                saveHost("https://$host/")
                                break
                            }
                        }
                    } else {
                        LogUtils2.warning(TAG, "getAreaResult CloudConfig fetch size:0")
                    }
                    // Only a null result is retried. An empty list is logged above and not fetched
                    // again.
                    if (it == null) {
                        // Retry
                        if (syncRetryCount++ < MAX_RETRY_COUNT) {
                            GlobalScope.launch {
                                delay(1000)
                                getAreaResult()
                            }
                        }
                    }
                },
                {
                    LogUtils2.error(TAG, "CloudConfig fetch error ${it.localizedMessage} ${it.message}${it.stackTrace}")
                    if (syncRetryCount++ < MAX_RETRY_COUNT) {
                        GlobalScope.launch {
                            delay(1000)
                            getAreaResult()
                        }
                    }
                }
            )
        LogUtils2.debug(TAG, "getAreaResult start subscribe")
    }

    @JvmStatic
    fun isValidHost(host: String): Boolean {
        // Any exception thrown by URLUtil becomes false, so callers only ever see a Boolean.
        var isValid = kotlin.runCatching {
            URLUtil.isValidUrl(host)
        }.onFailure {
            LogUtils2.debug(TAG, "checkHost err:$it")
        }.getOrDefault(false)
        if (!isValid) {
            LogUtils2.warning(TAG, "checkHost:$host , not valid")
        }
        return isValid
    }

    @JvmStatic
    private fun saveHost(host: String) {
        // Validation runs inside the coroutine, so an invalid host returns early and leaves
        // preferences, EncryptHelper and the flow untouched.
        GlobalScope.launch(Dispatchers.IO) {
            if (!isValidHost(host)) {
                return@launch
            }
            LogUtils2.debug(TAG, "saveHost $host")
            val originHost = BelnoLiaPreferences.getDomainMessage(BreathApplication.getContext())
            // The first save, when nothing is stored yet, does not count as a change. The sync
            // markers are reset only when switching from one stored host to a different one.
            val isHostChanged = originHost.isNotEmpty() && originHost != host
            BelnoLiaPreferences.setDomainMessage(BreathApplication.getContext(), host)
            EncryptHelper.updateHost(host)
            HostSyncManager.onHostChanged()
            if (isHostChanged) {
                LogUtils2.warning(TAG, "saveHost Domain changed from $originHost to $host, reset sync time")
                // A DataStore failure is only logged, and the new host is still emitted
                // afterwards.
                runCatching {
                    dataStore.edit {
                        it[BelnoLiaPreferenceKeys.zenResultSyncTime] = 0L
                        it[BelnoLiaPreferenceKeys.zenModeDataLoaded] = false
                    }
                }.onFailure {
                    LogUtils2.warning(TAG, "saveHost DataStore edit failed: $it")
                }
            }
            // Emitted after the preference write, so collectors that read the preference get the
            // new host.
            domainUpdateFlow.emit(host)
        }
    }

    @JvmStatic
    private fun getRegionCode(): String? {
        val countryCode = FeatureOptionUtils.getFeatureProperty("ro.oplus.pipeline.region")
        LogUtils2.debug(TAG, "regionCode: $countryCode ")
         // Only EUEX, US and IN are kept, and every other region, including CN or a missing value,
         // becomes "SG". For example, "VN" gives "SG".
         val result = if ("EUEX" == countryCode || "US" == countryCode || "IN" == countryCode) {
            countryCode
        } else {
            "SG"
        }
        return result
    }

    @JvmStatic
    fun getRegionPriority(): Int? {
        val region = FeatureOptionUtils.getFeatureProperty("ro.oplus.pipeline.region")
        return when {
            UNSUPPORTED_COUNTRY.contains(region) -> -1
            CN_COUNTRY.contains(region) -> 0
            IN_COUNTRY.contains(region) -> 1
            VN_COUNTRY.contains(region) -> 2
            else -> 3
        }
    }

    @JvmStatic
    fun init() {
        LogUtils2.info(TAG, "init , isInit:$isInit")

        // Checked before isInit, so a call made while offline does not mark initialization as
        // done.
        if (!NetworkUtil.isNetworkAvailable(BreathApplication.getContext())) {
            return
        }
        if (isInit) {
            return
        }
        // Built at most once, so retries and later init calls reuse the same controller.
        if (cloudConfigCtrl == null) {
            cloudConfigCtrl = TangramConfigCtrl.Builder()
                .productId(PRODUCT_ID)
                .setDefaultConfigs(mutableListOf(CONFIG_CODE))
                .apiEnv(Env.RELEASE)
                .areaHost(DynamicAreaHost())
                .setBuildInfo(ApkBuildInfo("", "", ""))
                .logLevel(LogLevel.LEVEL_WARNING)
                .build(BreathApplication.getContext())
        }
        getAreaResult()
        isInit = true
    }

    @JvmStatic
    fun updateDomainByAccCountry(accountCountry: String?) {
        if (accountCountry.isNullOrEmpty()) {
            LogUtils2.warning(TAG, "updateDomainByAccCountry accountCountry is empty")
            return
        }
        LogUtils2.info(TAG, "updateDomainByAccCountry accountCountry:$accountCountry cacheAreaHostListSize :${cacheAreaHostList.size}")
        val filterList = mutableListOf<AreaHostEntity>()
        synchronized(cacheAreaHostList) {
            cacheAreaHostList.forEach {
                if (it.countryCode?.equals(accountCountry, ignoreCase = true) == true) {
                    filterList.add(it)
                }
            }
        }
        if (filterList.isEmpty()) {
            LogUtils2.warning(TAG, "updateDomainByAccCountry filterList is empty")
            return
        }
        val originHost = BelnoLiaPreferences.getDomainMessage(BreathApplication.getContext())
        if (originHost != "https://${filterList[0].host}/") {
            LogUtils2.info(TAG, "updateDomainByAccCountry change host : ${filterList[0].host}")
            val rtHost = "https://${filterList[0].host}/"
            saveHost(rtHost)
            // Runs on the caller's thread right away, while saveHost validates and persists the
            // host later on the IO dispatcher.
            EncryptHelper.updateHost(rtHost)
        } else {
            LogUtils2.info(TAG, "updateDomainByAccCountry no need change host: ${filterList[0].host} ")
        }
    }
}
