/*
 * Each test builds a policy page and either calls the single ClickableSpan that link finds in a
 * TextView, or clicks a view. It then checks the intent the page started, or the .txt files that
 * savedPolicies lists in the public Documents folder. The save checks compare the file text with
 * the text the page shows. The export page's save lands later, so that test polls; the domestic
 * page's save is read at once.
 */
package com.ixlalor.belnolia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.ixlalor.belnolia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The current policy page shows its text with a link that opens WebViewActivity, saves the policy
 * text to Documents, and opens the history version; the domestic page's links open the
 * information list and its history version.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPagesTest {

    @Test
    public void policyLinkOpensWebView() {
        AnnouncementActivityExport2 activity =
                Robolectric.buildActivity(AnnouncementActivityExport2.class).setup().get();
        // The span's onClick is called directly, without touch handling. The intent must carry
        // policy_v2_info1_url as its url extra.
        link(activity.mBinding.policyOneInfo1).onClick(activity.mBinding.policyOneInfo1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(activity.getString(R.string.policy_v2_info1_url), next.getStringExtra("url"));

        // The started intent is replayed into WebViewActivity, whose WebView shadow must have
        // loaded that same url.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals(next.getStringExtra("url"),
                shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void downloadSavesPolicyToDocuments() throws InterruptedException, IOException {
        AnnouncementActivityExport2 activity =
                Robolectric.buildActivity(AnnouncementActivityExport2.class).setup().get();
        assertEquals(activity.getString(R.string.policy_download_click),
                activity.mBinding.tvDownload.getText().toString());
        // The file appears after the click returns, so the loop polls up to 100 times at 50 ms
        // (about 5 s), idling the main looper each pass, until a .txt file exists.
        activity.mBinding.tvDownload.performClick();
        File[] saved = null;
        for (int i = 0; i < 100 && (saved == null || saved.length == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            saved = savedPolicies();
        }
        assertTrue(saved != null && saved.length == 1);
        // The file name starts with policy_name plus a dash, and its text holds the page's first
        // info text.
        assertTrue(saved[0].getName().startsWith(activity.getString(R.string.policy_name) + "-"));
        assertTrue(Files.readString(saved[0].toPath()).contains(activity.mBinding.policyOneInfo1.getText()));
    }

    @Test
    public void domesticPolicySavesShownTextAndOpensInformationListAndHistory() throws IOException {
        AnnouncementActivityDomestic1 activity =
                Robolectric.buildActivity(AnnouncementActivityDomestic1.class).setup().get();
        TextView info = activity.findViewById(R.id.policy_one_info1);
        // The domestic page's info link opens InformationListActivity rather than a web view.
        link(info).onClick(info);
        assertEquals(InformationListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TextView download = activity.findViewById(R.id.tv_download);
        link(download).onClick(download);
        // Read with no polling, so this page's save must be written by the time onClick returns.
        assertTrue(Files.readString(savedPolicies()[0].toPath()).contains(info.getText()));

        TextView history = activity.findViewById(R.id.tv_look_up_history);
        // The history link starts the older domestic page; that intent is replayed and the page
        // need only show some policy text.
        link(history).onClick(history);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnnouncementActivityDomestic.class.getName(), next.getComponent().getClassName());
        AnnouncementActivityDomestic page =
                Robolectric.buildActivity(AnnouncementActivityDomestic.class, next).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.policy_one_info1)).getText().length() > 0);
    }

    @Test
    public void historyVersionOpens() {
        AnnouncementActivityExport2 activity =
                Robolectric.buildActivity(AnnouncementActivityExport2.class).setup().get();
        assertEquals(activity.getString(R.string.policy_content_title_look_up_history),
                activity.mBinding.tvLookUpHistory.getText().toString());
        // For the export page, the history version is AnnouncementActivityExport.
        activity.mBinding.tvLookUpHistory.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnnouncementActivityExport.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Fails the test unless the view's text holds exactly one ClickableSpan, and returns that
     * span. The cast requires the text to be Spanned.
     */
    private static ClickableSpan link(TextView view) {
        Spanned text = (Spanned) view.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        return links[0];
    }

    /**
     * listFiles returns null if the folder does not exist; the download loop treats that as not
     * yet saved.
     */
    private static File[] savedPolicies() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        return folder.listFiles((dir, name) -> name.endsWith(".txt"));
    }
}
