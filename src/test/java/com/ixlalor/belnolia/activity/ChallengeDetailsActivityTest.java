package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import com.ixlalor.belnolia.net.util.NetUtils;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.BreathModeUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * A signed-in user sets a challenge goal; the home list shows the challenge banner with the next
 * medal's days, and the banner opens the challenge details with the days done.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeDetailsActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        Executors.newSingleThreadExecutor().submit(NetUtils::obtainToken).get(10, TimeUnit.SECONDS);
        IpcAccountEntity account = new IpcAccountEntity();
        account.accountName = "reader@example.org";
        account.authToken = "token-1";
        AccountAgentAdapter.signIn(account);
        JsonObject style = new JsonObject();
        style.addProperty("type", 1);
        JsonObject conditions = new JsonObject();
        conditions.addProperty("days", 7);
        JsonObject rule = new JsonObject();
        rule.addProperty("id", 101);
        rule.addProperty("medalName", "Seven days");
        rule.addProperty("medalDescription", "Keep your goal for 7 days");
        rule.addProperty("type", 1);
        rule.add("medalStyle", style);
        rule.add("conditions", conditions);
        server.server.addMedalRule(rule);
        BelnoLiaPreferences.setShowGuide(app, false);
    }

    @Test
    public void goalShowsOnTheHomeBannerAndTheDetailsShowProgress() throws Exception {
        ChallengeGoalSettingActivity goal = Robolectric.buildActivity(ChallengeGoalSettingActivity.class).setup().get();
        EditText edit = ((COUICardSingleInputView) goal.findViewById(R.id.edit_view)).getEditText();
        edit.setText("ReadDaily");
        goal.findViewById(R.id.btn_confirm).performClick();
        ServerRule.waitFor(goal::isFinishing);

        // The app's start syncs the account (its challenge) and the medal rules.
        BreathModeUtil.initServices(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        View root = home.getWindow().getDecorView();
        View banner = await(root, text("ReadDaily"));
        ProgressBar bannerProgress = ((View) banner.getParent()).findViewById(R.id.pbChallengeProgress);
        assertEquals(7, bannerProgress.getMax());

        ((View) banner.getParent()).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(ChallengeDetailsActivity.class.getName(), details.getComponent().getClassName());
        ChallengeDetailsActivity detailsScreen =
                Robolectric.buildActivity(ChallengeDetailsActivity.class, details).setup().get();
        View detailsRoot = detailsScreen.getWindow().getDecorView();
        await(detailsRoot, text("ReadDaily"));
        await(detailsRoot, text(app.getResources().getQuantityString(R.plurals.challenge_progress_text, 0, "0")));
        assertEquals(7, ((ProgressBar) detailsScreen.findViewById(R.id.progress_medal)).getMax());
        await(detailsRoot, text("Keep your goal for 7 days"));
    }

    /** Lets the database, the server and the main thread run until the screen holds the view. */
    private static View await(View root, Predicate<View> wanted) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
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
        if (view.isShown() && wanted.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Predicate<View> text(String text) {
        return v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }
}
