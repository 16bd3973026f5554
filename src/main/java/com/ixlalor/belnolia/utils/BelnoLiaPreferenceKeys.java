package com.ixlalor.belnolia.utils;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;
import java.util.Set;
import org.jetbrains.annotations.NotNull;
import kotlin.Metadata;
import kotlin.jvm.JvmField;

/* Holder for the DataStore preference keys used by the app. */
@Metadata(d1 = {"\u00000\n\u0002\u0018\u0002\n\u0002\u0010\u0000\n\u0002\u0018\u0002\n\u0002\u0010\u000b\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0012\n\u0002\u0010\t\n\u0002\b\u0007\n\u0002\u0010\"\n\u0002\u0010\u000e\n\u0002\b0\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\bS\u0010TR\u001d\u0010\b\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b\u0004\u0010\u0005\u001a\u0004\b\u0006\u0010\u0007R\u001d\u0010\f\u001a\b\u0012\u0004\u0012\u00020\t0\u00028\u0006\u00a2\u0006\f\n\u0004\b\n\u0010\u0005\u001a\u0004\b\u000b\u0010\u0007R\u001d\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b\r\u0010\u0005\u001a\u0004\b\u000e\u0010\u0007R\u001d\u0010\u0012\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b\u0010\u0010\u0005\u001a\u0004\b\u0011\u0010\u0007R\u001d\u0010\u0015\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b\u0013\u0010\u0005\u001a\u0004\b\u0014\u0010\u0007R\u001d\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b\u0016\u0010\u0005\u001a\u0004\b\u0017\u0010\u0007R\u001d\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b\u0019\u0010\u0005\u001a\u0004\b\u001a\u0010\u0007R\u001d\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u001c0\u00028\u0006\u00a2\u0006\f\n\u0004\b\u001d\u0010\u0005\u001a\u0004\b\r\u0010\u0007R\u001d\u0010 \u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b\u001f\u0010\u0005\u001a\u0004\b\u0013\u0010\u0007R\u001d\u0010#\u001a\b\u0012\u0004\u0012\u00020\u001c0\u00028\u0006\u00a2\u0006\f\n\u0004\b!\u0010\u0005\u001a\u0004\b\"\u0010\u0007R#\u0010(\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020%0$0\u00028\u0006\u00a2\u0006\f\n\u0004\b&\u0010\u0005\u001a\u0004\b'\u0010\u0007R\u001d\u0010*\u001a\b\u0012\u0004\u0012\u00020\u001c0\u00028\u0006\u00a2\u0006\f\n\u0004\b)\u0010\u0005\u001a\u0004\b\u0016\u0010\u0007R\u001d\u0010-\u001a\b\u0012\u0004\u0012\u00020\u001c0\u00028\u0006\u00a2\u0006\f\n\u0004\b+\u0010\u0005\u001a\u0004\b,\u0010\u0007R\u001d\u0010/\u001a\b\u0012\u0004\u0012\u00020\t0\u00028\u0006\u00a2\u0006\f\n\u0004\b\u000b\u0010\u0005\u001a\u0004\b.\u0010\u0007R\u001d\u00101\u001a\b\u0012\u0004\u0012\u00020\t0\u00028\u0006\u00a2\u0006\f\n\u0004\b\u0014\u0010\u0005\u001a\u0004\b0\u0010\u0007R\u001d\u00103\u001a\b\u0012\u0004\u0012\u00020\t0\u00028\u0006\u00a2\u0006\f\n\u0004\b'\u0010\u0005\u001a\u0004\b2\u0010\u0007R\u001d\u00105\u001a\b\u0012\u0004\u0012\u00020\u001c0\u00028\u0006\u00a2\u0006\f\n\u0004\b,\u0010\u0005\u001a\u0004\b4\u0010\u0007R\u001d\u00107\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b\u0017\u0010\u0005\u001a\u0004\b6\u0010\u0007R\u001d\u00108\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b\u001a\u0010\u0005\u001a\u0004\b\u0010\u0010\u0007R\u001a\u0010:\u001a\b\u0012\u0004\u0012\u00020\t0\u00028\u0006X\u0087\u0004\u00a2\u0006\u0006\n\u0004\b9\u0010\u0005R\u001d\u0010=\u001a\b\u0012\u0004\u0012\u00020%0\u00028\u0006\u00a2\u0006\f\n\u0004\b;\u0010\u0005\u001a\u0004\b<\u0010\u0007R\u001d\u0010@\u001a\b\u0012\u0004\u0012\u00020\t0\u00028\u0006\u00a2\u0006\f\n\u0004\b>\u0010\u0005\u001a\u0004\b?\u0010\u0007R\u001d\u0010B\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\bA\u0010\u0005\u001a\u0004\b&\u0010\u0007R\u001d\u0010D\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b\u0011\u0010\u0005\u001a\u0004\bC\u0010\u0007R\u001d\u0010E\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b\u000e\u0010\u0005\u001a\u0004\b)\u0010\u0007R\u001d\u0010F\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b<\u0010\u0005\u001a\u0004\b+\u0010\u0007R\u001d\u0010G\u001a\b\u0012\u0004\u0012\u00020\t0\u00028\u0006\u00a2\u0006\f\n\u0004\bC\u0010\u0005\u001a\u0004\b\n\u0010\u0007R\u001d\u0010H\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b2\u0010\u0005\u001a\u0004\b>\u0010\u0007R\u001d\u0010I\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b6\u0010\u0005\u001a\u0004\b9\u0010\u0007R\u001d\u0010J\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b0\u0010\u0005\u001a\u0004\bA\u0010\u0007R\u001d\u0010K\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b4\u0010\u0005\u001a\u0004\b\u0004\u0010\u0007R\u001d\u0010L\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b.\u0010\u0005\u001a\u0004\b;\u0010\u0007R\u001d\u0010M\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b\"\u0010\u0005\u001a\u0004\b\u001d\u0010\u0007R\u001d\u0010N\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\b?\u0010\u0005\u001a\u0004\b\u0019\u0010\u0007R\u001d\u0010P\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\bO\u0010\u0005\u001a\u0004\b!\u0010\u0007R\u001d\u0010R\u001a\b\u0012\u0004\u0012\u00020\u00030\u00028\u0006\u00a2\u0006\f\n\u0004\bQ\u0010\u0005\u001a\u0004\b\u001f\u0010\u0007\u00a8\u0006U"}, d2 = {"Lcom/ixlalor/belnolia/utils/e1;", "", "Landroidx/datastore/preferences/core/d$a;", "", "b", "Landroidx/datastore/preferences/core/d$a;", "a", "()Landroidx/datastore/preferences/core/d$a;", "ADD_TO_TILE_TIPS_SHOWN", "", "c", "o", "LOCAL_ZEN_TIMES", "d", "z", "SHOW_SUPER_ZEN_RULE", "e", "y", "SHOW_LIGHT_ZEN_RULE", "f", "p", "LOGIN_TIPS_SHOWN", "g", "s", "NEED_AUTO_SHOW_RULE", "h", "t", "NEED_SCROLL_ANIMATION", "", "i", "EXPECTED_END_TIME", "j", "GET_TYPE_FROM_NET", "k", "H", "ZEN_RESULT_SYNC_TIME_KEY", "", "", "l", "q", "MEDAL_LIMIT_UPDATE_TIME", "m", "HOME_LIMIT_UPDATE_TIME", "n", "r", "ME_LIMIT_UPDATE_TIME", "G", "ZEN_MODE_DATA_TIMES", "E", "ZEN_MODE_DATA_MINUTES", "C", "ZEN_MODE_DATA_DAYS", "F", "ZEN_MODE_DATA_NEWEST_TIME", "D", "ZEN_MODE_DATA_LOADED", "FIRST_IN_AFTER_CHALLENGE_DONE", "u", "ZEN_MODE_DURATION", "v", "A", "ZEN_FROM_WHERE", "w", "I", "ZEN_SPACE_ID", "x", "IS_DELAY_ZEN", "B", "ZEN_IS_COUNT_DOWN", "LIGHT_ZEN_WHITE_APP_LIST_INIT", "LIGHT_ZEN_WHITE_APP_LIST_TYPE_NET_INIT", "EXACT_ALARM_DIALOG_SHOW_NUMBER", "NEED_SHOW_NOTIFICATION_BLOCK_DIALOG", "NEED_SHOW_CALENDAR_BLOCK_DIALOG", "NOTIFICATION_BLOCK_DIALOG_SHOWN", "CALENDAR_BLOCK_DIALOG_SHOWN", "NEED_SHOW_GET_INSTALLED_APPS_BLOCK_DIALOG", "IS_CALENDAR_AGREED", "IS_APP_LIST_AGREED", "J", "IS_CHANGED_SPACE_WORK", "K", "IS_CHANGED_SPACE_STUDY", "<init>", "()V", "app_ballFullExportAallRelease"}, k = 1, mv = {1, 9, 0})
public final class BelnoLiaPreferenceKeys {
    @NotNull
    public static final Preferences.Key<Boolean> zenIsCountDown;
    @NotNull
    public static final Preferences.Key<Boolean> lightZenWhiteAppListInit;
    @NotNull
    public static final Preferences.Key<Boolean> lightZenWhiteAppListTypeNetInit;
    @NotNull
    public static final Preferences.Key<Integer> exactAlarmDialogShowNumber;
    @NotNull
    public static final Preferences.Key<Boolean> needShowNotificationBlockDialog;
    @NotNull
    public static final Preferences.Key<Boolean> needShowCalendarBlockDialog;
    @NotNull
    public static final Preferences.Key<Boolean> notificationBlockDialogShown;
    @NotNull
    public static final Preferences.Key<Boolean> calendarBlockDialogShown;
    @NotNull
    public static final Preferences.Key<Boolean> needShowGetInstalledAppsBlockDialog;
    @NotNull
    public static final Preferences.Key<Boolean> calendarAgreed;
    @NotNull
    public static final Preferences.Key<Boolean> appListAgreed;
    @NotNull
    public static final Preferences.Key<Boolean> changedSpaceWork;
    @NotNull
    public static final Preferences.Key<Boolean> changedSpaceStudy;
    @NotNull
    @JvmField
    public static final Preferences.Key<Integer> zenModeDuration = PreferencesKeys.intKey("zen_mode_duration");
    @NotNull
    public static final BelnoLiaPreferenceKeys INSTANCE = new BelnoLiaPreferenceKeys();
    @NotNull
    public static final Preferences.Key<Boolean> tipsShown;
    @NotNull
    public static final Preferences.Key<Integer> localZenTimes;
    @NotNull
    public static final Preferences.Key<Boolean> superZenRule;
    @NotNull
    public static final Preferences.Key<Boolean> lightZenRule;
    @NotNull
    public static final Preferences.Key<Boolean> loginShown;
    @NotNull
    public static final Preferences.Key<Boolean> needShowRule;
    @NotNull
    public static final Preferences.Key<Boolean> needScrollAnimation;
    @NotNull
    public static final Preferences.Key<Long> expectedEndTime;
    @NotNull
    public static final Preferences.Key<Boolean> typeFromNet;
    @NotNull
    public static final Preferences.Key<Long> zenResultSyncTime;
    @NotNull
    public static final Preferences.Key<Set<String>> medalLimitUpdateTimes;
    @NotNull
    public static final Preferences.Key<Long> homeLimitUpdateTime;
    @NotNull
    public static final Preferences.Key<Long> meLimitUpdateTime;
    @NotNull
    public static final Preferences.Key<Integer> zenModeDataTimes;
    @NotNull
    public static final Preferences.Key<Integer> zenModeDataMinutes;
    @NotNull
    public static final Preferences.Key<Integer> zenModeDataDays;
    @NotNull
    public static final Preferences.Key<Long> zenModeDataNewestTime;
    @NotNull
    public static final Preferences.Key<Boolean> zenModeDataLoaded;
    @NotNull
    public static final Preferences.Key<Boolean> firstInAfterChallengeDone;
    @NotNull
    public static final Preferences.Key<String> zenFromWhere;
    @NotNull
    public static final Preferences.Key<Integer> zenSpaceId;
    @NotNull
    public static final Preferences.Key<Boolean> delayZen;

    static {
        tipsShown = PreferencesKeys.booleanKey("tips_shown");
        localZenTimes = PreferencesKeys.intKey("local_zen_times");
        superZenRule = PreferencesKeys.booleanKey("super_zen_rule");
        lightZenRule = PreferencesKeys.booleanKey("light_zen_rule");
        loginShown = PreferencesKeys.booleanKey("login_shown");
        needShowRule = PreferencesKeys.booleanKey("need_show_rule");
        needScrollAnimation = PreferencesKeys.booleanKey("need_scroll_animation");
        expectedEndTime = PreferencesKeys.longKey("expected_end_time");
        typeFromNet = PreferencesKeys.booleanKey("get_type_from_net");
        zenResultSyncTime = PreferencesKeys.longKey("zen_result_sync_time");
        medalLimitUpdateTimes = PreferencesKeys.stringSetKey("set_medal_limit_update_time");
        homeLimitUpdateTime = PreferencesKeys.longKey("home_medal_limit_update_time");
        meLimitUpdateTime = PreferencesKeys.longKey("me_medal_limit_update_time");
        zenModeDataTimes = PreferencesKeys.intKey("zen_mode_data_times");
        zenModeDataMinutes = PreferencesKeys.intKey("zen_mode_data_minutes");
        zenModeDataDays = PreferencesKeys.intKey("zen_mode_data_days");
        zenModeDataNewestTime = PreferencesKeys.longKey("zen_mode_data_newest_time");
        zenModeDataLoaded = PreferencesKeys.booleanKey("zen_mode_data_loaded");
        firstInAfterChallengeDone = PreferencesKeys.booleanKey("first_in_after_challenge_done");
        zenFromWhere = PreferencesKeys.stringKey("zen_from_where");
        zenSpaceId = PreferencesKeys.intKey("zen_space_id");
        delayZen = PreferencesKeys.booleanKey("is_delay_zen");
        zenIsCountDown = PreferencesKeys.booleanKey("zen_is_count_down");
        lightZenWhiteAppListInit = PreferencesKeys.booleanKey("light_zen_white_app_list_init");
        lightZenWhiteAppListTypeNetInit = PreferencesKeys.booleanKey("light_zen_white_app_list_type_net_init");
        exactAlarmDialogShowNumber = PreferencesKeys.intKey("exact_alarm_dialog_show_number");
        needShowNotificationBlockDialog = PreferencesKeys.booleanKey("need_show_notification_block_dialog");
        needShowCalendarBlockDialog = PreferencesKeys.booleanKey("need_show_calendar_block_dialog");
        notificationBlockDialogShown = PreferencesKeys.booleanKey("notification_block_dialog_shown");
        calendarBlockDialogShown = PreferencesKeys.booleanKey("calendar_block_dialog_shown");
        needShowGetInstalledAppsBlockDialog = PreferencesKeys.booleanKey("need_show_get_installed_apps_block_dialog");
        calendarAgreed = PreferencesKeys.booleanKey("is_calendar_agreed");
        appListAgreed = PreferencesKeys.booleanKey("is_app_list_agreed");
        changedSpaceWork = PreferencesKeys.booleanKey("is_changed_space_work");
        changedSpaceStudy = PreferencesKeys.booleanKey("is_changed_space_study");
    }

    private BelnoLiaPreferenceKeys() {
    }

    @NotNull
    public final Preferences.Key<Boolean> getTipsShown() {
        return tipsShown;
    }

    @NotNull
    public final Preferences.Key<Boolean> getCalendarBlockDialogShown() {
        return calendarBlockDialogShown;
    }

    @NotNull
    public final Preferences.Key<Integer> getExactAlarmDialogShowNumber() {
        return exactAlarmDialogShowNumber;
    }

    @NotNull
    public final Preferences.Key<Long> getExpectedEndTime() {
        return expectedEndTime;
    }

    @NotNull
    public final Preferences.Key<Boolean> getFirstInAfterChallengeDone() {
        return firstInAfterChallengeDone;
    }

    @NotNull
    public final Preferences.Key<Boolean> getTypeFromNet() {
        return typeFromNet;
    }

    @NotNull
    public final Preferences.Key<Long> getHomeLimitUpdateTime() {
        return homeLimitUpdateTime;
    }

    @NotNull
    public final Preferences.Key<Boolean> getAppListAgreed() {
        return appListAgreed;
    }

    @NotNull
    public final Preferences.Key<Boolean> getCalendarAgreed() {
        return calendarAgreed;
    }

    @NotNull
    public final Preferences.Key<Boolean> getChangedSpaceStudy() {
        return changedSpaceStudy;
    }

    @NotNull
    public final Preferences.Key<Boolean> getChangedSpaceWork() {
        return changedSpaceWork;
    }

    @NotNull
    public final Preferences.Key<Boolean> getDelayZen() {
        return delayZen;
    }

    @NotNull
    public final Preferences.Key<Boolean> getLightZenWhiteAppListInit() {
        return lightZenWhiteAppListInit;
    }

    @NotNull
    public final Preferences.Key<Boolean> getLightZenWhiteAppListTypeNetInit() {
        return lightZenWhiteAppListTypeNetInit;
    }

    @NotNull
    public final Preferences.Key<Integer> getLocalZenTimes() {
        return localZenTimes;
    }

    @NotNull
    public final Preferences.Key<Boolean> getLoginShown() {
        return loginShown;
    }

    @NotNull
    public final Preferences.Key<Set<String>> getMedalLimitUpdateTimes() {
        return medalLimitUpdateTimes;
    }

    @NotNull
    public final Preferences.Key<Long> getMeLimitUpdateTime() {
        return meLimitUpdateTime;
    }

    @NotNull
    public final Preferences.Key<Boolean> getNeedShowRule() {
        return needShowRule;
    }

    @NotNull
    public final Preferences.Key<Boolean> getNeedScrollAnimation() {
        return needScrollAnimation;
    }

    @NotNull
    public final Preferences.Key<Boolean> getNeedShowCalendarBlockDialog() {
        return needShowCalendarBlockDialog;
    }

    @NotNull
    public final Preferences.Key<Boolean> getNeedShowGetInstalledAppsBlockDialog() {
        return needShowGetInstalledAppsBlockDialog;
    }

    @NotNull
    public final Preferences.Key<Boolean> getNeedShowNotificationBlockDialog() {
        return needShowNotificationBlockDialog;
    }

    @NotNull
    public final Preferences.Key<Boolean> getNotificationBlockDialogShown() {
        return notificationBlockDialogShown;
    }

    @NotNull
    public final Preferences.Key<Boolean> getLightZenRule() {
        return lightZenRule;
    }

    @NotNull
    public final Preferences.Key<Boolean> getSuperZenRule() {
        return superZenRule;
    }

    @NotNull
    public final Preferences.Key<String> getZenFromWhere() {
        return zenFromWhere;
    }

    @NotNull
    public final Preferences.Key<Boolean> getZenIsCountDown() {
        return zenIsCountDown;
    }

    @NotNull
    public final Preferences.Key<Integer> getZenModeDataDays() {
        return zenModeDataDays;
    }

    @NotNull
    public final Preferences.Key<Boolean> getZenModeDataLoaded() {
        return zenModeDataLoaded;
    }

    @NotNull
    public final Preferences.Key<Integer> getZenModeDataMinutes() {
        return zenModeDataMinutes;
    }

    @NotNull
    public final Preferences.Key<Long> getZenModeDataNewestTime() {
        return zenModeDataNewestTime;
    }

    @NotNull
    public final Preferences.Key<Integer> getZenModeDataTimes() {
        return zenModeDataTimes;
    }

    @NotNull
    public final Preferences.Key<Long> getZenResultSyncTime() {
        return zenResultSyncTime;
    }

    @NotNull
    public final Preferences.Key<Integer> getZenSpaceId() {
        return zenSpaceId;
    }
}
