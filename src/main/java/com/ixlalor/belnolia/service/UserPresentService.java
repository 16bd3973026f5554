/*
 * Delays preference setup until the user's storage is unlocked. On each start it either runs
 * initPreferences at once, if already unlocked, or registers one receiver for the unlock and
 * user-present broadcasts. The first broadcast runs initPreferences and stops the service, and
 * onDestroy unregisters the receiver.
 */
package com.ixlalor.belnolia.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.LogUtils2;

/**
 * Started by BelnoLiaPreferences.initPreferences while the user is still locked: waits for the
 * unlock, then runs initPreferences again and stops.
 */
public class UserPresentService extends Service {
    private static final String TAG = "UserPresentService";

    private BroadcastReceiver unlockReceiver;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (BelnoLiaPreferences.isUserUnlocked(this)) {
            onUserUnlocked();
        } else if (unlockReceiver == null) {
            unlockReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    LogUtils2.debug(TAG, "onReceive: " + intent.getAction());
                    onUserUnlocked();
                }
            };
            IntentFilter filter = new IntentFilter(Intent.ACTION_USER_UNLOCKED);
            // Either broadcast triggers the same work, whichever comes first. A second broadcast
            // that arrives before the service is destroyed runs initPreferences again.
            filter.addAction(Intent.ACTION_USER_PRESENT);
            registerReceiver(unlockReceiver, filter);
        }
        return START_NOT_STICKY;
    }

    private void onUserUnlocked() {
        BelnoLiaPreferences.initPreferences(getApplicationContext());
        // Reached on the main thread, from either onStartCommand or onReceive.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // The receiver exists only if a start happened while locked, hence the check before
        // unregistering.
        if (unlockReceiver != null) {
            unregisterReceiver(unlockReceiver);
            unlockReceiver = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
