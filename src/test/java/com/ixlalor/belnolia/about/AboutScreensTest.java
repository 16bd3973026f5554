/*
 * Builds each About screen with Robolectric, reads its visible text, clicks a control and checks
 * the intent it started. The open-source test instead waits for its text to be filled in.
 */
package com.ixlalor.belnolia.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.OpenSourceActivity;
import com.ixlalor.belnolia.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Both About screens show the app name (the first with its version), and open the legal notices
 * or the privacy page; the open-source notices show.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {

    @Test
    public void aboutShowsNameAndOpensPrivacy() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String about = ((TextView) activity.findViewById(R.id.tv_about)).getText().toString();
        assertTrue(about.startsWith(activity.getString(R.string.app_name)));
        // The check expects the version label and "16.7.1" joined with no separator at the very
        // end of the text.
        assertTrue(about.endsWith(activity.getString(R.string.app_version) + "16.7.1"));
        activity.findViewById(R.id.privacy_policy).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The privacy click is checked only by the intent it sends: the action here, and the
        // notice type in the extra below.
        assertEquals("android.oem.intent.action.OP_LEGAL", next.getAction());
        // The default 0 makes a missing extra fail, since the expected value is 3.
        assertEquals(3, next.getIntExtra("op_legal_notices_type", 0));
    }

    @Test
    public void materialAboutShowsNameAndOpensPrivacy() {
        com.google.android.material.about.AboutActivity activity =
                Robolectric.buildActivity(com.google.android.material.about.AboutActivity.class).setup().get();
        assertEquals(activity.getString(R.string.app_name), activity.getAppNameTextView().getText().toString());
        // On this screen, the framework's button2 id is the control that opens the privacy page.
        activity.findViewById(android.R.id.button2).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // Only the scheme is checked, not the page address.
        assertTrue(next.getStringExtra("url").startsWith("https://"));
    }

    @Test
    public void openSourceNoticesShow() throws InterruptedException {
        OpenSourceActivity activity = Robolectric.buildActivity(OpenSourceActivity.class).setup().get();
        TextView notice = activity.findViewById(R.id.tv_open_source);
        // Stops as soon as the text is non-empty, after at most 100 rounds of 50 ms (about 5
        // seconds). The main looper is idled each round so work posted back to it runs.
        for (int i = 0; i < 100 && notice.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(notice.getText().toString().startsWith("Open source notices"));
    }
}
