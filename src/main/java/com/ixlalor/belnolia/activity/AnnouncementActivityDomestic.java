/*
 * Shows a long policy text built from string resources, turns marked spans inside it into styled
 * or tappable segments, and lets the user save the shown text as a timestamped plain-text file in
 * the public Documents folder. onCreate inflates the view binding first, because setupPolicyViews,
 * setupScrollPadding and every later helper read views through that field. Taps on spans scroll
 * the page to one of two embedded tables, open WebViewActivity with an address taken from a string
 * resource, or start the save. After a save, a snackbar action opens the file through a file
 * manager, or failing that through the default browser using a FileProvider URI.
 */
package com.ixlalor.belnolia.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;

import com.garberex.appcompat.snackbar.COUISnackBar;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.databinding.AnnouncementActivityBinding;
import com.ixlalor.belnolia.utils.BrowserResolver;
import com.ixlalor.belnolia.utils.Callback2;
import com.ixlalor.belnolia.utils.FileOpenerUtils;
import com.ixlalor.belnolia.utils.LogUtils2;
import com.ixlalor.belnolia.utils.PolicyItem;
import com.ixlalor.belnolia.utils.SpecialTextUtils;
import com.ixlalor.belnolia.utils.TimeUtils;
import com.ixlalor.belnolia.utils.ToolbarHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class AnnouncementActivityDomestic extends BaseActivityNew {
    private static final String TAG = "AnnouncementActivity";
    private static final String TXT_EXTENSION = ".txt";
    /**
     * Request code checked in onRequestPermissionsResult; a result carrying it whose first entry
     * is granted starts the save.
     */
    private static final int REQUEST_CODE_STORAGE = 1002;
    /**
     * Passed unchanged as the duration argument of COUISnackBar.make.
     */
    private static final int SNACKBAR_DURATION = 2000;

    /**
     * Assigned in onCreate before any other method here reads it; every helper below dereferences
     * it without a null check.
     */
    private AnnouncementActivityBinding binding;



    /**
     * Joins the text of each direct TextView child of privacyContainer, in child order, each
     * followed by a newline; children that are not TextViews add nothing, including any text
     * nested inside them. Three TextView children reading A, B and C give "A\nB\nC\n", and no
     * children give an empty string.
     */
    private String getTextContent() {
        int count = binding.privacyContainer.getChildCount();
        StringBuilder sb = new StringBuilder();

        if (count > 0) {
            // The first child is read here and the loop starts at index 1, so together they visit
            // indices 0 through count-1 once each.
            View v = binding.privacyContainer.getChildAt(0);
            if (v instanceof TextView) {
                sb.append(((TextView) v).getText().toString());
                sb.append("\n");
            }
            for(int i = 1; i < count; i++) {
                View view = binding.privacyContainer.getChildAt(i);
                if(view instanceof TextView) {
                    sb.append(((TextView) view).getText());
                    sb.append("\n");
                }
            }
        }
        return sb.toString();
    }



    /**
     * Writes the joined text as UTF-8 bytes, and shows the snackbar only when the write succeeds;
     * on an I/O failure the error is only logged and the user sees nothing.
     */
    private void savePrivacyFile() {
        String content = getTextContent();
        File file = createPrivacyFile();

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(content.getBytes(StandardCharsets.UTF_8));
            // The action lambda captures the same File object that was just written, so "view"
            // opens exactly this save.
            COUISnackBar snackBar = COUISnackBar.make(binding.scrollView, getString(R.string.privacy_policy_save_in_doc), SNACKBAR_DURATION);
            snackBar.setOnAction(R.string.privacy_policy_view_doc, v -> openSavedFile(file, v));
            snackBar.show();
        } catch (FileNotFoundException e) {
            LogUtils2.error(TAG, e.getMessage());
        } catch (IOException e) {
            LogUtils2.error(TAG, e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogUtils2.error(TAG, e.getMessage());
                }
            }
        }
    }

    /**
     * Builds the target path only; the file itself is created when savePrivacyFile opens a
     * FileOutputStream on it. The name is policy_name, a dash, the current time in pattern
     * yyyy-MM-dd-HHmmss, then .txt.
     */
    private File createPrivacyFile() {
        File privacyFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        if (!privacyFolder.exists()) {
            // The mkdirs result is only logged; if it fails, the later FileOutputStream throws and
            // savePrivacyFile logs that instead.
            boolean res = privacyFolder.mkdirs();
            LogUtils2.debug(TAG, "getPrivacyFile, mkdir state " + res);
        }
        String fileName = getString(R.string.policy_name) + "-" + TimeUtils.formatWithPattern(System.currentTimeMillis(), "yyyy-MM-dd-HHmmss") + TXT_EXTENSION;
        return new File(privacyFolder, fileName);
    }

    /**
     * Both startChildPrivacyActivity and openWebPage build their intent here, with the address
     * under the extra key "url".
     */
    private Intent createWebViewIntent(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", url);
        return intent;
    }
    private void setupScrollPadding() {
        // The callback receives the toolbar's measured height and sets the scroll view's top
        // padding to that height plus a fixed spacing dimension, keeping the other three sides.
        // For example, a 56px toolbar and a 12px dimension give 68px of top padding, so content
        // starts below the toolbar.
        ToolbarHelper.INSTANCE.setupDefaultToolbar(this, measuredHeight -> {
            int paddingTop = measuredHeight + getResources().getDimensionPixelSize(R.dimen.coui_list_to_ex_top_padding);
            binding.scrollView.setPadding(
                    binding.scrollView.getPaddingLeft(),
                    paddingTop,
                    binding.scrollView.getPaddingRight(),
                    binding.scrollView.getPaddingBottom()
            );
            // With clipping to padding off, content can scroll up into the padded area instead of
            // being cut off at its edge.
            binding.scrollView.setClipToPadding(false);
        });
        ViewCompat.setNestedScrollingEnabled(binding.scrollView, true);
    }
    /**
     * Falls back to the default browser only when openInFileManager returns false.
     */
    private void openSavedFile(File file, View v) {
        if (!FileOpenerUtils.openInFileManager(getBaseContext(), file)) {
            openFileInViewer(file);
        }
    }
    private void scrollToSectionOne() {
        // getTop is measured from the table root's own parent, so this lands on the table only
        // when that parent is the scroll view's content.
        binding.scrollView.scrollTo(0, binding.tableDomesticDevicePermission.getRoot().getTop());
    }

    /**
     * Targets the default browser's exact activity and gives it temporary read access to a content
     * URI for the file. It returns early, with a debug log, when either the package or the
     * activity name cannot be resolved.
     */
    private void openFileInViewer(File file) {
        final PackageManager pm = getPackageManager();
        final String packageName = BrowserResolver.getDefaultBrowserPackageName(pm);
        final String className = BrowserResolver.getDefaultBrowserActivityName(pm);
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(className)) {
            LogUtils2.debug(TAG, "openFile : no default browser");
            return;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setComponent(new ComponentName(packageName, className));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The authority must match a FileProvider declared by the app, and the file's folder must
        // be covered by its path configuration; otherwise getUriForFile throws
        // IllegalArgumentException, which is not caught here.
        Uri uri = FileProvider.getUriForFile(this, "com.ixlalor.belnolia.fileprovider", file, "");
        intent.setDataAndType(uri, "text/plain");
        try {
            // A failed launch is only logged, so the user gets no feedback.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils2.debug(TAG, "openFile : startActivity error" + e.getMessage());
        }
    }

    private void scrollToSectionTwo() {
        binding.scrollView.scrollTo(0, binding.tableDomesticInfoCollection.getRoot().getTop());
    }

    private void startChildPrivacyActivity() {
        startActivity(createWebViewIntent(getString(R.string.privacy_child_child_privacy)));
    }

    /**
     * webSrcId is a string resource id whose text is used as the address.
     */
    private void openWebPage(int webSrcId) {
        startActivity(createWebViewIntent(getString(webSrcId)));
    }
    /**
     * Each call passes a TextView, a base string resource and one or more PolicyItem entries, each
     * naming a span string and an integer mode. Entries that carry a Callback2 route a tap on
     * their span to saving, scrolling or opening a page.
     */
    public void setupPolicyViews() {

        SpecialTextUtils.appendSpecialText(this, binding.tvDownload, new PolicyItem(R.string.policy_download_click,1, new Callback2() {
            @Override
            public void run() {
                // Tapping this span saves the page text right away; onRequestPermissionsResult is
                // the other route into savePrivacyFile.
                savePrivacyFile();
            }
        }));
        SpecialTextUtils.appendFormattedText(this, binding.policyIncludeText1, R.string.policy_include_text_1,
                new PolicyItem(R.string.policy_include_text_1_in,1));

        SpecialTextUtils.appendFormattedText(this, binding.policySpecialTips5, R.string.policy_special_tips_5,
                new PolicyItem(R.string.policy_public_ex1,3),
                new PolicyItem(R.string.policy_public_ex1,3),
                new PolicyItem(R.string.policy_special_tips_5_in,3),
                new PolicyItem(R.string.policy_public_ex1,3));

        SpecialTextUtils.appendFormattedText(this, binding.policyOneInfo1, R.string.policy_one_info1,
                new PolicyItem(R.string.policy_one_info1_in,1));

        SpecialTextUtils.appendFormattedText(this, binding.policyOneInfo2, R.string.policy_one_info2,
                new PolicyItem(R.string.policy_one_info2_in,1, new Callback2() {
                    @Override
                    public void run() {
                        // Jumps down to the info-collection table.
                        scrollToSectionTwo();
                    }
                }),
                new PolicyItem(R.string.policy_one_info2_in2,1));

        SpecialTextUtils.appendFormattedText(this, binding.policyOneTitle12Text1, R.string.policy_one_title_1_2_text1,
                new PolicyItem(R.string.policy_one_title_1_2_text1_in,1));

        SpecialTextUtils.appendFormattedText(this, binding.policyOneTitle121Title1Text1, R.string.policy_one_title_1_2_1_title1_text1,
                new PolicyItem(R.string.policy_one_title_1_2_1_title1_text1_in,3));

        SpecialTextUtils.appendFormattedText(this, binding.policyOneTitle121Title2Text1, R.string.policy_one_title_1_2_1_title2_text1,
                new PolicyItem(R.string.policy_public_ex1,3));

        SpecialTextUtils.appendFormattedText(this, binding.policyOneTitle121Title2Text3, R.string.policy_one_title_1_2_1_title2_text3,
                new PolicyItem(R.string.policy_one_title_1_2_1_title2_text3_in,1, new Callback2() {
                    @Override
                    public void run() {
                        openWebPage(R.string.privacy_personal_heytap_privacy_url);
                    }
                }));

        SpecialTextUtils.appendFormattedText(this, binding.policyOneTitle124Text, R.string.policy_one_title_1_2_4_text,
                new PolicyItem(R.string.policy_one_title_1_2_4_text_in1,3),
                new PolicyItem(R.string.policy_one_title_1_2_4_text_in2,1, new Callback2() {
                    @Override
                    public void run() {
                        openWebPage(R.string.privacy_personal_heytap_notice_url);
                    }
                })
        );

        SpecialTextUtils.appendFormattedText(this, binding.policyOneTitle125Text, R.string.policy_one_title_1_2_5_text,
                new PolicyItem(R.string.policy_public_ex1,3),
                new PolicyItem(R.string.policy_one_title_1_2_5_text_in,3));

        SpecialTextUtils.appendFormattedText(this, binding.policyOneTitle13Text, R.string.policy_one_title_1_3_text,
                new PolicyItem(R.string.policy_public_ex1,3),
                new PolicyItem(R.string.policy_one_title_1_3_text_in1,1, new Callback2() {
                    @Override
                    public void run() {
                        // Jumps to the device-permission table.
                        scrollToSectionOne();
                    }
                }));

        SpecialTextUtils.appendFormattedText(this,binding.policyFourTitle44TextEnd, R.string.policy_four_title_4_4_text_end,
                new PolicyItem(R.string.policy_public_ex1,3),
                new PolicyItem(R.string.policy_four_title_4_4_text_end_in,3));

        SpecialTextUtils.appendFormattedText(this,binding.policyFiveTitle51Text2, R.string.policy_five_title_5_1_text2,
                new PolicyItem(R.string.policy_public_ex1,3));

        SpecialTextUtils.appendFormattedText(this,binding.policyContentTitleSixText, R.string.policy_content_title_six_text,
                new PolicyItem(R.string.policy_content_title_six_text_in,1));

        SpecialTextUtils.appendFormattedText(this,binding.policySixTitle64Text2, R.string.policy_six_title_6_4_text2,
                new PolicyItem(R.string.policy_six_title_6_4_text2_in,1,new Callback2() {
                    @Override
                    public void run() {
                        openWebPage(R.string.policy_six_title_6_4_text2_in);
                    }
                }));

        SpecialTextUtils.appendFormattedText(this,binding.policyContentTitleSevenText1, R.string.policy_content_title_seven_text1,
                new PolicyItem(R.string.policy_content_title_seven_text1_in,1,new Callback2() {
                    @Override
                    public void run() {
                        // Opens the page whose address is the privacy_child_child_privacy string.
                        startChildPrivacyActivity();
                    }
                }));

        SpecialTextUtils.appendFormattedText(this,binding.policyContentTitleTenText2, R.string.policy_content_title_ten_text2,
                new PolicyItem(R.string.policy_content_title_ten_text2_in, 0));

        // These two target TextViews sit inside the included info-collection table binding, the
        // same table that scrollToSectionTwo scrolls to.
        SpecialTextUtils.appendFormattedText(this,binding.tableDomesticInfoCollection.domesticInfoTable54, R.string.domestic_info_table_5_4,
                new PolicyItem(R.string.domestic_info_table_5_4_in, 3));

        SpecialTextUtils.appendFormattedText(this,binding.tableDomesticInfoCollection.domesticInfoTable64, R.string.domestic_info_table_6_4,
                new PolicyItem(R.string.domestic_info_table_6_4_in, 3));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to be inflated and set as the content view before setupPolicyViews and
        // setupScrollPadding run, since both read views through it; toolbar is a field inherited
        // from BaseActivityNew.
        binding = AnnouncementActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        toolbar.setBackgroundResource(R.drawable.coui_window_bg_with_card);
        toolbar.setTitle("");

        setupPolicyViews();

        setupScrollPadding();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array arrives when a permission request is interrupted, so the method
        // returns before reading element 0.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                // Only the first permission's result is checked; a denial falls through and
                // nothing is saved or shown.
                boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    savePrivacyFile();
                }
                break;
            default:
                break;
        }
    }
}
