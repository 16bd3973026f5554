package com.ixlalor.belnolia.ui.setting;

import static com.ixlalor.belnolia.ServerRule.waitFor;
import static com.ixlalor.belnolia.utils.DaoHelperExKt.safeSaveZenResult;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.heytap.usercenter.accountsdk.agent.AccountAgentAdapter;
import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.ServerRule;
import com.ixlalor.belnolia.database.AppDatabase;
import com.ixlalor.belnolia.database.entity.ZenResultEntity;
import com.ixlalor.belnolia.utils.BreathModeUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The profile page shows the signed-in account's user and the totals of the recorded sessions.
 */
@RunWith(RobolectricTestRunner.class)
public class MeModeActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void showsSignedInUserAndMeditationTotals() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        IpcAccountEntity account = new IpcAccountEntity();
        account.accountName = "reader@example.org";
        account.authToken = "token-1";
        account.showUserName = "Reader";
        AccountAgentAdapter.signIn(account);
        BreathModeUtil.initServices(app);
        long start = System.currentTimeMillis() - 24 * 3600 * 1000L;
        // A session of 90 minutes yesterday, saved off the main thread as the app saves results.
        Thread save = new Thread(() -> safeSaveZenResult(AppDatabase.getInstance(app).zenResultDao(),
                new ZenResultEntity(0, 1, "Work", 1, start, start + 90 * 60 * 1000L, 90, "", 1, null, 0)));
        save.start();
        save.join();

        MeModeActivity activity = Robolectric.buildActivity(MeModeActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        TextView times = activity.findViewById(R.id.tvMeditateTimeNumber);
        waitFor(() -> "Reader".contentEquals(title.getText()) && "1".contentEquals(times.getText()));

        assertEquals("reader@example.org", ((TextView) activity.findViewById(R.id.tv_summary)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvMeditateTimeHour)).getText().toString());
        assertEquals("30", ((TextView) activity.findViewById(R.id.tvMeditateTimeMinute)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.tvMeditateDayNumber)).getText().toString());
        AccountAgentAdapter.signOut();
    }
}
