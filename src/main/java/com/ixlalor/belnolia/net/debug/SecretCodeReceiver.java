/*
 * Listens for the secret-code broadcast and answers it with a notification whose tap opens
 * DebugActivity. Broadcasts with any other action are ignored. Each handled broadcast first makes
 * sure the "debug" channel exists and then posts on it.
 */
package com.ixlalor.belnolia.net.debug;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ixlalor.belnolia.R;

public class SecretCodeReceiver extends BroadcastReceiver {

    /**
     * The same id names the channel in createDebugChannel and the notification builder in
     * onReceive.
     */
    private static final String debugChannelId = "debug";

    /**
     * Name and description both use one app-name string. Creating a channel that already exists is
     * allowed and only updates its text, so this runs on every broadcast. If no
     * NotificationManager is available, it returns without creating the channel.
     */
    private void createDebugChannel(Context context) {
        String channelName = context.getString(R.string.app_name_zen_space);
        String channelDesc = context.getString(R.string.app_name_zen_space);

        NotificationChannel channel =
                new NotificationChannel(debugChannelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(channelDesc);

        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        if (notificationManager == null) {
            return;
        }
        notificationManager.createNotificationChannel(channel);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Telephony.Sms.Intents.SECRET_CODE_ACTION.equals(intent.getAction())) {
            return;
        }
        this.createDebugChannel(context);

        Intent debugIntent = new Intent(context, DebugActivity.class);
        // setFlags replaces any earlier flags and addFlags adds more, so each tap opens
        // DebugActivity as a fresh, separate task.
        debugIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        debugIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        debugIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);

        // With request code 0 and FLAG_UPDATE_CURRENT, a later broadcast reuses the same
        // PendingIntent and updates it.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(
                        context,
                        0,
                        debugIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, debugChannelId)
                        .setSmallIcon(R.drawable.ic_notification_icon)
                        .setContentTitle("Start to debug.")
                        .setContentText("Tap to start debug page.")
                        .setStyle(new NotificationCompat.BigTextStyle().bigText("Tap to start debug page."))
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pendingIntent);

        // The fixed id means a repeated code replaces the earlier notification instead of adding
        // another one.
        NotificationManagerCompat.from(context).notify(669, builder.build());
    }
}
