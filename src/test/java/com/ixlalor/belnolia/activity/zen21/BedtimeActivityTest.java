package com.ixlalor.belnolia.activity.zen21;

import static com.ixlalor.belnolia.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.text.TextUtils;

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

/** Joining with a bedtime reaches the server and arms the daily alarm; a finished session records the day. */
@RunWith(RobolectricTestRunner.class)
public class BedtimeActivityTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void joinThenRecordADay() throws Exception {
        Zen21NetUtils.initUserStatus(null);
        waitFor(() -> !TextUtils.isEmpty(VirtualUser.getSavedUser()) && ZenUtils.getUserStatus() != null);

        BedtimeActivity activity = Robolectric.buildActivity(BedtimeActivity.class).setup().get();
        activity.findViewById(R.id.join).performClick();
        waitFor(activity::isFinishing);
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
}
