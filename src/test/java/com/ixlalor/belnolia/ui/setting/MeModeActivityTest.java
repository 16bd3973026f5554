/*
 * Robolectric tests for the profile screen, backed by a local ServerRule and a real app database.
 * saveSession writes finished sessions to the database on a separate thread. clearDatabase empties
 * the tables after each test so totals start from zero. Tests sign an account in through
 * AccountAgentAdapter and call BreathModeUtil.initServices, then build MeModeActivity. Because the
 * screen fills in asynchronously, each test waits with waitFor before it asserts. The medal tests
 * follow clicks into MedalMileageDetailActivity and MedalSaveOrShareActivity by replaying each
 * recorded start intent.
 */
package com.ixlalor.belnolia.ui.setting;

import static com.ixlalor.belnolia.ServerRule.waitFor;
import static com.ixlalor.belnolia.utils.DaoHelperExKt.safeSaveZenResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.heytap.usercenter.accountsdk.agent.AccountAgentAdapter;
import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;
import com.ixlalor.belnolia.GalleryProvider;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.ServerRule;
import com.ixlalor.belnolia.activity.MedalSaveOrShareActivity;
import com.ixlalor.belnolia.data.AccountRepo;
import com.ixlalor.belnolia.database.AppDatabase;
import com.ixlalor.belnolia.database.entity.ZenResultEntity;
import com.ixlalor.belnolia.ui.medal.MedalMileageDetailActivity;
import com.ixlalor.belnolia.utils.BreathModeUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Executors;

/**
 * The profile page shows the signed-in account's user and the totals of the recorded sessions, and
 * the medals, whose detail saves and shares the medal's card; a running time-limited medal counts only the sessions
 * inside its window.
 */
@RunWith(RobolectricTestRunner.class)
public class MeModeActivityTest {
    /**
     * The rule supplies the server the app talks to. The time-limited test adds a medal rule to
     * it.
     */
    @Rule
    public final ServerRule server = new ServerRule();

    private final Application app = ApplicationProvider.getApplicationContext();

    /** A session that ended at the given time, saved off the main thread as the app saves results. */
    public static void saveSession(Context app, long end, int minutes) throws InterruptedException {
        // The save runs on its own thread and join() waits for it, so the row exists when
        // saveSession returns. The start is end minus minutes times 60,000 ms; for 90 minutes that
        // is 5,400,000 ms before the end.
        Thread save = new Thread(() -> safeSaveZenResult(AppDatabase.getInstance(app).zenResultDao(),
                new ZenResultEntity(0, 1, "Work", 1, end - minutes * 60 * 1000L, end, minutes, "", 1, null, 0)));
        save.start();
        save.join();
    }

    /** The database outlives a test in this process: each test starts on empty tables. */
    @After
    public void clearDatabase() throws Exception {
        // The clear is submitted to a worker thread, and get() blocks until it finishes, so the
        // next test sees empty tables.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).clearAllTables()).get();
    }

    @Test
    public void showsSignedInUserAndMeditationTotals() throws Exception {
        IpcAccountEntity account = new IpcAccountEntity();
        account.accountName = "reader@example.org";
        account.authToken = "token-1";
        account.showUserName = "Reader";
        // The signed-in name, token and display name set here are what the profile header is
        // expected to show.
        AccountAgentAdapter.signIn(account);
        BreathModeUtil.initServices(app);
        // A session of 90 minutes yesterday.
        long start = System.currentTimeMillis() - 24 * 3600 * 1000L;
        // The session ends 90 minutes after start, so it starts exactly 24 hours ago and falls on
        // one earlier day.
        saveSession(app, start + 90 * 60 * 1000L, 90);

        MeModeActivity activity = Robolectric.buildActivity(MeModeActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        TextView times = activity.findViewById(R.id.tvMeditateTimeNumber);
        // Both the account name and the session count arrive asynchronously, so the test waits for
        // both before it checks the other fields.
        waitFor(() -> "Reader".contentEquals(title.getText()) && "1".contentEquals(times.getText()));

        assertEquals("reader@example.org", ((TextView) activity.findViewById(R.id.tv_summary)).getText().toString());
        // The 90 minutes split into 1 hour and 30 minutes: 90 / 60 = 1 and 90 % 60 = 30.
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvMeditateTimeHour)).getText().toString());
        assertEquals("30", ((TextView) activity.findViewById(R.id.tvMeditateTimeMinute)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvMeditateDayNumber)).getText().toString());
        // Signing out keeps this account from carrying over into tests that run later in the same
        // process.
        AccountAgentAdapter.signOut();
    }

    @Test
    public void runningTimeLimitedMedalShowsTheHoursInsideItsWindowOnly() throws Exception {
        IpcAccountEntity account = new IpcAccountEntity();
        account.accountName = "reader@example.org";
        account.authToken = "token-1";
        AccountAgentAdapter.signIn(account);
        long now = System.currentTimeMillis();
        long day = 24 * 3600 * 1000L;
        JsonObject conditions = new JsonObject();
        conditions.addProperty("hours", 10);
        conditions.addProperty("limitTimes", 10);
        // The window runs from two days ago to five days from now, so it contains the session that
        // ended one day ago but not the one that ended three days ago.
        conditions.addProperty("startTime", now - 2 * day);
        conditions.addProperty("endTime", now + 5 * day);
        JsonObject rule = new JsonObject();
        rule.addProperty("id", 301);
        rule.addProperty("medalName", "Ten hours this week");
        rule.addProperty("type", 3);
        rule.add("conditions", conditions);
        // The rule is offered by the server, so the app learns of the medal only after
        // initServices fetches the account data.
        server.server.addMedalRule(rule);
        saveSession(app, now - day, 120);       // inside the window: 2 hours
        saveSession(app, now - 3 * day, 300);   // before it
        BreathModeUtil.initServices(app);
        // The screen is built only once the account info carries the time-limit challenge, so the
        // medal list includes it from the start.
        waitFor(() -> AccountRepo.Companion.getInstance().getAccountInfoFlow().getValue() != null
                && AccountRepo.Companion.getInstance().getAccountInfoFlow().getValue().getTimeLimitChallenge() != null);

        MeModeActivity activity = Robolectric.buildActivity(MeModeActivity.class).setup().get();
        RecyclerView medals = activity.findViewById(R.id.medal_list);
        // Measuring and laying out again on each try lets rows that arrive later get bound. Four
        // rows is one more than the three in the earned-medal test, with the time-limited medal
        // added.
        waitFor(() -> {
            medals.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            medals.layout(0, 0, 1080, 4000);
            return medals.getChildCount() == 4;
        });
        View limited = null;
        for (int i = 0; i < medals.getChildCount(); i++) {
            View medal = medals.getChildAt(i).findViewById(R.id.iv_medal);
            // The time-limited medal is found by its content description, which carries the medal
            // name, not by position.
            if ("Ten hours this week".contentEquals(medal.getContentDescription())) {
                limited = medals.getChildAt(i);
            }
        }
        limited.performClick();
        MedalMileageDetailActivity detail = Robolectric.buildActivity(MedalMileageDetailActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ProgressBar progress = detail.findViewById(R.id.progress_bar);
        // The maximum is the rule's 10 hours. Progress is 2 because only the 120-minute session
        // lies in the window; the earlier 300-minute one is not counted.
        assertEquals(10, progress.getMax());
        assertEquals(2, progress.getProgress());
        AccountAgentAdapter.signOut();
    }

    @Test
    public void earnedMedalOpensItsDetailWhoseCardIsSavedAndShared() throws Exception {
        // 12 * 60 = 720 minutes gives a single session of twelve hours that ends now.
        saveSession(app, System.currentTimeMillis(), 12 * 60);
        MeModeActivity activity = Robolectric.buildActivity(MeModeActivity.class).setup().get();
        RecyclerView medals = activity.findViewById(R.id.medal_list);
        // No account is signed in here, and three medal rows appear.
        waitFor(() -> medals.getChildCount() == 3);
        // Twelve hours: the 10-hour medal is lit, the 50-hour one is not yet.
        assertEquals(R.drawable.ic_medal_hour_10,
                shadowOf(((ImageView) medals.getChildAt(0).findViewById(R.id.iv_medal)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_medal_hour_50_grey,
                shadowOf(((ImageView) medals.getChildAt(1).findViewById(R.id.iv_medal)).getDrawable()).getCreatedFromResId());

        // Tapping the first, lit medal records a start intent; the test checks its target and then
        // builds that activity from it.
        medals.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MedalMileageDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        MedalMileageDetailActivity detail =
                Robolectric.buildActivity(MedalMileageDetailActivity.class, detailIntent).setup().get();
        assertEquals(app.getString(R.string.medal_mileage_default_one),
                ((TextView) detail.findViewById(R.id.tv_medal_name)).getText().toString());
        // The single button opens the card screen. Its recorded intent is replayed to build
        // MedalSaveOrShareActivity.
        detail.findViewById(R.id.btn_single).performClick();
        MedalSaveOrShareActivity card = Robolectric.buildActivity(MedalSaveOrShareActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        // The toolbar menu is inflated asynchronously, so the test waits for the save item before
        // triggering it.
        waitFor(() -> card.getToolbar().getMenu().findItem(R.id.menu_item_settings) != null);
        // A gallery provider is installed before saving, and it is then checked for exactly one
        // stored image.
        GalleryProvider.install();
        card.getToolbar().getMenu().performIdentifierAction(R.id.menu_item_settings, 0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.text_save_to_gallery_success), ShadowToast.getTextOfLatestToast());
        GalleryProvider.assertOneImageSaved(app.getContentResolver());

        // The share button takes taps from 1.2 s of uptime on; Robolectric's clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        card.findViewById(R.id.btn_share).performClick();
        waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
        // The started activity is a chooser, and the actual send intent travels inside it as
        // EXTRA_INTENT.
        Intent send = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared card goes out as a stream URI, so a missing attachment fails here.
        assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
