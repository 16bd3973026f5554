/*
 * Shows the rules confirmation screen before a room is entered, opened with an integer "fromWhere"
 * extra that picks both the tracking category and where the confirm button leads. onCreate reads
 * that extra and the content resolver before initView, because initView's page event and
 * syncRoomInfo depend on them. Logged-out users see a sign-in tip instead of the confirmation
 * block. Clicking the tip starts login, and a LoginEvent with LOGGED status, delivered over
 * EventBus on the main thread, swaps the two views. Confirming with fromWhere 1 starts a room
 * directly and returns RESULT_OK; any other value opens RoomSettingActivity.
 */
package com.ixlalor.belnolia.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemProperties;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixlalor.belnolia.net.entity.LoginEvent;
import com.ixlalor.belnolia.net.account.AccountManager2;
import com.ixlalor.belnolia.net.account.SyncStatus;
import com.ixlalor.belnolia.utils.ContactsLoader;
import com.ixlalor.belnolia.utils.EventTracker;
import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.StatusBarUtils;
import com.ixlalor.belnolia.utils.RoomUtil;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.net.entity.NotificationData;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmationHomeownerActivity extends com.ixlalor.belnolia.activity.BaseActivityNew implements View.OnClickListener {
    private LayoutInflater layoutInflater;
    private CheckBox tipsCheckBox;
    /**
     * Read from the "fromWhere" extra, defaulting to 0. Values 4 and 5 select their own tracking
     * categories, 1 also turns on contact loading and the direct room start, and every other value
     * falls to the default branches.
     */
    private int fromWhere;
    private LinearLayout confirmationLayout;
    private LinearLayout chaoxiLayout;
    private TextView signTips;
    private Button confirmButton;
    private ContentResolver contentResolver;
    /**
     * Empty list handed to ContactsLoader together with the resolver and inflater; nothing in this
     * class reads it afterwards.
     */
    private List<NotificationData> notifications = new ArrayList<>();

    private void initView() {
        logRulesPage();
        layoutInflater = LayoutInflater.from(this);

        if (toolbar != null) {
            toolbar.setBackgroundColor(0x00000000);
            toolbar.setTitle("");
        }

        confirmationLayout = findViewById(R.id.confirmation_layout);
        tipsCheckBox = (CheckBox) findViewById(R.id.confirmation_tips);
        signTips = (TextView) findViewById(R.id.sign_tips);
        signTips.setOnClickListener(this);
        tipsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves the checkbox state on every toggle, so the setting holds even if the user
                // leaves without confirming.
                SettingsActivity.setNoConfirmation(ConfirmationHomeownerActivity.this, isChecked);
            }

        });
        confirmButton = (Button) findViewById(R.id.button);
        confirmButton.setOnClickListener(this);

        // Chooses once during setup between the confirmation block and the sign-in tip. After
        // this, only onEventMainThread changes them, and only toward the logged-in state.
        if (AccountManager2.INSTANCE.isLoggedIn()) {
            confirmationLayout.setVisibility(View.VISIBLE);
            signTips.setVisibility(View.GONE);
        } else {
            // The tip is recoloured only on the logged-out path, since that is the only path where
            // it is shown.
            setSignTipsColor();
            signTips.setVisibility(View.VISIBLE);
            confirmationLayout.setVisibility(View.GONE);
        }

        chaoxiLayout = (LinearLayout) findViewById(R.id.chaoxi_layout);
        // INVISIBLE rather than GONE keeps the layout's space reserved when the noise theme is
        // off.
        chaoxiLayout.setVisibility(SettingsActivity.isNoiseThemeOpen(this) ? View.VISIBLE : View.INVISIBLE);

        // Runs last so that layoutInflater and the list are set before the loader receives them.
        syncRoomInfo();
    }

    /**
     * Sends the page-view event: fromWhere 4 maps to "zen_we_owner", 5 to "zen_we_friend", and
     * every other value, including the default 0, to "zen_me".
     */
    private void logRulesPage() {
        if (fromWhere == 4) {
            EventTracker.track(ConfirmationHomeownerActivity.this, "zen_we_owner", "rules", "rules_page");
        } else if (fromWhere == 5) {
            EventTracker.track(ConfirmationHomeownerActivity.this, "zen_we_friend", "rules", "rules_page");
        } else {
            EventTracker.track(ConfirmationHomeownerActivity.this, "zen_me", "rules", "rules_page");
        }
    }

    /**
     * Same category mapping as logRulesPage with the "agree" action; onClick calls it before the
     * screen leaves.
     */
    private void logRulesAgree() {
        if (fromWhere == 4) {
            EventTracker.track(ConfirmationHomeownerActivity.this, "zen_we_owner", "rules", "agree");
        } else if (fromWhere == 5) {
            EventTracker.track(ConfirmationHomeownerActivity.this, "zen_we_friend", "rules", "agree");
        } else {
            EventTracker.track(ConfirmationHomeownerActivity.this, "zen_me", "rules", "agree");
        }
    }

    /**
     * Same category mapping with the "back" action; onBackPressed calls it after super, so the
     * event is still sent while the activity is finishing.
     */
    private void logRulesBack() {
        if (fromWhere == 4) {
            EventTracker.track(ConfirmationHomeownerActivity.this, "zen_we_owner", "rules", "back");
        } else if (fromWhere == 5) {
            EventTracker.track(ConfirmationHomeownerActivity.this, "zen_we_friend", "rules", "back");
        } else {
            EventTracker.track(ConfirmationHomeownerActivity.this, "zen_me", "rules", "back");
        }
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    /**
     * Taken for every fromWhere except 1. It finishes this screen so that going back from room
     * settings does not return here.
     */
    public void startRoomSettings() {
        final Intent intent = new Intent(this, RoomSettingActivity.class);
        startActivity(intent);
        finish();
    }

    public void finishWithSuccess() {
        // Room type 1 with both counters zero. These are the same argument positions that
        // InputTargetActiviy fills with a room type, totalTimes and interrupts.
        RoomUtil.startRoom(ConfirmationHomeownerActivity.this, 1, 0, 0);
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    public void readFromWhere() {
        fromWhere = getIntent().getIntExtra("fromWhere", 0);
    }

    public void setSignTipsColor() {
        try {
            String result = signTips.getText().toString();
            int pos1 = result.indexOf("\"");
            int pos2 = result.indexOf("'");
            String temp = result.replaceAll("\"", "");
            temp = temp.replaceAll("'", "");
            Spannable spannable = new SpannableString(temp);
            // The end index is pos2 - 1 because removing the double quote shifts every later
            // character left by one. For the text Tap "Sign in' now, pos1 is 4 and pos2 is 12;
            // after stripping, Sign in occupies 4 to 10, so the span runs from 4 to the exclusive
            // end 11.
            spannable.setSpan(new ForegroundColorSpan(0xffff0000), pos1, pos2 - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            signTips.setText(spannable);
        } catch (Exception e) {
            AppLog.log("ConfirmationInvitedActivity", "setSiginColor:" + e.getMessage());
        }
    }

    public void syncRoomInfo() {
        // Contacts are loaded only when the screen was opened with fromWhere 1.
        if (fromWhere == 1) {
            ContactsLoader.getInstance().load(this, contentResolver, notifications, layoutInflater);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        logRulesBack();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                // clicks are ignored while the watchdog debug property is set
                if (SystemProperties.getBoolean("sys.debug.watchdog", false) == true) {
                    return;
                }
                logRulesAgree();
                // fromWhere 1 goes straight into a room with RESULT_OK; every other origin goes
                // through room settings first.
                if (fromWhere == 1) {
                    finishWithSuccess();
                } else {
                    startRoomSettings();
                }
                break;

            case R.id.sign_tips:
                // This only starts the login flow; the views change when the LoginEvent arrives.
                AccountManager2.INSTANCE.startLogin(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homeowner_confirmation);
        // Registered before initView and unregistered in onDestroy, so LoginEvents are received
        // for the whole life of the screen.
        EventBus.getDefault().register(this);
        StatusBarUtils.setTransparentStatusBar(this);
        contentResolver = getContentResolver();
        // Must run before initView, which reads fromWhere for tracking and contact loading.
        readFromWhere();

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        AppLog.log("ConfirmationInvitedActivity", "Receive UpdateSyncStatusEvent:" + event.status);
        // Only LOGGED changes the views; other statuses are just logged, and nothing here hides
        // the block again.
        if (event.status == SyncStatus.LOGGED) {
            confirmationLayout.setVisibility(View.VISIBLE);
            signTips.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up button finishes without sending the "back" tracking event.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
