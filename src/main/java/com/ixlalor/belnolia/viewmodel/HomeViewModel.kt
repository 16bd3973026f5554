package com.ixlalor.belnolia.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.heytap.usercenter.accountsdk.model.BasicUserInfo
import com.ixlalor.belnolia.R
import com.ixlalor.belnolia.beans.BaseBean
import com.ixlalor.belnolia.beans.HomeLightZenBean
import com.ixlalor.belnolia.beans.HomeRecomendArticleBean
import com.ixlalor.belnolia.beans.HomeSuperZenBean
import com.ixlalor.belnolia.beans.HomeTipsBean
import com.ixlalor.belnolia.beans.HomeZenChallengeBean
import com.ixlalor.belnolia.beans.LightZen
import com.ixlalor.belnolia.beans.ZenChallengeMedal
import com.ixlalor.belnolia.data.AccountRepo
import com.ixlalor.belnolia.data.MedalRepo
import com.ixlalor.belnolia.data.UserInfoRepo
import com.ixlalor.belnolia.data.ZenListRepo
import com.ixlalor.belnolia.database.AppDatabase
import com.ixlalor.belnolia.database.entity.LightZenEntity
import com.ixlalor.belnolia.database.entity.SuperZenEntity
import com.ixlalor.belnolia.extensions.dataStore
import com.ixlalor.belnolia.extensions.readBoolean
import com.ixlalor.belnolia.extensions.readInt
import com.ixlalor.belnolia.net.account.AccountManager2
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys
import com.ixlalor.belnolia.utils.LogUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the cards of the home list: the tips cards, the challenge banner, the super zen card, the
 * light zen spaces and the recommended articles. Each card is one bean that is changed in place,
 * so a card the user dismissed stays out of the list.
 */
class HomeViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        private const val TAG = "HomeViewModel"
        private const val DEFAULT_USE_TIME = 40
        private const val DEFAULT_SUPER_ZEN_USE_TIME = 60
        private const val DEFAULT_ATMOSPHERE_TYPE = 203
        private const val QUICK_SETTING_TYPE = 1
        private const val LOGIN_TIPS_TYPE = 9
    }

    val homeBeans = MutableLiveData<ArrayList<BaseBean>>()
    val medalLimitData = MutableLiveData<Boolean>()
    val userInfoData = MutableLiveData<BasicUserInfo>()

    var zenTimesCount = 0
        private set
    var domainRetryCount = 0

    private val challengeBean = HomeZenChallengeBean()
    private val superZenBean = HomeSuperZenBean()
    private val lightZenBean = HomeLightZenBean()
    private val articleBean = HomeRecomendArticleBean()
    private var isLoaded = false

    /**
     * Builds the list once, creates the default spaces on the first start, then follows the
     * spaces, the super zen, the account, the medal rules and the zen count.
     */
    fun loadHomeData(context: Context) {
        if (isLoaded) return
        isLoaded = true
        viewModelScope.launch {
            val tipsShown = dataStore.readBoolean(BelnoLiaPreferenceKeys.tipsShown).first()
            val beans = ArrayList<BaseBean>()
            if (!tipsShown) {
                beans.add(HomeTipsBean(QUICK_SETTING_TYPE))
            }
            beans.add(challengeBean)
            beans.add(superZenBean)
            beans.add(lightZenBean)
            beans.add(articleBean)
            homeBeans.value = beans

            withContext(Dispatchers.IO) {
                createDefaultZens(context)
                initDefaultLightZen(context)
            }
        }
        viewModelScope.launch {
            ZenListRepo.getInstance().lightZenListFlow.collect { LightZenListCallback(this@HomeViewModel).invoke(it) }
        }
        viewModelScope.launch {
            ZenListRepo.getInstance().superZenFlow.collect { HomeViewModelSuperZenCallback(this@HomeViewModel).invoke(it) }
        }
        viewModelScope.launch {
            AccountRepo.instance.accountInfoFlow.collect { AccountChallengeCallback(this@HomeViewModel).invoke(it) }
        }
        viewModelScope.launch {
            UserInfoRepo.instance.userInfo.collect { UserInfoCallback(this@HomeViewModel).invoke(it) }
        }
        viewModelScope.launch {
            MedalRepo.instance.medalRuleFlow.collect { MedalRuleCheckCallback(this@HomeViewModel).invoke(it) }
        }
        viewModelScope.launch {
            zenTimesCount = withContext(Dispatchers.IO) { ZenTimesFetcher().invoke(this) }
            // Only counts written after this start are checked.
            dataStore.readInt(BelnoLiaPreferenceKeys.localZenTimes, 0).distinctUntilChanged().drop(1)
                .collect { ZenTimesFinishChecker(this@HomeViewModel).invoke(it) }
        }
        viewModelScope.launch {
            loadMedalRuleInfo()
        }
        reloadHomeArticles()
    }

    /**
     * The super zen table has one row from the first start on, so an empty table means the
     * default spaces were never made.
     */
    private fun createDefaultZens(context: Context) {
        val appDatabase = AppDatabase.getInstance(context)
        if (appDatabase.superZenDao().getAll().isNotEmpty()) return
        LogUtils2.info(TAG, "createDefaultZens")
        appDatabase.superZenDao().insert(
            SuperZenEntity(0, 0, DEFAULT_SUPER_ZEN_USE_TIME, 0, ZenListRepo.getInstance().getCurrentTheme().themeType, 0, 0)
        )
        appDatabase.lightZenDao().insert(
            LightZenEntity(
                0, -1, context.getString(R.string.dialog_zen_space_work), DEFAULT_USE_TIME, 0,
                DEFAULT_ATMOSPHERE_TYPE, 0, 2, ArrayList(), 0, 0, 0
            )
        )
        appDatabase.lightZenDao().insert(
            LightZenEntity(
                0, -2, context.getString(R.string.dialog_zen_space_study), DEFAULT_USE_TIME, 0,
                DEFAULT_ATMOSPHERE_TYPE, 0, 1, ArrayList(), 0, 0, 0
            )
        )
    }

    fun reloadHomeArticles() {
        viewModelScope.launch {
            fetchHomeArticlesData()
        }
    }

    fun updateLightZenList(lightZenList: List<LightZen>) {
        lightZenBean.lightZenList = lightZenList
        publish()
    }

    suspend fun updateSuperZen(superZenEntity: SuperZenEntity?) {
        // The repo's flow has just made the entity its super zen space.
        superZenBean.superZen = superZenEntity?.let { ZenListRepo.getInstance().getSuperZen() }
        publish()
    }

    fun updateChallengeMedal(medal: ZenChallengeMedal?) {
        challengeBean.medal = medal
    }

    fun refreshMedals() {
        publish()
    }

    fun saveZenTimes(zenTimes: Int) {
        zenTimesCount = zenTimes
    }

    /**
     * After the first and the third finished zen, a logged-out user is asked to log in, unless
     * that card was handled before.
     */
    fun onZenFinished() {
        viewModelScope.launch {
            val loginShown = dataStore.readBoolean(BelnoLiaPreferenceKeys.loginShown).first()
            val beans = homeBeans.value ?: return@launch
            if (loginShown || AccountManager2.isLoggedIn() || beans.any { it.type == LOGIN_TIPS_TYPE }) {
                return@launch
            }
            beans.add(0, HomeTipsBean(LOGIN_TIPS_TYPE))
            homeBeans.value = beans
        }
    }

    private fun publish() {
        homeBeans.value?.let { homeBeans.value = it }
    }
}
