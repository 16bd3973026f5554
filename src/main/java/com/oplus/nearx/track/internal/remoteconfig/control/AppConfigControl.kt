/*
 * Connects one app's tracking to remote cloud configuration: it maps three entity classes to
 * config codes built from the app id and lets callers subscribe to updates of each. The base class
 * gets a product id with a "_test" suffix when isTest is set, plus the negation of isTest. Each
 * subscribe method builds an observable from its config code with a default value, subscribes on
 * the io scheduler and stores the resulting Disposable in its own field. clearSubscriptions runs
 * the base cleanup first, then disposes and clears those three fields.
 */
package com.oplus.nearx.track.internal.remoteconfig.control

import com.heytap.nearx.cloudconfig.api.ConfigParser
import com.heytap.nearx.cloudconfig.observable.Disposable
import com.heytap.nearx.cloudconfig.observable.Scheduler
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.AppConfigEntity
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.EventBlackEntity
import com.oplus.nearx.track.internal.remoteconfig.cloudconfig.entity.EventRuleEntity
import com.oplus.nearx.track.internal.utils.getLogger

/**
 * base package、blacklist package、eventRule package 相关配置
 */
internal class AppConfigControl(
    val appId: Long,
    isTest: Boolean
) : BaseControl(
    appId, if (isTest) "compass_${appId}_test" else "compass_$appId", !isTest
) {

    companion object {
        private const val TAG = "AppConfigControl"
    }

    /**
     * Each holds the handle from the matching subscribe call; it is null before that call and
     * after clearSubscriptions.
     */
    private var appConfigDisposable: Disposable? = null
    private var blackEntityDisposable: Disposable? = null
    private var eventRuleEntityDisposable: Disposable? = null
    /**
     * Codes embed the app id, so appId 20 gives "BUSINESS_20_CONFIG", "BUSINESS_20_BanList_V3" and
     * "BUSINESS_20_EventRule_V3".
     */
    private val appConfigConfigCode = "BUSINESS_${appId}_CONFIG"
    private val blackEntityConfigCode = "BUSINESS_${appId}_BanList_V3"
    private val eventRuleEntityConfigCode = "BUSINESS_${appId}_EventRule_V3"

    /**
     * A new parser is built on every read; it pairs each known entity class with its config code
     * and 1, and any other class falls to the else branch.
     */
    override val configParser: ConfigParser
        get() = ConfigParser { entityClass ->
            when {
                entityClass == EventRuleEntity::class.java -> Pair(eventRuleEntityConfigCode, 1)
                entityClass == AppConfigEntity::class.java -> Pair(appConfigConfigCode, 1)
                entityClass == EventBlackEntity::class.java -> Pair(blackEntityConfigCode, 1)
                else -> Pair("", 1)
            }
        }

    /**
     * Lists the same three classes the parser recognises.
     */
    override fun getEntityClasses(): List<Class<*>> =
        listOf(EventRuleEntity::class.java, AppConfigEntity::class.java, EventBlackEntity::class.java)

    override fun clearSubscriptions() {
        super.clearSubscriptions()
        // An exception from any dispose call is caught and dropped, and the remaining steps of
        // this block are then skipped.
        kotlin.runCatching {
            appConfigDisposable?.dispose()
            blackEntityDisposable?.dispose()
            eventRuleEntityDisposable?.dispose()
            appConfigDisposable = null
            blackEntityDisposable = null
            eventRuleEntityDisposable = null
        }
    }

    /**
     * 订阅app配置信息更新
     */
    fun subscribeAppConfig(subscriber: (AppConfigEntity) -> Unit) {
        // An empty AppConfigEntity is the default value; subscription errors are only logged,
        // never passed back to the caller.
        appConfigDisposable = getCloudConfig().from(appConfigConfigCode)
            .defaultValue(AppConfigEntity())
            .observable(AppConfigEntity::class.java)
            .subscribeOn(Scheduler.io())
            .subscribe(subscriber) { error ->
                getLogger().e(TAG, "subscribe error: ${error.message}")
            }
    }

    /**
     * 订阅黑名单配置信息更新
     */
    fun subscribeBlackEntities(subscriber: (List<EventBlackEntity>) -> Unit) {
        // Same pattern as subscribeAppConfig, but as a list with an empty list as default.
        blackEntityDisposable = getCloudConfig().from(blackEntityConfigCode)
            .defaultValue(emptyList())
            .observableList(EventBlackEntity::class.java)
            .subscribeOn(Scheduler.io())
            .subscribe(subscriber) { error ->
                getLogger().e(TAG, "subscribe error: ${error.message}")
            }
    }

    /**
     * 订阅规则配置信息更新
     */
    fun subscribeEventRules(subscriber: (List<EventRuleEntity>) -> Unit) {
        eventRuleEntityDisposable = getCloudConfig().from(eventRuleEntityConfigCode)
            .defaultValue(emptyList())
            .observableList(EventRuleEntity::class.java)
            .subscribeOn(Scheduler.io())
            .subscribe(subscriber) { error ->
                getLogger().e(TAG, "subscribe error: ${error.message}")
            }
    }
}
