package com.ixlalor.belnolia.ui.setting;

import static com.ixlalor.belnolia.ServerRule.waitFor;
import static com.ixlalor.belnolia.utils.DaoHelperExKt.safeSaveZenResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.heytap.usercenter.accountsdk.agent.AccountAgentAdapter;
import com.heytap.usercenter.accountsdk.model.IpcAccountEntity;
import com.ixlalor.belnolia.GalleryProvider;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.ServerRule;
import com.ixlalor.belnolia.activity.MedalSaveOrShareActivity;
import com.ixlalor.belnolia.database.AppDatabase;
import com.ixlalor.belnolia.database.entity.ZenResultEntity;
import com.ixlalor.belnolia.ui.medal.MedalMileageDetailActivity;
import com.ixlalor.belnolia.utils.BreathModeUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The profile page shows the signed-in account's user and the totals of the recorded sessions, and
 * the medals, whose detail saves and shares the medal's card.
 */
@RunWith(RobolectricTestRunner.class)
public class MeModeActivityTest {
    @Rule
    public final ServerRule server = new ServerRule();

    private final Application app = ApplicationProvider.getApplicationContext();

    /** A session that ended at the given time, saved off the main thread as the app saves results. */
    private void saveSession(long end, int minutes) throws InterruptedException {
        Thread save = new Thread(() -> safeSaveZenResult(AppDatabase.getInstance(app).zenResultDao(),
                new ZenResultEntity(0, 1, "Work", 1, end - minutes * 60 * 1000L, end, minutes, "", 1, null, 0)));
        save.start();
        save.join();
    }

    @Test
    public void showsSignedInUserAndMeditationTotals() throws Exception {
        IpcAccountEntity account = new IpcAccountEntity();
        account.accountName = "reader@example.org";
        account.authToken = "token-1";
        account.showUserName = "Reader";
        AccountAgentAdapter.signIn(account);
        BreathModeUtil.initServices(app);
        // A session of 90 minutes yesterday.
        long start = System.currentTimeMillis() - 24 * 3600 * 1000L;
        saveSession(start + 90 * 60 * 1000L, 90);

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

    @Test
    public void earnedMedalOpensItsDetailWhoseCardIsSavedAndShared() throws Exception {
        saveSession(System.currentTimeMillis(), 12 * 60);
        MeModeActivity activity = Robolectric.buildActivity(MeModeActivity.class).setup().get();
        RecyclerView medals = activity.findViewById(R.id.medal_list);
        waitFor(() -> medals.getChildCount() == 3);
        // Twelve hours: the 10-hour medal is lit, the 50-hour one is not yet.
        assertEquals(R.drawable.ic_medal_hour_10,
                shadowOf(((ImageView) medals.getChildAt(0).findViewById(R.id.iv_medal)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_medal_hour_50_grey,
                shadowOf(((ImageView) medals.getChildAt(1).findViewById(R.id.iv_medal)).getDrawable()).getCreatedFromResId());

        medals.getChildAt(0).performClick();
        Intent detailIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MedalMileageDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        MedalMileageDetailActivity detail =
                Robolectric.buildActivity(MedalMileageDetailActivity.class, detailIntent).setup().get();
        assertEquals(app.getString(R.string.medal_mileage_default_one),
                ((TextView) detail.findViewById(R.id.tv_medal_name)).getText().toString());
        detail.findViewById(R.id.btn_single).performClick();
        MedalSaveOrShareActivity card = Robolectric.buildActivity(MedalSaveOrShareActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();

        waitFor(() -> card.getToolbar().getMenu().findItem(R.id.menu_item_settings) != null);
        GalleryProvider.install();
        card.getToolbar().getMenu().performIdentifierAction(R.id.menu_item_settings, 0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.text_save_to_gallery_success), ShadowToast.getTextOfLatestToast());
        GalleryProvider.assertOneImageSaved(app.getContentResolver());

        // The share button takes taps from 1.2 s of uptime on; Robolectric's clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        card.findViewById(R.id.btn_share).performClick();
        waitFor(() -> shadowOf(card).peekNextStartedActivity() != null);
        Intent send = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
