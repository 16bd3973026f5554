/*
 * Shows a privacy-policy screen filled from string resources, and lets the user save its text as a
 * file or open linked pages. onCreate reads the remove-mode flag, inflates the view binding, then
 * runs bindAllContent, whose bind methods each pass a TextView, a template string and PolicyItem
 * entries to SpecialTextUtils. Callbacks placed inside those PolicyItem entries lead to
 * startWebLinkActivity, openBootRegStatement, openInformationList, openHistoryVersion or
 * savePolicyToFile. Saving joins the container's TextViews, writes them as UTF-8 to the public
 * Documents folder, and offers a snackbar action that opens the file in a file manager or, failing
 * that, the default browser. isRemoveMode is shared state that must be set before binding, since
 * several methods pick strings by it.
 */
package com.ixlalor.belnolia.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.util.GregorianCalendar;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;

import com.garberex.appcompat.snackbar.COUISnackBar;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.databinding.ActivityAnnouncementNewBinding;
import com.ixlalor.belnolia.net.util.NetLog;
import com.ixlalor.belnolia.utils.BrandUtil;
import com.ixlalor.belnolia.utils.BrowserResolver;
import com.ixlalor.belnolia.utils.Callback2;
import com.ixlalor.belnolia.utils.DateFormatUtils;
import com.ixlalor.belnolia.utils.FileOpenerUtils;
import com.ixlalor.belnolia.utils.LogUtils2;
import com.ixlalor.belnolia.utils.PolicyItem;
import com.ixlalor.belnolia.utils.SpecialTextUtils;
import com.ixlalor.belnolia.utils.TimeUtils;
import com.ixlalor.belnolia.utils.ToolbarHelper;
import com.oplus.os.OplusBuild;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Extends BaseActivityNew, which supplies the toolbar field used in onCreate.
 */
public class AnnouncementActivityDomestic1 extends BaseActivityNew {

    /** 隐私政策生效日期（月份按 GregorianCalendar 从 0 开始计数）。 */
    public static final int EFFECTIVE_YEAR = 2025;
    public static final int EFFECTIVE_MONTH = 7;
    public static final int EFFECTIVE_DAY = 8;
    private static final String LOG_TAG = "AnnouncementActivityNew";
    /**
     * Every bind and save method dereferences this, so none of them may run before onCreate
     * inflates it.
     */
    private ActivityAnnouncementNewBinding binding;
    /**
     * bindTitle6, applyRemoveModeTexts and openPolicyLink4 pick the rm string variants when this
     * is true.
     */
    private boolean isRemoveMode = false; // 在 onCreate 中赋值
    private static final String FILE_EXTENSION = ".txt";
    /**
     * onRequestPermissionsResult retries the save only when the result carries this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1002; // 文件保存权限请求码
    /**
     * Passed to COUISnackBar.make as the display duration of the saved-file message.
     */
    private static final int SNACKBAR_DURATION = 2000;

    /**
     * Rebuilds the policy as plain text from the direct children of privacyContainer. Each child
     * that is a TextView adds its text plus a newline, and other views are skipped. Text inside
     * nested layouts is not reached, and an empty container yields an empty string. Example:
     * children TextView "A", a divider View, TextView "B" give "A\nB\n".
     */
    private String getAnnouncementText() {
        int childCount = binding.privacyContainer.getChildCount();
        StringBuilder builder = new StringBuilder();
        // 确保正确提取所有内容，包括第一个子项
        if (childCount > 0) {
            // 先处理第一个子项
            View firstChild = binding.privacyContainer.getChildAt(0);
            if (firstChild instanceof TextView) {
                builder.append(((TextView) firstChild).getText().toString());
                builder.append("\n");
            }

            for (int i = 1; i < childCount; i++) {
                View childAt = binding.privacyContainer.getChildAt(i);
                if (childAt instanceof TextView) {
                    builder.append(((TextView) childAt).getText());
                    builder.append("\n");
                }
            }
        }
        return builder.toString();
    }

    /**
     * 保存公告内容到文件
     */
    private void savePolicyToFile() {
        // The text is captured from whatever the views show at the moment of the tap.
        String policyText = getAnnouncementText();
        // 创建文件对象
        File privacyFile = createPolicyFile();
        // try-with-resources closes the stream even when write throws. Any failure while opening
        // or writing is only logged, and no snackbar is shown in that case.
        try (FileOutputStream fileOutputStream = new FileOutputStream(privacyFile)) {
            fileOutputStream.write(policyText.getBytes(StandardCharsets.UTF_8));
            // Captured for the snackbar action lambda, which runs later, when the user taps the
            // action.
            final File finalPrivacyFile = privacyFile;
            COUISnackBar snackBar = COUISnackBar.make(binding.scrollView, getString(R.string.privacy_policy_save_in_doc), SNACKBAR_DURATION);
            // The action opens the file written above; handleSavedFileAction decides between file
            // manager and browser.
            snackBar.setOnAction(R.string.privacy_policy_view_doc, v -> handleSavedFileAction(finalPrivacyFile, v));
            snackBar.show();
        } catch (Exception e) {
            LogUtils2.error(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Returns the target file without creating it; FileOutputStream creates it on write. The name
     * joins policy_name, a dash, the current time as yyyy-MM-dd-HHmmss and .txt. Two saves within
     * the same second therefore map to the same name, and the later write truncates the earlier
     * file.
     */
    private File createPolicyFile() {
        File lFileTemp = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        // 目录不存在时先创建
        if (!lFileTemp.exists()) {
            // The mkdirs result is only logged. If it fails, opening the stream later throws and
            // savePolicyToFile logs that.
            LogUtils2.debug(LOG_TAG, "getPrivacyFile, mkdir state " + lFileTemp.mkdirs());
        }
        return new File(lFileTemp, getString(R.string.policy_name) + "-" + TimeUtils.formatWithPattern(System.currentTimeMillis(), "yyyy-MM-dd-HHmmss") + FILE_EXTENSION);
    }

    /**
     * Packs the resolved address under the "url" extra key for WebViewActivity.
     */
    private Intent createWebViewIntent(String url) {
        Intent showIntent = new Intent(this, WebViewActivity.class);
        showIntent.putExtra("url", url);
        return showIntent;
    }

    /**
     * The toolbar height is only known after measuring, so the padding is set inside the callback.
     * Example: a 168 px toolbar plus a 24 px coui_list_to_ex_top_padding gives scrollView a top
     * padding of 192 px; left, right and bottom padding are kept.
     */
    private void adjustContentPadding() {
        ToolbarHelper.INSTANCE.setupDefaultToolbar(this, new ToolbarHelper.OnMeasuredCallback() {
            @Override
            public void onMeasured(int toolbarHeightPx) {
                int topPadding = toolbarHeightPx + getResources().getDimensionPixelSize(R.dimen.coui_list_to_ex_top_padding);
                binding.scrollView.setPadding(binding.scrollView.getPaddingLeft(), topPadding,
                        binding.scrollView.getPaddingRight(), binding.scrollView.getPaddingBottom());
                // Lets content scroll up through the padded area instead of being clipped at the
                // padding edge.
                binding.scrollView.setClipToPadding(false);
            }
        });
        // Makes scrollView dispatch nested scroll events to its ancestors.
        ViewCompat.setNestedScrollingEnabled(binding.scrollView, true);
    }

    private void handleSavedFileAction(File privacyFile, View view) {
        // openTextFile runs only when openInFileManager returns false.
        if (!FileOpenerUtils.openInFileManager(getBaseContext(), privacyFile)) {
            openTextFile(privacyFile);
        }
    }

    private void openStatementPage() {
        openBootRegStatement(this);
    }

    private void openPolicyLink4() {
        // Read at tap time, so the section 4 link follows the current flag.
        if (isRemoveMode) {
            startWebLinkActivity(R.string.policy_one_title_4_1_content_in_2_url_rm);
        } else {
            startWebLinkActivity(R.string.policy_one_title_4_1_content_in_2_url);
        }
    }

    private void openPrivacyLink() {
        startWebLinkActivity(R.string.privacy_personal_heytap_privacy_url_new_v2);
    }

    /**
     * 打开文本文件
     */
    private void openTextFile(File file) {
        // Targets the default browser explicitly by package and activity class. If either name is
        // empty, nothing opens and only a debug log remains.
        PackageManager pm = getPackageManager();
        String defaultBrowserPackageName = BrowserResolver.getDefaultBrowserPackageName(pm);
        String defaultBrowserActivityClassName = BrowserResolver.getDefaultBrowserActivityName(pm);
        if (!TextUtils.isEmpty(defaultBrowserPackageName) && !TextUtils.isEmpty(defaultBrowserActivityClassName)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            ComponentName componentName = new ComponentName(defaultBrowserPackageName, defaultBrowserActivityClassName);
            intent.setComponent(componentName);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Exposes the file as a content URI through the app's FileProvider authority, and the
            // read-grant flag above lets the browser open it. getUriForFile throws
            // IllegalArgumentException for files outside the provider's configured paths.
            Uri uri = FileProvider.getUriForFile(this, "com.ixlalor.belnolia.fileprovider", file, "");
            intent.setDataAndType(uri, "text/plain");
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogUtils2.debug(LOG_TAG, "openFile : startActivity error" + e.getMessage());
            }
        } else {
            LogUtils2.debug(LOG_TAG, "openFile : no default browser");
        }
    }

    /**
     * Swaps four fixed texts only in remove mode; otherwise the layout's own texts stay.
     */
    private void applyRemoveModeTexts() {
        if (isRemoveMode) {
            binding.policyIncludeText1.setText(R.string.policy_include_text_1_1_rm);
            binding.policySixContent61TextCompany.setText(R.string.policy_content_title_six_1_company_rm);
            binding.policySixContent61TextAddress.setText(R.string.policy_content_title_six_1_address_rm);
            binding.policySixContent61TextPostalCode.setText(R.string.policy_content_title_six_1_postal_code_rm);
        }
    }

    /**
     * Six calendar rows built like the notice, phone and message sections. Rows 1, 2, 3, 5 and 6
     * have section-specific templates, while row 4's template and every inserted label are shared
     * by all four sections.
     */
    private void bindCalendarSection() {
        bindItem(binding.privacyCalendarRight1, R.string.policy_one_1_3_calendar, R.string.policy_one_1_3_1_new);
        bindItem(binding.privacyCalendarRight2, R.string.policy_one_1_3_calendar_service, R.string.policy_one_1_3_2_new);
        bindItem(binding.privacyCalendarRight3, R.string.policy_one_1_3_calendar_right, R.string.policy_update_purpose_of_permission_retrieval);
        bindItem(binding.privacyCalendarRight4, R.string.policy_one_1_3_inquire_or_not, R.string.policy_one_1_3_4_new);
        bindItem(binding.privacyCalendarRight5, R.string.policy_one_1_3_calendar_path, R.string.policy_one_1_3_5_new);
        bindItem(binding.privacyCalendarRight6, R.string.policy_one_1_3_calendar_effect, R.string.policy_one_1_3_6_new);
    }

    private void bindUpdateTimes() {
        // This GregorianCalendar constructor zeroes the time fields in the default time zone, so
        // effectiveMillis is local midnight of the effective date.
        final long effectiveMillis = new GregorianCalendar(
                EFFECTIVE_YEAR, EFFECTIVE_MONTH, EFFECTIVE_DAY).getTimeInMillis();
        // The same formatted string fills both the update-time line and the use-time line.
        String launchAccessTimeStr = DateFormatUtils.formatDate(effectiveMillis, 1);
        // -1 sits where other items pass a string resource, and the formatted date is supplied as
        // the text instead.
        SpecialTextUtils.appendFormattedText(this, binding.policyUpdateTime1Tv, R.string.policy_update_time_new_1, new PolicyItem[]{new PolicyItem(-1, 0, launchAccessTimeStr)});
        SpecialTextUtils.appendFormattedText(this, binding.policyUseTime1Tv, R.string.policy_use_time_new_1, new PolicyItem[]{new PolicyItem(-1, 0, launchAccessTimeStr)});
        // The download line carries savePolicyToFile as its callback.
        SpecialTextUtils.appendSpecialText(this, binding.tvDownload, new PolicyItem(R.string.policy_download_click, 1, this::savePolicyToFile));
    }

    private void bindHistoryLink() {
        // The callback reaches AnnouncementActivityDomestic through openHistoryVersion.
        SpecialTextUtils.appendSpecialText(this, binding.tvLookUpHistory, new PolicyItem(R.string.policy_content_title_look_up_history, 1, this::openHistoryVersion));
    }

    private void bindMessageSection() {
        bindItem(binding.privacyMessageRight1, R.string.policy_one_1_3_message, R.string.policy_one_1_3_1_new);
        bindItem(binding.privacyMessageRight2, R.string.policy_one_1_3_message_service, R.string.policy_one_1_3_2_new);
        bindItem(binding.privacyMessageRight3, R.string.policy_one_1_3_message_right, R.string.policy_update_purpose_of_permission_retrieval);
        bindItem(binding.privacyMessageRight4, R.string.policy_one_1_3_inquire_or_not, R.string.policy_one_1_3_4_new);
        bindItem(binding.privacyMessageRight5, R.string.policy_one_1_3_message_path, R.string.policy_one_1_3_5_new);
        bindItem(binding.privacyMessageRight6, R.string.policy_one_1_3_message_effect, R.string.policy_one_1_3_6_new);
    }

    private void bindPhoneSection() {
        bindItem(binding.privacyPhoneRight1, R.string.policy_one_1_3_phone, R.string.policy_one_1_3_1_new);
        bindItem(binding.privacyPhoneRight2, R.string.policy_one_1_3_phone_service, R.string.policy_one_1_3_2_new);
        bindItem(binding.privacyPhoneRight3, R.string.policy_one_1_3_phone_right, R.string.policy_update_purpose_of_permission_retrieval);
        bindItem(binding.privacyPhoneRight4, R.string.policy_one_1_3_inquire_or_not, R.string.policy_one_1_3_4_new);
        bindItem(binding.privacyPhoneRight5, R.string.policy_one_1_3_phone_path, R.string.policy_one_1_3_5_new);
        bindItem(binding.privacyPhoneRight6, R.string.policy_one_1_3_phone_effect, R.string.policy_one_1_3_6_new);
    }

    private void bindTitleSections() {
        bindTitle2();
        bindTitle4();
        bindTitle5();
        bindTitle6();
    }

    private void bindTitle5() {
        // Only the second item carries a callback, openStatementPage, which leaves this app for
        // the system statement page.
        SpecialTextUtils.appendFormattedText(this, binding.policyFiveContent51Text, R.string.policy_one_title_5_1_content_new,
                new PolicyItem[]{new PolicyItem(R.string.policy_one_title_5_1_content_in_1_new, 1),
                new PolicyItem(R.string.policy_one_title_5_1_content_in_2_new, 3, this::openStatementPage)});
    }

    private void bindTitle4() {
        // Uses appendStyledText with a leading item plus two following items. Only the middle one
        // carries a callback.
        SpecialTextUtils.appendStyledText(this, binding.policyFourContent41Text,
                new PolicyItem(R.string.policy_one_title_4_1_content_in_1_1_new, 1),
                new PolicyItem[]{new PolicyItem(R.string.policy_one_title_4_1_content_in_2, 3, this::openPolicyLink4),
                new PolicyItem(R.string.policy_one_title_4_1_content_new_1, 0)});
    }

    private void bindInfo1() {
        // The first item opens InformationListActivity. The second item uses the same second
        // argument but has no callback.
        SpecialTextUtils.appendFormattedText(this, binding.policyOneInfo1, R.string.policy_one_info1_1,
                new PolicyItem[]{new PolicyItem(R.string.policy_one_info2_in, 1, this::openInformationList),
                new PolicyItem(R.string.policy_one_info1_1_in, 1)});
    }

    private void bindInfo3() {
        SpecialTextUtils.appendFormattedText(this, binding.policyOneInfo3, R.string.policy_one_info3_1, new PolicyItem[]{new PolicyItem(R.string.policy_one_info3_1_in, 1)});
    }

    private void bindInfoSections() {
        bindInfo1();
        bindInfo3();
        bindTitle1Part1();
        bindTitle1Part4();
        bindTitle1Part5();
    }

    private void bindTitle6() {
        // The template and its inserted item switch to rm variants together, so the pair always
        // matches.
        int titleSixContentInRid = isRemoveMode ? R.string.policy_content_title_six_1_in_rm : R.string.policy_content_title_six_1_in;
        int titleSixContentRid = isRemoveMode ? R.string.policy_content_title_six_1_rm : R.string.policy_content_title_six_1;
        SpecialTextUtils.appendFormattedText(this, binding.policySixContent61Text, titleSixContentRid, new PolicyItem[]{new PolicyItem(titleSixContentInRid, 0)});
    }

    private void bindTitle3() {
        SpecialTextUtils.appendFormattedText(this, binding.policyThreeContent31Text, R.string.policy_one_title_3_content_new, new PolicyItem[]{new PolicyItem(R.string.policy_one_title_3_content_in_new, 1)});
    }

    private void bindTitle1Part1() {
        SpecialTextUtils.appendFormattedText(this, binding.policyOneTitle121ContentNew, R.string.policy_one_title_1_2_1_content_new_1, new PolicyItem[]{new PolicyItem(R.string.policy_one_title_1_2_1_title2_text3_in, 1, this::openPrivacyLink)});
    }

    private void bindTitle1Part4() {
        // Second argument 0 with a callback; the anonymous Callback2 opens the notice URL
        // resource.
        SpecialTextUtils.appendFormattedText(this, binding.policyOneTitle124ContentNew, R.string.policy_one_title_1_2_4_content_new, new PolicyItem[]{new PolicyItem(R.string.policy_one_title_1_2_4_text_in2, 0, new Callback2() {
            @Override
            public void run() {
                startWebLinkActivity(R.string.privacy_personal_heytap_notice_url_new);
            }
        })});
    }

    private void bindTitle1Part5() {
        SpecialTextUtils.appendFormattedText(this, binding.policyOneTitle125ContentNew, R.string.policy_one_title_1_2_5_content_new,
                new PolicyItem[]{new PolicyItem(R.string.policy_public_ex1, 1),
                new PolicyItem(R.string.policy_one_title_1_2_5_content_in_new, 1)});
    }

    private void bindTitle2() {
        SpecialTextUtils.appendFormattedText(this, binding.policyTwoContent21Text, R.string.policy_one_title_2_1_content_new, new PolicyItem[]{new PolicyItem(R.string.policy_one_title_2_1_content_in_new, 1)});
    }

    private void bindNoticeSection() {
        bindItem(binding.privacyNoticeRight1, R.string.policy_one_1_3_notice, R.string.policy_one_1_3_1_new);
        bindItem(binding.privacyNoticeRight2, R.string.policy_one_1_3_notice_service, R.string.policy_one_1_3_2_new);
        bindItem(binding.privacyNoticeRight3, R.string.policy_one_1_3_notice_right, R.string.policy_update_purpose_of_permission_retrieval);
        bindItem(binding.privacyNoticeRight4, R.string.policy_one_1_3_inquire_or_not, R.string.policy_one_1_3_4_new);
        bindItem(binding.privacyNoticeRight5, R.string.policy_one_1_3_notice_path, R.string.policy_one_1_3_5_new);
        bindItem(binding.privacyNoticeRight6, R.string.policy_one_1_3_notice_effect, R.string.policy_one_1_3_6_new);
    }

    /**
     * Shared helper for the permission rows. stringId is the row template and leftStringId the
     * single inserted item, always with second argument 1 and no callback.
     */
    private void bindItem(TextView textView, @StringRes int stringId, @StringRes int leftStringId) {
        SpecialTextUtils.appendFormattedText(this, textView, stringId, new PolicyItem[]{new PolicyItem(leftStringId, 1)});
    }

    private void openInformationList() {
        // 打开信息列表页面
        Intent intent = new Intent(this, InformationListActivity.class);
        try {
            // A missing activity is logged instead of crashing the screen.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils2.error(LOG_TAG, "startCollectPersonalInfoActivity: error" + e.getMessage());
        }
    }

    private void openHistoryVersion() {
        // 跳转到历史版本隐私政策
        Intent lIntent = new Intent(this, AnnouncementActivityDomestic.class);
        try {
            // Same catch-and-log handling as openInformationList.
            startActivity(lIntent);
        } catch (ActivityNotFoundException e) {
            LogUtils2.error(LOG_TAG, "startHistoryVersion: error" + e.getMessage());
        }
    }
    /**
     * Static so it can run for any Activity passed in. It picks the first action string when
     * getOplusOSVERSION reports 22 or above and the second one otherwise. The target package and
     * the statement_intent_flag extra of 2 stay the same in both cases. Only
     * ActivityNotFoundException is caught, and it is logged through NetLog.
     */
    public static void openBootRegStatement(Activity activity) {
        try {
            String STATEMENT_PAGE_ACTION;
            final boolean isOsVersionAtLeast22 = OplusBuild.getOplusOSVERSION() >= 22;
            if (isOsVersionAtLeast22) {
                STATEMENT_PAGE_ACTION = "com.oplus.bootreg.activity.statementpage";
            } else {
                STATEMENT_PAGE_ACTION = "com.coloros.bootreg.activity.statementpage";
            }
            Intent intent = new Intent(STATEMENT_PAGE_ACTION);
            intent.putExtra("statement_intent_flag", 2);
            final String STATEMENT_PAGE_PACKAGE = "com.coloros.bootreg";
            intent.setPackage(STATEMENT_PAGE_PACKAGE);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            NetLog.error(LOG_TAG, "error:" + e.getMessage());
        }
    }
    /**
     * Takes a string resource id, not a URL. getString resolves it first, so an invalid id throws
     * Resources.NotFoundException, which lies outside this catch.
     */
    private void startWebLinkActivity(int utl) {
        try {
            startActivity(createWebViewIntent(getString(utl)));
        } catch (ActivityNotFoundException e) {
            LogUtils2.error(LOG_TAG, "startWebLinkActivity: error" + e.getMessage());
        }
    }

    public void bindAllContent() {
        // Relies on isRemoveMode already being set, as onCreate does before calling this method.
        bindUpdateTimes();      // 顶部更新/生效/下载
        applyRemoveModeTexts(); // rm 版本文案替换
        bindInfoSections();     // [1]政策须知
        bindNoticeSection();    // 1.3 获取权限（通知）
        bindPhoneSection();     // 1.3 获取权限（电话）
        bindMessageSection();   // 1.3 获取权限（短信）
        bindCalendarSection();  // 1.3 获取权限（日历）
        bindTitleSections();    // [2]... [4]... [5]... [6]...
        bindHistoryLink();      // 查阅历史版本
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is read before binding because bindAllContent branches on it.
        isRemoveMode = BrandUtil.isRemoveMode();
        // binding must be inflated and set as content before bindAllContent and
        // adjustContentPadding touch its views.
        binding = com.ixlalor.belnolia.databinding.ActivityAnnouncementNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Gives the inherited toolbar the card window background and blanks its title.
        toolbar.setBackgroundResource(R.drawable.coui_window_bg_with_card);
        toolbar.setTitle("");
        bindAllContent();
        adjustContentPadding();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty array, as delivered for an interrupted request, returns early so that
        // grantResults[0] below cannot throw.
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        // Only the first grant result is checked.
        boolean granted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
        // Any other request code, or a denial, ends without feedback. Only a grant under
        // PERMISSION_REQUEST_CODE retries the save.
        if (requestCode != PERMISSION_REQUEST_CODE || !granted) {
            return;
        }
        savePolicyToFile();
    }
}
