package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.ixlalor.belnolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The current policy page shows its text with a link that opens WebViewActivity, saves the policy
 * text to Documents, and opens the history version.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPagesTest {

    @Test
    public void policyLinkOpensWebView() {
        AnnouncementActivityExport2 activity =
                Robolectric.buildActivity(AnnouncementActivityExport2.class).setup().get();
        Spanned text = (Spanned) activity.mBinding.policyOneInfo1.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(activity.mBinding.policyOneInfo1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.policy_v2_info1_url), next.getStringExtra("url"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals(next.getStringExtra("url"),
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void downloadSavesPolicyToDocuments() throws InterruptedException {
        AnnouncementActivityExport2 activity =
                Robolectric.buildActivity(AnnouncementActivityExport2.class).setup().get();
        activity.mBinding.tvDownload.performClick();
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        File[] saved = null;
        for (int i = 0; i < 100 && (saved == null || saved.length == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            saved = folder.listFiles((dir, name) -> name.endsWith(".txt"));
        }
        assertTrue(saved != null && saved.length == 1);
        assertTrue(saved[0].getName().startsWith(activity.getString(R.string.policy_name) + "-"));
    }

    @Test
    public void historyVersionOpens() {
        AnnouncementActivityExport2 activity =
                Robolectric.buildActivity(AnnouncementActivityExport2.class).setup().get();
        activity.mBinding.tvLookUpHistory.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnnouncementActivityExport.class.getName(), next.getComponent().getClassName());
    }
}
