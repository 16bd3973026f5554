/*
 * Sets up a multiplayer room before it starts: the host's name, a round avatar and a session
 * duration, then launches RoomActivity with them and closes. The name is shown as a label ending
 * in an edit icon and swaps with an EditText while being edited. The icon's "&" placeholder is
 * stripped whenever the name is read back. The avatar comes from preferences, or from a random
 * pick via AvatarApi when none is saved. The duration is read from and written to
 * SettingsActivity, both through a choice dialog and again on every resume.
 */
package com.ixlalor.belnolia.activity;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixlalor.belnolia.net.error.ZenException;
import com.ixlalor.belnolia.net.error.adapter.ZenCallback;
import com.ixlalor.belnolia.net.AvatarApi;
import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.ContactsLoader;
import com.ixlalor.belnolia.utils.EventTracker;
import com.ixlalor.belnolia.utils.KeyboardUtils;
import com.ixlalor.belnolia.utils.PrefsUtil;
import com.ixlalor.belnolia.utils.RoomUtil;
import com.ixlalor.belnolia.utils.StatusBarUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.entity.AvatarResponse;
import com.ixlalor.belnolia.net.entity.NotificationData;
import com.ixlalor.belnolia.widget.EditIconSpan;
import com.ixlalor.belnolia.widget.NameInputFilter;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class RoomSettingActivity extends BaseActivityNew implements View.OnClickListener {
    private static final String TAG = "RoomSettingActivity";
    private String avatarUrl;
    private ContentResolver contentResolver;
    /**
     * Duration value sent to RoomActivity; it is "1" until onResume replaces it with the saved
     * setting.
     */
    private String duration = "1";
    /**
     * Labels that match preferences_duration_values index for index; filled in loadSavedInfo and
     * read by the dialog.
     */
    private String[] durationLabels;
    private ImageView ivHeadicon;
    private LayoutInflater layoutInflater;
    private EditText nameEditText;
    /**
     * Filled by ContactsLoader in loadNotifications.
     */
    private List<NotificationData> notifications = new ArrayList<>();

    private Button nextButton;
    private String roomName;
    private TextView roomTimeText;
    private TextView homeownerText;
    private LinearLayout roomTimeLayout;
    private View contentLayout;

    /**
     * Preselects the saved duration, falling back to the first entry when no value matches.
     */
    private void showDurationDialog() {

        String duration = SettingsActivity.getDuration(this);
        final String[] durationValues = getResources()
                .getStringArray(R.array.preferences_duration_values);
        int checkPacketIndex = 0;
        for (int i = 0; i < durationValues.length; i++) {
            if (duration.equals(durationValues[i])) {
                checkPacketIndex = i;
                break;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.text_dialog_title_choose_duration);
        builder.setSingleChoiceItems(R.array.preferences_duration_labels, checkPacketIndex,
                new DialogInterface.OnClickListener() {
                    // A pick updates the field, the label text and the stored setting together,
                    // then closes the dialog. The label shown is the one at the same index as the
                    // value.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        AppLog.log(RoomSettingActivity.TAG, "showChooseDurationDialog whichButton = "
                                + whichButton);
                        RoomSettingActivity.this.duration = durationValues[whichButton];
                        RoomSettingActivity.this.roomTimeText
                                .setText(RoomSettingActivity.this.durationLabels[whichButton]);
                        SettingsActivity.setDuration(RoomSettingActivity.this, durationValues[whichButton]);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
        // Cancel only closes the dialog; nothing changes.
        builder.setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        builder.show();
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    /**
     * true leaves edit mode and commits the typed name. false enters edit mode with the current
     * name, the keyboard up and the cursor at the end.
     */
    public void toggleRoomNameEdit(boolean onEditFinished) {
        AppLog.log(TAG, "updateRoomNameEdit:" + onEditFinished);
        if (onEditFinished) {
            this.nameEditText.setVisibility(View.GONE);
            this.homeownerText.setVisibility(View.VISIBLE);
            this.roomName = this.nameEditText.getText().toString();
            // Drops every "&", including ones the user typed, so the placeholder cannot enter the
            // name.
            this.roomName = this.roomName.replaceAll("&", "");
            // An empty name falls back to the saved user name and shows a tip instead of leaving
            // the label blank.
            if (TextUtils.isEmpty(this.roomName)) {
                this.roomName = PrefsUtil.getString(BreathApplication.getAppContext(), "oneplus_username");
                RoomUtil.showMessage(this,
                        getResources().getString(R.string.room_setting_message_tips));
            }
            this.homeownerText.setText(buildNameWithEditIcon(this.roomName));
            KeyboardUtils.hideKeyboard(this.nameEditText);
        } else {
            EventTracker.track(this, 4, "room_edit", "name");
            this.nameEditText.setVisibility(View.VISIBLE);
            this.homeownerText.setVisibility(View.GONE);
            this.nameEditText.setText(this.roomName);
            KeyboardUtils.showKeyboard(this.nameEditText);
            this.nameEditText.setSelection(this.nameEditText.getText().length());
        }
    }

    /**
     * The name "Zen" becomes "Zen&" of length 4, and the span covers index 3 to 4, the last
     * character only. Because "&" is always appended, the length is at least 1.
     */
    public SpannableStringBuilder buildNameWithEditIcon(String name) {
        SpannableStringBuilder spannBuilder = new SpannableStringBuilder();
        Drawable iconDrawable = getResources().getDrawable(R.drawable.ic_edit_name);
        // The icon is drawn 21 dp square.
        iconDrawable.setBounds(0, 0, RoomUtil.dpToPx(21), RoomUtil.dpToPx(21));
        // The trailing "&" is the placeholder the edit icon is drawn over
        spannBuilder.append(name + "&");
        int length = spannBuilder.length();
        if (length > 0) {
            length--;
        }
        spannBuilder.setSpan(new EditIconSpan(iconDrawable, 20, 20), length, spannBuilder.length(),
                1);
        return spannBuilder;
    }

    public void loadRandomAvatar() {
        RoomUtil.showLoading(this);
        // The loading indicator is hidden on failure and on every success path, including a null
        // body, a nonzero status code or an empty list.
        AvatarApi.getAvatars().enqueue(
                new ZenCallback<AvatarResponse>() {
                    @Override
                    public void onFailure(ZenException error) {
                        RoomUtil.hideLoading();
                    }

                    @Override
                    public void onSuccess(Response<AvatarResponse> response) {
                        AvatarResponse avatarResponse = response.body();
                        if (avatarResponse != null && avatarResponse.getStatusCode() == 0
                                && avatarResponse.getAvatars() != null
                                && avatarResponse.getAvatars().size() > 0) {
                            // nextInt(size) returns 0 to size - 1: with 5 avatars, any index from
                            // 0 to 4.
                            int index = new Random().nextInt(avatarResponse.getAvatars().size());
                            // The chosen URL is only held in the field here; startRoom stores it
                            // under room_mutiplayer_avatar_key.
                            RoomSettingActivity.this.avatarUrl = avatarResponse
                                    .getAvatars().get(index);
                            RoomSettingActivity.this.loadAvatar();
                        }
                        RoomUtil.hideLoading();
                    }
                });
    }

    public void loadSavedInfo() {
        this.roomName = PrefsUtil.getString(BreathApplication.getAppContext(), "oneplus_username");
        this.homeownerText.setText(buildNameWithEditIcon(this.roomName));
        // Needs the contentResolver and layoutInflater set by onCreate and initView, so it must
        // run after both.
        loadNotifications();
        this.avatarUrl = PrefsUtil.getString(BreathApplication.getAppContext(), "avatar");
        if (TextUtils.isEmpty(this.avatarUrl)) {
            loadRandomAvatar();
        } else {
            loadAvatar();
        }
        // Loaded last; the duration dialog reads it, so it must be set before the first pick.
        this.durationLabels = getResources().getStringArray(R.array.preferences_duration_labels);
    }

    public void startRoom() {
        // The name is taken from the shown label rather than the field, so the placeholder is
        // stripped again.
        this.roomName = this.homeownerText.getText().toString();
        this.roomName = this.roomName.replaceAll("&", "");
        String durationLabel = this.roomTimeText.getText().toString();
        // An empty name shows the tip and keeps the user on this screen.
        if (TextUtils.isEmpty(this.roomName)) {
            RoomUtil.showMessage(this,
                    getResources().getString(R.string.room_setting_message_tips));
            return;
        }
        PrefsUtil.putString(this, "room_mutiplayer_avatar_key", this.avatarUrl);
        EventTracker.track(this, 4, "choose_time", SettingsActivity.getDuration(this));
        EventTracker.track(this, 4, "click_next", "next");
        Intent intent = new Intent(this, RoomActivity.class);
        intent.putExtra("room_name", this.roomName);
        intent.putExtra("room_avatar", this.avatarUrl);
        intent.putExtra("user_name",
                PrefsUtil.getString(BreathApplication.getAppContext(), "oneplus_username"));
        intent.putExtra("room_time", this.duration);
        // role_type is always 0 from this screen.
        intent.putExtra("role_type", 0);
        overridePendingTransition(R.anim.room_fade_in, R.anim.room_fade_out);
        startActivity(intent);
        // This screen closes after the launch, so going back from the room does not return here.
        finish();
    }

    public void loadNotifications() {
        ContactsLoader.getInstance().load(this, this.contentResolver, this.notifications, this.layoutInflater);
    }

    public void initView() {
        this.layoutInflater = LayoutInflater.from(this);
        // A transparent (0) background and the create-room title are applied only when the
        // inherited toolbar exists.
        if (this.toolbar != null) {
            this.toolbar.setBackgroundColor(0);
            this.toolbar.setTitle(getResources().getString(R.string.multiplayer_create_room));
        }
        this.nextButton = (Button) findViewById(R.id.setting_room_next);
        this.nextButton.setOnClickListener(this);
        this.homeownerText = (TextView) findViewById(R.id.homeowner_text);
        this.homeownerText.setOnClickListener(this);
        this.roomTimeText = (TextView) findViewById(R.id.roomtime_text);
        this.ivHeadicon = (ImageView) findViewById(R.id.homeowner_img);
        this.roomTimeLayout = (LinearLayout) findViewById(R.id.roomtime_li);
        this.roomTimeLayout.setOnClickListener(this);
        LinearLayout conflictLayout = (LinearLayout) findViewById(R.id.conflict_layout);
        this.contentLayout = findViewById(R.id.theme_layout);
        this.contentLayout.setOnClickListener(this);
        this.nameEditText = (EditText) findViewById(R.id.homeowner_et);
        // Typed text passes through NameInputFilter before it reaches the field.
        this.nameEditText.setFilters(new NameInputFilter[]{new NameInputFilter()});
        this.nameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The name is committed on IME action 4 (send) or 6 (done), or on an Enter key
                // (keycode 66) key-down (action 0). Everything else returns false so the default
                // handling runs.
                if (actionId != 4 && actionId != 6
                        && (event == null || 66 != event.getKeyCode() || event.getAction() != 0)) {
                    return false;
                }
                RoomSettingActivity.this.toggleRoomNameEdit(true);
                return true;
            }
        });
    }

    public void loadAvatar() {
        // Loaded through the application context and circle-cropped into the header image.
        Glide.with(BreathApplication.getAppContext())
                .load(this.avatarUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(this.ivHeadicon);
    }

    public void onClick(View v) {
        // Next starts the room, and the name label enters edit mode. Taps on the content area or
        // the duration row reach toggleRoomNameEdit(true) by breaking out of the switch,
        // committing an open edit, and return early when no edit is open.
        switch (v.getId()) {
            case R.id.setting_room_next:
                startRoom();
                return;
            case R.id.theme_layout:
                AppLog.log(TAG, "content_layout");
                if (this.nameEditText.getVisibility() != View.VISIBLE) {
                    return;
                }
                break;
            case R.id.homeowner_text:
                toggleRoomNameEdit(false);
                return;
            case R.id.roomtime_li:
                // The dialog opens first; an open name edit is then committed too.
                showDurationDialog();
                if (this.nameEditText.getVisibility() != View.VISIBLE) {
                    return;
                }
                break;
            default:
                return;
        }
        toggleRoomNameEdit(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_room_setting);
        StatusBarUtils.setTransparentStatusBar(this);
        // Set before initView and loadSavedInfo because loadNotifications passes it to
        // ContactsLoader.
        this.contentResolver = getContentResolver();
        initView();
        loadSavedInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.duration = SettingsActivity.getDuration(this);
        // Re-reads the saved duration on each resume and replaces the label. "1" picks the
        // singular string and any other value the plural, each formatted with the value; for
        // example "5" goes into text_phone_down_durations.
        this.roomTimeText.setText(String.format(getString(
                this.duration.equals("1") ? R.string.text_phone_down_duration
                        : R.string.text_phone_down_durations), this.duration));
    }
}
