package com.ixlalor.belnolia.activity.zen21;

import static com.ixlalor.belnolia.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.ServerRule;
import com.ixlalor.belnolia.net.entity.UserInfo;
import com.ixlalor.belnolia.net.entity.VirtualUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Joining with a bedtime reaches the server and arms the daily alarm; a finished session records
 * the day; quitting ends the challenge and its alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class BedtimeActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Rule
    public final ServerRule server = new ServerRule();

    /** Joins from the challenge screen, as the home screen's 21-day status opens it. */
    private Zen21DaysActivity join() throws InterruptedException {
        // As on a phone, Retrofit answers on the main thread (it picks its Android platform by the VM's name).
        System.setProperty("java.vm.name", "Dalvik");
        Zen21NetUtils.initUserStatus(null);
        waitFor(() -> !TextUtils.isEmpty(VirtualUser.getSavedUser()) && ZenUtils.getUserStatus() != null);

        // An event open for 30 more days, kept in the form the challenge screen reads.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        long now = System.currentTimeMillis();
        Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_EVENT_START, fmt.format(new Date(now)));
        Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_EVENT_END,
                fmt.format(new Date(now + 30L * 24 * 3600 * 1000)));
        // A bedtime that has not begun yet: the screen offers the one kept before.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Zen21PreferencesUtil.setBedTimeFrom(context, (hour + 2) % 24, 0);
        Zen21PreferencesUtil.setBedTimeTo(context, (hour + 3) % 24, 0);
        Zen21DaysActivity challenge = Robolectric.buildActivity(Zen21DaysActivity.class).setup().get();
        challenge.findViewById(R.id.add_in).performClick();
        Intent bedtime = shadowOf(challenge).getNextStartedActivityForResult().intent;
        BedtimeActivity activity = Robolectric.buildActivity(BedtimeActivity.class, bedtime).setup().get();
        activity.findViewById(R.id.join).performClick();
        waitFor(activity::isFinishing);
        shadowOf(challenge).receiveResult(bedtime, shadowOf(activity).getResultCode(), null);
        waitFor(() -> challenge.findViewById(R.id.quit) != null);
        return challenge;
    }

    /** Before the event's dates have been fetched, Join still goes on to the bedtime setup. */
    @Test
    public void joinWithoutEventDatesOpensTheBedtimeSetup() {
        Zen21DaysActivity challenge = Robolectric.buildActivity(Zen21DaysActivity.class).setup().get();
        challenge.findViewById(R.id.add_in).performClick();
        assertEquals(BedtimeActivity.class.getName(),
                shadowOf(challenge).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void joinThenRecordADay() throws Exception {
        join();
        assertTrue(ZenUtils.isJoinIn());
        assertTrue(ZenUtils.isInChallenge());
        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        assertEquals("com.ixlalor.belnolia.action.ZEN21DAYS_CHALLENGE_DAILY_START_ACTION",
                shadowOf(shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent().getAction());

        // A finished session sends its result, as the in-session screen does at its end.
        Zen21NetUtils.setResult(System.currentTimeMillis() / 1000L, 30, "success");
        waitFor(() -> ZenUtils.getUserStatus().mDays21 == 1);
        UserInfo.UserStatus status = ZenUtils.getUserStatus();
        assertEquals(1, status.mNumber21);
        assertTrue(ZenUtils.getZen21DailyPunch());
    }

    @Test
    public void quitEndsTheChallenge() throws Exception {
        Zen21DaysActivity challenge = join();
        challenge.findViewById(R.id.quit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !ZenUtils.isJoinIn() && challenge.findViewById(R.id.add_in) != null);
        assertFalse(ZenUtils.isInChallenge());
        assertNull(shadowOf(context.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
    }
}
