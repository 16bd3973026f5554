/*
 * Builds analytics events from string labels and values and hands them to a statistics library,
 * always passing BASIC_DATA_EVENT along with the event name. The typed helpers, the page helper
 * and the zen helpers all build a one-entry map through trackEventWithLabel, which feeds
 * trackEventWithMap, the only place q0 is called. trackEventFromPage maps a caller's numeric
 * origin to a page event, and the zen helpers pick light or super event names from a mode flag.
 * initStatistics passes this package's name through the library's builder.
 */
package com.ixlalor.belnolia.utils;

import android.content.Context;

import com.ixlalor.belnolia.beans.LightZen;
import com.ixlalor.belnolia.beans.WhiteApp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class StatEventUtils {

    /**
     * Every string here is sent as written, as an event name, label or value, so editing one
     * changes what gets recorded.
     */
    public static final String ADD_QUICKSETTING = "add_quicksetting";
    public static final String AGREE_ACTION = "agree";
    public static final String APP_NAME = "app_name";
    public static final String APP_NUM = "app_num";
    public static final String ATMOSPHERE_TYPE = "atmosphere_type";
    public static final String AGREE = "agree_policy";
    /**
     * Passed by trackEventWithMap on every tracked event, ahead of the event name and map.
     */
    public static final String BASIC_DATA_EVENT = "basic_data_event";
    public static final String CHOOSE_TIME = "choose_time";
    public static final String CLOSE = "close";
    public static final String COUNTDOWN = "countdown";
    public static final String CREATE = "creat";
    public static final String DAILY_REMINDER_OFF = "daily_reminder_off";
    public static final String DAILY_REMINDER_ON = "daily_reminder_on";
    public static final String DOWNLOAD = "download";
    public static final String DOWNLOAD_H2 = "download_H2";
    public static final String DOWNLOAD_O2 = "download_O2";
    public static final String EMPTY_STRING = "";
    public static final String EVENT_CLICK = "event_click";
    public static final String EVENT_LIGHT_ZEN = "event_light_zen";
    public static final String EVENT_SCENES = "event_scenes";
    public static final String EVENT_SUPER_ZEN = "event_super_zen";
    public static final String EXTEND_ZEN_TIME = "extend_zen_time";
    /**
     * Names that start with digits, such as 14days and 100_click, are plain strings; the digits
     * carry no numeric meaning in this class.
     */
    public static final String FOURTEEN_DAYS = "14days";
    public static final String FOURTEEN_DAYS_CLICK = "14days_click";
    public static final String FOURTEEN_DAYS_SHARE = "14days_share";
    public static final String GOOGLE_PLAY_STORE = "GooglePlayStore";
    public static final String HOME_CLICK = "home_click";
    public static final String HOMEPAGE = "homepage";
    public static final String HUNDRED_CLICK = "100_click";
    public static final String HUNDRED_SHARE = "100_share";
    public static final String ME = "me";
    public static final String INTENT_ZEN_TIME = "zen_time";
    public static final String JOIN = "join";
    public static final String LIGHT_UP_MEDALS = "light_up_medals";
    public static final String LIGHT_ZEN = "light_zen";
    public static final String LOGIN = "login";
    public static final String MEDALS = "medals";
    /**
     * MODE_OFF and MODE_OFF_ALT are both 0, and MODE_ON and MODE_ON_ALT are both 1, so either name
     * of a pair compares equal.
     */
    public static final int MODE_OFF = 0;
    public static final int MODE_OFF_ALT = 0;
    public static final int MODE_ON = 1;
    public static final int MODE_ON_ALT = 1;
    public static final String NEXT = "next";
    public static final String NOTIFICATION_CLICK = "notification_click";
    public static final String OEM_JOIN_USER_PLAN_SETTINGS = "oem_join_user_plan_settings";
    /**
     * These are textual on and off values, unlike trackBooleanEvent, which sends "true" or
     * "false".
     */
    public static final String OFF_VALUE = "off";
    public static final String ON_VALUE = "on";
    public static final String OP_STORE = "OPStore";
    public static final String OPERATIONAL_ARTICLE = "operational_article";
    public static final String OWN_PAGE = "OwnPage";
    public static final String PAGE_HOME = "page_home";
    public static final String PERSONAL_POLICY = "personal_policy";
    public static final String POSITION = "position";
    public static final String QUICKSETTING = "quicksetting";
    public static final String REAP = "reap";
    public static final String ROOM = "room";
    public static final String RULES = "rules";
    public static final String RULES_PAGE = "rules_page";
    public static final String SAVE_SHARE_IMAGE = "save_share_image";
    public static final String SCENE = "scene";
    public static final String SETTING_CHALLENGE_GOAL = "setting_challenge_goal";
    public static final String SETTING_PAGE = "SettingPage";
    public static final String SETTINGS_WHITENOISE = "settings_whitenoise";
    public static final String SEVEN_DAYS = "7days";
    public static final String SEVEN_DAYS_CLICK = "7days_click";
    public static final String SEVEN_DAYS_SHARE = "7days_share";
    public static final String SHARE_CAMERA = "share_camera";
    public static final String SHARE_DEFAULT = "share_default";
    public static final String SHARE_EDIT = "share_edit";
    public static final String SHARE_PHOTO = "share_photo";
    public static final String SHARE_ZEN = "share_zen";
    public static final String SPACE_NUM = "space_num";
    public static final String START_CLICK = "start_click";
    public static final String USE_PHONE_NOTIFY = "use_phone_notify";
    public static final String USE_PHONE_REMIND_PAGE = "UsePhoneRemindPage";
    public static final String VALUE_100 = "100";
    public static final String VALUE_NOTE = "value_note";
    public static final String VIEW_CHALLENGE = "view_challenge";
    public static final String VIEW_HISTORY = "view_history";
    public static final String VIEW_MY_ACHIEVEMENTS = "view_my_achievements";
    public static final String VIEW_WEEKLY_NEWSLETTER = "view_weekly_newsletter";
    public static final String VOICE_OF_TIDE = "voiceoftide";
    public static final String VOICE_OF_TIDE_CLICK = "voiceoftide_click";
    public static final String VOICE_OF_TIDE_SHARE = "voiceoftide_share";
    public static final String WHITENOISE_PROGRESS = "whitenoise_progress";
    public static final String WITHDRAW = "withdraw_policy";
    public static final String WE = "we";
    public static final String ZEN_HOME = "zen_home";
    public static final String ZEN_ME = "zen_me";
    public static final String ZEN_PROFILE = "zen_profile";
    public static final String ZEN_SHARE_PAGE = "ZenSharePage";
    public static final String ZEN_SPACE_HOME = "zen_space_home";
    public static final String ZEN_THEME = "zen_theme";
    public static final String ZEN_TOGETHER = "zentogether";
    public static final String ZEN_TOGETHER_CLICK = "zentogether_click";
    public static final String ZEN_TOGETHER_SHARE = "zentogether_share";
    public static final String ZEN_WE = "zen_we";
    public static final String ZEN_WE_FRIEND = "zen_we_friend";
    public static final String ZEN_WE_OWNER = "zen_we_owner";
    public static final String ZENMODE_TYPE_KEY = "ZENMODE_TYPE";
    public static final String ZEN_MEDALS = "zen_medals";
    public static final String AGREE_PERSONAL_INFORMATION_PROTECTION_POLICY = "agree_personal_information_protection_policy";
    public static final String AOD_SWITCH_OFF = "aod_switch_off";
    public static final String AOD_SWITCH_ON = "aod_switch_on";
    public static final String CONTINUOUS_USE_TIPS_OFF = "continuous_use_tips_off";
    public static final String CONTINUOUS_USE_TIPS_ON = "continuous_use_tips_on";
    public static final String IGNORE_QUICKSETTING = "ignore_quicksetting";
    /**
     * The state and type params carry their digits as strings, because the event maps hold only
     * String values.
     */
    public static final String PARAMS_STATE = "state";
    public static final String PARAMS_STATE_0 = "0";
    public static final String PARAMS_STATE_1 = "1";
    public static final String PARAMS_TYPE = "type";
    public static final String PARAMS_TYPE_0 = "0";
    public static final String PARAMS_TYPE_1 = "1";
    public static final String PARAMS_TYPE_2 = "2";
    public static final String SUPER_ZEN = "super_zen";
    public static final String SYSTEMUI_CLICK = "systemui_click";
    public static final String SHELF_CLICK = "shelf_click";
    public static final String WITHDRAW_PERSONAL_INFORMATION_PROTECTION_POLICY = "withdraw_personal_information_protection_policy";
    public static final String SHARE = "share";

    /**
     * Wraps one label and value in a new HashMap and sends it. HashMap accepts a null label or
     * value, so nulls pass through to the library.
     */
    public static void trackEventWithLabel(Context context, String event, String label, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(label, value);
        trackEventWithMap(context, event, map);
    }

    /**
     * Sends the flag as "true" or "false" via Boolean.toString.
     */
    public static void trackBooleanEvent(Context context, String event, String label, boolean on) {
        trackEventWithLabel(context, event, label, Boolean.toString(on));
    }

    /**
     * Sends the number as decimal text, so 15 becomes "15".
     */
    public static void trackIntEvent(Context context, String event, String label, int value) {
        trackEventWithLabel(context, event, label, Integer.toString(value));
    }

    /**
     * Every event passes through here with BASIC_DATA_EVENT as the first string argument, so a
     * change here affects all tracking.
     */
    public static void trackEventWithMap(Context context, String event, Map<String, String> logMap) {
        com.oplus.statistics.m0_2.q0(context, BASIC_DATA_EVENT, event, logMap);
    }

    /**
     * Only origins 1, 4 and 5 are tracked, as zen_me, zen_we_owner and zen_we_friend; any other
     * value, such as 3, returns without sending.
     */
    public static void trackEventFromPage(Context context, int fromWhere, String label, String value) {
        String page;
        if (fromWhere == 1) {
            page = ZEN_ME;
        } else if (fromWhere == 4) {
            page = ZEN_WE_OWNER;
        } else if (fromWhere != 5) {
            return;
        } else {
            page = ZEN_WE_FRIEND;
        }
        trackEventWithLabel(context, page, label, value);
    }

    /**
     * Builds a config through the library's builder from a fixed string and this package's name,
     * then passes it with the context to the library.
     */
    public static void initStatistics(Context context) {
        com.oplus.statistics.m0_2.H(context,
                new com.oplus.statistics.d_2.b_2().m("16.7.1").l(context.getPackageName()).f());
    }

    /**
     * Light mode sends a scene event, the atmosphere type, the app count and one event per
     * whitelisted app name, each as a separate call; with 3 apps that is 6 events. homeBean must
     * be non-null in both modes.
     */
    public static void trackZenStartEvent(Context context, boolean lightZenMode, LightZen homeBean) {
        if (lightZenMode) {
            trackEventWithLabel(context, EVENT_SCENES, SCENE, LIGHT_ZEN);
            trackIntEvent(context, EVENT_LIGHT_ZEN, ATMOSPHERE_TYPE, homeBean.getAtmosphereType());
            List<WhiteApp> whiteApps = homeBean.getAppWhiteReqVOList();
            // requireNonNull throws NullPointerException on a null app list, after the first two
            // events have already been sent.
            trackIntEvent(context, EVENT_LIGHT_ZEN, APP_NUM, Objects.requireNonNull(whiteApps).size());
            // The list getter is called a second time here, so it must return the same list as
            // above for the sent count to match the sent names.
            for (WhiteApp bean : homeBean.getAppWhiteReqVOList()) {
                trackEventWithLabel(context, EVENT_LIGHT_ZEN, APP_NAME, bean.getAppName());
            }
            return;
        }
        // Super mode sends only the scene and atmosphere type, so any whitelist in homeBean is
        // ignored.
        trackEventWithLabel(context, EVENT_SCENES, SCENE, SUPER_ZEN);
        trackIntEvent(context, EVENT_SUPER_ZEN, ATMOSPHERE_TYPE, homeBean.getAtmosphereType());
    }

    /**
     * Sends the duration under the zen_time label in the light or super event, converted to
     * decimal text.
     */
    public static void trackZenTimeEvent(Context context, boolean lightZenMode, int time) {
        if (lightZenMode) {
            trackIntEvent(context, EVENT_LIGHT_ZEN, INTENT_ZEN_TIME, time);
        } else {
            trackIntEvent(context, EVENT_SUPER_ZEN, INTENT_ZEN_TIME, time);
        }
    }
}
