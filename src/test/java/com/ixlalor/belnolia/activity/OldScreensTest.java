/*
 * Drives the older screens under Robolectric, building each activity directly and reading what it
 * starts from the shadow's next-started intent instead of running that screen. The profile test
 * stores two local breath sessions and builds a seven-day challenge streak through the rule's
 * server. It then checks the profile's totals, its medal grid and the medal detail launch. The
 * second test checks that the guide and the old home each finish at once and forward to the next
 * screen.
 */
package com.ixlalor.belnolia.activity;

import static com.ixlalor.belnolia.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.ServerRule;
import com.ixlalor.belnolia.activity.zen21.BedtimeActivity;
import com.ixlalor.belnolia.activity.zen21.Zen21NetUtils;
import com.ixlalor.belnolia.activity.zen21.ZenUtils;
import com.ixlalor.belnolia.provider.BreathHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The older screens: the Gen-2 profile, and the Gen-1 guide and home. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    /**
     * Each test gets its own rule instance; waitFor, used throughout, comes from this rule's class
     * and blocks until its condition holds.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * Casts the view, so the id must name a TextView; returning a String lets totals be compared
     * with plain literals.
     */
    private static String text(MeModeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsLocalTotalsAndTheMedalGrid() throws Exception {
        // Both sessions fall on one calendar day, 09:00 for 40 minutes and 20:00 for 25 minutes.
        // So the profile should show 40 + 25 = 65 total minutes, 1 day, 2 sessions, and 25 as the
        // latest session's value.
        Calendar day = Calendar.getInstance();
        day.set(2026, Calendar.JANUARY, 5, 9, 0, 0);
        StatisticsActivityTest.addSession(context, day.getTimeInMillis(), 40);
        day.set(Calendar.HOUR_OF_DAY, 20);
        StatisticsActivityTest.addSession(context, day.getTimeInMillis(), 25);
        // As after a session: the finish screens drop the loaded records.
        BreathHelper.getInstance().close();

        // Seven challenge days earn the 7-day medal.
        Zen21NetUtils.initUserStatus(null);
        // The status loads in the background, so the bedtime screen is built only once a status
        // exists.
        waitFor(() -> ZenUtils.getUserStatus() != null);
        // Clicking join enrols the user, and results are posted only after isJoinIn holds.
        Robolectric.buildActivity(BedtimeActivity.class).setup().get().findViewById(R.id.join).performClick();
        waitFor(ZenUtils::isJoinIn);
        // Posts one successful 30-minute result per day, with times in seconds counting back from
        // now: i=1 gives now-6*86400 and i=7 gives now. Each wait checks that mDays21 has reached
        // i before the next post, so the count ends at 7.
        for (int i = 1; i <= 7; i++) {
            Zen21NetUtils.setResult(System.currentTimeMillis() / 1000L - (7 - i) * 86400L, 30, "success");
            // The lambda needs an effectively final copy of the loop variable.
            final int days = i;
            waitFor(() -> ZenUtils.getUserStatus().mDays21 == days);
        }

        // Built after the sessions and the streak exist, so its first load sees both.
        MeModeActivity activity = Robolectric.buildActivity(MeModeActivity.class,
                new Intent(context, MeModeActivity.class).putExtra("is_from_main", true)).setup().get();
        assertEquals("65", text(activity, R.id.total_minutes));
        assertEquals(activity.getString(R.string.text_minutes_unit), text(activity, R.id.total_minutes2));
        assertEquals("25", text(activity, R.id.last_zen_hours));
        assertEquals("1", text(activity, R.id.total_days));
        assertEquals("2", text(activity, R.id.total_times));

        // The RecyclerView creates no rows until it is measured and laid out, so each poll sizes
        // it at 1080 by 4000 px and lays it out again. The wait ends once six medal cells exist
        // and the first has its earned-time text bound.
        RecyclerView medals = activity.findViewById(R.id.medal_list);
        waitFor(() -> {
            medals.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            medals.layout(0, 0, 1080, 4000);
            return medals.getChildCount() == 6
                    && !((TextView) medals.getChildAt(0).findViewById(R.id.tv_medal_time)).getText().toString().isEmpty();
        });
        // The first cell is the 7-day medal, and its non-empty time text marks it as earned.
        assertEquals(activity.getString(R.string.medals_7days_title),
                ((TextView) medals.getChildAt(0).findViewById(R.id.medal_item_text)).getText().toString());
        // Only the 7-day medal is earned.
        assertTrue(((TextView) medals.getChildAt(1).findViewById(R.id.tv_medal_time)).getText().toString().isEmpty());

        // Clicking the earned cell starts MedalDetailActivity with openMedal set to zen7day.
        medals.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MedalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("zen7day", detail.getStringExtra("openMedal"));
    }

    /**
     * Only create is run for either screen, because each finishes inside onCreate; the test reads
     * the intent it started.
     */
    @Test
    public void guideAndHomeHandOverToTheLauncher() {
        // The guide counts as run (PreferencesUtil reports isRunGuide so), so it goes straight to the home.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).create().get();
        assertTrue(guide.isFinishing());
        Intent home = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // The home blocks itself in onCreate (so it is only created): it opens the app's launcher screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).create().get();
        // The old home finishes and forwards to SplashActivity rather than showing itself.
        assertTrue(main.isFinishing());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
