/*
 * Shows one medal on a share page and lets the user share it or save it as an image. onCreate
 * reads the medal type from the intent, then initViews picks the background, icon and texts for
 * that type, then loadUserStatus fills in the date the medal was gained and, for the 21-day medal,
 * the ranking line. The medalType field is the state every step branches on, so the order matters:
 * initViews must run after the type is read and before updateMedalInfo writes into the views it
 * looks up. Sharing and saving both capture the view with id medals through ShareHelper, and
 * onDestroy calls ShareHelper.revokeSharedUri.
 */
package com.ixlalor.belnolia.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garberex.appcompat.toolbar.COUIToolbar;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.beans.ZenModeModalStat;
import com.ixlalor.belnolia.net.entity.UserInfo;
import com.ixlalor.belnolia.share.ShareHelper;
import com.ixlalor.belnolia.utils.MedalUtils;
import com.ixlalor.belnolia.utils.StatEventUtils;
import com.ixlalor.belnolia.widget.DebouncedClickListener;

/**
 * Medal share page
 */
@SuppressLint("ScreencaptureDetector")
public class MedalShareActivity extends BaseActivityNew {

    /**
     * Intent extra key for the medal type string; the branches below match zen7day, zen14day,
     * zen21day, multiplezen, whitenoise_novice and whitenoise_ultimate.
     */
    public static final String EXTRA_OPEN_MEDAL = "openMedal";

    /**
     * Used only when there is no intent. With an intent, loadMedalType overwrites it, and a
     * missing extra leaves it null; a null type matches no branch, so the layout's default texts
     * and images stay.
     */
    private String medalType = "zen7day";
    private TextView medalTitle;
    private TextView medalZen21daysTitle;
    private TextView medalText;
    private TextView medalTime;
    private TextView medalBeatAndRanking;
    private ImageView medalIcon;
    private ImageView medal21daysIcon;
    private ImageView medalBackground;
    /**
     * Stays null unless the intent carries a ZenModeModalStat under the medalStat key.
     */
    private UserInfo.UserStatus userStatus = null;
    /**
     * Each click first logs a tracking label for the current medalType, then shares the medals
     * view as an image. zen21day has no label in the chain, so a 21-day share still goes through
     * but logs no event.
     */
    private final DebouncedClickListener shareClickListener = new DebouncedClickListener(2000L) {
        @Override
        public void onSingleClick(final View v) {
            // Checks the id even though initViews sets this listener only on btn_share.
            if (v.getId() == R.id.btn_share) {
                // 7-day medal share button click data report
                if ("zen7day".equals(medalType)) {
                    StatEventUtils.trackEventWithLabel(MedalShareActivity.this, "zen_profile", "medals", "7days_share");
                } else if ("zen14day".equals(medalType)) {
                    // 14-day medal share button click data report
                    StatEventUtils.trackEventWithLabel(MedalShareActivity.this, "zen_profile", "medals", "14days_share");
                } else if ("whitenoise_novice".equals(medalType)) {
                    // White noise Novice medal share button click data report
                    StatEventUtils.trackEventWithLabel(MedalShareActivity.this, "zen_profile", "medals", "voiceoftide_share");
                } else if ("whitenoise_ultimate".equals(medalType)) {
                    // White Noise Expert Medal Share Button Click Data Report
                    StatEventUtils.trackEventWithLabel(MedalShareActivity.this, "zen_profile", "medals", "100_share");
                } else if ("multiplezen".equals(medalType)) {
                    // Zen together medal share button click data report
                    StatEventUtils.trackEventWithLabel(MedalShareActivity.this, "zen_profile", "medals", "zentogether_share");
                }
                // share button click
                ShareHelper.shareImage(MedalShareActivity.this, findViewById(R.id.medals));
            }
        }
    };

    /**
     * Get the medal type to show from the intent
     */
    @SuppressLint("IntentDosDetector")
    private void loadMedalType() {
        if (getIntent() != null) {
            medalType = getIntent().getStringExtra(EXTRA_OPEN_MEDAL);
        }
    }

    /**
     * Load user status data
     */
    private void loadUserStatus() {
        Intent intent = getIntent();
        if (intent != null) {
            Parcelable parcelable = intent.getParcelableExtra("medalStat");
            // instanceof also rejects a missing extra, because getParcelableExtra then yields
            // null, so updateMedalInfo runs only after a status has been converted.
            if (parcelable instanceof ZenModeModalStat) {
                userStatus = ((ZenModeModalStat) parcelable).toUserStatus();
                updateMedalInfo();
            }
        }
    }

    private void initViews() {
        // Uses the inherited toolbar field, which the local variable in onCreate shadows. The menu
        // inflated here supplies the save item that handleMenuItemClick handles.
        if (toolbar != null) {
            toolbar.setBackgroundColor(android.graphics.Color.TRANSPARENT);
            toolbar.setTitle("");
            toolbar.inflateMenu(R.menu.main_download_menu);
            // findItem assumes main_download_menu declares menu_item_settings with an icon; the
            // icon is tinted with the black_alpha_85 color.
            toolbar.getMenu().findItem(R.id.menu_item_settings).getIcon().setTint(getColor(R.color.black_alpha_85));
            toolbar.setOnMenuItemClickListener(this::handleMenuItemClick);
        }

        medalBackground = findViewById(R.id.medal_background);
        medalTitle = findViewById(R.id.medal_title);
        medalZen21daysTitle = findViewById(R.id.medal_zen21days_title);
        medalIcon = findViewById(R.id.medal_icon);
        medal21daysIcon = findViewById(R.id.medal_21days_icon);
        medalTime = findViewById(R.id.medal_time);
        medalText = findViewById(R.id.medal_text);
        medalBeatAndRanking = findViewById(R.id.medal_zen21days_beat_and_rinking);
        // The 21-day medal uses its own title, icon and ranking views and hides the three generic
        // ones, and every other type does the reverse, so only one set is visible at a time.
        if ("zen21day".equals(medalType)) {
            // After the 21-day medal is activated, the activated page
            medal21daysIcon.setImageResource(R.drawable.medal_21days_activated);
            // Update medal background
            setMedalBackground(medalBackground, R.drawable.medal_zen21day_share_backgroud);
            medalTitle.setVisibility(View.GONE);
            medalText.setVisibility(View.GONE);
            medalIcon.setVisibility(View.GONE);
        } else {
            // Update medal background
            setMedalBackground(medalBackground, R.drawable.medal_share_backgroud);
            medalZen21daysTitle.setVisibility(View.GONE);
            medalBeatAndRanking.setVisibility(View.GONE);
            medal21daysIcon.setVisibility(View.GONE);
            if ("zen7day".equals(medalType)) {
                // 7-day medal
                medalTitle.setText(R.string.medals_7days_title);
                medalIcon.setImageResource(R.drawable.medal_7days_share_with_bg);
                medalText.setText(R.string.medals_7days_encouragement_text);
            } else if ("zen14day".equals(medalType)) {
                // 14-day medal
                medalTitle.setText(R.string.medals_14days_title);
                medalIcon.setImageResource(R.drawable.medal_14days_share_with_bg);
                medalText.setText(R.string.medals_14days_encouragement_text);
            } else if ("multiplezen".equals(medalType)) {
                // Zen together medal
                medalTitle.setText(R.string.medal_zen_together_title);
                medalIcon.setImageResource(R.drawable.medal_zen_together_share_with_bg);
                medalText.setText(R.string.medal_zen_together_encouragement_text);
            } else if ("whitenoise_novice".equals(medalType)) {
                // white noise novice medal
                medalTitle.setText(R.string.medal_voice_of_tide_title);
                medalIcon.setImageResource(R.drawable.medal_tide_share_with_bg);
                medalText.setText(R.string.medal_voice_of_tide_encouragement_text);
            } else if ("whitenoise_ultimate".equals(medalType)) {
                // white noise expert medal
                medalTitle.setText(R.string.medal_tide_talent_title);
                medalIcon.setImageResource(R.drawable.medal_tide_talent_share_with_bg);
                // whitenoise_ultimate reuses the novice encouragement text; only its title and
                // icon differ.
                medalText.setText(R.string.medal_voice_of_tide_encouragement_text);
            }
        }
        // share button
        Button btnShare = findViewById(R.id.btn_share);
        btnShare.setOnClickListener(shareClickListener);

    }

    /**
     * Toolbar menu callback. The save item returns true as handled, and any other id returns
     * false.
     */
    private boolean handleMenuItemClick(final MenuItem menuItem) {
        final int id = menuItem.getItemId();
        if (id == R.id.menu_item_settings) {
            ShareHelper.saveToGallery(this, findViewById(R.id.medals));
            return true;
        }
        return false;
    }

    /**
     * Sets the drawable as the view's background, not as its image source.
     */
    private void setMedalBackground(final ImageView medalBackground, final int drawable) {
        medalBackground.setBackgroundResource(drawable);
    }

    private void updateMedalInfo() {
        // The date is filled for every medal type when a status exists; the 21-day branch below
        // only adds the ranking line.
        if (userStatus != null) {
            // Get the date the medal was received
            medalTime.setText(getString(R.string.medals_acquired_on,
                    String.valueOf(MedalUtils.getMedalGainDate(userStatus, medalType))));
        }
        if ("zen21day".equals(medalType)) {
            // The encouragement text is set only when findMedal locates zen21day in the status;
            // otherwise the ranking view keeps its layout text.
            if (userStatus != null) {
                // 21-day medal activation
                if (MedalUtils.findMedal(userStatus, "zen21day") != null) {
                    medalBeatAndRanking.setText(getString(R.string.medals_21days_encouragement_text));
                }
            } else {
                // No user status available
                medalBeatAndRanking.setText(R.string.medals_21days_title_description_text);
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medal_share);
        // Set the Toolbar
        COUIToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.text_share));
        // Show home arrow
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Order matters: initViews branches on medalType, and loadUserStatus writes into views
        // that initViews looks up.
        loadMedalType();
        initViews();
        loadUserStatus();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // This options menu is separate from the menu inflated on the toolbar; its share item is
        // handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.statistics_share_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    /** The toolbar keeps the save item it inflates: as the action bar its menu would be replaced. */
    @Override
    protected boolean isActionBarEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShareHelper.revokeSharedUri(MedalShareActivity.this);

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The save item here and the toolbar's settings item both end in saveToGallery. Every case
        // still falls through to super, so the return value is whatever the base class reports.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.menu_item_share) {
            ShareHelper.saveToGallery(MedalShareActivity.this, findViewById(R.id.medals));
        }
        return super.onOptionsItemSelected(item);
    }
}
