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
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.ServerRule;
import com.ixlalor.belnolia.activity.zen21.fragment.QuitChallengeFragment;
import com.ixlalor.belnolia.net.entity.UserInfo;
import com.ixlalor.belnolia.net.entity.VirtualUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

/**
 * Joining with a bedtime reaches the server and arms the daily alarm; a finished session records
 * the day; quitting ends the challenge and its alarms.
 */
@RunWith(RobolectricTestRunner.class)
public class BedtimeActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Rule
    public final ServerRule server = new ServerRule();

    private void join() throws InterruptedException {
        Zen21NetUtils.initUserStatus(null);
        waitFor(() -> !TextUtils.isEmpty(VirtualUser.getSavedUser()) && ZenUtils.getUserStatus() != null);

        // A bedtime that has not begun yet: the screen offers the one kept before.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        Zen21PreferencesUtil.setBedTimeFrom(context, (hour + 2) % 24, 0);
        Zen21PreferencesUtil.setBedTimeTo(context, (hour + 3) % 24, 0);
        BedtimeActivity activity = Robolectric.buildActivity(BedtimeActivity.class).setup().get();
        activity.findViewById(R.id.join).performClick();
        waitFor(activity::isFinishing);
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
        join();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new QuitChallengeFragment()).commitNow();
        host.findViewById(R.id.quit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !ZenUtils.isJoinIn());
        assertFalse(ZenUtils.isInChallenge());
        assertNull(shadowOf(context.getSystemService(AlarmManager.class)).peekNextScheduledAlarm());
    }
}
