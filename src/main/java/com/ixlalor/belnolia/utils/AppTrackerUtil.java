/*
 * Holds the string constants used to name tracked UI events (pages, dialogs, clicks, notices), and
 * sends each event to AppTrackerUtils.sendAppTracker under one fixed app id. Callers pass a label,
 * a value and a note to onOdmEvent. The boolean and int overloads turn the note into text and hand
 * off to the String overload, so every event leaves through that single call. The class keeps no
 * state beyond these constants. A private helper reports whether a system setting equals 1.
 */
package com.ixlalor.belnolia.utils;

import android.content.Context;
import android.provider.Settings;

import com.ixlalor.lib.util.AppTrackerUtils;

public class AppTrackerUtil {
    /**
     * Every event sent by onOdmEvent carries this one id, whatever its label or value.
     */
    private static final String PT_APP_ID = "YOUR_PT_APP_ID";

    public static final String VALUE_NOTE = "value_note";

    /**
     * BFS 主页点击打点
     */
    public static final String HOMEPAGE_KEY = "homepage";
    /**
     * Constants in each group follow the heading comment above it; the suffix (_KEY, _LABEL,
     * _VALUE) is the only marker of the role a string plays.
     */
    public static final String SHELF_CLICK_VALUE = "shelf.click";
    public static final String START_CLICK_VALUE = "start.click";
    public static final String RECIEVE_CLICK_VALUE = "recieve.click";
    public static final String ENTRANCE_CHANNEL_LABEL = "entrance.channel";

    /**
     * BFS FINISH PAGE 打点
     */
    public static final String FINISHED_PAGE_KEY = "finished.page";
    public static final String AGAIN_LABEL = "again";
    public static final String AGAIN_CLICK_VALUE = "again.click";
    public static final String DETAILS_CLICK_VALUE = "details.click";
    public static final String TIME_OPTION_LABEL = "time.option";
    public static final String AGAIN_CANCEL_LABEL = "again.cancel";
    public static final String AGAIN_CANCEL_CLICK_VALUE = "again.cancel.click";

    /**
     * BFS HISTORY PAGE 打点
     */
    public static final String HISTORY_PAGE_KEY = "history.page";
    public static final String SHARE_HISTORY_CLICK_VALUE = "share.history.click";
    /**
     * Same string as FINISH_SAVE_TO_ALBUM_LABEL, so the two events share this label text and
     * differ only in the other fields passed with them.
     */
    public static final String HISTORY_SAVE_TO_ALBUM_LABEL = "save.to.album";
    public static final String HISTORY_SAVE_TO_ALBUM_CLICK_VALUE = "save.to.album.click";

    /**
     * BFS SETTING PAGE 打点
     */
    public static final String SETTING_KEY = "setting";
    public static final String SETTING_CLICK_VALUE = "setting.click";
    public static final String NOTIFICATION_KEY = "notification";
    public static final String NOTIFICATION_CLICK_VALUE = "notification.click";
    public static final String ZEN_USAGE_TIME_KEY = "usage.time";
    public static final String ZEN_NOTIFICATION_LABEL = "zen.notification";

    /**
     * BFS DIALOG 打点
     */
    public static final String ADD_TAG_LABEL = "add.tag";
    public static final String TAG_NAME_LABEL = "tag.name";
    public static final String ADD_TAG_CLICK_VALUE = "add.tag.click";
    public static final String DIALOG_KEY = "dialog";
    public static final String ZEN_TIME_OPTION_LABEL = "zen.time.option";
    public static final String ENTER_ACTIVITY_CLICK_VALUE = "enter.activity.click";
    public static final String QUIT_ACTIVITY_CLICK_VALUE = "quit.activity.click";

    /**
     * BFS ENTRANCE 打点
     */
    public static final String ENTRANCE_KEY = "entrance";
    public static final String ACTIVITY_LABEL = "activity";
    public static final String ENTRANCE_STATISTIC_CLICK_VALUE = "entrance.statistic.click";

    /**
     * BFS Achive Dialog PAGE 打点
     */
    public static final String ACHIVE_DIALOG_LABEL = "achive.dialog";
    public static final String CHECK_MEDAL_CLICK_VALUE = "check.medal.click";

    /**
     * BFS Quit Dialog PAGE 打点
     */
    public static final String QUIT_DIALOG_LABEL = "quit.dialog";
    public static final String CONFIRM_VALUE = "confirm";
    public static final String CANCEL_VALUE = "cancel";

    /**
     * BFS 达成页保存到相册打点
     */
    public static final String FINISH_SAVE_TO_ALBUM_LABEL = "save.to.album";
    /**
     * Same text as HISTORY_SAVE_TO_ALBUM_CLICK_VALUE, so the value alone does not tell the finish
     * page from the history page.
     */
    public static final String FINISH_SAVE_TO_ALBUM_CLICK_VALUE = "save.to.album.click";

    public static final String SYSTEMUI_CLICK_VALUE = "systemui.click";
    public static final String NOTIFICATION_COUNT_VALUE = "notification.count";
    public static final String FINISH_COUNT_VALUE = "finishcount";

    /**
     * BFS ACTIVITY 打点
     */
    public static final String ACTIVITY_NOTICE_LABEL = "activity.notice";
    public static final String ACTIVITY_RULES_KEY = "activity.rules";
    public static final String ACTIVITY_CLICK_VALUE = "activity.click";

    /**
     * 免打扰设置页到达 标签
     */
    public static final String SETTING_DURATION_NOTICE_LABEL = "setting.duration.notice";

    /**
     * 达成页到达 标签
     */
    public static final String FINISH_COUNT_LABEL = "finish.count";

    /**
     * 达成页分享 标签
     */
    public static final String FINISH_SHARE_LABEL = "finish.share";
    public static final String FINISH_SHARE_CLICK_VALUE = "finish.share.click";

    /**
     * 历史分享页
     */
    public static final String SHARE_HISTORY_LABEL = "share.history";

    /**
     * 记分卡 规则页记分卡
     */
    public static final String RULES_LABEL = "rules";
    public static final String RULES_PAGE_KEY = "rules.page";
    public static final String FUNCTION_ENTRANCE_LABEL = "function.entrance";

    /**
     * Constants from here to the end of the list have no group heading; their pairing of _LABEL
     * with _CLICK_VALUE follows the same pattern as the groups above.
     */
    public static final String FAILED_NOTICE_LABEL= "failed.notice";
    public static final String FAILED_CLICK_VALUE= "failed.click";

    public static final String RULES_START_LABEL= "rules.start";
    public static final String RULES_START_CLICK_VALUE= "rules.start.click";

    public static final String RULES_CANCEL_LABEL= "rules.cancel";
    public static final String RULES_CANCEL_CLICK_VALUE= "rules.cancel.click";

    public static final String ZEN_TIME_PERIOD_LABEL = "time.period";

    public static final String MEDAL_LABEL = "medal";
    public static final String MEDAL_CLICK_VALUE = "medal.click";


    /**
     * Passes label, value and note through unchanged, putting PT_APP_ID second so the caller never
     * supplies the id.
     */
    public static void onOdmEvent(Context context, String label, String value, String note) {
        AppTrackerUtils.sendAppTracker(context, PT_APP_ID, label, value, note);
    }

    /**
     * Boolean.toString turns the flag into "true" or "false" before it is sent as the note.
     */
    public static void onOdmEvent(Context context, String label, String value, boolean note) {
        onOdmEvent(context, label, value, Boolean.toString(note));
    }

    /**
     * Integer.toString sends the number as decimal text, for example 30 becomes "30".
     */
    public static void onOdmEvent(Context context, String label, String value, int note) {
        onOdmEvent(context, label, value, Integer.toString(note));
    }



    /**
     * Reads an integer from Settings.System; a missing setting yields the default 0, so the result
     * is true only when the stored value is exactly 1.
     */
    private static boolean isAllowSendAppTracker(Context context) {
        return Settings.System.getInt(context.getContentResolver(),
                "oem_join_user_plan_settings", 0) == 1;
    }

}
