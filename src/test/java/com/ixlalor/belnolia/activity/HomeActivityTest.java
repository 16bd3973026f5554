/*
 * Runs whole home flows against a local ZenServer that serves one article. Each launch goes
 * through the splash screen to the home screen, and await pumps the main looper and lays out the
 * window until a matching shown view appears. setUp points the app's host at the server and turns
 * the guide off. tearDown signs out, stops the server and empties the database, so tests do not
 * see each other's rows. Tests that need rows or a signed-in account prepare them before launching
 * home, and each screen opened by a click is built from the intent the previous screen started.
 */
package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.garberex.appcompat.edittext.COUICardSingleInputView;
import com.google.gson.JsonObject;
import com.heytap.usercenter.accountsdk.agent.AccountAgentAdapter;
import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.ServerRule;
import com.ixlalor.belnolia.database.AppDatabase;
import com.ixlalor.belnolia.database.entity.LightZenEntity;
import com.ixlalor.belnolia.database.entity.SuperZenEntity;
import com.ixlalor.belnolia.net.EncryptHelper;
import com.ixlalor.belnolia.net.HostSyncManager;
import com.ixlalor.belnolia.stat.WeekStatActivity;
import com.ixlalor.belnolia.ui.setting.MeModeActivity;
import com.ixlalor.belnolia.ui.setting.MeModeActivityTest;
import com.ixlalor.belnolia.ui.setting.SettingsActivity;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.BreathModeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import zenserver.ZenServer;

/**
 * A returning user's launch goes home: the default spaces (renamed to the current language), the super zen card and the server's articles; a space starts a zen;
 * a new account's challenge card opens the challenge details with the days done, whose Join sets the first goal that the card then carries,
 * and sessions synced on two days from then on count two days done, whose 2-day medal the details offer to share;
 * the toolbar opens the own page, whose meditation card opens the week statistics and whose settings row opens the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Started fresh in each setUp and stopped in tearDown; the no-network test stops it early.
     */
    private ZenServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        server = new ZenServer().start();
        JsonObject article = new JsonObject();
        article.addProperty("title", "Breathe slowly");
        article.addProperty("url", "https://articles.example/breathe");
        server.addArticle(article);
        // Switches the app's host to the local server's URL and runs the host-change hook, so
        // later requests go there.
        EncryptHelper.updateHost(server.baseUrl());
        HostSyncManager.onHostChanged();
        // Marks the guide as not to be shown before any screen is launched.
        BelnoLiaPreferences.setShowGuide(app, false);
    }

    /** The database outlives a test in this process: each test starts on empty tables. */
    @After
    public void tearDown() throws Exception {
        // Signs out first, so the account from the challenge test is not carried into the next
        // test.
        AccountAgentAdapter.signOut();
        server.stop();
        // The clear runs on a worker thread, and get() blocks until it is done and rethrows any
        // failure.
        Executors.newSingleThreadExecutor().submit(() -> AppDatabase.getInstance(app).clearAllTables()).get();
    }

    private HomeActivity launchHome() {
        // Starts from the package's launcher intent, as the device would, and leaves the choice of
        // the next screen to the splash.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        // With the guide off the splash must route straight to home; home is then built with that
        // exact intent, so its extras arrive.
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    /** Lets the database, the server and the main thread run until the screen holds the view. */
    public static View await(View root, Predicate<View> wanted) throws InterruptedException {
        // Up to 200 passes of about 100 ms each (50 ms of looper time plus a 50 ms real sleep),
        // roughly 20 seconds, before failing with "not shown".
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // A fixed 1080 × 4000 measure and layout on every pass gives lists room to bind their
            // rows, so views loaded later join the tree.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            View found = find(root, wanted);
            if (found != null) return found;
            Thread.sleep(50);
        }
        throw new AssertionError("not shown");
    }

    private static View find(View view, Predicate<View> wanted) {
        // Searches depth-first and returns the first match in child order. isShown needs this view
        // and every ancestor to be visible in an attached window, so hidden views never match.
        if (view.isShown() && wanted.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static Predicate<View> text(String text) {
        // contentEquals compares characters, so styled or spannable text still matches a plain
        // string.
        return v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }

    @Test
    public void returningUserLaunchShowsTheHomeList() throws Exception {
        // The default spaces were stored under another language's names; home renames them.
        AppDatabase db = AppDatabase.getInstance(app);
        // Rows are inserted on a worker thread and get() waits, so they exist before home queries
        // them; ids -1 and -2 carry the names home must replace.
        Executors.newSingleThreadExecutor().submit(() -> {
            db.superZenDao().insert(new SuperZenEntity(0, 0, 60, 0, 203, 0, 0));
            db.lightZenDao().insert(new LightZenEntity(0, -1, "Arbeit", 40, 0, 203, 0, 2, new ArrayList<>(), 0, 0, 0));
            db.lightZenDao().insert(new LightZenEntity(0, -2, "Lernen", 40, 0, 203, 0, 1, new ArrayList<>(), 0, 0, 0));
        }).get();
        View root = launchHome().getWindow().getDecorView();
        // Home shows the current language's work and study names in place of the stored ones, then
        // the super zen card and the served article title.
        await(root, text(app.getString(R.string.dialog_zen_space_work)));
        await(root, text(app.getString(R.string.dialog_zen_space_study)));
        await(root, v -> v.getId() == R.id.settingSuperView);
        await(root, text("Breathe slowly"));
    }

    /** With the server out of reach the home still opens with its spaces, and waits out the articles fetch. */
    @Test
    public void opensWithNoNetwork() throws Exception {
        // Crashes on background threads would otherwise go unseen; every uncaught exception is
        // collected here instead.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> crashes.add(error));
        try {
            // Stopping the server before launch makes every request fail.
            server.stop();
            View root = launchHome().getWindow().getDecorView();
            await(root, text(app.getString(R.string.dialog_zen_space_work)));
            // About three seconds of looper time and sleep, so the failed article fetch returns
            // while crashes are still being collected.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
            }
        } finally {
            // The previous handler is restored even if await throws, so later tests keep the
            // default behaviour.
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
        // Comparing with an empty list prints any collected crashes in the failure message.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void lightZenSpaceStartsASession() throws Exception {
        HomeActivity home = launchHome();
        // With no rows stored, home shows its default spaces; the start button sits in the same
        // parent as the space's name.
        View row = await(home.getWindow().getDecorView(), text(app.getString(R.string.dialog_zen_space_work)));
        // A click within 600 ms of the device's start is taken for a double click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((View) row.getParent()).findViewById(R.id.startBtn).performClick();

        // The session starts through a HOME-category intent rather than an explicit class;
        // from_where marks a light zen, and zen_id -1 is the id the work space carries in the
        // first test.
        Intent session = shadowOf(home).getNextStartedActivity();
        assertTrue(session.hasCategory(Intent.CATEGORY_HOME));
        assertEquals("light_zen", session.getStringExtra("from_where"));
        assertEquals(-1, session.getIntExtra("zen_id", 0));
        // The session screen was enabled and made the default home, so the HOME intent reaches it.
        assertEquals(InBreathModeActivity.class.getName(),
                app.getPackageManager().resolveActivity(session, 0).activityInfo.name);
    }

    @Test
    public void challengeCardLeadsANewAccountToItsFirstGoal() throws Exception {
        // Signs an account in before the app's start-up sync runs, so the sync fetches its
        // challenge.
        IpcAccountEntity account = new IpcAccountEntity();
        account.accountName = "reader@example.org";
        account.authToken = "token-1";
        AccountAgentAdapter.signIn(account);
        // Adds two medal rules: a 7-day rule with id 101 and a 2-day copy with id 102. deepCopy
        // leaves the 7-day rule's conditions untouched when the copy is set to 2 days.
        JsonObject style = new JsonObject();
        style.addProperty("type", 1);
        JsonObject conditions = new JsonObject();
        conditions.addProperty("days", 7);
        JsonObject rule = new JsonObject();
        rule.addProperty("id", 101);
        rule.addProperty("medalDescription", "Keep your goal for 7 days");
        rule.addProperty("type", 1);
        rule.add("medalStyle", style);
        rule.add("conditions", conditions);
        server.addMedalRule(rule);
        JsonObject twoDays = rule.deepCopy();
        twoDays.addProperty("id", 102);
        twoDays.addProperty("medalDescription", "Keep your goal for 2 days");
        twoDays.getAsJsonObject("conditions").addProperty("days", 2);
        server.addMedalRule(twoDays);
        // The app's start syncs the account (its challenge) and the medal rules.
        BreathModeUtil.initServices(app);

        HomeActivity home = launchHome();
        View homeRoot = home.getWindow().getDecorView();
        // The card's bar max is 2, the smaller rule's day count, so the 2-day medal is the first
        // target; after two days it becomes 7.
        View card = await(homeRoot, v -> v.getId() == R.id.pbChallengeProgress);
        assertEquals(2, ((ProgressBar) card).getMax());
        ((View) card.getParent()).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(ChallengeDetailsActivity.class.getName(), details.getComponent().getClassName());

        ChallengeDetailsActivity detailsScreen = Robolectric.buildActivity(ChallengeDetailsActivity.class, details).setup().get();
        View root = detailsScreen.getWindow().getDecorView();
        await(root, text("Keep your goal for 2 days"));
        // Quantity 0 picks the plural form and "0" fills the count, giving the zero-days progress
        // line.
        await(root, text(app.getResources().getQuantityString(R.plurals.challenge_progress_text, 0, "0")));
        assertEquals(2, ((ProgressBar) detailsScreen.findViewById(R.id.progress_medal)).getMax());
        await(root, text(app.getString(R.string.bedtime_join))).performClick();
        // Join starts the goal screen for a result; Robolectric does not route results between
        // separately built activities, so receiveResult passes it back by hand.
        Intent goalIntent = shadowOf(detailsScreen).getNextStartedActivityForResult().intent;
        ChallengeGoalSettingActivity goal = Robolectric.buildActivity(ChallengeGoalSettingActivity.class, goalIntent).setup().get();
        EditText edit = ((COUICardSingleInputView) goal.findViewById(R.id.edit_view)).getEditText();
        edit.setText("ReadDaily");
        goal.findViewById(R.id.btn_confirm).performClick();
        ServerRule.waitFor(goal::isFinishing);
        shadowOf(detailsScreen).receiveResult(goalIntent, shadowOf(goal).getResultCode(), shadowOf(goal).getResultIntent());

        // The new goal appears both on the details screen and on the home card.
        await(root, text("ReadDaily"));
        await(homeRoot, text("ReadDaily"));

        // Sessions today and tomorrow are synced: two days done, which earns the 2-day medal.
        long now = System.currentTimeMillis();
        // Timestamps 20 minutes and 24 hours 20 minutes from now put the two sessions on two
        // different days.
        MeModeActivityTest.saveSession(app, now + 20 * 60 * 1000L, 20);
        MeModeActivityTest.saveSession(app, now + 24 * 3600 * 1000L + 20 * 60 * 1000L, 20);
        // Runs the start-up sync again, so the saved sessions count toward the challenge.
        BreathModeUtil.initServices(app);
        String twoDaysDone = app.getResources().getQuantityString(R.plurals.challenge_progress_text, 2, "2");
        await(homeRoot, text(twoDaysDone));
        // With the 2-day medal earned, the card's bar now aims at the 7-day rule.
        assertEquals(7, ((ProgressBar) await(homeRoot, v -> v.getId() == R.id.pbChallengeProgress)).getMax());
        // A fresh details screen from the same intent shows the two days done and offers sharing.
        ChallengeDetailsActivity doneScreen = Robolectric.buildActivity(ChallengeDetailsActivity.class, details).setup().get();
        await(doneScreen.getWindow().getDecorView(), text(twoDaysDone));
        await(doneScreen.getWindow().getDecorView(), text(app.getString(R.string.challenge_share)));
    }

    @Test
    public void toolbarOpensTheOwnPageAndItsSettingsAndWeekStatistics() throws Exception {
        HomeActivity home = launchHome();
        String me = app.getString(R.string.zen_mode_mine);
        // The mine toolbar item is found by content description; String.valueOf turns a null
        // description into "null" instead of throwing.
        await(home.getWindow().getDecorView(), v -> me.equals(String.valueOf(v.getContentDescription()))).performClick();
        Intent own = shadowOf(home).getNextStartedActivity();
        assertEquals(MeModeActivity.class.getName(), own.getComponent().getClassName());

        MeModeActivity ownPage = Robolectric.buildActivity(MeModeActivity.class, own).setup().get();
        View ownRoot = ownPage.getWindow().getDecorView();
        ((View) await(ownRoot, text(app.getString(R.string.text_days_unit))).getParent().getParent()).performClick();
        Intent week = shadowOf(ownPage).getNextStartedActivity();
        assertEquals(WeekStatActivity.class.getName(), week.getComponent().getClassName());
        WeekStatActivity weekScreen = Robolectric.buildActivity(WeekStatActivity.class, week).setup().get();
        // No sessions were stored, so the week screen shows its no-breath message.
        await(weekScreen.getWindow().getDecorView(), text(app.getString(R.string.week_stat_no_breath)));

        await(ownRoot, text(app.getString(R.string.settings))).performClick();
        Intent settings = shadowOf(ownPage).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        SettingsActivity settingsScreen = Robolectric.buildActivity(SettingsActivity.class, settings).setup().get();
        // The settings screen is recognised by its daily reminder entry.
        await(settingsScreen.getWindow().getDecorView(), text(app.getString(R.string.daily_reminder)));
    }
}
