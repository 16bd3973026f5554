/*
 * Checks that the rest tip reaches the session screen. A 60-minute light zen session is prepared,
 * then given the state of one that began ten minutes ago: the mode flag, the start time and an
 * expected end in the DataStore. The session screen is set up with the home intent. The rest
 * action is broadcast with the start time as its id, and exactly one notification with the
 * rest-tip title must follow.
 */
package com.ixlalor.belnolia.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.InBreathModeActivity;
import com.ixlalor.belnolia.extensions.GlobalKt;
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.BreathModeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** During a long session the rest-tip alarm's broadcast reaches the session screen, which posts the rest tip. */
@RunWith(RobolectricTestRunner.class)
public class RestTipTest {

    @Test
    public void restAlarmPostsTheRestTip() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent home = SessionTestSpaces.startLightZenSession(10, 60);
        // A session that began ten minutes ago: the screen resumes it rather than counting in.
        long start = System.currentTimeMillis() - 10 * 60000L;
        Settings.Secure.putInt(context.getContentResolver(), BreathModeUtil.BREATH_MODE_STATUS_KEY, BreathModeUtil.STATE_ON);
        BelnoLiaPreferences.setBreathStartTime(start);
        // The end that the session's start stored: 50 minutes from now.
        GlobalKt.saveData(GlobalKt.getDataStore(), BelnoLiaPreferenceKeys.INSTANCE.getExpectedEndTime(), start + 60 * 60000L);
        // Reads the stored end back synchronously until it matches, up to 100 rounds of 20 ms, so
        // the value is in place when the screen starts.
        for (int i = 0; i < 100 && GlobalKt.readLongSync(GlobalKt.getDataStore(), BelnoLiaPreferenceKeys.INSTANCE.getExpectedEndTime(), 0L) != start + 60 * 60000L; i++) {
            Thread.sleep(20);
        }
        // The screen is created only after the stored state is in place, since it starts from that
        // state.
        ActivityController<InBreathModeActivity> controller = Robolectric.buildActivity(InBreathModeActivity.class, home).setup();

        // What WorkerUtil's rest alarm delivers.
        Intent rest = new Intent("com.ixlalor.belnolia.action.ZEN_REST").setPackage(context.getPackageName()).putExtra("id", start);
        context.sendBroadcast(rest);
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification tip = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(context.getString(R.string.rest_tips_title), shadowOf(tip).getContentTitle().toString());
        assertNotNull(tip.contentIntent);
        // Takes the screen through pause, stop and destroy so it does not keep running after the
        // test.
        controller.pause().stop().destroy();
    }
}
