/*
 * Runs the room waiting page for a shared session. The page reaches the server through a bound
 * web-socket service, and results come back as WebSocketEvent messages on EventBus. On each
 * CONNECT it creates the room (owner who has not created one yet) or joins it by password. The
 * CREATEROOM, SELF_JOIN, USER_JOIN and USER_LEAVE replies update fields, preferences and the
 * avatar ring. Avatar merging runs on a private thread pool, and the page refreshes on the main
 * thread afterwards. The owner starts the session, which moves everyone to the session screen. A
 * partial wake lock is held from onCreate to onDestroy.
 */
package com.ixlalor.belnolia.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixlalor.belnolia.net.entity.WebSocketEvent;
import com.ixlalor.belnolia.net.socket.RoomManager;
import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.EventTracker;
import com.ixlalor.belnolia.utils.NetworkUtil;
import com.ixlalor.belnolia.utils.PrefsUtil;
import com.ixlalor.belnolia.utils.ViewCapture;
import com.ixlalor.belnolia.utils.StatusBarUtils;
import com.ixlalor.belnolia.utils.RoomUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.entity.BaseStatus;
import com.ixlalor.belnolia.net.entity.CreateRoomResponse;
import com.ixlalor.belnolia.net.entity.JoinRoomData;
import com.ixlalor.belnolia.net.entity.JoinRoomResponse;
import com.ixlalor.belnolia.net.entity.StartZenResponse;
import com.ixlalor.belnolia.net.entity.UserLeaveResponse;
import com.ixlalor.belnolia.net.util.NetUtils;
import com.ixlalor.belnolia.service.JWebSocketClientService;
import com.ixlalor.belnolia.widget.StarTrailsView;
import com.ixlalor.belnolia.widget.DebouncedClickListener;
import com.ixlalor.belnolia.widget.earth.ThemeManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomActivity extends BaseActivityNew implements View.OnClickListener {
    private StarTrailsView starTrailsView;
    private ImageView closeView;
    private LinearLayout moreView;
    private AlertDialog exitDialog;
    private TextView titleView;
    private TextView subTitleView;
    private TextView subTitleView2;
    private RelativeLayout contentLayout;
    private Button startZoomButton;
    private Button inviteFriendsButton;
    private Button exitRoomButton;
    private ImageView ownerImage;
    private TextView loadingHintView;
    private TextView roomPasswordText;
    private LinearLayout roomPassLayout;
    private ImageView copyRoomIdView;
    private JWebSocketClientService webSocketService = null;
    private boolean serviceBound = false;
    private String ownerUid;
    /**
     * Counts DISCONNECT events for the whole life of the activity and is never reset here. It
     * gates both the network-error snackbar and the reconnected snackbars.
     */
    private int disconnectCount = 0;
    private String roomName;
    private String roomTime;
    private int userCount;
    /**
     * A value of 0 takes the owner path: the room is created, and the room code and start button
     * are shown. Any other value takes the guest path. checkOwnerTransfer changes 1 into 0.
     */
    private int roleType;
    private String roomPassword;
    private String avatarUrl;
    private String userName;
    /**
     * Owner uid seen last in a user list or a self-join reply. checkOwnerTransfer compares it with
     * the local user id.
     */
    private String ownerUidPending = "";
    private String ownerPhotoUrl;
    private String shareLink;
    private String roomTheme;
    private PowerManager powerManager;
    private TextView roomWaitText;
    private PowerManager.WakeLock wakeLock;
    /**
     * Once true, rejoinRoom joins by password instead of creating a new room, and refreshViews may
     * reveal the room code.
     */
    private boolean hadCreatedRoom = false;
    private AlertDialog continueDialog;
    /**
     * Set whenever ownerPhotoUrl may have changed and cleared by loadOwnerAvatar, so the owner
     * image is reloaded only after a change.
     */
    private boolean needLoadOwnerAvatar = true;
    Bitmap defaultAvatarBitmap;
    /**
     * Becomes false once the error snackbar is shown, so further disconnects don't show it again
     * until a CONNECT or RECONNECT sets it back.
     */
    private boolean networkOk = true;
    /**
     * Pool created in onCreate and shut down in onDestroy. scheduler wraps it for the avatar
     * loading in userListSource.
     */
    ExecutorService executor;
    Scheduler scheduler;
    /**
     * Copy-on-write because it is written on pool threads, cleared on the main thread on
     * DISCONNECT and read by startRoom. It never holds the owner or the local user.
     */
    private List<JoinRoomResponse> roomUsers = new CopyOnWriteArrayList<JoinRoomResponse>();
    /**
     * Latest member sample from the server. updateSampleUsers replaces it, and userListSource
     * copies it before merging.
     */
    private List<JoinRoomResponse> sampleUsers = new ArrayList<JoinRoomResponse>();
    /**
     * Local user's avatar for the star trails view. It is loaded only when the user is a guest,
     * and again only if it is missing or has been recycled.
     */
    private Bitmap roomAvatarBitmap;
    // Most users shown around the owner on the star trails view
    private int maxSampleUsers = 7;
    private TextView inviteHintView;
    /**
     * Lets the first CONNECT pass without the reconnected snackbar unless a disconnect already
     * happened. firstReconnect plays the same part for RECONNECT.
     */
    private boolean firstConnect = true;
    private boolean firstReconnect = true;
    /**
     * Keeps the service reference while bound. Nothing else in this class reads webSocketService;
     * requests go through RoomManager.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            JWebSocketClientService.LocalBinder binder = (JWebSocketClientService.LocalBinder) iBinder;
            webSocketService = binder.getService();
            AppLog.info("RoomActivity", "onServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLog.info("RoomActivity", "onServiceDisconnected");
            webSocketService = null;
        }
    };
    /**
     * Shows the default avatar while loading and on failure, and crops to a circle. It is shared
     * by the Glide loads and by ViewCapture.loadBitmap.
     */
    RequestOptions avatarRequestOptions = new RequestOptions().placeholder(R.drawable.ic_avatar_default).error(R.drawable.ic_avatar_default).transform(new CircleCrop());

    {
        new RequestOptions().placeholder(R.drawable.room_default_invites_avatar).error(R.drawable.room_default_invites_avatar).transform(new CircleCrop());
    }

    Gson gson = new Gson();
    /**
     * Set after any ZEN_ERROR that parses, so the status prompt in handleTokenExpire appears at
     * most once per activity.
     */
    private boolean tokenExpireShown = false;

    /**
     * Reached from both finish and onDestroy. The isRegistered check, and clearing serviceBound
     * before unbinding, turn the second call into a no-op. Any exception is only logged.
     */
    private void releaseResources() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            if (serviceBound) {
                serviceBound = false;
                unbindService(serviceConnection);
            }
        } catch (Exception e) {
            AppLog.error("RoomActivity", e.getMessage());
        }

    }

    /**
     * The dialog is kept in exitDialog because the button listeners dismiss it through that field.
     * Confirm leaves the room through finishRoom; cancel only closes the dialog.
     */
    public void showConfirmDialog(String title, String strContent) {
        exitDialog = (new AlertDialog.Builder(this)).setTitle(title).setMessage(strContent).setPositiveButton(R.string.text_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exitDialog.dismiss();
                finishRoom();
            }
        }).setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                exitDialog.dismiss();
            }
        }).create();
        exitDialog.show();
    }

    /**
     * Replaces the sample list, then runs userListSource on the pool. refreshRoomInfo runs on the
     * main thread after both completion and error, so the count and buttons still update when
     * avatar loading fails. isFromUserLeave is not read.
     */
    public void updateSampleUsers(List<JoinRoomResponse> sampleUsers, boolean isFromUserLeave) {
        this.sampleUsers = sampleUsers;
        Observable.create(userListSource).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(String string) {

            }

            @Override
            public void onError(Throwable throwable) {
                AppLog.error("RoomActivity", "updateSampleUsers:" + throwable.getMessage());
                refreshRoomInfo();
            }

            @Override
            public void onComplete() {
              refreshRoomInfo();
            }
        });

    }


    // Merges the latest sample users into the shown list and loads their avatars off the main thread
    ObservableOnSubscribe<String> userListSource = new ObservableOnSubscribe<String>() {
        @Override
        public void subscribe(ObservableEmitter<String> emitter) {
            // Locks the ObservableOnSubscribe instance, so overlapping updates on the eight pool
            // threads merge one after another.
            synchronized (this) {
                // Works on a copy so that a later updateSampleUsers replacing the field doesn't
                // change this pass.
                List<JoinRoomResponse> users = new ArrayList<>();
                users.addAll(sampleUsers);
                int size = users.size() - 1;
                // Walks from last to first and inserts each new user at index 0, which keeps
                // server order. For example, [A, B, C] into an empty list inserts C, then B, then
                // A, giving [A, B, C]. size equals i at each step and is passed to loadBitmap.
                for (int i = users.size() - 1; i >= 0; i--) {
                    JoinRoomResponse user = users.get(i);
                    // contains relies on JoinRoomResponse.equals. Users already shown keep their
                    // loaded bitmap and are not reloaded.
                    if (user != null && !roomUsers.contains(user)) {
                        // The owner is never added to the ring; only its photo and uid are kept,
                        // for loadOwnerAvatar and checkOwnerTransfer.
                        if (user.isRoomOwner()) {
                            ownerPhotoUrl = user.getPhotoUrl();
                            needLoadOwnerAvatar = true;
                            ownerUidPending = user.getUid();
                        } else if (!RoomUtil.getUserId(RoomActivity.this).equals(user.getUid())) {
                            // Caps the ring at maxSampleUsers. With 7 users shown, the last one is
                            // dropped before the new user goes in at the front.
                            if (roomUsers.size() == maxSampleUsers) {
                                roomUsers.remove(roomUsers.size() - 1);
                            }
                            user.setAvataBitmap(ViewCapture.loadBitmap(user.getPhotoUrl(), size, avatarRequestOptions, defaultAvatarBitmap));
                            roomUsers.add(0, user);
                        }
                    }
                    size = size - 1;
                }

                // Second pass removes shown users who are absent from the latest sample. Removing
                // while iterating is allowed here because the copy-on-write iterator walks a
                // snapshot.
                for (JoinRoomResponse responseUser : roomUsers) {
                    if (responseUser != null) {
                        if (!users.contains(responseUser)) {
                            roomUsers.remove(responseUser);
                        }
                    }
                }


                if (roleType == 1 && (roomAvatarBitmap == null || roomAvatarBitmap.isRecycled())) {
                    roomAvatarBitmap = ViewCapture.loadBitmap(avatarUrl, 0, avatarRequestOptions, defaultAvatarBitmap);
                }

                AppLog.info("RoomActivity", "addRoomUsers : " + roomUsers.size());
                starTrailsView.setRoomData(roomUsers, roomAvatarBitmap, roleType == 1, defaultAvatarBitmap, userName, avatarRequestOptions);

                // Completing the stream makes the observer run refreshRoomInfo on the main thread.
                emitter.onComplete();

            }
        }
    };

    /**
     * Handles the reply to createRoom, for the owner path only. On status 0 it stores the code,
     * reveals the code row and invite button, and hides the loading hint. It then joins the new
     * room with that code. Setting hadCreatedRoom stops a later CONNECT from creating a second
     * room. Other statuses go to RoomUtil.handleStatusCode.
     */
    public void handleCreateRoom(String result) {
        AppLog.info("RoomActivity", "CREATEROOM");
        if (roleType != 0) {
            return;
        }
        CreateRoomResponse createRoomResponse = this.gson.fromJson(result, CreateRoomResponse.class);
        if (createRoomResponse.getStatusCode() == 0) {
            roomPassword = createRoomResponse.getRoomPassword();
            roomPasswordText.setText(String.format(getString(R.string.room_code), roomPassword));
            startShowAnim(roomPassLayout);
            startShowAnim(inviteFriendsButton);
            startHideAnim(loadingHintView);
            if (PrefsUtil.isShowInviteHint(RoomActivity.this)) {
                inviteHintView.setVisibility(View.VISIBLE);
            }

            hadCreatedRoom = true;
            RoomManager.getInstance().joinRoom(roomPassword, userName, avatarUrl);
        } else {
            RoomUtil.handleStatusCode(RoomActivity.this, createRoomResponse.getStatusCode(), true);
            return;
        }
    }

    public void handleError(String result) {
        try {
            // A reply that fails to parse is only logged.
            BaseStatus baseStatus = this.gson.fromJson(result, BaseStatus.class);
            RoomUtil.handleStatusCode(RoomActivity.this, baseStatus.getStatusCode(), true);
        } catch (Exception e) {
            AppLog.info("RoomActivity", "handleError:" + e.getMessage());
        }

    }

    /**
     * Handles the reply to the local user's join. On status 0 with a positive duration, it stores
     * the name, duration and share link. It also saves the duration, and for guests the theme and
     * any returned room code. It then writes two preferences: "room_id_key" maps to the code, and
     * the code maps to the owner uid. clearRoomPrefs removes both. When the reply marks the local
     * user as owner, checkOwnerTransfer may promote a guest.
     */
    public void handleSelfJoin(String result) {
        JoinRoomResponse joinRoomResponse = this.gson.fromJson(result, JoinRoomResponse.class);

        if (joinRoomResponse.getStatusCode() == 0 && joinRoomResponse.getRoomZenInterval() > 0) {
            this.roomName = joinRoomResponse.getRoomName();
            this.roomTime = joinRoomResponse.getRoomZenInterval() + "";
            this.shareLink = getResources().getString(R.string.room_invited_key) + joinRoomResponse.getShareLink();
            ownerUid = joinRoomResponse.getUid();
            SettingsActivity.saveZenDuration(this, roomTime);

            // Only guests take the theme and room code from the reply. The owner already has them
            // from the intent or from CREATEROOM.
            if (roleType != 0) {
                this.roomTheme = joinRoomResponse.getRoomTheme();
                if (!TextUtils.isEmpty(joinRoomResponse.getRoomPassword())) {
                    roomPassword = joinRoomResponse.getRoomPassword();
                }
                SettingsActivity.saveRoomTheme(RoomActivity.this, roomTheme);
                this.applyRoomTheme(this.roomTheme);
            }
            PrefsUtil.putString(RoomActivity.this, "room_id_key", roomPassword);
            PrefsUtil.putString(RoomActivity.this, roomPassword, ownerUid);
            if (joinRoomResponse.isRoomOwner()) {
                ownerUidPending = joinRoomResponse.getUid();
                checkOwnerTransfer();
            }

        } else if (joinRoomResponse.getStatusCode() == 8) {

            int minutesPassed = joinRoomResponse.getMinutesPassed();
            int roomTime = joinRoomResponse.getRoomZenInterval();
            int remainTime = roomTime - minutesPassed;
            if (remainTime < 0 || roomTime == 0) {

                RoomUtil.handleStatusCode(RoomActivity.this, joinRoomResponse.getStatusCode(), true);
            } else {
                // A remainder of exactly 0 is saved as 1, so the session never gets a zero
                // duration.
                SettingsActivity.saveZenDuration(this, String.valueOf(remainTime == 0 ? 1 : remainTime));

                String content1 = String.format(getString(R.string.room_dialog_had_start), String.valueOf(minutesPassed));
                content1 = String.format(content1);
                showHadStartedDialog(content1);
            }
        } else if (joinRoomResponse.getStatusCode() == 10 || joinRoomResponse.getStatusCode() == 11) {
            // ttl is divided by 60, and again by 60 when the result exceeds 60. For example, 7800
            // gives 130, then 2, for the second message. 90 gives 1 for the first message, and 30
            // gives 0, which is shown as 1.
            int time = joinRoomResponse.getTtl() / 60;
            String content = "";
            if (time > 60) {
                time = time / 60;
                content = String.format(getString(R.string.input_too_many_errors_two), String.valueOf(time));
            } else {
                content = String.format(getString(R.string.input_too_many_errors_one), String.valueOf(time == 0 ? 1 : time));
            }
            RoomUtil.showMessage(RoomActivity.this, content);
        } else {
            RoomUtil.handleStatusCode(RoomActivity.this, joinRoomResponse.getStatusCode(), true);
        }
    }

    /**
     * A guest's room page takes the background of the room's theme.
     */
    private void applyRoomTheme(String theme) {
        contentLayout.setBackgroundResource(ThemeManager.getInstance().getThemeResId(theme));
    }

    /**
     * Continue moves to the session screen. Cancel leaves the room, clears the stored room
     * preferences and closes the page.
     */
    public void showHadStartedDialog(String message) {
        continueDialog = (new AlertDialog.Builder(this)).setTitle("").setMessage(message).setPositiveButton(R.string.room_dialog_continue, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                navigateToZen();
                continueDialog.dismiss();
            }
        }).setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                continueDialog.dismiss();
                RoomManager.getInstance().leaveRoom(roomPassword, roleType == 0);
                clearRoomPrefs();
                finish();
            }
        }).create();
        continueDialog.show();
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    /**
     * serviceBound lets releaseResources unbind exactly once.
     */
    public void bindWebSocketService() {
        Intent gotoIntent = new Intent(this, JWebSocketClientService.class);
        // Binding starts the service if it is not running.
        this.bindService(gotoIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        serviceBound = true;
    }

    /**
     * Status 0 moves this user to the session screen. Any other status only shows a toast, and the
     * user stays on the page.
     */
    public void handleStartZen(String result) {
        StartZenResponse startZenResponse = gson.fromJson(result, StartZenResponse.class);
        if (startZenResponse.getStatusCode() == 0) {
            navigateToZen();
        } else {
            RoomUtil.showToast(this, getString(R.string.start_zen_error));
        }
    }

    /**
     * Releasing in finish stops EventBus delivery as soon as the page is closing, before onDestroy
     * runs.
     */
    @Override
    public void finish() {
        super.finish();
        releaseResources();
        AppLog.info("RoomActivity", "finish");
    }

    /**
     * Runs on every CONNECT, so room state arrives again through CREATEROOM or SELF_JOIN. ownerUid
     * stays null until the next successful SELF_JOIN.
     */
    public void rejoinRoom() {
        this.ownerUid = null;
        if (roleType == 0 && !hadCreatedRoom) {
            RoomManager.getInstance().createRoom(roomName, roomTime);
        } else {
            RoomManager.getInstance().joinRoom(roomPassword, userName, avatarUrl);
        }
    }

    /**
     * Status 1 fetches a new token on an io thread. The stream is not observed, which is what the
     * CheckResult suppression covers. Other statuses pass the fixed code 2400 to handleStatusCode,
     * but only if no earlier ZEN_ERROR set tokenExpireShown.
     */
    @SuppressLint("CheckResult")
    public void handleTokenExpire(String result) {
        try {
            AppLog.error("RoomActivity", "tokenExpire:" + result);
            BaseStatus baseStatus = gson.fromJson(result, BaseStatus.class);
            if (baseStatus != null) {
                if (baseStatus.getStatusCode() == 1) {
                    Observable.create(
                            new ObservableOnSubscribe<String>() {
                                @Override
                                public void subscribe(ObservableEmitter<String> emitter) {
                                    NetUtils.obtainToken();
                                }
                            }
                    ).subscribeOn(Schedulers.io()).subscribe();
                }
            }
            if (baseStatus.getStatusCode() != 1 && !tokenExpireShown) {
                RoomUtil.handleStatusCode(RoomActivity.this, 2400, true);
            }
            tokenExpireShown = true;
        } catch (Exception e) {
            AppLog.info("RoomActivity", "tokenExpire:" + e.getLocalizedMessage());
        }
    }


    /**
     * Used for both ROOM_EXPIRED and CANCEL_ROOM. Stored room keys are cleared before the page
     * closes.
     */
    public void handleRoomDisbanded() {
        clearRoomPrefs();
        RoomUtil.showToast(RoomActivity.this, getResources().getString(R.string.room_has_disbanded));
        finish();
    }

    public void handleUserJoin(String result) {
        JoinRoomData joinRoomData = this.gson.fromJson(result, JoinRoomData.class);
        // Events with an empty sample list change nothing, not even the count.
        if (joinRoomData.getStatusCode() == 0 && joinRoomData != null && joinRoomData.getSampleUsers() != null && joinRoomData.getSampleUsers().size() > 0) {
            updateSampleUsers(joinRoomData.getSampleUsers(), false);
            // This handler runs on the main thread, so this assignment lands before the
            // refreshRoomInfo that the observer later posts to the main thread.
            userCount = joinRoomData.getUserCount();
        }
    }

    /**
     * Sets up the role-dependent layout. It is called from initView and again after
     * checkOwnerTransfer promotes the user. The owner shows its own avatar as the owner image and
     * hides the exit button; the start button appears only when more than one user has joined. A
     * guest sees only the exit button.
     */
    @SuppressLint("SetTextI18n")
    public void refreshViews() {
        titleView.setText(String.format(getString(R.string.number_of_people_joined), String.valueOf(userCount)));
        subTitleView.setText(roomName);
        // A duration of "1" picks the singular string. roomTime must not be null, which
        // readIntentExtras guarantees by defaulting it to "0".
        subTitleView2.setText(
                getString(R.string.room_setting_name) + " " + String.format(getString(
                        (roomTime.equals("1") ? R.string.text_phone_down_duration
                                : R.string.text_phone_down_durations)), roomTime));
        if (roleType == 0) {
            ownerPhotoUrl = avatarUrl;
            needLoadOwnerAvatar = true;
            roomPasswordText.setVisibility(View.VISIBLE);
            if (userCount > 1) {
                startZoomButton.setVisibility(View.VISIBLE);
            }
            exitRoomButton.setVisibility(View.GONE);
            loadOwnerAvatar();
        } else {
            inviteFriendsButton.setVisibility(View.GONE);
            roomPasswordText.setVisibility(View.GONE);
            startZoomButton.setVisibility(View.GONE);
            exitRoomButton.setVisibility(View.VISIBLE);
        }

        // Reveals the room code when the page reopens for a room this owner already created, since
        // no CREATEROOM will arrive then.
        if (hadCreatedRoom && !TextUtils.isEmpty(roomPassword) && roleType == 0) {
            roomPasswordText.setText(String.format(getString(R.string.room_code), roomPassword));
            startShowAnim(roomPassLayout);
            startShowAnim(inviteFriendsButton);
            startHideAnim(loadingHintView);
            if (PrefsUtil.isShowInviteHint(RoomActivity.this)) {
                inviteHintView.setVisibility(View.VISIBLE);
            }
        }

        if (!NetworkUtil.isNetworkAvailable(RoomActivity.this)) {
            showNetworkError();
        }
    }

    /**
     * With a non-empty sample, the ring and count refresh asynchronously. Otherwise only the title
     * and the stored count change.
     */
    public void handleUserLeave(String result) {
        UserLeaveResponse userLeaveResponse = this.gson.fromJson(result, UserLeaveResponse.class);
        if (userLeaveResponse.getStatusCode() == 0) {
            userCount = userLeaveResponse.getUserCount();
            ArrayList<JoinRoomResponse> sampleUsers = userLeaveResponse.getSampleUsers();
            if (sampleUsers != null && sampleUsers.size() > 0) {
                updateSampleUsers(sampleUsers, true);

            } else {
                updateUserCount();
            }
        } else {
            RoomUtil.handleStatusCode(RoomActivity.this, userLeaveResponse.getStatusCode(), true);
        }
    }

    /**
     * The invite and start buttons are debounced for 2000 ms and 1000 ms. refreshViews runs last
     * because it needs every view looked up above.
     */
    public void initView() {
        this.closeView = (ImageView) findViewById(R.id.close_view);
        this.closeView.setOnClickListener(this);
        this.moreView = (LinearLayout) findViewById(R.id.more_view);
        this.moreView.setOnClickListener(this);
        this.titleView = (TextView) findViewById(R.id.title_view);
        this.subTitleView = (TextView) findViewById(R.id.sub_title_view);
        this.subTitleView2 = (TextView) findViewById(R.id.sub_title_view2);
        contentLayout = (RelativeLayout) findViewById(R.id.content_layout);
        this.startZoomButton = (Button) findViewById(R.id.start_zoom);
        this.inviteHintView = (TextView) findViewById(R.id.invite_friends_hint);
        this.inviteFriendsButton = (Button) findViewById(R.id.invite_friends);
        this.exitRoomButton = (Button) findViewById(R.id.exit_room);
        this.exitRoomButton.setOnClickListener(this);
        this.ownerImage = (ImageView) findViewById(R.id.homeowner_img);
        this.loadingHintView = (TextView) findViewById(R.id.loading_layout_hint);
        this.roomPasswordText = (TextView) findViewById(R.id.room_password_text);
        this.roomPassLayout = (LinearLayout) findViewById(R.id.room_pass_li);
        this.copyRoomIdView = (ImageView) findViewById(R.id.copy_room_id);
        roomWaitText = (TextView) findViewById(R.id.room_wait_text);
        this.copyRoomIdView.setOnClickListener(this);

        starTrailsView = (StarTrailsView) findViewById(R.id.star_trails);

        this.inviteFriendsButton.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onSingleClick(View view) {
                inviteFriends();
            }
        });

        this.startZoomButton.setOnClickListener(new DebouncedClickListener(1000L) {
            @Override
            public void onSingleClick(View view) {
                startRoom();
            }
        });

        refreshViews();
    }

    /**
     * role_type defaults to 0, the owner path. An empty or missing duration becomes "0" so the
     * string comparisons in refreshViews and refreshRoomInfo never hit null.
     */
    public void readIntentExtras() {
        Intent intent = this.getIntent();
        if (intent == null) {
            return;
        }
        this.roomName = intent.getStringExtra("room_name");
        this.roomTime = intent.getStringExtra("room_time");
        this.avatarUrl = intent.getStringExtra("room_avatar");
        this.userName = intent.getStringExtra("user_name");
        this.roleType = intent.getIntExtra("role_type", 0);
        this.hadCreatedRoom = intent.getBooleanExtra("had_create_romm", false);
        this.roomPassword = getIntent().getStringExtra("room_password");
        if (TextUtils.isEmpty(roomTime)) {
            this.roomTime = "0";
        }
    }

    /**
     * Both roles get the same title; only the owner gets a message.
     */
    public void showExitDialog() {
        String title;
        String message;
        if (roleType == 0) {
            title = this.getResources().getString(R.string.room_exit_dialog_title);
            message = this.getResources().getString(R.string.room_exit_dialog_message);
        } else {
            title = this.getResources().getString(R.string.room_exit_dialog_title);
            message = "";
        }

        this.showConfirmDialog(title, message);
    }

    /**
     * Removes the two preferences written in handleSelfJoin. It must run while roomPassword still
     * holds the code, since that code is the second key.
     */
    public void clearRoomPrefs() {
        PrefsUtil.remove(RoomActivity.this, "room_id_key");
        PrefsUtil.remove(RoomActivity.this, roomPassword);
    }

    /**
     * Promotes a guest to owner when the pending owner uid matches the local user. Setting
     * hadCreatedRoom makes the next CONNECT join by code rather than create a room. runOnUiThread
     * runs refreshViews at once when called on the main thread.
     */
    public void checkOwnerTransfer() {
        if (roleType == 1) {
            if (RoomUtil.getUserId(RoomActivity.this).equals(ownerUidPending)) {
                this.roleType = 0;
                hadCreatedRoom = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshViews();
                    }
                });
            }
        }
    }

    /**
     * shareLink is set only by a successful SELF_JOIN; before that a tap only logs. Sharing also
     * switches off the invite hint for good.
     */
    public void inviteFriends() {
        if (!TextUtils.isEmpty(this.shareLink)) {
            PrefsUtil.setShowInviteHint(this, false);
            this.inviteHintView.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.TEXT", shareLink);
            startActivity(Intent.createChooser(intent, ""));
            EventTracker.report(this, 4, "room_entrance", "invite");
        } else {
            AppLog.info("RoomActivity", "link is null or empty");
        }
    }

    /**
     * The flag stops the DISCONNECT handler from showing this snackbar again until the connection
     * returns.
     */
    public void showNetworkError() {
        RoomUtil.showSnackbar(RoomActivity.this, this.contentLayout, this.getResources().getString(R.string.room_network_error_tips), this.getResources().getString(R.string.room_network_set_tips), -2);
        networkOk = false;
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * The member-list and exit cases return early after their own handling. Only the copy case
     * falls through to the shared report after the switch.
     */
    @Override
    public void onClick(View v) {
        String action="";
        String page="";
        switch (v.getId()) {
            case R.id.close_view:
                onBackPressed();
                return;
            case R.id.more_view:
                Intent i = new Intent(RoomActivity.this, InvitedUserActivity.class);
                i.putExtra("roomPassword", roomPassword);
                startActivity(i);
                if (roleType == 0) {
                    action = "memberlist";
                    page = "room_entrance";
                    EventTracker.report(this, 4, page, action);
                } else {
                    EventTracker.report(this, 5, "share_edit", "memberlist");
                }
                return;
            case R.id.exit_room:
                showExitDialog();
                return;
            case R.id.copy_room_id:
                RoomUtil.copyToClipboard(this, roomPassword);
                RoomUtil.showToast(this, this.getResources().getString(R.string.room_copy_data_sucess));
                PrefsUtil.setShowInviteHint(this, false);
                this.inviteHintView.setVisibility(View.GONE);
                action = "copy_roomcode";
                page = "";
                break;
            default:
                return;
        }
        EventTracker.report(this, 4, action, page);
    }

    @Override
    @SuppressLint({"InvalidWakeLockTag"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.info("RoomActivity", "activity life onCreate");
        // Extras are read before initView because refreshViews reads roomTime and roleType.
        this.readIntentExtras();
        this.setContentView(R.layout.activity_room);
        StatusBarUtils.setStatusBarLightMode(this, false);
        this.powerManager = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running while the room page exists. It is released in
        // onDestroy.
        this.wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "RoomActivity");
        this.wakeLock.acquire();
        EventBus.getDefault().register(this);
        this.bindWebSocketService();
        BreathApplication.addActivity(RoomActivity.this);
        StatusBarUtils.setTransparentStatusBar(this);
        this.initView();
        BitmapDrawable bd = (BitmapDrawable) getResources().getDrawable(R.drawable.room_default_invites_avatar);
        defaultAvatarBitmap = bd.getBitmap();
        // The pool must exist before any USER_JOIN or USER_LEAVE event reaches updateSampleUsers.
        executor = Executors.newFixedThreadPool(8);
        scheduler = Schedulers.from(executor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (roleType == 0)
            PrefsUtil.setShowInviteHint(getApplicationContext(), false);
        // Does nothing if finish already released the event registration and the service.
        this.releaseResources();
        executor.shutdown();
        this.wakeLock.release();
        BreathApplication.removeActivity(RoomActivity.this);
        AppLog.info("RoomActivity", "onDestroy");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebSocketEvent event) {
        String result = event.content;
        AppLog.info("RoomActivity", "Receive WebSocketEvent:" + event.type);
        switch (event.type) {
            case CONNECT:
                rejoinRoom();
                networkOk = true;
                // The reconnected snackbar is skipped on the first connect unless a disconnect
                // came first.
                if (!firstConnect || disconnectCount > 0) {
                    RoomUtil.showSnackbar(RoomActivity.this, contentLayout, getResources().getString(R.string.room_network_connected_tips), "", -1);
                }
                firstConnect = false;
                break;
            case RECONNECT:
                if (!firstReconnect || disconnectCount > 0) {
                    RoomUtil.showSnackbar(RoomActivity.this, contentLayout, getResources().getString(R.string.room_network_connected_tips), "", -1);
                }
                firstConnect = false;
                networkOk = true;
                break;
            case DISCONNECT:
                // The snackbar appears from the fifth DISCONNECT on, since the count is 4 at that
                // point. It shows again only after a connect sets networkOk back to true.
                if (disconnectCount > 3) {
                    if (networkOk) {
                        showNetworkError();
                    }
                }
                // The ring and count are reset; the next join reply fills them again.
                roomUsers.clear();
                userCount = 0;
                disconnectCount++;
                break;
            case USER_LEAVE:
            case USER_DISCONNECT:
                handleUserLeave(result);
                break;
            case ZEN_ERROR:
                handleTokenExpire(result);
                break;
            case USER_JOIN:
                handleUserJoin(result);
                break;
            case ERROR:
                handleError(result);
                break;
            case SELF_JOIN:
                handleSelfJoin(result);
                break;
            case ROOM_EXPIRED:
                handleRoomDisbanded();
                break;
            case CANCEL_ROOM:
                handleRoomDisbanded();
                break;
            case CREATEROOM:
                handleCreateRoom(result);
                break;
            case START_ZEN:
                handleStartZen(result);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.info("RoomActivity", "activity life onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the page on each return to the foreground, including the first.
        this.refreshRoomInfo();
        AppLog.info("RoomActivity", "activity life onResume");
    }

    /**
     * Stores the room code and member count for the session screen. It passes 4 for the owner and
     * 5 otherwise.
     */
    public void navigateToZen() {

        PrefsUtil.putString(RoomActivity.this, "room_code_key", roomPassword);
        PrefsUtil.putInt(RoomActivity.this, "room_numbers_key", userCount);
        RoomUtil.startZen(RoomActivity.this, roleType == 0 ? 4 : 5, 0, 0);
    }

    public void startRoom() {
        // Needs at least one member in roomUsers, which excludes both the owner and the local
        // user.
        if (roomUsers.size() > 0) {
            RoomManager.getInstance().startZen(roomPassword);
            EventTracker.report(this, 4, "room_entrance","start");
        }
    }

    /**
     * Skips the load unless the owner photo changed. An empty URL falls back to the default
     * avatar.
     */
    public void loadOwnerAvatar() {
        if (needLoadOwnerAvatar) {
            if (TextUtils.isEmpty(ownerPhotoUrl)) {
                this.ownerImage.setImageResource(R.drawable.ic_avatar_default);
            } else {
                Glide.with(BreathApplication.getContext()).load(ownerPhotoUrl).apply(avatarRequestOptions).into(ownerImage);
            }
        }
        needLoadOwnerAvatar = false;
    }

    public void refreshRoomInfo() {
        this.updateUserCount();
        this.subTitleView.setText(roomName);
        this.subTitleView2.setText(
                getString(R.string.room_setting_name) + " " + String.format(getString(
                        (roomTime.equals("1") ? R.string.text_phone_down_duration
                                : R.string.text_phone_down_durations)), roomTime));

        // With more than one user the start button is enabled, and the invite hint is switched off
        // for good. A guest sees the waiting text; the owner sees the start button. With one user
        // or none, the start button is disabled and both are hidden but keep their space.
        if (userCount > 1) {
            startZoomButton.setEnabled(true);
            if (roleType == 1) {
                startShowAnim(roomWaitText);
            } else {
                startZoomButton.setVisibility(View.VISIBLE);
                PrefsUtil.setShowInviteHint(this, false);
            }
            PrefsUtil.setShowInviteHint(this, false);
            inviteHintView.setVisibility(View.GONE);
            this.startHideAnim(loadingHintView);
        } else {
            startZoomButton.setEnabled(false);
            if (roleType == 1) {
                roomWaitText.setVisibility(View.INVISIBLE);
            } else {
                startZoomButton.setVisibility(View.INVISIBLE);
            }
        }

        this.loadOwnerAvatar();
    }

    /**
     * Fades the view to alpha 0, then sets it GONE. A view that is already GONE is left as is.
     */
    public void startHideAnim(final View b) {
        if (b == null || b.getVisibility() == View.GONE) {
            return;
        }
        b.animate().alpha(0).setDuration(this.getResources().getInteger(R.integer.op_control_time_225)).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                b.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Alpha is reset to 0 first, so a view faded out by startHideAnim fades in again from
     * transparent.
     */
    public void startShowAnim(final View b) {
        if (b == null || b.getVisibility() == View.VISIBLE) {
            return;
        }
        b.setAlpha(0);
        b.setVisibility(View.VISIBLE);
        b.animate().alpha(1).setDuration(this.getResources().getInteger(R.integer.op_control_time_150)).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                b.setVisibility(View.VISIBLE);
            }
        });
    }

    public void updateUserCount() {
        titleView.setText(String.format(getString(R.string.number_of_people_joined), String.valueOf(userCount)));
        // Also stores the count under "room_numbers_key", the same key that navigateToZen writes.
        PrefsUtil.putInt(this, "room_numbers_key", userCount);
    }

    /**
     * Reports the close event for the role, tells the server this user is leaving, then clears the
     * stored room keys and closes the page.
     */
    public void finishRoom() {
        String action;
        String page;
        if (roleType == 0) {
            action = "zen_we_owner";
            page = "room_entrance";
        } else {
            action = "zen_we_friend";
            page = "friend";
        }
        EventTracker.reportEvent(this, action, page, "close");
        RoomManager.getInstance().leaveRoom(roomPassword, roleType == 0);
        clearRoomPrefs();
        finish();
    }
}
