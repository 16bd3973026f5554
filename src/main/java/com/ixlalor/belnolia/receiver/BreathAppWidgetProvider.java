/*
 * Renders the app's home-screen widgets from stored breathing statistics. Each refresh trigger
 * ends in updateAllWidgets: the system update broadcast, an options change that marks a shelf
 * placement, two app-defined actions, or a change to the global "oem_black_mode" setting.
 * updateAllWidgets looks up the ids of all placed widgets and hands each to a WidgetUpdater built
 * with this provider. showStats and showEmptyWidget both inflate the same layout and switch
 * between its content and empty sections. Both then go through bindWidgetViews, which attaches the
 * launch intent and pushes the views. The settings observer is static, so the instance that
 * registers it in onEnabled and the one that drops it in onDisabled reach the same object.
 */
package com.ixlalor.belnolia.receiver;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.RemoteViews;

import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.PrefsUtil;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.MainActivityNew;
import com.ixlalor.belnolia.application.BreathApplication;

public class BreathAppWidgetProvider extends AppWidgetProvider {

    /**
     * Static so it is shared by all receiver instances; it is also persisted under
     * "shelf_widget_id" so it survives process restarts.
     */
    private static int shelfWidgetId = -1;

    /**
     * A new updater is built with every receiver instance and holds this instance as its callback
     * target.
     */
    private WidgetUpdater widgetUpdater = new WidgetUpdater(this,
        new StatsRepository(new ZenDataSource()));

    private static SettingsObserver settingsObserver;

    /**
     * Uses the application context, not the argument, to identify this widget class when asking
     * for placed widget ids.
     */
    private ComponentName getComponentName(Context context) {
        return new ComponentName(BreathApplication.getAppContext(), BreathAppWidgetProvider.class);
    }

    private void refreshWidget(Context context, int widgetId) {
        widgetUpdater.update(widgetId);
    }

    private void updateAllWidgets(Context context){
        try {
            // Reloads the stored shelf id before each refresh so a fresh process sees the value
            // saved in onAppWidgetOptionsChanged.
            shelfWidgetId = PrefsUtil.getInt(context, "shelf_widget_id");
            int[] widgetIds = AppWidgetManager.getInstance(context).getAppWidgetIds(getComponentName(context));

            if(widgetIds == null){
                return;
            }

            // An exception from one widget ends the loop, so widgets after it are left unrefreshed
            // until the next trigger.
            for(int widgetId: widgetIds){
                refreshWidget(context, widgetId);
            }

        } catch (Exception e) {
            AppLog.error("BreathAppWidgetProvider", "updateWidget ERROR:" + e.getLocalizedMessage());
        }
    }

    public void showEmptyWidget(int widgetId) {

        Context context = BreathApplication.getAppContext();
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_light_new_desktop);

        // Hides the statistics block and shows the empty placeholder of the shared layout.
        views.setViewVisibility(R.id.widget_content, View.GONE);
        views.setViewVisibility(R.id.empty_layout, View.VISIBLE);
        bindWidgetViews(context, views, widgetId);
    }

    public void bindWidgetViews(Context context, RemoteViews views, int widgetId) {
        // Link actions buttons to intents

        Intent intent = new Intent();
        // A PendingIntent fires outside any activity, so NEW_TASK is required; CLEAR_TASK makes
        // each tap start the main screen in a fresh task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|
                        Intent.FLAG_ACTIVITY_CLEAR_TASK|
                        Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        intent.setClass(context, MainActivityNew.class);
        // Tags the launch so the activity can tell it came from a widget tap.
        intent.putExtra("value_note", "shelf_click");
        // Every widget uses request code 0 and an equal intent, so they share one PendingIntent
        // whose extras FLAG_UPDATE_CURRENT refreshes.
        views.setOnClickPendingIntent(R.id.widget_layout,
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        // Replaces whatever views this widget id showed before.
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
    }

    public void showStats(ZenStats stats, int widgetId) {
        Context context = BreathApplication.getAppContext();
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout_light_new_desktop);

        views.setViewVisibility(R.id.widget_content, View.VISIBLE);
        views.setViewVisibility(R.id.empty_layout, View.GONE);
        views.setTextViewText(R.id.total_minutes, "" + stats.getTotalMinutes());
        // The string resource's placeholder receives the last session time as text.
        views.setTextViewText(R.id.last_zen_time, String.format(context.getResources().getString(R.string.widget_last_time), "" + stats.getLastZenTime()));
        views.setTextViewText(R.id.total_times, "" + stats.getTotalTimes());

        bindWidgetViews(context, views, widgetId);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        // getBoolean yields false when the key is absent, so only a shelf placement stores the id
        // and triggers a refresh.
        if (newOptions.getBoolean("BOUND_ON_SHELF")) {
            shelfWidgetId = appWidgetId;
            PrefsUtil.putInt(context, "shelf_widget_id", shelfWidgetId);
            AppLog.info("BreathAppWidgetProvider", "onAppWidgetOptionsChanged onShelfWidgetId :" + shelfWidgetId);
            updateAllWidgets(context);
        }
    }

    @Override
    public void onDisabled(Context context) {
        AppLog.info("BreathAppWidgetProvider", "BreathAppWidgetProvider onDisabled  : " + this);
        // Guarded because a restarted process starts with the static field null even though a
        // widget was enabled earlier.
        if(settingsObserver != null){
            AppLog.info("BreathAppWidgetProvider", "BreathAppWidgetProvider onDisabled  unObserve !!!");
            settingsObserver.unregisterObserver();
            settingsObserver = null;
        }

        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);

        // onEnabled arrives when the first widget is placed, so a single observer covers all
        // widgets.
        settingsObserver = new SettingsObserver();
        settingsObserver.registerObserver();
        AppLog.info("BreathAppWidgetProvider","BreathAppWidgetProvider onEnabled : " + this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super dispatches the standard widget broadcasts to onUpdate, onEnabled and the other
        // callbacks before the custom actions are checked.
        super.onReceive(context, intent);

        if (intent != null) {
            String action = intent.getAction();
            AppLog.info("BreathAppWidgetProvider", "onReceive action : " + action);

            if ("com.ixlalor.belnolia.DATA_CLEARED".equals(action)
                    || "com.ixlalor.belnolia.action.UPDATE_WIDGET".equals(action)) {
                updateAllWidgets(BreathApplication.getAppContext());
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        AppLog.info("BreathAppWidgetProvider", "onUpdate start !!! ");
        // The given ids are ignored; every placed widget is refreshed.
        updateAllWidgets(BreathApplication.getAppContext());
    }

    private final class SettingsObserver extends ContentObserver {
        private final Uri settingUri = Settings.Global.getUriFor("oem_black_mode");

        public SettingsObserver() {
            // Handler() binds to the constructing thread's looper, so onChange runs on that
            // thread.
            super(new Handler());
        }

        public void registerObserver() {
            // false means changes to descendant URIs of the setting are not reported.
            BreathApplication.getAppContext().getContentResolver().registerContentObserver(settingUri, false, this);
        }

        public void unregisterObserver() {
            // Unregisters the static field, which is the same object onDisabled calls this on.
            BreathApplication.getAppContext().getContentResolver().unregisterContentObserver(settingsObserver);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            AppLog.info("BreathAppWidgetProvider", "SettingsObserver onChange !!" + BreathAppWidgetProvider.this);
            updateAllWidgets(BreathApplication.getAppContext());
        }
    }

}
