/*
 * Fills the caller's NotificationData list from UpcomingAlertProvider with alarm, note and, where
 * permitted, calendar entries within the session duration, each tagged with a source type. It then
 * shows that same list through NotificationAdapter in an AlertDialog. The list is cleared and
 * refilled on each call, so the caller's list ends up holding exactly what the dialog shows. The
 * overload without a callback gets a dialog whose single confirm button only dismisses it.
 */
package com.ixlalor.belnolia.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.SettingsActivity;
import com.ixlalor.belnolia.adapter.NotificationAdapter;
import com.ixlalor.belnolia.net.entity.NotificationData;

import java.util.List;

/**
 * Before a session: finds the alarms, notes and calendar events (read only with the calendar
 * permission) that fall inside the chosen duration, and lists them in a dialog. With a callback,
 * the dialog's buttons answer it, and onComplete runs at once when there is nothing to list.
 */
public class ContactsLoader {
    private static final ContactsLoader INSTANCE = new ContactsLoader();

    public interface Callback {
        void onPositiveClick(DialogInterface dialogInterface, int whichButton);

        void onNegativeClick(DialogInterface dialogInterface, int whichButton);

        void onComplete();
    }

    public static ContactsLoader getInstance() {
        return INSTANCE;
    }

    public void load(Activity activity, ContentResolver resolver, List<NotificationData> notifications,
                     LayoutInflater inflater) {
        load(activity, resolver, notifications, inflater, null);
    }

    public void load(Activity activity, ContentResolver resolver, List<NotificationData> notifications,
                     LayoutInflater inflater, Callback callback) {
        // The duration setting is a count of minutes turned into milliseconds, e.g. "25" gives
        // 1,500,000; a non-numeric value throws NumberFormatException.
        int useTime = Integer.parseInt(SettingsActivity.getDuration(activity)) * 60000;
        UpcomingAlertProvider provider = UpcomingAlertProvider.getInstance();
        // Clearing first keeps a repeated call from stacking old entries onto new ones.
        notifications.clear();
        // Type codes are 0 for alarms, 2 for notes and 1 for calendar events; entries are appended
        // in that order, not sorted by time.
        add(notifications, 0, provider.getNextAlarmAlerts(activity, useTime));
        add(notifications, 2, provider.getUpcomingNoteAlerts(resolver, useTime));
        if (activity.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
            add(notifications, 1, provider.getUpcomingCalendarAlerts(resolver, useTime));
        }
        // With nothing to list no dialog appears, and the callback hears only onComplete, never a
        // button click.
        if (notifications.isEmpty()) {
            if (callback != null) {
                callback.onComplete();
            }
            return;
        }
        View view = inflater.inflate(R.layout.dialog_upcoming_events, null);
        RecyclerView list = view.findViewById(R.id.event_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new NotificationAdapter(activity, notifications));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(R.string.room_upcoming_events_title)
                .setView(view);
        if (callback != null) {
            builder.setPositiveButton(R.string.text_confirm, callback::onPositiveClick)
                    .setNegativeButton(R.string.text_cancel, callback::onNegativeClick);
        } else {
            // A null listener leaves the button to just close the dialog.
            builder.setPositiveButton(R.string.text_confirm, null);
        }
        builder.show();
    }

    /**
     * Turns each provider item into one entry: the title is kept, the detail is the formatted
     * time, and the raw millis are stored as its time.
     */
    private static void add(List<NotificationData> notifications, int type, List<UpcomingAlertProvider.AlertItem> items) {
        for (UpcomingAlertProvider.AlertItem item : items) {
            NotificationData data = new NotificationData();
            data.setTitle(item.title);
            data.setDetail(UpcomingAlertProvider.getInstance().formatTime(item.timeMillis));
            data.setType(type);
            data.setTime(item.timeMillis);
            notifications.add(data);
        }
    }
}
