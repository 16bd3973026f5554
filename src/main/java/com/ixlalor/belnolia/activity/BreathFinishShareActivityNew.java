/*
 * Lets the user save or share an image of a finished session from a two-page pager. Page 0 is a
 * DefaultShareFragment card, and page 1 is a PhotoShareFragment that shows an image picked and
 * cropped through onActivityResult. onCreate builds a ShareData from saved state, the Intent and
 * preferences, passes it to both fragments in their arguments, sets up the pager and starts
 * listening for connectivity. Save calls ShareHelper.saveToGallery directly, while share first
 * requests keyguard dismissal and shares from a debounced callback. waitingForUnlock locks paging
 * while a save or unlock is pending. For room origins 4 and 5, a network that becomes available
 * reloads the room members into both pages.
 */
package com.ixlalor.belnolia.activity;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlalor.belnolia.net.AvatarApi;
import com.ixlalor.belnolia.net.error.ZenException;
import com.ixlalor.belnolia.net.error.adapter.ZenCallback;
import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.EventTracker;
import com.ixlalor.belnolia.utils.PrefsUtil;

import com.google.android.material.indicator.PageIndicatorView;
import app.network.NetworkUtils;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.adapter.ThemePagerAdapter;
import com.ixlalor.belnolia.activity.zen21.ZenUtils;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.entity.RoomData;
import com.ixlalor.belnolia.provider.BreathHelper;
import com.ixlalor.belnolia.utils.StatusBarUtils;
import com.ixlalor.belnolia.service.BreathTimerManager;
import com.ixlalor.belnolia.share.ShareCallbackAdapter;
import com.ixlalor.belnolia.share.ShareData;
import com.ixlalor.belnolia.share.ShareHelper;
import com.ixlalor.belnolia.utils.PhotoPicker;
import com.ixlalor.belnolia.utils.RoomUtil;
import com.ixlalor.belnolia.utils.ZenManager;
import com.ixlalor.belnolia.widget.CardPageTransformer;
import com.ixlalor.belnolia.widget.DebouncedClickListener;

import retrofit2.Response;

import java.io.File;
import java.util.List;

public class BreathFinishShareActivityNew extends BaseActivityNew {
    private static final String TAG = "BreathFinishShareActivityNew";


    private androidx.appcompat.widget.Toolbar toolbar;
    private ViewPager2 viewPager;
    private PageIndicatorView pageIndicator;
    private Button saveButton;
    private Button shareButton;
    private ThemePagerAdapter pagerAdapter;
    /**
     * Page 1 of the pager. It reports its photo URI through a callback and receives the cropped
     * image.
     */
    private PhotoShareFragment editFragment;
    /**
     * Page 0 of the pager.
     */
    private DefaultShareFragment defaultFragment;
    /**
     * Session data shared with both fragments and written to the saved state under "share_key".
     */
    private ShareData shareData;
    /**
     * Makes onResume size the pager only once.
     */
    private boolean firstResume = true;
    /**
     * Room origin read from preferences. It is used when the intent carries no fromWhere.
     */
    private int roomFromWhere;
    /**
     * True when the intent had fromWhere 0. A back press then also calls RoomUtil.backToHome.
     */
    private boolean fromDefault = false;
    /**
     * True while a save or a keyguard dismissal is pending. updatePagerLock turns it into a lock
     * on swiping and on the current page.
     */
    private boolean waitingForUnlock = false;
    /**
     * Set by onSaveInstanceState and reset by onBackPressed. While true, onDestroy leaves
     * shareData's image and fields alone.
     */
    private boolean stateSaved = false;
    /**
     * First the URI reported by the photo fragment, then overwritten by PhotoPicker.cropImage with
     * the crop target read back on request 1005.
     */
    private Uri cameraUri;


    /**
     * Starts from the saved ShareData when one exists, otherwise from a new one. The avatar,
     * minutes, totals and origin are then re-read from preferences and the Intent, so these values
     * override the saved ones.
     */
    private void initShareData(Bundle saveState) {
        Intent intent = getIntent();
        shareData = saveState != null ? (ShareData) saveState.getSerializable("share_key") : new ShareData();
        if (shareData == null) shareData = new ShareData();
        shareData.avatar = PrefsUtil.getString(BreathApplication.getAppContext(), "room_mutiplayer_avatar_key");
        shareData.minutes = intent.getIntExtra("minutes", 0);
        shareData.totalTimes = intent.getIntExtra("totaltimes", 0);
        roomFromWhere = PrefsUtil.getInt(this, "room_mutiplayer_from");
        shareData.fromWhere = intent.getIntExtra("fromWhere", 0);
        if (shareData.fromWhere == 0) {
            fromDefault = true;
        }
        // For example, an intent fromWhere of 0 with a stored room origin of 4 gives fromWhere 4,
        // and fromDefault stays true.
        if (shareData.fromWhere == 0 && roomFromWhere != 0) {
            shareData.fromWhere = roomFromWhere;
        }
        // Origin 5 uses the invite theme, and every other origin uses the general theme.
        shareData.theme = shareData.fromWhere == 5 ? SettingsActivity.getInviteSdTheme(this) : SettingsActivity.getTheme(this);
    }

    private void initView() {
        toolbar = findViewById(R.id.me_toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        viewPager = findViewById(R.id.viewPager_share);
        viewPager.setUserInputEnabled(true);
        pageIndicator = findViewById(R.id.mPageIndicatorView);
        saveButton = findViewById(R.id.save_bt);
        saveButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onSingleClick(View view) {
                // On the photo page, saving needs a chosen photo. Without one a toast is shown and
                // nothing is locked.
                if (viewPager.getCurrentItem() == 1 && !editFragment.hasPhoto()) {
                    Toast.makeText(BreathFinishShareActivityNew.this, R.string.take_a_photo_first_and_then_save_it, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The lock is raised before the save starts and raised again in onStart. onResult
                // lowers it whether or not the save succeeded.
                waitingForUnlock = true;
                updatePagerLock();
                ShareHelper.saveToGallery(BreathFinishShareActivityNew.this, getCurrentShareView(), new ShareCallbackAdapter() {
                    @Override
                    public void onStart() {
                        waitingForUnlock = true;
                        updatePagerLock();
                    }

                    @Override
                    public void onResult(boolean success, File image) {
                        waitingForUnlock = false;
                        updatePagerLock();
                    }
                });
                // Tracked once per accepted click, before the save result is known.
                EventTracker.track(BreathFinishShareActivityNew.this, shareData.fromWhere, "share_edit", "download");
            }
        });
        shareButton = findViewById(R.id.share_bt);
        shareButton.setOnClickListener(new DebouncedClickListener(2000) {
            @Override
            public void onSingleClick(View view) {
                if (viewPager.getCurrentItem() == 1 && !editFragment.hasPhoto()) {
                    Toast.makeText(BreathFinishShareActivityNew.this, R.string.take_a_photo_first_and_then_share_it, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the flag is set here. shareImage applies it to the pager, and a dismiss
                // cancel or regained window focus clears it.
                waitingForUnlock = true;
                dismissKeyguard();
            }
        });
    }

    /**
     * Skipped while stateSaved is true, so data written by onSaveInstanceState is not wiped before
     * a back press resets the flag.
     */
    private void clearShareData() {
        if (!stateSaved && shareData != null) {
            Log.d(TAG, "cleareData");
            shareData.clearImage();
            shareData.reset();
        }
    }

    private PhotoShareFragment createEditFragment() {
        Bundle bundle = new Bundle();
        // Uses the same "share_key" key that initShareData and onSaveInstanceState use.
        bundle.putSerializable("share_key", shareData);
        return PhotoShareFragment.newInstance(bundle);
    }

    private DefaultShareFragment createDefaultFragment() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("share_key", shareData);
        return DefaultShareFragment.newInstance(bundle);
    }

    /**
     * Called from the dismiss callback. The share button's enabled flag works as a guard: it is
     * disabled here and enabled again only in the delayed runnable, so a second call within those
     * 150 ms returns early.
     */
    private void shareImage() {
        updatePagerLock();
        if (!shareButton.isEnabled()) {
            return;
        }
        shareButton.setEnabled(false);
        if (viewPager.getCurrentItem() == 0) {
            EventTracker.track(this, shareData.fromWhere, "share_edit", "share_default");
        } else {
            // Photo-page shares are tagged camera for mode 1 and photo for mode 2. Any other mode
            // gets only the generic "share" event below.
            if (editFragment.getMode() == 1) {
                EventTracker.track(this, shareData.fromWhere, "share_edit", "share_camera");
            } else if (editFragment.getMode() == 2) {
                EventTracker.track(this, shareData.fromWhere, "share_edit", "share_photo");
            }
        }
        EventTracker.track(this, shareData.fromWhere, "share_edit", "share");
        new Handler().postDelayed(new Runnable() {
            public void run() {
                shareButton.setEnabled(true);
                ShareHelper.shareImage(BreathFinishShareActivityNew.this, getCurrentShareView());
            }
        }, 150);
    }

    /**
     * On first creation the fragment manager is empty, so both fragments are built. After
     * recreation it already holds restored fragments, which are reused so the adapter and the
     * restored instances match. A missing one is built fresh.
     */
    private void setupPager() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        pagerAdapter = new ThemePagerAdapter(fragmentManager, getLifecycle());
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null || fragments.isEmpty()) {
            defaultFragment = createDefaultFragment();
            editFragment = createEditFragment();
        } else {
            defaultFragment = findDefaultFragment(fragments);
            editFragment = findEditFragment(fragments);
        }
        // Insertion order fixes the pages: default is item 0 and edit is item 1, the indices every
        // getCurrentItem check relies on.
        pagerAdapter.addFragment(defaultFragment);
        pagerAdapter.addFragment(editFragment);
        editFragment.setUriCallback(new PhotoShareFragment.UriCallback() {
            @Override
            public void onUriReady(Uri uri) {
                cameraUri = uri;
            }
        });
        viewPager.setAdapter(pagerAdapter);
        // With only two pages and an offscreen limit of 1, both fragments stay created. The share
        // view of either page is therefore available.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPageTransformer(new CardPageTransformer());
        viewPager.setCurrentItem(0);
        pageIndicator.setNumPages(pagerAdapter.getItemCount());
        pageIndicator.setRadius(8.0f);
        // Forwards every pager event to the indicator so it follows swipes.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                pageIndicator.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                pageIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                pageIndicator.onPageSelected(position);
            }
        });
    }

    /**
     * Returns the first PhotoShareFragment in the list, or a new one when none is present or the
     * list is null.
     */
    public PhotoShareFragment findEditFragment(List<Fragment> fragments) {
        if (fragments != null)
            for (Fragment fragment : fragments) {
                if (fragment instanceof PhotoShareFragment) {
                    return ((PhotoShareFragment) fragment);
                }
            }
        return createEditFragment();
    }

    /**
     * Same search as findEditFragment, for DefaultShareFragment.
     */
    public DefaultShareFragment findDefaultFragment(List<Fragment> fragments) {
        if (fragments != null)
            for (Fragment fragment : fragments) {
                if (fragment instanceof DefaultShareFragment) {
                    return ((DefaultShareFragment) fragment);
                }
            }
        return createDefaultFragment();
    }

    @Override
    protected boolean isActionBarEnabled() {
        return false;
    }

    public View getCurrentShareView() {
        // Chooses by the current page index: 0 is the default card, and any other index is the
        // photo page.
        return viewPager.getCurrentItem() == 0 ? defaultFragment.getShareView() : editFragment.getShareView();
    }

    /**
     * Requests the users of the room whose code is stored in preferences. The loading indicator is
     * dismissed on failure and on every success response.
     */
    public void refreshRoomData() {
        String code = PrefsUtil.getString(this, "room_code_key");
        RoomUtil.showLoading(this);
        AvatarApi.getRoomUsers(code, 0, 6).enqueue(new ZenCallback<RoomData>() {
            @Override
            public void onFailure(ZenException e) {
                Toast.makeText(BreathFinishShareActivityNew.this, R.string.room_network_error_tips, Toast.LENGTH_SHORT).show();
                RoomUtil.dismissLoading();
            }

            @Override
            public void onSuccess(Response<RoomData> response) {
                //判断状态码
                RoomData roomData = response.body();
                // Only status code 0 with a non-null user list updates the pages. Any other
                // response shows the same toast as a network failure.
                if (roomData.getStatusCode() == 0 && roomData.getUsers() != null) {
                    //更新数据
                    if (defaultFragment != null && editFragment != null) {
                        defaultFragment.setRoomData(roomData);
                        editFragment.setRoomData(roomData);
                    }
                } else {
                    Toast.makeText(BreathFinishShareActivityNew.this, R.string.room_network_error_tips, Toast.LENGTH_SHORT).show();
                }
                RoomUtil.dismissLoading();
            }
        });
    }


    /**
     * Only onAvailable does any work. The other overrides just call super.
     */
    ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

        @Override

        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {

            super.onCapabilitiesChanged(network, networkCapabilities);

        }

        @Override

        public void onAvailable(Network network) {

            super.onAvailable(network);
            // Reloads only when NetworkUtils also reports a connection and the origin is a room
            // origin, 4 or 5.
            if (NetworkUtils.isNetworkAvailable(BreathFinishShareActivityNew.this)
                    && (shareData.fromWhere == 5 || shareData.fromWhere == 4)) {
                refreshRoomData();
            }
        }

        @Override

        public void onLosing(Network network, int maxMsToLive) {

            super.onLosing(network, maxMsToLive);

        }

        @Override

        public void onUnavailable() {

            super.onUnavailable();

        }

        @Override

        public void onLost(Network network) {
            super.onLost(network);

        }

        @Override

        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {

            super.onLinkPropertiesChanged(network, linkProperties);

        }

    };

    /**
     * 注册连接状态监听器
     */
    public void registerNetworkListener() {
        // From API 24 a NetworkCallback matching any network is registered. Older versions use the
        // CONNECTIVITY_ACTION broadcast instead. unregisterNetworkListener uses the same version
        // check, so the matching listener is removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            manager.registerNetworkCallback(new NetworkRequest.Builder().build(), networkCallback);
        } else {
            IntentFilter mFilter = new IntentFilter();
            mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(connectivityReceiver, mFilter);
        }
    }

    BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Applies the same room-origin and availability checks as the NetworkCallback path.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)
                    && NetworkUtils.isNetworkAvailable(BreathFinishShareActivityNew.this)
                    && (shareData.fromWhere == 5 || shareData.fromWhere == 4)) {
                refreshRoomData();
            }
        }
    };

    /**
     * One shared instance, so its last-share time persists across share taps. Calls closer than
     * 2000 ms apart are dropped.
     */
    public DebouncedDismissCallback dismissCallback = new DebouncedDismissCallback(2000);

    @SuppressLint("NewApi")
    private class DebouncedDismissCallback extends KeyguardManager.KeyguardDismissCallback {

        private long lastDismissTime;
        /**
         * The default of 1000 ms is replaced by the constructor argument.
         */
        private int intervalMillis = 1 * 1000;

        public DebouncedDismissCallback(int interval) {
            intervalMillis = interval;
        }

        @Override
        public void onDismissCancelled() {
            // A cancel shares nothing and only clears the pending flag.
            waitingForUnlock = false;
            AppLog.log(TAG, "onDismissCancelled");
        }

        @Override
        public void onDismissError() {
            AppLog.log(TAG, "onDismissError");
            long current = System.currentTimeMillis();
            if (current - lastDismissTime >= intervalMillis) {
                lastDismissTime = current;
                shareImage();
            }
        }

        @Override
        public void onDismissSucceeded() {
            AppLog.log(TAG, "onDismissSucceeded");
            long current = System.currentTimeMillis();
            if (current - lastDismissTime >= intervalMillis) {
                lastDismissTime = current;
                shareImage();
            }
        }
    }

    /**
     * requestDismissKeyguard exists from API 26, which is why the lint check is suppressed.
     */
    @SuppressLint("NewApi")
    public void dismissKeyguard() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        keyguardManager.requestDismissKeyguard(this, dismissCallback);
    }

    public void updatePagerLock() {
        // Swiping is disabled while waiting. Only the current page's fragment is told, so the
        // other page keeps its previous lock state.
        viewPager.setUserInputEnabled(!waitingForUnlock);
        if (viewPager.getCurrentItem() == 0) {
            defaultFragment.setLocked(waitingForUnlock);
        } else {
            editFragment.setLocked(waitingForUnlock);
        }
    }

    /**
     * 解除网络状态监听器
     */
    public void unregisterNetworkListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            manager.unregisterNetworkCallback(networkCallback);
        } else {
            unregisterReceiver(connectivityReceiver);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLog.log(TAG, "requestCode:" + requestCode + ",resultCode:" + resultCode);

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        Uri getImageUri = null;

        switch (requestCode) {
            // Result 1000 closes this screen.
            case 1000:
                if (requestCode == 1000 && resultCode == RESULT_OK) {
                    finish();
                }
                break;
            case 1004:
                // The returned data URI is sent to the cropper, which reports back as 1005.
                // cameraUri then holds the crop output.
                getImageUri = data.getData();
                cameraUri = PhotoPicker.cropImage(this, getImageUri, 1005, 4, 5);
                break;
            case 1005:
                // Loads the crop only when its file exists. It replaces the previous image in
                // ShareData and the photo page.
                if (cameraUri != null && !TextUtils.isEmpty(cameraUri.getPath())) {
                    AppLog.log(TAG, "mCropUri:" + cameraUri.getPath());
                    File cropFile = new File(cameraUri.getPath());
                    if (cropFile.exists()) {
                        shareData.clearImage();
                        shareData.setImagePath(cameraUri.getPath());
                        editFragment.setImagePath(cameraUri.getPath());
                        editFragment.setBitmap(BitmapFactory.decodeFile(cameraUri.getPath()));
                    }
                }
                break;
            case 1003:
                // Uses the URI reported earlier by the photo fragment's callback, not the intent
                // data, and crops it the same way as 1004.
                getImageUri = cameraUri;
                if (cameraUri != null && !TextUtils.isEmpty(cameraUri.getPath())) {
                    AppLog.log(TAG, "mCameraUri:" + cameraUri.getPath());
                    File file = new File(cameraUri.getPath());
                    AppLog.log(TAG, "mfile:" + file.length());
                    AppLog.log(TAG, "mfile:" + file.length());
                    cameraUri = PhotoPicker.cropImage(this, getImageUri, 1005, 4, 5);
                }
                break;
            default:
                return;
        }


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Cleared so that onDestroy does clear shareData when leaving by back.
        stateSaved = false;
        if (fromDefault) {
            RoomUtil.backToHome(this);
            // Removes the transition animation for the switch to home.
            overridePendingTransition(0, 0);
        }
        EventTracker.track(this, shareData.fromWhere, "share_edit", "close");
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finish_share_new);
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarLightMode(this, true);
        // shareData must exist before setupPager puts it into the fragments. setupPager also needs
        // viewPager and pageIndicator from initView.
        initShareData(savedInstanceState);
        initView();
        setupPager();
        registerNetworkListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears data unless stateSaved is set, then removes whichever network listener onCreate
        // registered.
        clearShareData();
        unregisterNetworkListener();
        Log.d(TAG, "onDestroy");
        BreathHelper.getInstance().close();
        BreathTimerManager.getInstance().release(BreathApplication.getAppContext());
    }

    @Override
    protected void onResume() {
        if (firstResume) {
            firstResume = false;
            // Pager height is 1.25 times the screen width less 50dp
            int viewportHeight = (int) ((getWindowManager().getDefaultDisplay().getWidth() - RoomUtil.dpToPx(50)) * 1.25);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
            // For example, a width of 1080 px with 50 dp = 150 px gives (1080 − 150) × 1.25 =
            // 1162.5, truncated to 1162 px.
            layoutParams.height = viewportHeight;
            viewPager.setLayoutParams(layoutParams);
        }
        ZenManager.getInstance().resume();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (shareData != null) {
            Log.d(TAG, "onSaveInstanceState:" + shareData.toJson());
            // Marks the data as saved so that onDestroy leaves it intact.
            stateSaved = true;
            outState.putSerializable("share_key", shareData);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // The medal dialog check runs on every gain of focus.
            ZenUtils.checkToMedalDialog(this);
        }
        // Regaining focus, for example after the share sheet or the lock screen closes, releases
        // any pending lock.
        if (hasFocus && waitingForUnlock) {
            waitingForUnlock = false;
            updatePagerLock();
        }
    }
}
