/*
 * Posts and cancels the app's status-bar notifications, all on one channel that is created the
 * first time it is needed. Each kind of notification has a fixed id, so a new post of that kind
 * replaces the one already shown and a cancel removes only that kind. The send methods follow the
 * same steps: return early on a null context, get the NotificationManager and the channel, build a
 * NotificationCompat message with the shared icon and auto-cancel, attach a tap PendingIntent for
 * HomeActivity or InBreathModeActivity, then notify. The daily and screen-monitor notifications
 * share one id, so either one replaces the other.
 */
package com.ixlalor.belnolia.utils;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.HomeActivity;
import com.ixlalor.belnolia.activity.InBreathModeActivity;

import java.util.Calendar;
import java.util.Locale;

@SuppressLint("NewApi")
public class NotificationUtils {

    private static final String TAG = "NotificationUtils";
    /**
     * Every notification built here uses this channel, so the name and importance set at creation
     * apply to all of them, and Android keeps the importance the user has chosen after the channel
     * exists.
     */
    private static final String CHANNEL_ID = "breathmode_notify_default_channel";
    /**
     * Used by both sendDailyNotification and sendScreenMonitorNotification, so at most one of
     * those two is visible at a time.
     */
    private static final int MAIN_NOTIFICATION_ID = 2000;
    /**
     * Also the PendingIntent request code for the completed, rest, daily and screen-monitor tap
     * actions, not only the rest notification's id.
     */
    private static final int REST_NOTIFICATION_ID = 3000;
    private static final int COMPLETED_NOTIFICATION_ID = 3001;
    private static final int DAILY_NOTIFICATION_ID = 4000;
    private static final int EXTRA_NOTIFICATION_ID = 5000;
    private static final int ZEN21DAYS_CHALLENGE_NOTIFICATION_ID = 2200;
    private static final int ZEN21DAYS_CHALLENGE_FAILED_NOTIFICATION_ID = 2201;

    /**
     * This reads the manager directly without cancelNotification's null check, so context must be
     * non-null.
     */
    public static void cancelCompletedNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(COMPLETED_NOTIFICATION_ID);
    }

    public static void cancelDailyNotification(Context context) {
        LogUtils2.info(TAG, "cancelDailyNotification called");
        cancelNotification(context, DAILY_NOTIFICATION_ID);
    }

    /**
     * A null context is only logged, and the cancel is then skipped.
     */
    private static void cancelNotification(Context context, int extraNotificationId) {
        LogUtils2.info(TAG, "context = " + context + " ,cancelNotification notificationId = " + extraNotificationId);
        if (context == null) {
            return;
        }
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(extraNotificationId);
    }


    public static void cancelZen21DaysChallengeNotification(Context context) {
        cancelNotification(context, ZEN21DAYS_CHALLENGE_NOTIFICATION_ID);
    }

    public static void cancelZen21DaysChallengeFailedNotification(Context context) {
        cancelNotification(context, ZEN21DAYS_CHALLENGE_FAILED_NOTIFICATION_ID);
    }

    /**
     * Like cancelCompletedNotification, this needs a non-null context.
     */
    public static void cancelRestTipsNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(REST_NOTIFICATION_ID);
    }

    /**
     * This request code and target class are the same as the rest-tips tap intent, so both resolve
     * to one PendingIntent and FLAG_UPDATE_CURRENT keeps it current. FLAG_MUTABLE states the
     * mutability that Android 12 and later require.
     */
    private static PendingIntent createInBreathModePendingIntent(Context context) {
        final Intent inBreathModeIntent = new Intent(context, InBreathModeActivity.class);
        return PendingIntent.getActivity(context, REST_NOTIFICATION_ID, inBreathModeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    /**
     * The lookup comes first, so the localized name is read and the channel registered only when
     * no channel with CHANNEL_ID exists yet. Every later call gets the existing channel back.
     */
    private static NotificationChannel getOrCreateNotificationChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = notificationManager.getNotificationChannel(CHANNEL_ID);
        if (channel == null) {
            CharSequence name = context.getString(R.string.app_name_zen_space);
            channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        return channel;
    }

    /**
     * title is used as given, and content must be non-null because isEmpty is called on it.
     */
    public static void sendCompletedNotification(Context context, String title, String content) {
        LogUtils2.info(TAG, "sendCompletedNotification called");
        if (context == null) {
            return;
        }
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = getOrCreateNotificationChannel(context);
        androidx.core.app.NotificationCompat.Builder notificationBuilder = new androidx.core.app.NotificationCompat.Builder(context, channel.getId())
                .setSmallIcon(R.drawable.zen_mode_notification_icon)
                .setAutoCancel(true)
                .setContentIntent(createInBreathModePendingIntent(context))
                .setContentTitle(title);
        // An empty content string leaves the notification without a body line, so only the title
        // shows.
        if (!content.isEmpty()) {
            notificationBuilder.setContentText(content);
        }
        mNotificationManager.notify(COMPLETED_NOTIFICATION_ID, notificationBuilder.build());
    }

    public static void sendDailyNotification(Context context) {
        LogUtils2.info(TAG, "sendDailyNotification called");
        if (context == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel helpChannel = getOrCreateNotificationChannel(context);
        // A stored custom text is used as the title. TextUtils.isEmpty treats both null and "" as
        // absent.
        String title = BelnoLiaPreferences.getDailyNotificationContent(context);
        if (TextUtils.isEmpty(title)) {
            // The default title puts the saved reminder time, formatted by TimeUtils, into the
            // daily_notification_content_default string.
            int hour = BelnoLiaPreferences.getDailyNotificationHour(context);
            int minute = BelnoLiaPreferences.getDailyNotificationMinute(context);
            title = context.getString(R.string.daily_notification_content_default, TimeUtils.formatHourMinute(context, hour, minute));
        }
        final String content = context.getString(R.string.daily_start_zen_mode_now);
        final androidx.core.app.NotificationCompat.Builder notifyBuilder = new androidx.core.app.NotificationCompat.Builder(context, helpChannel.getId())
                .setSmallIcon(R.drawable.zen_mode_notification_icon)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content);
        Intent jumpIntent = new Intent(context, HomeActivity.class);
        // The value_note extra tells HomeActivity that it was opened from a notification tap.
        jumpIntent.putExtra("value_note", "notification_click");
        // MULTIPLE_TASK together with NEW_DOCUMENT lets the tap open HomeActivity as a separate
        // document task.
        jumpIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // The request code and target class match the screen-monitor intent, so the two share one
        // PendingIntent and its extras are replaced by whichever was posted last.
        notifyBuilder.setContentIntent(PendingIntent.getActivity(context, REST_NOTIFICATION_ID, jumpIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));

        notificationManager.notify(MAIN_NOTIFICATION_ID, notifyBuilder.build());
    }

    public static void sendScreenMonitorNotification(Context context) {
        LogUtils2.info(TAG, "sendScreenMonitorNotification called");
        if (context == null) {
            return;
        }
        // Today's date is saved and the monitor counter is raised before the notification is
        // built, for example from a stored 2 to 3. Both happen even if the post later fails.
        String dateString = TimeUtils.formatIsoDate(Calendar.getInstance().getTimeInMillis());
        BelnoLiaPreferences.setMonitorDate(dateString);
        int times = BelnoLiaPreferences.getMonitorTimes() + 1;
        BelnoLiaPreferences.setMonitorTimes(times);


        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel helpChannel = getOrCreateNotificationChannel(context);
        int value = BelnoLiaPreferences.getNotificationInterval(context);
        // The interval value picks the plural form and is also the format argument. This plural
        // text becomes the body and expanded text, while the fixed string becomes the heading.
        final String title = context.getResources().getQuantityString(R.plurals.text_breathmode_tip_notification_title_plurals, value, value);
        final String content = context.getString(R.string.text_breathmode_tip_notification_content);
        final androidx.core.app.NotificationCompat.Builder notifyBuilder = new androidx.core.app.NotificationCompat.Builder(context, helpChannel.getId())
                .setContentTitle(content)
                .setContentText(title)
                .setSmallIcon(R.drawable.zen_mode_notification_icon)
                .setStyle(new androidx.core.app.NotificationCompat.BigTextStyle().bigText(title))
                .setAutoCancel(true);

        // Same tap target, extra and flags as the daily notification, so taps from either
        // notification reach HomeActivity the same way.
        Intent jumpIntent = new Intent(context, HomeActivity.class);
        jumpIntent.putExtra("value_note", "notification_click");
        jumpIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        jumpIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        notifyBuilder.setContentIntent(PendingIntent.getActivity(context, REST_NOTIFICATION_ID, jumpIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));

        // Shares MAIN_NOTIFICATION_ID with the daily notification, so posting this replaces a
        // daily notification that is still showing.
        notificationManager.notify(MAIN_NOTIFICATION_ID, notifyBuilder.build());
    }

    public static void sendRestTipsNotification(Context context) {
        LogUtils2.info(TAG, "sendRestTipsNotification called");
        if (context == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel helpChannel = getOrCreateNotificationChannel(context);
        // Minutes elapsed since the breath mode session started
        int minutes = (int) ((System.currentTimeMillis() - BelnoLiaPreferences.getBreathStartTime()) / 60L / 1000L);
        LogUtils2.debug(TAG, "sendRestTipsNotification " + minutes);
        // minutes both picks the plural form and is formatted with the default locale's digits as
        // the argument.
        final String content = context.getResources().getQuantityString(R.plurals.rest_tips_content,
                minutes,
                String.format(Locale.getDefault(), "%d", minutes));
        final androidx.core.app.NotificationCompat.Builder notifyBuilder = new androidx.core.app.NotificationCompat.Builder(context, helpChannel.getId())
                .setSmallIcon(R.drawable.zen_mode_notification_icon)
                .setAutoCancel(true)
                .setContentTitle(context.getString(R.string.rest_tips_title))
                .setContentText(content)
                .setStyle(new androidx.core.app.NotificationCompat.BigTextStyle()
                        .bigText(content));
        // This intent has no extras or flags, unlike the HomeActivity taps, and has the same
        // target as createInBreathModePendingIntent.
        Intent jumpIntent = new Intent(context, InBreathModeActivity.class);
        notifyBuilder.setContentIntent(PendingIntent.getActivity(context, REST_NOTIFICATION_ID, jumpIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));

        notificationManager.notify(REST_NOTIFICATION_ID, notifyBuilder.build());

        // Only when isSettingsScreenDisplay returns true is the key display_zen_aod_rest passed
        // with value 1 to the compat provider call. This happens after the notification is posted.
        if (BelnoLiaPreferences.isSettingsScreenDisplay(context)) {
            com.oplus.compat.provider.b_2.b_3.f("display_zen_aod_rest", 1);
        }
    }

    /**
     * Day {@code days} of the 21-day challenge: a zen session before {@code endTime} keeps the day.
     */
    public static void sendZen21DaysChallengeNotification(Context context, int days, String endTime) {
        // The strings are resolved here, before the null check inside sendZen21DaysNotification,
        // so context must be non-null.
        sendZen21DaysNotification(context, ZEN21DAYS_CHALLENGE_NOTIFICATION_ID,
                context.getString(R.string.zen21days_challenge_notification_title, days),
                context.getString(R.string.zen21days_challenge_notification_content, endTime));
    }

    /**
     * The 21-day challenge ended unfinished on day {@code days}.
     */
    public static void sendZen21DaysChallengeFailedNotification(Context context, int days) {
        // days fills only the content string, and the title is fixed. This notification has its
        // own id, so it does not replace a daily challenge reminder.
        sendZen21DaysNotification(context, ZEN21DAYS_CHALLENGE_FAILED_NOTIFICATION_ID,
                context.getString(R.string.zen21days_challenge_failed_notification_title),
                context.getString(R.string.zen21days_challenge_failed_notification_content, days));
    }

    /**
     * Both challenge notifications go through this method, and only the id, title and content
     * differ between them.
     */
    private static void sendZen21DaysNotification(Context context, int notificationId, String title, String content) {
        LogUtils2.info(TAG, "sendZen21DaysNotification notificationId = " + notificationId);
        if (context == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel helpChannel = getOrCreateNotificationChannel(context);
        final androidx.core.app.NotificationCompat.Builder notifyBuilder = new androidx.core.app.NotificationCompat.Builder(context, helpChannel.getId())
                .setSmallIcon(R.drawable.zen_mode_notification_icon)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(content);
        Intent jumpIntent = new Intent(context, HomeActivity.class);
        jumpIntent.putExtra("value_note", "notification_click");
        // Using the notification id as the request code gives each challenge notification its own
        // PendingIntent, separate from those on REST_NOTIFICATION_ID. No task flags are added,
        // unlike the daily tap intent.
        notifyBuilder.setContentIntent(PendingIntent.getActivity(context, notificationId, jumpIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        notificationManager.notify(notificationId, notifyBuilder.build());
    }

}
