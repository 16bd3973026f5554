/*
 * Confirmation screen for a user who joins a room by invitation, driven entirely by intent extras.
 * onCreate copies the room password, role type, avatar and user name; without a password it sets
 * no layout and skips all setup. The confirm button forwards those values to RoomActivity and
 * closes, but only for role type 1; for other role types the click does nothing. The confirmation
 * block is shown only when the user is logged in, which is checked during setup.
 */
package com.ixlalor.belnolia.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.ixlalor.belnolia.net.account.AccountManager2;
import com.ixlalor.belnolia.utils.ContactsLoader;
import com.ixlalor.belnolia.utils.EventTracker;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.net.entity.NotificationData;

import java.util.ArrayList;
import java.util.List;

public class ConfirmationInvitedActivity extends BaseActivityNew {
    private CheckBox tipsCheckBox;
    /**
     * Holds this activity. It is assigned in onCreate before initView, which builds the inflater
     * from it.
     */
    private Context context;
    private String roomPassword;
    /**
     * From the "role_type" extra, defaulting to 0; the confirm button acts only when it is 1.
     */
    private int roleType;
    private String roomAvatar;
    private String userName;
    private LinearLayout confirmationLayout;
    private LinearLayout chaoxiLayout;
    private ContentResolver contentResolver;
    private LayoutInflater layoutInflater;
    private List<NotificationData> notifications = new ArrayList<>();

    private void initView() {
        layoutInflater = LayoutInflater.from(this.context);

        if (toolbar != null) {
            toolbar.setBackgroundColor(0x00000000);
            toolbar.setTitle("");
        }
        tipsCheckBox = (CheckBox) findViewById(R.id.confirmation_tips);
        confirmationLayout = findViewById(R.id.confirmation_layout);
        final Button button = (Button) findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // clicks are ignored while the watchdog debug property is set
                if (SystemProperties.getBoolean("sys.debug.watchdog", false) == true) {
                    return;
                }
                final Intent intent = new Intent(ConfirmationInvitedActivity.this, RoomActivity.class);
                // Role type 1 is the only case handled. Its extras are passed on under the same
                // keys they arrived with, and the "agree" event is tracked only when the room
                // actually starts.
                if (roleType == 1) {
                    intent.putExtra("role_type", 1);
                    intent.putExtra("room_password", roomPassword);
                    intent.putExtra("room_avatar", roomAvatar);
                    intent.putExtra("user_name", userName);
                    startActivity(intent);
                    EventTracker.track(ConfirmationInvitedActivity.this, "zen_we_friend", "rules", "agree");
                    finish();
                }
            }
        });
        tipsCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the same SettingsActivity setting as the homeowner screen and saves it on
                // every toggle.
                SettingsActivity.setNoConfirmation(ConfirmationInvitedActivity.this, isChecked);
            }

        });
        chaoxiLayout = (LinearLayout) findViewById(R.id.chaoxi_layout);
        // INVISIBLE rather than GONE keeps the layout's space reserved when the noise theme is
        // off.
        chaoxiLayout.setVisibility(SettingsActivity.isNoiseThemeOpen(this) ? View.VISIBLE : View.INVISIBLE);

        // Loads contacts unconditionally, whereas the homeowner screen does so only for fromWhere
        // 1.
        syncRoomInfo();
        // Visibility is decided here at setup; this class has no login-event subscriber to refresh
        // it later.
        updateConfirmationVisibility();
    }

    @Override
    protected boolean isToolbarEnabled() {
        return false;
    }

    public void updateConfirmationVisibility() {
        confirmationLayout.setVisibility(AccountManager2.INSTANCE.isLoggedIn() ? View.VISIBLE : View.GONE);
    }

    public void syncRoomInfo() {
        ContactsLoader.getInstance().load(this, contentResolver, notifications, layoutInflater);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Sent after super.onBackPressed, so the event goes out while the activity is finishing.
        EventTracker.track(ConfirmationInvitedActivity.this, "zen_we_friend", "rules", "back");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        roomPassword = getIntent().getStringExtra("room_password");
        roleType = getIntent().getIntExtra("role_type", 0);
        roomAvatar = getIntent().getStringExtra("room_avatar");
        userName = getIntent().getStringExtra("user_name");
        // Without a password the method returns before setContentView, so no views exist, no
        // listeners are attached and no page event is tracked.
        if (TextUtils.isEmpty(roomPassword)) {
            return;
        }
        setContentView(R.layout.activity_invited_confirmation);
        // Must be set before initView, because syncRoomInfo hands it to the loader.
        contentResolver = getContentResolver();
        initView();
        // The page event is tracked only after the views are built, so it is skipped on the
        // no-password path.
        EventTracker.track(ConfirmationInvitedActivity.this, "zen_we_friend", "rules", "rules_page");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
