/*
 * Lets the user type a room password, and when PasswordInputView reports a complete entry, checks
 * it with the server together with this device's uid. A success saves the room's zen interval
 * through SettingsActivity and opens InvitedSettingActivity with the password. A lockout shows the
 * remaining wait time, and any other status shows a status tip. The loading indicator is dismissed
 * after every response.
 */
package com.ixlalor.belnolia.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixlalor.belnolia.net.AvatarApi;
import com.ixlalor.belnolia.net.error.ZenException;
import com.ixlalor.belnolia.net.error.ErrorCode;
import com.ixlalor.belnolia.net.error.adapter.ZenCallback;
import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.EventTracker;
import com.ixlalor.belnolia.utils.KeyboardUtils;
import com.ixlalor.belnolia.utils.RoomUtil;

import com.google.gson.JsonObject;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.net.entity.JoinRoomCheckResponse;
import com.ixlalor.belnolia.widget.PasswordInputView;

import retrofit2.Response;

public class JoinRoomActivity extends BaseActivityNew {
    PasswordInputView passwordInput;
    private String enteredPassword;
    private int roomZenInterval;

    protected boolean isLoginRequired() {
        return false;
    }

    public void verifyPassword() {
        // 密码为空时 不执行
        if (TextUtils.isEmpty(enteredPassword)) {
            return;
        }

        // 执行密码验证
        checkRoomPassword();
    }

    /**
     * initUid runs before getUid so that a uid exists the first time a room is checked.
     */
    public void checkRoomPassword() {
        EventTracker.track(this, "zen_we_friend", "friend_password", "");
        // 设置uid
        RoomUtil.initUid(this);
        String uid = RoomUtil.getUid(this);

        JsonObject content = new JsonObject();
        content.addProperty("uid", uid);

        // 验证已输入的密码与房间密码是否一致
        AvatarApi.checkPassword(enteredPassword, content).enqueue(new ZenCallback<JoinRoomCheckResponse>() {
            @Override
            public void onFailure(ZenException zenError) {
                // Network errors get their own toast; every other failure shows status tip 2400.
                if (ErrorCode.from(zenError.getErrorCode()) == ErrorCode.ZEN_NET_ERROR) {
                    RoomUtil.showToast(JoinRoomActivity.this, getResources().getString(R.string.room_network_error_tips));
                } else {
                    RoomUtil.showStatusTip(JoinRoomActivity.this, 2400, false);
                }
                RoomUtil.dismissLoading();
            }

            @SuppressLint("StringFormatInvalid")
            @Override
            public void onSuccess(Response<JoinRoomCheckResponse> response) {
                JoinRoomCheckResponse roomResponse = response.body();
                // 判断当前输入密码是否错误过多
                if (roomResponse.getStatusCode() == 0) {
                    roomZenInterval = roomResponse.getRoomZenInterval();
                    SettingsActivity.saveRoomZenInterval(JoinRoomActivity.this, String.valueOf(roomZenInterval));

                    goToInvitedSetting();
                } else if (roomResponse.getStatusCode() == 10 || roomResponse.getStatusCode() == 11) {
                    int minutes = roomResponse.getTtl() / 60;

                    String tip;
                    if (minutes > 60) {
                        // 等待时间换算成小时
                        int tempMinutes = minutes / 60;
                        tip = String.format(getString(R.string.input_too_many_errors_two),
                                                         String.valueOf(tempMinutes));
                    } else {
                        // 如果等待时间为0 时间为1
                        int tempMinutes = (minutes == 0) ? 1 : minutes;
                        tip = String.format(getString(R.string.input_too_many_errors_one),
                                                         String.valueOf(tempMinutes));
                    }

                    RoomUtil.showToast(JoinRoomActivity.this, tip);
                    // 根据房间剩余时间判断能否加入
                } else if (roomResponse.getStatusCode() == 8 && roomResponse != null) {
                    int minutesPassed = roomResponse.getMinutesPassed();
                    int roomZenInterval = roomResponse.getRoomZenInterval();

                    // 剩余时间已过或房间时长为0时提示错误 否则进入设置页面
                    int limitTime = roomZenInterval - minutesPassed;
                    if (limitTime < 0 || roomZenInterval == 0) {
                        RoomUtil.showStatusTip(JoinRoomActivity.this, roomResponse.getStatusCode(), true);
                    } else {
                        SettingsActivity.saveRoomZenInterval(JoinRoomActivity.this, String.valueOf(limitTime));
                        goToInvitedSetting();
                    }
                } else {
                    // 其他状态码提示对应的错误
                    RoomUtil.showStatusTip(JoinRoomActivity.this, roomResponse.getStatusCode(), false);
                }

                RoomUtil.dismissLoading();
            }
        });
    }

    /**
     * Sends the password under "room_password", the key InvitedSettingActivity reads, and finish
     * keeps this page out of the back stack.
     */
    public void goToInvitedSetting() {
        // 跳转至设置页面
        Intent intent = new Intent(this, InvitedSettingActivity.class);
        intent.putExtra("room_password", enteredPassword);
        intent.putExtra("role_type", 1);
        intent.putExtra("fromWhere", 5);
        startActivity(intent);
        finish();
    }

    public void initView() {
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.multiplayer_join_room));
        }

        passwordInput = findViewById(R.id.room_pass);
        // 输入密码完成后的回调处理
        passwordInput.setInputListener(new PasswordInputView.InputListener() {
            @Override
            public void onInputCompleted(String password) {
                AppLog.log("JoinRoomActivity", "onInputCompleted:" + password);
                enteredPassword = password;
                // 验证密码
                verifyPassword();
            }
        });

        // The keyboard opens right away for typing, and onDestroy hides it again.
        KeyboardUtils.showKeyboard(passwordInput);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_room_join);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KeyboardUtils.hideKeyboard(passwordInput);
    }
}
