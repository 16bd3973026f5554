/*
 * Notification listener service whose posted and removed callbacks are empty, so notifications
 * reach it but nothing is done with them. It only writes a log line when the system connects or
 * disconnects it as a listener.
 */
package com.ixlalor.belnolia.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.ixlalor.belnolia.utils.LogUtil;

public class BreathNotificationListenerService extends NotificationListenerService {

    private final String TAG = "BreathNotificationListenerService";

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {

    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        LogUtil.i(TAG, "onListenerConnected !!");
    }

    @Override
    public void onListenerDisconnected() {
        super.onListenerDisconnected();
        LogUtil.i(TAG, "onListenerDisconnected !!");
    }

}
