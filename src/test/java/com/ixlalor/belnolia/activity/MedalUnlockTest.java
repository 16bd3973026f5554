/*
 * Runs the bedtime challenge against a local server. User status is loaded, the user joins from
 * BedtimeActivity, and seven results one day apart are posted until the day count reaches seven
 * and the zen7day medal is held. The newer finish screen then shows a medal dialog on window
 * focus; its button opens the medal detail, which opens the share screen. The share screen saves
 * its card through GalleryProvider and shares it through a chooser that wraps a send intent. Each
 * step waits on state filled in from server replies.
 */
package com.ixlalor.belnolia.activity;

import static com.ixlalor.belnolia.ServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixlalor.belnolia.GalleryProvider;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.ServerRule;
import com.ixlalor.belnolia.activity.zen21.BedtimeActivity;
import com.ixlalor.belnolia.activity.zen21.Zen21NetUtils;
import com.ixlalor.belnolia.activity.zen21.ZenUtils;
import com.ixlalor.belnolia.utils.MedalUtils;
import com.ixlalor.belnolia.widget.MedalUnlockDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Seven challenge days (a result on each) earn the 7-day medal: the finish screen announces it, its detail and share
 * screens show it, and the share screen saves and shares its card.
 */
@RunWith(RobolectricTestRunner.class)
public class MedalUnlockTest {
    @Rule
    public final ServerRule server = new ServerRule();

    @Test
    public void sevenDaysEarnTheMedalThatDetailAndShareShowSaveAndShare() throws Exception {
        // Status arrives from the server later, so the test waits until ZenUtils holds it before
        // opening the bedtime screen.
        Zen21NetUtils.initUserStatus(null);
        waitFor(() -> ZenUtils.getUserStatus() != null);
        BedtimeActivity bedtime = Robolectric.buildActivity(BedtimeActivity.class).setup().get();
        bedtime.findViewById(R.id.join).performClick();
        // Joining counts only once ZenUtils reports it.
        waitFor(ZenUtils::isJoinIn);
        for (int day = 1; day <= 7; day++) {
            // Timestamps are in seconds: day 1 is six days ago and day 7 is now; for example, day
            // 3 is now minus 4 × 86400. Each result is posted with 30 and "success".
            Zen21NetUtils.setResult(System.currentTimeMillis() / 1000L - (7 - day) * 86400L, 30, "success");
            final int days = day;
            // Waiting for the day count to equal the loop day keeps the results in order and shows
            // each one was counted; days is a final copy for the lambda.
            waitFor(() -> ZenUtils.getUserStatus().mDays21 == days);
        }
        assertNotNull(MedalUtils.findMedal(ZenUtils.getUserStatus(), "zen7day"));

        // The finish screen receives 30 minutes and 7 sessions.
        Intent finish = new Intent().putExtra("minutes", 30).putExtra("totaltimes", 7);
        ActivityController<BreathFinishShareActivityNew> controller =
                Robolectric.buildActivity(BreathFinishShareActivityNew.class, finish).setup();
        // Window focus is given by hand, and the medal dialog is checked right after.
        controller.windowFocusChanged(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MedalUnlockDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.button).performClick();

        Intent detailIntent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MedalDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        // openMedal names the medal the detail screen opens on.
        assertEquals("zen7day", detailIntent.getStringExtra("openMedal"));
        MedalDetailActivity detail = Robolectric.buildActivity(MedalDetailActivity.class, detailIntent).setup().get();
        // The detail shows the title upper-cased; the share screen below shows it as written.
        assertEquals(detail.getString(R.string.medals_7days_title).toUpperCase(),
                ((TextView) detail.findViewById(R.id.medal_title)).getText().toString());

        detail.findViewById(R.id.button).performClick();
        Intent shareIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(MedalShareActivity.class.getName(), shareIntent.getComponent().getClassName());
        MedalShareActivity share = Robolectric.buildActivity(MedalShareActivity.class, shareIntent).setup().get();
        assertEquals(share.getString(R.string.medals_7days_title),
                ((TextView) share.findViewById(R.id.medal_title)).getText().toString());

        // Installs GalleryProvider so the save has a gallery to write to; the test later checks
        // that exactly one image landed there.
        GalleryProvider.install();
        // The save is triggered through the toolbar menu item with id menu_item_settings, and its
        // toast is awaited.
        share.getToolbar().getMenu().performIdentifierAction(R.id.menu_item_settings, 0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(share.getString(R.string.text_save_to_gallery_success), ShadowToast.getTextOfLatestToast());
        GalleryProvider.assertOneImageSaved(share.getContentResolver());
        share.findViewById(R.id.btn_share).performClick();
        // Sharing completes later, so the test waits for a started activity; its EXTRA_INTENT
        // holds the send intent.
        waitFor(() -> shadowOf(share).peekNextStartedActivity() != null);
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
    }
}
