/*
 * Shows the result screen after a breathing session and turns it into a shareable picture. Session
 * figures come from the launching intent, preferences and BreathHelper's records, and fill the
 * stat texts and a caption. For room sessions (fromWhere 4 or 5) the other members' avatars are
 * fetched from the server. The user may put a cropped camera or gallery photo on the share card
 * and edit the caption. The share button captures the card as a bitmap and enters share mode,
 * where isShared switches the two buttons to save and share and makes back and close return to the
 * card. onCreate must call readIntentExtras before initView, since initView needs mTheme, and
 * initView before refreshStats, which writes into the views.
 */
package com.ixlalor.belnolia.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ixlalor.belnolia.net.error.ZenException;
import com.ixlalor.belnolia.net.error.adapter.ZenCallback;
import com.ixlalor.belnolia.net.AvatarApi;
import com.ixlalor.belnolia.share.ShareHelper;
import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.EventTracker;
import com.ixlalor.belnolia.utils.KeyboardUtils;
import com.ixlalor.belnolia.utils.PhotoPicker;
import com.ixlalor.belnolia.utils.PrefsUtil;
import com.ixlalor.belnolia.utils.RoomUtil;
import com.ixlalor.belnolia.utils.StatusBarUtils;
import com.ixlalor.belnolia.utils.ViewCapture;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.zen21.ZenUtils;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.entity.JoinRoomResponse;
import com.ixlalor.belnolia.net.entity.RoomData;
import com.ixlalor.belnolia.provider.Breath;
import com.ixlalor.belnolia.provider.BreathHelper;
import com.ixlalor.belnolia.service.BreathTimerManager;
import com.ixlalor.belnolia.widget.DebouncedClickListener;
import com.ixlalor.belnolia.widget.RoundedImageView;
import com.ixlalor.belnolia.widget.earth.ThemeManager;

import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements View.OnClickListener for the camera icon and caption views, while the two main
 * buttons use the separate debounced listener below.
 */
public class BreathFinishActivityNew extends BaseActivityNew implements View.OnClickListener {
    protected static final String TAG = "BreathFinishActivityNew";

    private String mTheme;
    private Context mAppContext;
    /**
     * Stays true until the first window focus change, so the square resize of the picture frame
     * runs only once.
     */
    private boolean mRelayoutBeforeDraw = true;
    /**
     * Taken from the "interrupts" extra and passed unchanged to RoomUtil.startRoom when the
     * session is restarted.
     */
    private int mInterrupts = 0;
    private int mMinutes = 0;
    /**
     * Caption length cap enforced by LabelLengthWatcher and shown in the dialog counter, for
     * example "37 / 120".
     */
    private int mLabelLength = 120;
    /**
     * Set to true only after a cropped picture decoded to a non-null bitmap; while true, the
     * camera button clears the picture instead of picking one.
     */
    private boolean isPictureMode = false;
    /**
     * Capture of the share card; it is recycled before each new capture and in onDestroy.
     */
    private Bitmap mBitmap = null;
    /**
     * Decoded cropped photo shown on the card and used as the preview in the caption dialog.
     */
    private Bitmap mPictureBitmap;
    /**
     * True while the captured picture is shown instead of the editable card; it decides what both
     * buttons, back and the toolbar close icon do.
     */
    private boolean isShared = false;

    /**
     * True when the "fromWhere" extra is 0 or missing; back then also starts MainActivityNew with
     * a cleared task.
     */
    private boolean mIsReboot = false;
    private ArrayList<JoinRoomResponse> mUsers;
    private int mPeopleNumbers;
    private String mFocusString;
    private String mRoomCode;
    private String mAvatar;
    /**
     * Room origin stored in preferences; when nonzero it replaces the intent's fromWhere.
     */
    private int mFromRoom;

    private View mShareCard;
    private LayoutInflater mInflater;
    private Button mAgainButton, mShareButton;
    private AlertDialog mChallengeDialog, mPictureDialog, mFocusDialog;

    private LinearLayout mAvatarList;
    private ImageView mCameraButton, mFocusEdit, mSharePicture;
    private TextView mTitleView, mNumberView, mFocusText;
    private ImageView mAvatarFirst, mAvatarSecond, mAvatarThird, mAvatarFourth;
    private RoundedImageView mSharePicBg;
    private TextView tv_temptation, tv_duration, tv_times;

    private ImageView mShareImage;
    private View mShareImageBg;
    /**
     * Value of the "totaltimes" extra; refreshStats multiplies it by mMinutes for the first stat.
     */
    private int mDurationTimes;

    /**
     * 4 and 5 mean a room session; 5 also hides the again button and picks the invite theme.
     */
    private int mFromWhere;
    /**
     * mCameraUri is set when the camera is launched and read when its result returns; mCropUri is
     * set when cropping starts and read when the crop returns.
     */
    private Uri mCameraUri, mCropUri;

    /**
     * These codes serve both permission requests and activity results, so they must stay distinct
     * from one another.
     */
    private static final int REQUEST_FOR_CAMERA_PERMISSION = 1000;
    private static final int REQUEST_FOR_STORAGE_PERMISSION = 1002;
    private static final int REQUEST_FOR_PHOTO_CAMERA = 1003;
    private static final int REQUEST_FOR_PHOTO_LIBRARY = 1004;
    private static final int REQUEST_FOR_CROP_PHOTO = 1005;

    /**
     * Built with 2000 and delivering taps through onSingleClick; each button's meaning depends on
     * isShared.
     */
    private DebouncedClickListener mClickListener = new DebouncedClickListener(2000) {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.shareButton:
                    // Before share mode this captures the card; in share mode it first asks the
                    // system to dismiss the keyguard and shares from the callback.
                    if(isShared){
                        saveAfterUnlock();
                    }else{
                        switchToShareMode();
                    }
                    break;
                case R.id.again:
                    // In share mode the left button saves the captured picture and logs
                    // "download"; otherwise it offers to start another session.
                    if (isShared) {
                        ShareHelper.saveToGallery(BreathFinishActivityNew.this,mSharePicture);
                        EventTracker.track(BreathFinishActivityNew.this,mFromWhere, "share_edit", "download");
                    } else {
                        showChallengeDialog();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        AppLog.log(TAG, "onCreate!!");
        mAppContext = getApplicationContext();
        setContentView(R.layout.activity_finish_new);
        StatusBarUtils.setStatusBarLightMode(this, true);
        // Reads extras first because initView needs mTheme and refreshStats needs mFromWhere,
        // mMinutes and mDurationTimes.
        readIntentExtras();
        initView();
        refreshStats();

    }

    protected boolean allowSwipeBack() {
        return false;
    }

    public void initView() {
        // The close icon mirrors back: in share mode it returns to the editable card.
        if (toolbar != null) {
            toolbar.setBackgroundColor(Color.TRANSPARENT);
            toolbar.setTitle("");
            toolbar.setNavigationIcon(R.drawable.ic_close);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if(isShared) {
                        showResult();
                    }else{
                        onBackPressed();
                    }
                }
            });
        }
        mInflater = LayoutInflater.from(this);
        mTitleView = findViewById(R.id.tv_title);
        mShareImage = findViewById(R.id.share_img);
        mShareImageBg = findViewById(R.id.share_img_bg);
        mShareCard = findViewById(R.id.shareCard);
        mSharePicture = findViewById(R.id.mShare_ImageView);
        mCameraButton = findViewById(R.id.camera);
        mFocusEdit = findViewById(R.id.focus_edit);
        mFocusEdit.setOnClickListener(this);
        mFocusText = findViewById(R.id.focus_text);
        mCameraButton.setOnClickListener(this);
        mFocusText.setOnClickListener(this);
        mNumberView = findViewById(R.id.zen_numbers);
        mAvatarFirst = findViewById(R.id.avatar_first);
        mAvatarSecond = findViewById(R.id.avatar_second);
        mAvatarThird = findViewById(R.id.avatar_third);
        mAvatarFourth = findViewById(R.id.avatar_fourth);
        tv_temptation = findViewById(R.id.temptation);
        tv_duration = findViewById(R.id.duration);
        tv_times = findViewById(R.id.times);
        mAgainButton = findViewById(R.id.again);
        mAgainButton.setOnClickListener(mClickListener);
        mShareButton = findViewById(R.id.shareButton);
        mShareButton.setOnClickListener(mClickListener);
        mAvatarList = findViewById(R.id.avatar_list);
        mSharePicBg = (RoundedImageView) findViewById(R.id.share_bg);
        // Sets the card background from the theme chosen in readIntentExtras.
        mSharePicBg.setImageResource(ThemeManager.getInstance().getThemeRes(mTheme));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppLog.log(TAG, "onWindowFocusChanged");
        // The medal check runs every time the window regains focus, not only the first time.
        if (hasFocus) {
            ZenUtils.checkToMedalDialog(this);
        }
        // Widths are only known after layout, which has happened by the first focus change;
        // setting the height to the measured width makes the frame square.
        if (mRelayoutBeforeDraw) {
            mRelayoutBeforeDraw = false;
            // make the picked picture square
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mShareImage.getLayoutParams();
            lp.height = mShareImage.getWidth();
            lp.width = mShareImage.getWidth();
            mShareImage.setLayoutParams(lp);
        }
    }

    public void refreshStats() {
        // The user's own avatar from preferences always goes in the first slot, cropped to a
        // circle; room members fill the other three.
        mAvatar = PrefsUtil.getString(BreathApplication.getAppContext(), "room_mutiplayer_avatar_key");
        PrefsUtil.getString(BreathApplication.getAppContext(), "oneplus_username");
        if (!TextUtils.isEmpty(mAvatar)) {
            Glide.with(BreathApplication.getAppContext())
                    .load(mAvatar)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mAvatarFirst);
        }
        // Totals every stored breath record across all BreathHelper items and skips null items or
        // lists. For example, items holding records of 10 and 20 minutes and of 5 minutes give
        // totalCount 3 and totalDuration 35.
        BreathHelper helper = BreathHelper.getInstance();
        int totalCount = 0, totalDuration = 0;
        for (BreathHelper.ItemData item : helper.mItemLists) {
            if (item == null || item.getBreaths() == null) {
                continue;
            }
            for (Breath r : item.getBreaths()) {
                totalDuration += r.getMinutes();
                totalCount++;
            }
        }
        mPeopleNumbers = PrefsUtil.getInt(this, "room_numbers_key");

        // tv_temptation shows mDurationTimes times mMinutes, such as 3 × 10 = 30; tv_duration
        // shows the record count and tv_times the summed minutes.
        tv_temptation.setText(String.format("%s", mDurationTimes * mMinutes));
        tv_duration.setText(String.format("%s", totalCount));
        tv_times.setText(String.format("%s", totalDuration));
        if (mFromWhere == 5) {
            mAgainButton.setVisibility(View.GONE);
        } else {
            mAgainButton.setVisibility(View.VISIBLE);
        }
        // For rooms the caption counts the other members as people minus one: 4 people and 25
        // minutes give "25" and "3". The preference count is only a first value, since
        // loadRoomResult replaces it with the server total.
        if (mFromWhere == 4 || mFromWhere == 5) {
            mNumberView.setText(String.format(getString(R.string.room_finish_zen_numbers), String.valueOf(mPeopleNumbers)));
            mFocusString = String.format(String.format(getString(R.string.room_finish_on_content), String.valueOf(mMinutes), String.valueOf(mPeopleNumbers - 1)));
            loadRoomResult();
        } else {
            // INVISIBLE keeps the space of the room widgets so the card layout stays the same for
            // single sessions.
            mAvatarList.setVisibility(View.INVISIBLE);
            mNumberView.setVisibility(View.INVISIBLE);
            mFocusString = String.format(String.format(getString(R.string.room_finish_on_single), String.valueOf(mMinutes)));
        }
        mFocusText.setText(mFocusString);
    }

    public void readIntentExtras() {
        final Intent intent = getIntent();
        intent.getLongExtra("id", 0);
        intent.getLongExtra("start", 0);
        mInterrupts = intent.getIntExtra("interrupts", 0);
        mMinutes = intent.getIntExtra("minutes", 0);
        mFromRoom = PrefsUtil.getInt(this, "room_mutiplayer_from");
        mFromWhere = intent.getIntExtra("fromWhere", 0);
        // mIsReboot is decided from the raw extra before the room override, so it can be true even
        // when mFromWhere becomes a room value.
        if (mFromWhere == 0) {
            mIsReboot = true;
        }
        if (mFromRoom != 0) {
            mFromWhere = mFromRoom;
        }
        mDurationTimes = intent.getIntExtra("totaltimes", 0);
        // Uses the final mFromWhere, after any room override.
        mTheme = (mFromWhere == 5) ? SettingsActivity.getInviteSdTheme(this) : SettingsActivity.getTheme(this);
    }

    /**
     * The camera and edit icons are hidden before the capture so they do not appear in the bitmap.
     * The card is captured while still visible, then swapped for the captured image, which shrinks
     * to 80 percent.
     */
    public void switchToShareMode(){
        mTitleView.setText("");
        toolbar.setNavigationIcon(R.drawable.ic_back_light);
        isShared = true;
        if(mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        mCameraButton.setVisibility(View.INVISIBLE);
        mFocusEdit.setVisibility(View.INVISIBLE);
        mBitmap = ViewCapture.capture(mShareCard);
        mShareCard.setVisibility(View.GONE);
        mSharePicture.setVisibility(View.VISIBLE);
        mSharePicture.setImageBitmap(mBitmap);
        zoomOut(mSharePicture, null);
        mAgainButton.setVisibility(View.VISIBLE);
        mAgainButton.setText(getString(R.string.text_save_to_gallery));
        mShareButton.setText(getString(R.string.text_share));
    }

    /**
     * Scales both axes from 1.0 to 0.8 together over the op_control_time_225 duration; the
     * listener is optional and is attached only when given.
     */
    public void zoomOut(View view, Animator.AnimatorListener mAnimatorListener) {
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.8f);

        animatorSet.setDuration(getResources().getInteger(R.integer.op_control_time_225));
        animatorSet.play(scaleX).with(scaleY);
        if (mAnimatorListener != null)
            animatorSet.addListener(mAnimatorListener);
        animatorSet.start();
    }

    /**
     * The reverse of zoomOut, scaling from 0.8 back to 1.0 with the same duration.
     */
    public void zoomIn(View view, Animator.AnimatorListener mAnimatorListener) {
        AnimatorSet animatorSet = new AnimatorSet();  //组合动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1.0f);

        animatorSet.setDuration(getResources().getInteger(R.integer.op_control_time_225));
        animatorSet.play(scaleX).with(scaleY);
        if (mAnimatorListener != null)
            animatorSet.addListener(mAnimatorListener);
        animatorSet.start();
    }

    /**
     * isShared is cleared at once, but the views are swapped back only when the grow animation
     * ends, so the picture returns to full size before the card reappears. mBitmap is kept until
     * the next capture or onDestroy.
     */
    private void showResult() {
        mTitleView.setText(getString(R.string.text_fantastic));
        toolbar.setNavigationIcon(R.drawable.ic_close);
        isShared = false;
        zoomIn(mSharePicture, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mSharePicture.setVisibility(View.GONE);
                mShareCard.setVisibility(View.VISIBLE);
                mCameraButton.setVisibility(View.VISIBLE);
                mFocusEdit.setVisibility(View.VISIBLE);
                mAgainButton.setText(getString(R.string.text_again));
                mShareButton.setText(getString(R.string.text_to_share));
                if(mFromWhere == 5){
                    mAgainButton.setVisibility(View.GONE);
                }else{
                    mAgainButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        EventTracker.track(this,mFromWhere, "share_edit", "close");
    }

    /**
     * Replaces the preference count with the server total and rebuilds the caption, which
     * overwrites any caption already in mFocusText.
     */
    public void showRoomUsers(RoomData result) {
        mUsers = result.getUsers();
        mPeopleNumbers = result.getTotal();
        mNumberView.setText(String.format(getString(R.string.room_finish_zen_numbers), String.valueOf(mPeopleNumbers)));
        mFocusString = String.format(String.format(getString(R.string.room_finish_on_content), String.valueOf(mMinutes), String.valueOf(mPeopleNumbers - 1)));
        mFocusText.setText(mFocusString);
        // once the current user is found, later avatars are taken one position further to skip it
        int i = 0;
        // The loop covers at most size-1 entries and the three slots for j 0 to 2. The current
        // user is matched by uid suffix, and from then on i = 1 shifts the index past them. For
        // users [A, me, B, C]: j=0 loads A; j=1 matches me, so it loads index 2, B; j=2 loads
        // index 3, C.
        for (int j = 0; j < mUsers.size() - 1; j++) {
            if (RoomUtil.getCurrentUid(this).endsWith(mUsers.get(j).getUid())) {
                i = 1;
            }
            switch (j) {
                case 0:
                    Glide.with(BreathApplication.getAppContext())
                            .load(mUsers.get(i + j).getPhotoUrl())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mAvatarSecond);
                    mAvatarSecond.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    Glide.with(BreathApplication.getAppContext())
                            .load(mUsers.get(i + j).getPhotoUrl())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mAvatarThird);
                    mAvatarThird.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    Glide.with(BreathApplication.getAppContext())
                            .load(mUsers.get(i + j).getPhotoUrl())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mAvatarFourth);
                    mAvatarFourth.setVisibility(View.VISIBLE);
                    break;
            }

        }
    }

    /**
     * With the permission already granted the gallery opens at once; otherwise
     * onRequestPermissionsResult opens it after a grant.
     */
    public void requestWriteStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            PhotoPicker.pickFromGallery(this, REQUEST_FOR_PHOTO_LIBRARY);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_FOR_STORAGE_PERMISSION);
        }
    }

    /**
     * The returned URI must be kept because the camera result comes back through onActivityResult
     * without it.
     */
    public void requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            mCameraUri = PhotoPicker.takePhoto(this, REQUEST_FOR_PHOTO_CAMERA);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_FOR_CAMERA_PERMISSION);
        }
    }

    /**
     * Opens the picture source dialog after a keyguard dismiss succeeds or fails; a cancel leaves
     * the screen unchanged.
     */
    @SuppressLint("NewApi")
    private class PictureUnlockCallback extends KeyguardManager.KeyguardDismissCallback {

        @Override
        public void onDismissError() {
            AppLog.log(TAG, "onDismissError");
            showPictureSourceDialog();
        }

        @Override
        public void onDismissSucceeded() {
            AppLog.log(TAG, "onDismissSucceeded");
            showPictureSourceDialog();
        }

        @Override
        public void onDismissCancelled() {
            AppLog.log(TAG, "onDismissCancelled");
        }
    }

    /**
     * Shares after a keyguard dismiss succeeds or fails; a cancel does nothing.
     */
    @SuppressLint("NewApi")
    private class ShareUnlockCallback extends KeyguardManager.KeyguardDismissCallback {

        @Override
        public void onDismissError() {
            share();
            AppLog.log(TAG, "onDismissError");
        }

        @Override
        public void onDismissSucceeded() {
            AppLog.log(TAG, "onDismissSucceeded");
            share();
        }

        @Override
        public void onDismissCancelled() {
            AppLog.log(TAG, "onDismissCancelled");
        }
    }

    /**
     * requestDismissKeyguard exists only from API 26, which is why the lint warning is suppressed;
     * the next step runs in PictureUnlockCallback.
     */
    @SuppressLint("NewApi")
    public void openCameraAfterUnlock() {
        KeyguardManager keyguardManager = ((KeyguardManager) getSystemService(KEYGUARD_SERVICE));
        keyguardManager.requestDismissKeyguard(this, new PictureUnlockCallback());
    }

    @SuppressLint("NewApi")
    public void saveAfterUnlock() {
        KeyguardManager keyguardManager = ((KeyguardManager) getSystemService(KEYGUARD_SERVICE));
        keyguardManager.requestDismissKeyguard(this, new ShareUnlockCallback());
    }

    /**
     * Camera and gallery results both go on to cropping, and the crop result is decoded onto the
     * card. Any result other than RESULT_OK, such as a cancelled pick, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.log(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_FOR_CAMERA_PERMISSION && resultCode == RESULT_OK) {
            finish();
        }
        mShareImage.getMeasuredWidth();
        Uri source = null;
        switch (requestCode) {
            case REQUEST_FOR_PHOTO_CAMERA:
                // The photo is read from the URI saved when the camera was launched; the file
                // length is only logged.
                AppLog.log(TAG, "mCameraUri:" + mCameraUri.getPath());
                File mfile = new File(mCameraUri.getPath());
                AppLog.log(TAG, "mfile:" + mfile.length());
                source = mCameraUri;
                break;
            case REQUEST_FOR_PHOTO_LIBRARY:
                // A gallery pick returns its URI in the result intent.
                source = data.getData();
                break;
            case REQUEST_FOR_CROP_PHOTO:
                AppLog.log(TAG, "mCropUri:" + mCropUri.getPath());
                File mCropfile = new File(mCropUri.getPath());
                // The temporary crop file is deleted once it has been read, whether or not
                // decoding produced a bitmap; if the file is absent nothing changes.
                if (mCropfile.exists()) {
                    mPictureBitmap = BitmapFactory.decodeFile(mCropUri.getPath());
                    if (mPictureBitmap != null) {
                        mShareImage.setImageBitmap(mPictureBitmap);
                        mShareImageBg.setBackgroundResource(R.drawable.bg_card_item03);
                        mCameraButton.setImageResource(R.drawable.ic_undo);
                        isPictureMode = true;
                    }
                    mCropfile.delete();
                }
                return;
            default:
                return;
        }
        // Reached only for camera and gallery results; the crop target URI is kept for the crop
        // result.
        mCropUri = PhotoPicker.cropPhoto(this, source, REQUEST_FOR_CROP_PHOTO);
    }

    /**
     * Item 0 goes to the camera and any other item to the gallery, each behind its own permission
     * check.
     */
    public void showPictureSourceDialog() {
        mPictureDialog = new AlertDialog.Builder(this)
                .setItems(R.array.select_picture, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            requestCameraPermission();
                        } else {
                            requestWriteStoragePermission();
                        }
                    }
                })
                .setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //dismiss
                    }
                }).create();
        mPictureDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grant array or a refusal ends the flow silently.
        if (requestCode == REQUEST_FOR_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                PhotoPicker.pickFromGallery(this, REQUEST_FOR_PHOTO_LIBRARY);
            }
        } else if (requestCode == REQUEST_FOR_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mCameraUri = PhotoPicker.takePhoto(this, REQUEST_FOR_PHOTO_CAMERA);
            }
        }
    }

    /**
     * Reads the room code from preferences and asks AvatarApi.getRoomUsers for it with the
     * arguments 0 and 4. The loading indicator is hidden on both success and failure, and the view
     * updates only when statusCode is 0 and users is non-null.
     */
    public void loadRoomResult() {
        mRoomCode = PrefsUtil.getString(this, "room_code_key");
        RoomUtil.showLoading(this);
        AvatarApi.getRoomUsers(mRoomCode, 0, 4)
                .enqueue(new ZenCallback<RoomData>() {
                    @Override
                    public void onSuccess(Response<RoomData> result) {
                        RoomData data = result.body();
                        if (data.getStatusCode() == 0) {
                            if (data.getUsers() != null) {
                                showRoomUsers(data);
                            }
                        }
                        RoomUtil.hideLoading();
                    }

                    @Override
                    public void onFailure(ZenException error) {
                        RoomUtil.hideLoading();
                    }
                });
    }

    /**
     * The preview shows the picked photo if there is one, otherwise the theme image. The field is
     * prefilled with the current caption, with the cursor at the end.
     */
    public void showLabelDialog() {
        View view = mInflater.inflate(R.layout.alert_dialog_entry_laber, null);
        TextView num_tips = view.findViewById(R.id.num_tips);
        ImageView mImageView = view.findViewById(R.id.avatar);
        EditText mEditReap = view.findViewById(R.id.laber_edit);
        mEditReap.addTextChangedListener(new LabelLengthWatcher(num_tips, mLabelLength));
        mFocusDialog = new AlertDialog.Builder(this)
                .setView(view)
                .setPositiveButton(R.string.text_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming with an empty field leaves the caption unchanged.
                        if (TextUtils.isEmpty(mEditReap.getText().toString())) {
                            return;
                        }
                        mFocusString = mEditReap.getText().toString();
                        mFocusText.setText(mFocusString);
                        EventTracker.track(BreathFinishActivityNew.this,mFromWhere, "share_edit", "reap");
                    }
                })
                .setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //dismiss
                    }
                }).create();
        // Gravity is set on the dialog window before show so the dialog appears at the bottom of
        // the screen.
        mFocusDialog.getWindow().setGravity(Gravity.BOTTOM);
        mFocusDialog.show();
        if (mPictureBitmap != null) {
            mImageView.setImageBitmap(mPictureBitmap);
        } else {
            mImageView.setImageResource(ThemeManager.getInstance().getThemeRes(mTheme));
        }

        mEditReap.setFocusable(true);
        mEditReap.setFocusableInTouchMode(true);
        mEditReap.requestFocus();
        mFocusString = mFocusText.getText().toString();
        mEditReap.setText(mFocusString);
        mEditReap.setSelection(mEditReap.getText().length());
        // The keyboard is requested 150 ms after show through a Handler rather than straight after
        // it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                KeyboardUtils.showKeyboard(mEditReap);
            }

        }, 150);
    }

    /**
     * The camera button toggles between picking and clearing a picture through isPictureMode; the
     * pencil icon and the caption text both open the caption dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera:
                if(!isPictureMode) {
                    openCameraAfterUnlock();
                }else{
                    clearPicture();
                }
                break;
            case R.id.focus_edit:
            case R.id.focus_text:
                showLabelDialog();
                break;
        }
    }

    /**
     * Only reached while isPictureMode is true, which is set only after mPictureBitmap decoded
     * non-null. It restores the camera icon and the plain card background.
     */
    public void clearPicture() {
        isPictureMode = false;
        mPictureBitmap.recycle();
        mPictureBitmap = null;
        mCameraButton.setImageResource(R.drawable.ic_camera_share);
        mShareImage.setImageDrawable(null);
        mShareImageBg.setBackgroundResource(R.drawable.bg_card_item02);
    }

    private void share() {
        // The disabled state blocks a second share while one is pending for 150 ms; the button is
        // enabled again just before the share sheet opens.
        if (mShareButton.isEnabled()) {

            mShareButton.setEnabled(false);
            EventTracker.track(BreathFinishActivityNew.this,mFromWhere, "share_edit", "share");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mShareButton.setEnabled(true);
                    ShareHelper.shareImage(BreathFinishActivityNew.this, mSharePicture);
                }
            }, 150);
        }
    }

    @Override
    public void onBackPressed() {
        // In share mode, back returns to the editable card instead of leaving.
        if (isShared) {
            showResult();
        } else {
            AppLog.log(TAG, "mIsReboot = " + mIsReboot);
            // After a reboot-style launch the main screen is started with a cleared task and no
            // transition, then super.onBackPressed finishes this screen.
            if (mIsReboot) {
                Intent it = new Intent(BreathFinishActivityNew.this, MainActivityNew.class);
                it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(it);
                this.overridePendingTransition(0, 0);
            }
            super.onBackPressed();
            EventTracker.track(BreathFinishActivityNew.this,mFromWhere, "share_edit", "close");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            default:
                return super.onOptionsItemSelected(menuItem);

            // Home finishes the screen and, when mFromWhere is still 0, starts MainActivity in a
            // new cleared task.
            case android.R.id.home:
                finish();
                AppLog.log(TAG, "mFromWhere = " + mFromWhere);
                if (mFromWhere == 0) {
                    Intent it = new Intent(BreathFinishActivityNew.this, MainActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(it);
                    this.overridePendingTransition(0, 0);
                }
                return true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLog.log(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.log(TAG, "onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLog.log(TAG, "onDestroy");
        // The static reference, set by restartChallenge, is cleared so it does not outlive this
        // activity.
        if (InBreathModeActivity.sTopActivity != null) {
            InBreathModeActivity.sTopActivity = null;
        }
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        if (mPictureBitmap != null) {
            mPictureBitmap.recycle();
            mPictureBitmap = null;
        }
        // Closes BreathHelper and releases the timer manager after the bitmaps are freed.
        BreathHelper.getInstance().close();
        BreathTimerManager.getInstance().release(BreathApplication.getAppContext());
    }

    /**
     * Non-room sessions start again through RoomUtil with the same mode, total times and
     * interrupts, and register this screen in sTopActivity; room sessions just close.
     */
    public void restartChallenge() {
        if (mFromWhere != 4 && mFromWhere != 5) {
            RoomUtil.startRoom(this, mFromWhere,mDurationTimes, mInterrupts);
            InBreathModeActivity.sTopActivity = this;
        } else {
            finish();
        }

    }

    public void showChallengeDialog() {
        String duration = SettingsActivity.getDuration(mAppContext);
        mChallengeDialog = new AlertDialog.Builder(this)
                .setTitle(String.format(getString(duration.equals("1") ? R.string.text_challenge_once_more : R.string.text_challenge_once_mores), duration))
                .setPositiveButton(R.string.text_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        restartChallenge();
                    }
                })
                .setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //dismiss
                    }
                }).create();
        mChallengeDialog.show();
    }

    /**
     * editText holds the counter TextView passed in, not the field being typed into.
     */
    class LabelLengthWatcher implements TextWatcher {
        TextView editText;
        int maxLength = 0;
        int editStart = 0;
        int editCount = 0;

        public LabelLengthWatcher(TextView editText, int maxLength) {
            super();
            this.maxLength = maxLength;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Keeps the position and length of the latest insertion for afterTextChanged.
            editStart = start;
            editCount = count;
        }

        @Override
        public void afterTextChanged(Editable outText) {
            if (outText.length() > maxLength) {
                // drop the overflowing characters from the end of the last insertion
                int digit = editCount - (outText.length() - maxLength);
                outText.delete(editStart + digit, editStart + digit + (outText.length() - maxLength));
            }
            // The counter is refreshed after every change, including one just trimmed, for example
            // "120 / 120".
            editText.setText(outText.length() + " / " + maxLength);
        }
    }

}
