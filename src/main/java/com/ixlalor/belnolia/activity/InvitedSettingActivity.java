/*
 * Lets an invited user pick a display name and avatar before joining the room whose password came
 * in the launching intent. onCreate reads the password and, only when it is present, inflates the
 * layout and runs initView. initView wires the listeners and calls loadUserInfo, which fills the
 * name and avatar from stored preferences or from a random avatar fetched through AvatarApi. The
 * avatar picker reports back through onActivityResult with request code 1001, and a LoginEvent on
 * the main thread reloads the profile after sign-in. Pressing next runs submitInvitation, which
 * saves the choices and continues either to RoomActivity via enterRoom or to
 * ConfirmationInvitedActivity.
 */
package com.ixlalor.belnolia.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlalor.belnolia.net.account.AccountManager2;
import com.ixlalor.belnolia.net.account.SyncStatus;
import com.ixlalor.belnolia.net.AvatarApi;
import com.ixlalor.belnolia.net.error.ZenException;
import com.ixlalor.belnolia.net.error.adapter.ZenCallback;
import com.ixlalor.belnolia.net.entity.LoginEvent;
import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.ContactsLoader;
import com.ixlalor.belnolia.utils.EventTracker;
import com.ixlalor.belnolia.utils.PrefsUtil;
import com.ixlalor.belnolia.utils.RoomUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.entity.AvatarResponse;
import com.ixlalor.belnolia.net.entity.NotificationData;
import com.ixlalor.belnolia.widget.NameInputFilter;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvitedSettingActivity extends BaseActivityNew implements View.OnClickListener {

    /**
     * Avatar URL shown by loadAvatar and forwarded to the next screen; it stays empty until a
     * stored value or an asynchronous fetch supplies one.
     */
    private String avatarUrl;
    /**
     * Room password from the launching intent, passed on unchanged to the room or confirmation
     * screen.
     */
    private String roomPassword;
    private String userName;
    private EditText nameInput;
    private ImageView avatarImage;
    private Button nextButton;
    private TextView landingText;

    /**
     * Picks one URL at random from the server's avatar list and caches it under
     * "room_random_avatar_key" so a later visit can reuse it; only when setAsCurrent is true does
     * it also replace and redraw the displayed avatar. Network failures, a non-zero status and an
     * empty list are ignored, leaving the current avatar as it was.
     */
    public void fetchRandomAvatar(boolean setAsCurrent) {
        AvatarApi.getAvatars().enqueue(new ZenCallback<AvatarResponse>() {
            @Override
            public void onFailure(ZenException zenError) {

            }

            @Override
            public void onSuccess(Response<AvatarResponse> response) {
                AvatarResponse avatarResp = response.body();
                if (avatarResp != null && avatarResp.getStatusCode() == 0 && avatarResp.getAvatars() != null
                        && avatarResp.getAvatars().size() > 0) {
                    Random random = new Random();
                    // The size check above keeps the bound positive, since nextInt(0) throws; with
                    // 5 avatars the index falls in 0..4.
                    int ran = random.nextInt(avatarResp.getAvatars().size());
                    String url = avatarResp.getAvatars().get(ran);

                    PrefsUtil.putString(InvitedSettingActivity.this, "room_random_avatar_key", url);
                    if (setAsCurrent) {
                        avatarUrl = url;
                        loadAvatar();
                    }
                }
            }
        });
    }

    protected boolean isLoginRequired() {
        return false;
    }

    /**
     * Must run after initView has found the views. Logged-in users get their profile name and
     * avatar, falling back to the cached random avatar; anonymous users always use that cache and
     * see the sign-in prompt. When a cached avatar exists, fetchRandomAvatar(false) only refreshes
     * the cache for next time; when none exists, fetchRandomAvatar(true) fills the screen once the
     * response arrives.
     */
    public void loadUserInfo() {
        if (AccountManager2.INSTANCE.isLoggedIn()) {
            // 如果用户已经登录 则从缓存中获取用户名称和头像
            landingText.setVisibility(View.GONE);
            avatarUrl = PrefsUtil.getString(BreathApplication.getAppContext(), "avatar");
            userName = PrefsUtil.getString(BreathApplication.getAppContext(), "oneplus_username");
            nameInput.setText(userName);

            // 如果头像未获取到
            if (TextUtils.isEmpty(avatarUrl)) {
                // 去缓存里面找
                avatarUrl = PrefsUtil.getString(BreathApplication.getAppContext(), "room_random_avatar_key");
                if (TextUtils.isEmpty(avatarUrl)) {
                    fetchRandomAvatar(true);
                } else {
                    fetchRandomAvatar(false);
                }
            }
        } else {
            // 如果用户未登录 则随机分配一个头像并显示
            avatarUrl = PrefsUtil.getString(BreathApplication.getAppContext(), "room_random_avatar_key");
            if (TextUtils.isEmpty(avatarUrl)) {
                fetchRandomAvatar(true);
            } else {
                fetchRandomAvatar(false);
            }

            landingText.setVisibility(View.VISIBLE);
            highlightSignIn();
        }

        // Draws whatever avatarUrl holds right now; if it is still empty nothing is drawn here,
        // and the pending fetch with setAsCurrent true draws it later.
        loadAvatar();
    }

    /**
     * Stops with a toast on an empty name; otherwise it stores the avatar and name in preferences
     * before leaving the screen, so they are saved whichever branch below runs.
     */
    public void submitInvitation() {
        userName = nameInput.getText().toString();

        // 用户名称不能为空
        if (TextUtils.isEmpty(userName)) {
            RoomUtil.showToast(this, getResources().getString(R.string.invited_name_empty));
            return;
        }
        // 保存头像和名称
        PrefsUtil.putString(this, "room_mutiplayer_avatar_key", avatarUrl);
        PrefsUtil.putString(this, "room_invited_name_key", userName);

        if (!AccountManager2.INSTANCE.isLoggedIn()) {
            EventTracker.track(this, "zen_we_friend", "friend_edit", "avatar");
            EventTracker.track(this, "zen_we_friend", "friend_edit", "name");
        }

        // When the invite was already confirmed, the confirmation page is skipped: the room opens
        // after the contacts loader finishes or the positive button is pressed, while the negative
        // button leaves the user on this page.
        if (SettingsActivity.isInviteConfirmed(this)) {
            // 回调完成后进入房间
            ArrayList<NotificationData> mContactList = new ArrayList<>();
            ContactsLoader.getInstance().load(this, getContentResolver(),
                                                                     mContactList,
                                                                     LayoutInflater.from(this),
                                                                     new ContactsLoader.Callback() {
                                                                         @Override
                                                                         public void onPositiveClick(DialogInterface dialogInterface, int whichButton) {
                                                                             enterRoom();
                                                                         }

                                                                         @Override
                                                                         public void onNegativeClick(DialogInterface dialogInterface, int whichButton) {
                                                                         }

                                                                         @Override
                                                                         public void onComplete() {
                                                                             enterRoom();
                                                                         }
                                                                     });
        } else {
            // 否则进入确认页
            Intent intent = new Intent(this, ConfirmationInvitedActivity.class);
            intent.putExtra("room_password", roomPassword);
            intent.putExtra("room_avatar", avatarUrl);
            intent.putExtra("user_name", userName);
            intent.putExtra("role_type", 1);
            startActivity(intent);
            finish();
        }

    }

    /**
     * Colours red the text between a double quote and a single quote after removing both marker
     * characters. For example, in Please "Sign in' now the quote is at 7 and the apostrophe at 15;
     * removing the quote shifts the apostrophe to 14, so the span [7, 14) covers exactly Sign in.
     * If a marker is missing, its index is -1 and setSpan throws on the invalid range; the catch
     * logs it and the text stays as it was.
     */
    public void highlightSignIn() {
        try {
            String tip = landingText.getText().toString();
            int start = tip.indexOf("\"");
            int end = tip.indexOf("'");

            String filteredTip = tip.replaceAll("\"", "");
            filteredTip = filteredTip.replaceAll("'", "");

            Spannable spannable = new SpannableString(filteredTip);
            spannable.setSpan(new ForegroundColorSpan(Color.RED),
                              start, end - 1,
                              Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            landingText.setText(spannable);
        } catch (Exception e) {
            AppLog.log("InvitedSettingActivity", "setSiginColor:" + e.getMessage());
        }
    }

    /**
     * Opens the room as role type 1 with the password, avatar and name, and records the agreement
     * event before closing this screen.
     */
    public void enterRoom() {
        Intent intent = new Intent(this, RoomActivity.class);
        intent.putExtra("role_type", 1);
        intent.putExtra("room_password", roomPassword);
        intent.putExtra("room_avatar", avatarUrl);
        intent.putExtra("user_name", userName);
        startActivity(intent);
        EventTracker.track(this,"zen_we_friend","rules","agree");
        finish();
    }

    /**
     * The text watcher keeps the next button disabled and greyed while the name is empty.
     * loadUserInfo runs last because it needs the views found above, and its setText on nameInput
     * fires the watcher, so the button state follows the loaded name.
     */
    public void initView() {
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.multiplayer_join_room));
        }

        // 初始化控件 并为控件设置监听器
        avatarImage = findViewById(R.id.user_img);
        avatarImage.setOnClickListener(this);

        nameInput = findViewById(R.id.user_et);
        landingText = findViewById(R.id.boot_landing);
        landingText.setOnClickListener(this);
        nextButton = findViewById(R.id.next);
        nextButton.setOnClickListener(this);
        // 设置名称输入过滤器
        nameInput.setFilters(new NameInputFilter[]{new NameInputFilter()});
        // 监听用户名称是否为空
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 当用户名为空时 邀请按钮不能被点击
                if (TextUtils.isEmpty(nameInput.getText().toString())) {
                    nextButton.setEnabled(false);
                    nextButton.getBackground().setColorFilter(getResources().getColor(R.color.color_button_no_focused),
                                                              PorterDuff.Mode.DARKEN);
                } else {
                    nextButton.setEnabled(true);
                    nextButton.getBackground().setColorFilter(getResources().getColor(R.color.color_black),
                                                              PorterDuff.Mode.DARKEN);
                }
            }
        });

        loadUserInfo();
    }

    /**
     * Skips an empty URL, which keeps the previous image. The load is bound to the application
     * context rather than to this activity.
     */
    public void loadAvatar() {
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(BreathApplication.getAppContext())
                .load(avatarUrl)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(avatarImage);
        }
    }

    /**
     * Code 1001 matches the request started from the avatar click; a non-empty REQUEST_AVATAR_KEY
     * extra replaces the current avatar.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001 && resultCode == RESULT_OK && !TextUtils.isEmpty(
            data.getExtras().getString("REQUEST_AVATAR_KEY"))) {
            avatarUrl = data.getExtras().getString("REQUEST_AVATAR_KEY");
            loadAvatar();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 如果点击了头像 跳转至选择头像界面
            case R.id.user_img:
                Intent intent = new Intent(this, InvitedAvatarActivity.class);
                // Hands the current URL to the picker under REQUEST_AVATAR_POSITION.
                intent.putExtra("REQUEST_AVATAR_POSITION", avatarUrl);
                startActivityForResult(intent, 1001);
                break;
            case R.id.next:
                submitInvitation();
                break;
            case R.id.boot_landing:
                // 如果当前未登录 跳转至登录页面
                EventTracker.track(this, "zen_we_friend", "friend", "login");
                // Once sign-in succeeds, the LoginEvent subscriber below refreshes this page.
                AccountManager2.INSTANCE.startLogin(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers before the password check, so the unregister in onDestroy still matches when
        // the early return is taken.
        EventBus.getDefault().register(this);
        // 从intent中读取邀请好友的RoomPassword和roomType
        roomPassword = getIntent().getStringExtra("room_password");
        getIntent().getIntExtra("role_type", 0);
        // Without a password no content view is set and initView never runs, so the view fields
        // stay null; the LoginEvent handler checks for that.
        if (TextUtils.isEmpty(roomPassword)) {
            return;
        }

        setContentView(R.layout.activity_invited_setting);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLog.log("InvitedSettingActivity", "onDestroy");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the LOGGED status counts. The handler hides the sign-in prompt, keeps the current
     * avatar unless the profile has one, loads the profile name and explicitly enables and tints
     * the next button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent loginEvent) {
        AppLog.log("InvitedSettingActivity", "Receive UpdateSyncStatusEvent:" + loginEvent.status);
        if (loginEvent.status == SyncStatus.LOGGED && landingText != null) {
            // 当登陆状态发生改变时 重新获取头像和用户名称并显示
            landingText.setVisibility(View.GONE);
            String avatar = PrefsUtil.getString(BreathApplication.getAppContext(), "avatar");
            if (!TextUtils.isEmpty(avatar)) {
                avatarUrl = avatar;
                loadAvatar();
            }
            userName = PrefsUtil.getString(BreathApplication.getAppContext(), "oneplus_username");
            nameInput.setText(userName);
            nextButton.setEnabled(true);
            nextButton.getBackground().setColorFilter(getResources().getColor(R.color.color_black),
                                                      PorterDuff.Mode.DARKEN);
        }
    }
}
