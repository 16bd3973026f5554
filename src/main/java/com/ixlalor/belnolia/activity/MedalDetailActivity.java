/*
 * Shows one medal, chosen by a key in the launching intent, first in a locked state and then, when
 * statistics arrive, as earned. onCreate reads the key, picks the 21-day layout or the shared one,
 * and sets up the status bar and toolbar. It then calls bindViews, which fills in static titles,
 * descriptions and drawables at progress 0 and schedules proportional margin scaling.
 * readModalStat comes last: when the intent carries a ZenModeModalStat, it derives userStatus and
 * calls updateUi to show the acquisition date and full progress. The order matters, because the
 * key decides the layout and updateUi writes to views that bindViews looks up.
 */
package com.ixlalor.belnolia.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.beans.ZenModeModalStat;
import com.ixlalor.belnolia.net.entity.UserInfo;
import com.ixlalor.belnolia.utils.FoldingScreenUtil;
import com.ixlalor.belnolia.utils.LogUtils2;
import com.ixlalor.belnolia.utils.MedalUtils;
import com.ixlalor.belnolia.utils.StatusBarUtils;
import com.ixlalor.belnolia.widget.MedalProgressView;

@SuppressLint("ScreencaptureDetector")
public class MedalDetailActivity extends BaseActivityNew {

    public static final String TAG = "MedalDetailActivity";
    public static final String OPEN_MEDAL_EXTRA = "openMedal";
    public static final String MEDAL_STAT_EXTRA = "medalStat";

    /**
     * Design-space margins. The *_BASE values are scaled against DESIGN_HEIGHT, and the
     * TITLE/IMG_MARGIN_ALT and TEXT_MARGIN_SMALL values against DESIGN_HEIGHT_ALT, in
     * adjustMargins.
     */
    private static final int TITLE_MARGIN_BASE = 56;
    private static final int TITLE_MARGIN_ALT = 6;

    private static final int IMG_MARGIN_BASE = 61;
    private static final int IMG_MARGIN_ALT = 20;

    private static final int TIME_MARGIN_BASE = 36;

    private static final int TEXT_MARGIN_ALT = 20;
    private static final int TEXT_MARGIN_BASE = 24;

    private static final int TEXT_MARGIN_SMALL = 8;

    private static final int DESIGN_HEIGHT = 800;
    private static final int DESIGN_HEIGHT_ALT = 668;

    private TextView titleView, descriptionView, timeView, encouragementView;
    private MedalProgressView progressView;
    private Button shareButton;

    private View themeLayout;

    private View constImgView;

    /**
     * readMedalKey overwrites this default with getStringExtra. If the intent lacks the extra, the
     * value becomes null, the 21-day layout is not chosen and no key branch in bindViews or
     * updateUi matches.
     */
    private String medalKey = "zen7day";

    /**
     * Stays null until readModalStat finds a ZenModeModalStat; updateUi returns early while it is
     * null.
     */
    private UserInfo.UserStatus userStatus = null;

    /**
     * Forwarded unchanged to the share screen, so the share intent carries null when no stat
     * arrived.
     */
    private ZenModeModalStat modalStat = null;

    // 按主题布局的实际高度等比例计算各控件的上边距
    private void adjustMargins() {
        // Posting defers the work until after layout. Run immediately in onCreate,
        // getMeasuredHeight would still be 0 and every margin would be 0.
        themeLayout.post(new Runnable() {
            @Override
            public void run() {

                final int themeHeight = themeLayout.getMeasuredHeight();
                final int medalTitleMarginTopNew;
                final int medalImgMarginTopNew;
                final int medalTimeMarginTopNew;
                final int medalTxtMarginTopNew;
                // Integer proportions of the measured height, truncated toward zero. For example,
                // a height of 1600 gives title 112, image 122, time 72 and text 48.
                medalTitleMarginTopNew = (themeHeight * TITLE_MARGIN_BASE) / DESIGN_HEIGHT;
                medalImgMarginTopNew = (themeHeight * IMG_MARGIN_BASE) / DESIGN_HEIGHT;
                medalTimeMarginTopNew = (themeHeight * TIME_MARGIN_BASE) / DESIGN_HEIGHT;
                medalTxtMarginTopNew = (themeHeight * TEXT_MARGIN_BASE) / DESIGN_HEIGHT;
                int titleMarginTop = medalTitleMarginTopNew;
                int imgHeightMarginTop = medalImgMarginTopNew;
                int timeMarginTop = medalTimeMarginTopNew;
                int textMarginTop = medalTxtMarginTopNew;
                // On devices with a fold feature, the alternative ratios replace all four values.
                // For example, a height of 1336 gives title 12, image 40, time 40 (copied from the
                // image value) and text 16.
                if (FoldingScreenUtil.hasFoldFeature()) {
                    titleMarginTop = (themeHeight * TITLE_MARGIN_ALT) / DESIGN_HEIGHT_ALT;
                    imgHeightMarginTop = (themeHeight * IMG_MARGIN_ALT) / DESIGN_HEIGHT_ALT;
                    timeMarginTop = imgHeightMarginTop;
                    textMarginTop = (themeHeight * TEXT_MARGIN_SMALL) / DESIGN_HEIGHT_ALT;
                }

                ViewGroup.LayoutParams titleLayoutParams = titleView.getLayoutParams();
                // Only LinearLayout parents get a new top margin; any other LayoutParams type
                // leaves the view untouched.
                if (titleLayoutParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) titleLayoutParams).topMargin = titleMarginTop;
                    // Setting the params again requests a relayout; changing topMargin on the
                    // existing object alone does not.
                    titleView.setLayoutParams(titleLayoutParams);
                    LogUtils2.debug(TAG, "run: titleMarginTop = " + titleMarginTop);
                }

                // findViewById returns null when the current layout has no constImg view, so this
                // view alone is guarded.
                if(constImgView != null) {
                    ViewGroup.LayoutParams imgLayoutParams = constImgView.getLayoutParams();
                    if (imgLayoutParams instanceof LinearLayout.LayoutParams) {
                        ((LinearLayout.LayoutParams) imgLayoutParams).topMargin = imgHeightMarginTop;
                        constImgView.setLayoutParams(imgLayoutParams);
                        LogUtils2.debug(TAG, "run: imgMarginTop = " + imgHeightMarginTop);
                    }
                }


                ViewGroup.LayoutParams timeLayoutParams = timeView.getLayoutParams();
                if(timeLayoutParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) timeLayoutParams).topMargin = timeMarginTop;
                    timeView.setLayoutParams(timeLayoutParams);
                    LogUtils2.debug(TAG,"run: medalTimeMarginTop = " + timeMarginTop);
                }


                ViewGroup.LayoutParams txtLayoutParams = encouragementView.getLayoutParams();
                if(txtLayoutParams instanceof LinearLayout.LayoutParams) {
                    ((LinearLayout.LayoutParams) txtLayoutParams).topMargin = textMarginTop;
                    encouragementView.setLayoutParams(txtLayoutParams);
                    LogUtils2.debug(TAG,"run: medalTxtMarginTop = " + textMarginTop);
                }

            }
        });
    }

    @SuppressLint("IntentDosDetector")
    private void readMedalKey() {

        // Reads the key from the intent, replacing the "zen7day" default.
        if(getIntent() != null) {
            medalKey = getIntent().getStringExtra(OPEN_MEDAL_EXTRA);
        }
    }

    private void readModalStat() {

        Intent intent = getIntent();
        if(intent != null) {
            // The instanceof test also rejects a null or foreign Parcelable. In that case the
            // screen stays in the locked state set by bindViews.
            Parcelable parcelableExtra = intent.getParcelableExtra(MEDAL_STAT_EXTRA);
            if(parcelableExtra instanceof ZenModeModalStat) {
                modalStat = (ZenModeModalStat)parcelableExtra;
                userStatus = modalStat.toUserStatus();
                // Writes to views, so it depends on bindViews having run earlier in onCreate.
                updateUi();
            }
        }
    }

    private void bindViews() {
        titleView = findViewById(R.id.medal_title);
        descriptionView = findViewById(R.id.medal_description);
        timeView = findViewById(R.id.medal_time);
        progressView = findViewById(R.id.medal_icon_progress);
        encouragementView = findViewById(R.id.medal_text);
        shareButton = findViewById(R.id.button);

        themeLayout = findViewById(R.id.theme_layout);

        constImgView = findViewById(R.id.constImg);

        // Only schedules the margin work; the margins change after the first layout pass.
        adjustMargins();

        // The 21-day branch sets no encouragement text here. updateUi adds it only when the user
        // actually holds that medal.
        if ("zen21day".equals(medalKey)) {
            // 21天勋章
            titleView.setText(getString(R.string.medals_21days_title).toUpperCase());
            descriptionView.setText(R.string.medals_21days_title_description_text);
            progressView.setMedalDrawables(getDrawable(R.drawable.medal_21days_activated),
                    getDrawable(R.drawable.medal_21days_inactivated));
        } else if ("zen14day".equals(medalKey)) {
            // 14天勋章
            titleView.setText(getString(R.string.medals_14days_title).toUpperCase());
            descriptionView.setText(R.string.medals_14days_title_description_text);
            progressView.setMedalDrawables(getDrawable(R.drawable.medal_14days_activated),
                    getDrawable(R.drawable.medal_14days_inactivated));
            encouragementView.setText(getString(R.string.medals_14days_encouragement_text));
        } else if ("zen7day".equals(medalKey)) {
            // 7天勋章
            titleView.setText(getString(R.string.medals_7days_title).toUpperCase());
            descriptionView.setText(R.string.medals_7days_title_description_text);
            progressView.setMedalDrawables(getDrawable(R.drawable.medal_7days_activated),
                    getDrawable(R.drawable.medal_7days_inactivated));
            encouragementView.setText(getString(R.string.medals_7days_encouragement_text));
        } else if ("whitenoise_novice".equals(medalKey)){
            // 小试白噪音勋章
            titleView.setText(getString(R.string.medal_voice_of_tide_title).toUpperCase());
            descriptionView.setText(R.string.medal_voice_of_tide_title_regulations_text);
            progressView.setMedalDrawables(getDrawable(R.drawable.medal_tide_activated),
                    getDrawable(R.drawable.medal_tide_inactivated));
            encouragementView.setText(getString(R.string.medal_voice_of_tide_encouragement_text));
        } else if ("whitenoise_ultimate".equals(medalKey)){
            // 白噪达人勋章
            titleView.setText(getString(R.string.medal_tide_talent_title).toUpperCase());
            descriptionView.setText(R.string.medal_tide_talent_achievement_congratulate_text);
            progressView.setMedalDrawables(getDrawable(R.drawable.medal_tide_talent_activated),
                    getDrawable(R.drawable.medal_tide_inactivated));
            encouragementView.setText(getString(R.string.medal_voice_of_tide_encouragement_text));
        } else if ("multiplezen".equals(medalKey)){
            // 一起禅宗勋章
            titleView.setText(getString(R.string.medal_zen_together_title).toUpperCase());
            descriptionView.setText(R.string.medal_zen_together_title_regulations_text);
            progressView.setMedalDrawables(getDrawable(R.drawable.medal_zen_together_activated),
                    getDrawable(R.drawable.medal_zen_together_inactivated));
            encouragementView.setText(getString(R.string.medal_zen_together_encouragement_text));
        }
        // Every medal starts at 0. updateUi raises the progress to 100 once statistics are
        // present.
        progressView.setProgress(0);

       // The share screen receives the same key and stat, including a null stat if none was
       // delivered.
       shareButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent i = new Intent(MedalDetailActivity.this, MedalShareActivity.class);
               i.putExtra(OPEN_MEDAL_EXTRA, medalKey);
               i.putExtra(MEDAL_STAT_EXTRA, modalStat);
               startActivity(i);
           }
       });
    }

    /**
     * Turns the locked view into the earned view: it fills the acquisition date for the current
     * key and, for the 21-day medal, a new description.
     */
    private void updateUi() {
        LogUtils2.debug("retrofitBack", "updateUI:" + medalKey);
        if(userStatus == null) { return; }

        if ("zen21day".equals(medalKey)) {
            // 21天勋章
            descriptionView.setText(R.string.medals_21days_got_medal_text);
            timeView.setText(getString(R.string.medals_acquired_on, String.valueOf(MedalUtils.getMedalGainDate(this.userStatus, "zen21day"))));
            // findMedal returning null leaves the encouragement text empty, while the date line
            // above is still set.
            if (MedalUtils.findMedal(userStatus, "zen21day") != null)
                encouragementView.setText(getString(R.string.medals_21days_encouragement_text));
        } else if ("zen14day".equals(medalKey)) {
            // 14天勋章
            timeView.setText(getString(R.string.medals_acquired_on, String.valueOf(MedalUtils.getMedalGainDate(this.userStatus, "zen14day"))));
        } else if ("zen7day".equals(medalKey)) {
            // 7天勋章
            timeView.setText(getString(R.string.medals_acquired_on, String.valueOf(MedalUtils.getMedalGainDate(this.userStatus, "zen7day"))));
        } else if ("whitenoise_novice".equals(medalKey)){
            // 小试白噪音勋章
            timeView.setText(getString(R.string.medals_acquired_on, String.valueOf(MedalUtils.getMedalGainDate(this.userStatus, "whitenoise_novice"))));
        } else if ("whitenoise_ultimate".equals(medalKey)){
            // 白噪达人勋章
            timeView.setText(getString(R.string.medals_acquired_on, String.valueOf(MedalUtils.getMedalGainDate(this.userStatus, "whitenoise_ultimate"))));
        } else if ("multiplezen".equals(medalKey)){
            // 一起禅宗勋章
            timeView.setText(getString(R.string.medals_acquired_on, String.valueOf(MedalUtils.getMedalGainDate(this.userStatus, "multiplezen"))));
        }
        // Runs for any key, including one that matched no branch above, so the share label and
        // full progress appear whenever userStatus exists.
        shareButton.setText(R.string.text_share);
        progressView.setProgress(100);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 从上个界面的Intent提取出勋章名
        readMedalKey();

        // The 21-day medal has its own layout. Every other key, or a null key, uses the shared
        // one.
        if("zen21day".equals(medalKey)) {
            setContentView(R.layout.activity_medal_21days_detail);
        }
        else {
            setContentView(R.layout.activity_medal_detail);
        }
        // Status bar styling runs after setContentView, once the window content exists.
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarLightMode(this, false);

        // Must precede the lines that use the inherited toolbar and appBarLayout fields.
        initToolbar();

       StatusBarUtils.setNavigationBarPadding(appBarLayout, this);

        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_back);

        LogUtils2.debug("retrofitBack", "onCreate");
        // bindViews must run before readModalStat, because readModalStat may call updateUi, which
        // writes to the bound views.
        bindViews();
        // 读取数据
        readModalStat();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow closes the screen. The event is still passed on to super, whose
        // return value is used.
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
