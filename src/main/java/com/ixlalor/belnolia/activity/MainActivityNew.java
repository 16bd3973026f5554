/*
 * Drives the home screen: a ViewPager2 of five theme pages, a "me"/"we" mode toggle, a duration
 * picker, a white-noise toggle, and entry points for starting, creating, joining and resuming
 * rooms. onCreate sends users who have not finished the guide to GuideActivity. Otherwise it
 * inflates the layout, wires the views through initView (which also builds the pager and its page
 * callback) and handles a share link. onResume refreshes labels and white-noise state, and checks
 * a stored room id, which can lead to a server check and a dialog offering to re-enter the room.
 * Fields such as themeIndex, waitingForLogin and isActive carry state between click handlers,
 * EventBus subscribers and network callbacks.
 */
package com.ixlalor.belnolia.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlalor.belnolia.adapter.ThemePagerAdapter;
import com.ixlalor.belnolia.net.entity.LoginEvent;
import com.ixlalor.belnolia.net.entity.PageScrollEvent;
import app.belnolia.WhiteNoiseState;
import com.ixlalor.belnolia.net.account.AccountManager2;
import com.ixlalor.belnolia.net.account.SyncStatus;
import com.ixlalor.belnolia.net.AvatarApi;
import com.ixlalor.belnolia.net.error.ZenException;
import com.ixlalor.belnolia.net.error.adapter.ZenCallback;
import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.ScreenStateUtil;
import com.ixlalor.belnolia.utils.EventTracker;
import com.ixlalor.belnolia.utils.CoverUtil;
import com.ixlalor.belnolia.utils.PermissionUtils;
import com.ixlalor.belnolia.utils.PrefsUtil;
import com.ixlalor.belnolia.utils.RoomUtil;
import com.ixlalor.belnolia.utils.StatusBarUtils;
import com.ixlalor.belnolia.utils.ZenManager;

import com.google.gson.JsonObject;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.zen21.Zen21NetUtils;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.entity.CheckRoomExitResponse;
import com.ixlalor.belnolia.net.entity.JoinRoomCheckResponse;
import com.ixlalor.belnolia.net.entity.WhiteNoiseStatus;
import com.ixlalor.belnolia.service.BreathTimerManager;
import com.ixlalor.belnolia.widget.DebouncedClickListener;
import com.ixlalor.belnolia.widget.MyTooltipView;
import com.ixlalor.belnolia.widget.CardPageTransformer;
import com.ixlalor.belnolia.widget.WelcomeDialog;
import com.ixlalor.belnolia.widget.earth.ThemeManager;
import com.ixlalor.belnolia.widget.earth.NoiseIconAnimator;

import retrofit2.Response;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mainActivity with new UI
 */
public class MainActivityNew extends BaseActivityNew implements View.OnClickListener {
    /**
     * Order matters: pager position i holds the fragment for THEME_NAMES[i], and
     * restoreThemeSelection and onPageSelected map the same names to the same positions 0 to 4.
     */
    public static final String[] THEME_NAMES = {
            "theme_sea", "theme_universer", "theme_grass", "theme_blue", "theme_yellow"
    };
    // 单人多人模式 0：单人模式 1：多人模式
    private LinearLayout multiplayerLayout;
    private LinearLayout singleLayout;
    private Button joinRoomButton;
    public Button createRoomButton;
    private ViewPager2 themeViewPager;
    private ThemePagerAdapter themePagerAdapter;
    /**
     * Set only while the duration dialog is open. It holds the page that was paused when the
     * dialog opened, so the dismiss listener can resume it, and is then cleared to null.
     */
    private ThemeFragment currentThemeFragment = null;
    private TextView durationText;
    private TextView takeTwentyText;
    // 0:me模式，1 We 模式 默认进入单人模式
    private int themeIndex = 0;
    /**
     * Filled from a share link's "room" query. While it is non-empty, checkJoinedRoom skips the
     * leftover-room check, so the invite flow is not interrupted by a second dialog.
     */
    private String roomPassword;
    /**
     * Parallel to the preferences_duration_values array, so a dialog choice at index n shows
     * durationLabels[n].
     */
    private String[] durationLabels;
    private ImageView singleIcon;
    private ImageView multiplayerIcon;
    private View chooseDurationView;
    private TextView enjoyLifeText;
    private RelativeLayout mainLayout;
    private ImageView whiteNoiseIcon;
    private WelcomeDialog whiteNoiseDialog;
    private MyTooltipView tooltipView;
    private View medalTipsIcon;
    private LinearLayout circleLayout;
    /**
     * Index of the indicator dot that is currently enabled; onPageSelected disables this one
     * before enabling the new position.
     */
    private int currentPage = 0;
    /**
     * Set when a create-room tap needs a login first. The LoginEvent subscriber acts only while it
     * is true and clears it after a LOGGED or ERROR result.
     */
    private boolean waitingForLogin = false;
    /**
     * True from onResume until onStop. Network and login callbacks check it, so dialogs and room
     * setup do not open while the screen is stopped.
     */
    private boolean isActive = true;
    /**
     * Suppresses restarting white noise on the first onPageSelected, which comes from restoring
     * the saved page rather than from a swipe.
     */
    private boolean firstPageSelection = true;
    private ImageView meModeIcon;
    /**
     * Kept so a second leftover-room response does not stack another dialog, and so the button
     * handlers can dismiss it.
     */
    private AlertDialog roomExitDialog;
    /**
     * Created while the activity is constructed, so it is bound to that thread's looper and
     * hideCirclesTask runs there.
     */
    private Handler handler = new Handler();

    /**
     * Hides the page indicator dots; showCircleIndicators reschedules it each time, so the dots
     * disappear 3 seconds after the last page change.
     */
    Runnable hideCirclesTask = new Runnable() {
        @Override
        public void run() {
            if (circleLayout != null) {
                circleLayout.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Returns false, so this screen reports that it wants no splash.
     */
    protected boolean isSplashEnabled() {
        return false;
    }

    // 检查是否有未退出的房间
    public void checkRoomExit() {
        // Asks the server, by uid, whether the user still owns or has joined a room. A non-zero
        // status code ends silently, and a failure only hides the loading indicator.
        AvatarApi.checkRoomExit(RoomUtil.getUid(this)).enqueue(new ZenCallback<CheckRoomExitResponse>() {
            @Override
            public void onFailure(ZenException error) {
                RoomUtil.hideLoading();
            }

            @Override
            public void onSuccess(Response<CheckRoomExitResponse> response) {

                CheckRoomExitResponse apiResponse = response.body();
                if (apiResponse.getStatusCode() != 0) {
                    return;
                }
                // An owned room takes precedence over a joined one. For example, roomOwned "r1"
                // with roomJoined "r2" shows the dialog for "r1" with isOwner true. No dialog
                // appears while isActive is false.
                if (!TextUtils.isEmpty(apiResponse.getRoomOwned()) && isActive) {
                    showRoomExitDialog(apiResponse.getRoomOwned(), true);
                } else if (!TextUtils.isEmpty(apiResponse.getRoomJoined()) && isActive) {
                    showRoomExitDialog(apiResponse.getRoomJoined(), false);
                }
            }
        });
    }

    /**
     * When the user is not logged in, login is started and waitingForLogin is recorded. On
     * success, the LoginEvent subscriber calls openRoomSetting, so room setup continues without a
     * second tap.
     */
    public void onCreateRoomClick() {
        EventTracker.track(this, "zen_we_owner", "room", "creat");
        if (!AccountManager2.isLoggedIn()) {
            waitingForLogin = true;
            BreathTimerManager.getInstance().login(this, false);
            return;
        }
        openRoomSetting();
    }


    /**
     * Users who have already agreed to the room rules go straight to RoomSettingActivity. Others
     * first see ConfirmationHomeownerActivity with fromWhere 4. Both go through launchActivity,
     * which also stops white noise.
     */
    public void openRoomSetting() {
        Intent intent;
        if (SettingsActivity.hasAgreedRoomRules(this)) {
            EventTracker.track(this, "zen_we_owner", "rules", "agree");
            intent = new Intent(this, RoomSettingActivity.class);
        } else {
            intent = new Intent(this, ConfirmationHomeownerActivity.class);
            intent.putExtra("fromWhere", 4);
        }

        launchActivity(intent);
    }

    /**
     * Offers to continue the leftover room through enterRoom, or to cancel, which forgets the
     * stored room id. Owners get a third button that sets up a new room instead. The dialog is not
     * cancelable, so one of the buttons has to close it.
     */
    public void showRoomExitDialog(final String roomId, final boolean isOwner) {
        //已经在showing
        if (roomExitDialog != null && roomExitDialog.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(R.string.room_exits_dialog_message)
                .setCancelable(false).setPositiveButton(R.string.room_exits_dialog_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        enterRoom(roomId, isOwner);
                        roomExitDialog.dismiss();
                    }
                }).setNegativeButton(R.string.op_get_network_permission_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With "room_id_key" removed, checkJoinedRoom finds nothing on later
                        // resumes, so the dialog is not offered again.
                        PrefsUtil.remove(MainActivityNew.this, "room_id_key");
                        roomExitDialog.dismiss();
                    }
                });
        // Only an owner can start a fresh room from here. The stored id is dropped after the setup
        // screen is opened.
        if (isOwner) {
            builder.setNeutralButton(R.string.room_exits_dialog_new, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openRoomSetting();
                    PrefsUtil.remove(MainActivityNew.this, "room_id_key");
                    roomExitDialog.dismiss();
                }
            });
        }

        roomExitDialog = builder.create();
        roomExitDialog.show();
    }

    /**
     * Builds the RoomActivity intent with role_type 0 for an owner and 1 for a member. An owner's
     * avatar prefers the saved "avatar" and falls back to the multiplayer avatar when that is
     * empty. A member always uses the multiplayer avatar and the invited name.
     */
    public void enterRoom(String roomPass, boolean isOwner) {
        Intent intent = new Intent(MainActivityNew.this, RoomActivity.class);
        String userName;
        String avatarUrl;
        if (isOwner) {
            intent.putExtra("role_type", 0);
            avatarUrl = PrefsUtil.getString(BreathApplication.getContext(), "avatar");
            if (TextUtils.isEmpty(avatarUrl)) {
                avatarUrl = PrefsUtil.getString(BreathApplication.getContext(), "room_mutiplayer_avatar_key");
            }
            userName = PrefsUtil.getString(BreathApplication.getContext(), "oneplus_username");
        } else {
            avatarUrl = PrefsUtil.getString(BreathApplication.getContext(), "room_mutiplayer_avatar_key");
            userName = PrefsUtil.getString(BreathApplication.getContext(), "room_invited_name_key");
            intent.putExtra("role_type", 1);
        }
        intent.putExtra("had_create_romm", true);
        intent.putExtra("room_password", roomPass);
        intent.putExtra("room_avatar", avatarUrl);
        intent.putExtra("user_name", userName);
        launchActivity(intent);
    }

    /**
     * Routes taps on the two mode tabs, the main action button, the join button and the me-mode
     * icon. The main button starts solo zen when themeIndex is 0 and enters the room-creation flow
     * otherwise.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.single_layout:
                EventTracker.track(this, "page_home", "home_click", "me");
                setModeSelected(0);
                break;
            case R.id.multuplayer_layout:
                EventTracker.track(this, "page_home", "home_click", "we");
                setModeSelected(1);
                break;
            case R.id.create_room:
                //统计打点
                ThemeManager themeManager = ThemeManager.getInstance();
                String theme = themeManager.getTrackValue(SettingsActivity.getSavedTheme(this));
                EventTracker.track(this, "page_home", "zen_theme", theme);

                // Solo path: white noise is stopped before RoomUtil.startZenMode starts the
                // session.
                if (themeIndex == 0) {
                    ZenManager.getInstance().stop();
                    RoomUtil.startZenMode(this);
                } else {
                    // When RoomUtil reports that network permission is needed and it has not been
                    // allowed, CoverUtil.doCreate is called instead of the room flow. The join
                    // button below uses the same check.
                    if (RoomUtil.needsNetworkPermission() && !PrefsUtil.isNetworkAllowed(BreathApplication.getContext())) {
                        CoverUtil.doCreate(this);
                    } else {
                        onCreateRoomClick();
                    }
                }
                break;
            case R.id.join_room:
                if (RoomUtil.needsNetworkPermission() && !PrefsUtil.isNetworkAllowed(BreathApplication.getContext())) {
                    CoverUtil.doCreate(this);
                } else {
                    onJoinRoomClick();
                }
                break;
            case R.id.item_me_mode:
                onMeModeClick();
                break;
        }
    }

    /**
     * Clearing both medal flags stops onWindowFocusChanged from showing the tooltip or badge again
     * once the user has opened me mode.
     */
    public void onMeModeClick() {
        PrefsUtil.setBubbleShown(this, false, "medal_bubble_prompt_status_main");
        PrefsUtil.setPromptShown(this, false, "medal_prompt_status_main");
        tooltipView.hide();
        medalTipsIcon.setVisibility(View.GONE);
        Intent intent = new Intent(this, MeModeActivity.class);
        intent.putExtra("is_from_main", true);
        launchActivity(intent);
    }

    public void onJoinRoomClick() {
        EventTracker.track(this, "zen_we_owner", "room", "join");
        Intent intent = new Intent(this, JoinRoomActivity.class);
        launchActivity(intent);
    }

    // start the given activity
    public void launchActivity(Intent intent) {
        // Navigation that goes through here also stops white noise, so the sound does not carry
        // over into the next screen.
        startActivity(intent);
        ZenManager.getInstance().stop();
    }
    /**
     * Finds and wires the views, then builds the indicator dots before the pager, because page
     * selection indexes circleLayout's children. The mode is set last: ZENMODE_TYPE 1 selects "we"
     * mode, and any other or missing value selects "me" mode. The themeIndex that setModeSelected
     * writes is the one the first main-button tap reads.
     */
    public void initView() {
        // 设置控件id
        multiplayerLayout = findViewById(R.id.multuplayer_layout);
        singleLayout = findViewById(R.id.single_layout);
        singleIcon = findViewById(R.id.ic_single);
        multiplayerIcon = findViewById(R.id.ic_multi);
        takeTwentyText = findViewById(R.id.take_twenty_break);
        durationText = findViewById(R.id.duration_text);
        chooseDurationView = findViewById(R.id.choose_duration);
        joinRoomButton = findViewById(R.id.join_room);
        circleLayout = findViewById(R.id.circle_layout);
        enjoyLifeText = findViewById(R.id.enjoy_life);
        joinRoomButton.setOnClickListener(this);
        createRoomButton = findViewById(R.id.create_room);
        createRoomButton.setOnClickListener(this);
        multiplayerLayout.setOnClickListener(this);
        singleLayout.setOnClickListener(this);
        meModeIcon = findViewById(R.id.item_me_mode);
        meModeIcon.setOnClickListener(this);
        // The 2000 ms debounce keeps rapid taps from opening several duration dialogs.
        chooseDurationView.setOnClickListener(new DebouncedClickListener(2000L) {
            @Override
            public void onSingleClick(View view) {
                showDurationDialog();
            }
        });
        whiteNoiseIcon = findViewById(R.id.white_noise);
        whiteNoiseIcon.setOnClickListener(new DebouncedClickListener(300L) {
            @Override
            public void onSingleClick(View view) {
                // If sound is playing, the tap turns it off. Otherwise it starts playback with
                // isManual false, so the icon switches on and animates.
                boolean mute = ZenManager.getInstance().isPlaying();
                if (mute) {
                    showWhiteNoiseOff();
                } else {
                    startWhiteNoise(false);
                }
            }
        });
        initCircleIndicators();
        initThemePageListener();
        durationLabels = getResources().getStringArray(R.array.preferences_duration_labels);
        // The icon stays hidden until white noise is available and the welcome dialog has been
        // accepted, which is what sets "first_in_zenmode".
        if (!SettingsActivity.isWhiteNoiseAvailable(this) || !PrefsUtil.getBoolean(this, "first_in_zenmode")) {
            whiteNoiseIcon.setVisibility(View.GONE);
        }
        medalTipsIcon = findViewById(R.id.main_medal_tips_icon);
        tooltipView = findViewById(R.id.main_my_tooltipview);
        tooltipView.setMessage(getString(R.string.new_medals_notice_text));
        tooltipView.setWithCancelAction(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PrefsUtil.setPromptShown(MainActivityNew.this, false, "medal_prompt_status_main");
                tooltipView.hide();
            }
        });
        //设置初始状态
        if (getIntent() != null && getIntent().getIntExtra("ZENMODE_TYPE", 0) == 1) {
            setModeSelected(1);
        } else {
            setModeSelected(0);
        }
    }


    public void showCircleIndicators() {
        circleLayout.setVisibility(View.VISIBLE);
        // Removing the pending task before posting restarts the 3000 ms timer. Two swipes 1 s
        // apart hide the dots 3 s after the second swipe, not the first.
        handler.removeCallbacks(hideCirclesTask);
        handler.postDelayed(hideCirclesTask, 3000L);
    }

    /**
     * Creates five 6 dp dots, one per theme, with an 8 dp start margin on each dot after the
     * first. The enabled state marks the current page, so the loop count has to match THEME_NAMES.
     */
    private void initCircleIndicators() {
        for (int i = 0; i < 5; i++) {
            View circle = new View(this);
            circle.setBackgroundResource(R.drawable.bg_circle);
            circle.setEnabled(false);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    RoomUtil.dpToPx(6),
                    RoomUtil.dpToPx(6)
            );
            if (i != 0) {
                // 设置左边距
                params.setMarginStart(RoomUtil.dpToPx(8));
            }
            circleLayout.addView(circle, params);
        }
        // Dot 0 starts enabled, matching currentPage's initial 0.
        circleLayout.getChildAt(0).setEnabled(true);
        // 刚进入显示指示点
        showCircleIndicators();

    }


    /**
     * Reuses the ThemeFragments that the FragmentManager already holds, such as those restored
     * after the activity is recreated, so pages are not duplicated. It needs themeViewPager to be
     * assigned, which initThemePageListener does before calling it.
     */
    public void initThemePager() {
        // 初始化FragmentManager和Adapter
        FragmentManager fragmentManager = getSupportFragmentManager();
        themePagerAdapter = new ThemePagerAdapter(fragmentManager, getLifecycle());

        // 获取当前已有的Fragment
        List<Fragment> currentFragments = fragmentManager.getFragments();

        for (String theme : THEME_NAMES) {
            themePagerAdapter.addFragment(findOrCreateThemeFragment(currentFragments, theme));
        }

        // 优化ViewPager2设置
        themeViewPager.setOffscreenPageLimit(3); // 保持多个页面在内存中

        // 设置适配器
        themeViewPager.setAdapter(themePagerAdapter);
        // The saved page is restored only after the adapter and transformer are in place, so the
        // restored position exists.
        themeViewPager.setPageTransformer(new CardPageTransformer());

        restoreThemeSelection();
    }

    /**
     * Matches fragments by ThemeFragment.getTheme(), and the first match wins. A null list is
     * treated as empty. When no fragment matches, a new one is built with "theme_key" set to the
     * name.
     */
    public Fragment findOrCreateThemeFragment(List<Fragment> fragments, String themeName) {
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof ThemeFragment) {
                    if (((ThemeFragment) fragment).getTheme().equals(themeName)) {
                        return fragment;
                    }
                }
            }
        }
        return createThemeFragment(themeName);
    }

    private ThemeFragment createThemeFragment(String themeName) {
        Bundle args = new Bundle();
        args.putString("theme_key", themeName);
        return ThemeFragment.newInstance(args);
    }


    /**
     * An unknown or missing saved theme leaves themeIndex unchanged, so the page at that index is
     * shown (0, the first page, on a fresh start). Passing false to setCurrentItem jumps without a
     * scroll animation.
     */
    public void restoreThemeSelection() {
        String savedTheme = SettingsActivity.getSavedTheme(this);
        if ("theme_sea".equals(savedTheme)) {
            themeIndex = 0;
        } else if ("theme_universer".equals(savedTheme)) {
            themeIndex = 1;
        } else if ("theme_grass".equals(savedTheme)) {
            themeIndex = 2;
        } else if ("theme_blue".equals(savedTheme)) {
            themeIndex = 3;
        } else if ("theme_yellow".equals(savedTheme)) {
            themeIndex = 4;
        }
        themeViewPager.setCurrentItem(themeIndex, false);
    }

    /**
     * The callback is registered before the adapter is set, so the selection made while restoring
     * the saved page reaches onPageSelected, where firstPageSelection filters it out.
     */
    public void initThemePageListener() {
        themeViewPager = findViewById(R.id.theme_viewpage);
        themeViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                // Only dragging (state 1) and idle (state 0) are posted on EventBus. Settling
                // returns early, so subscribers see only the start and end of a swipe.
                PageScrollEvent pageScrollEvent = new PageScrollEvent();
                switch (state) {
                    // 正在滚动中
                    case ViewPager2.SCROLL_STATE_DRAGGING:
                        pageScrollEvent.state = 1;
                        break;
                    case ViewPager2.SCROLL_STATE_IDLE:
                        pageScrollEvent.state = 0;
                        break;
                    default:
                        return;
                }
                EventBus.getDefault().post(pageScrollEvent);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }


            // Maps the position back to its THEME_NAMES entry, saves it and updates the title. For
            // example, a swipe to position 2 saves "theme_grass" and shows its title. The dot and
            // white-noise updates below run for every position.
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                String theme;

                switch (position) {
                    case 1:
                        theme = "theme_universer";
                        SettingsActivity.saveTheme(MainActivityNew.this, theme);
                        updateThemeTitle(theme);
                        break;
                    case 2:
                        theme = "theme_grass";
                        SettingsActivity.saveTheme(MainActivityNew.this, theme);
                        updateThemeTitle(theme);
                        break;
                    case 3:
                        theme = "theme_blue";
                        SettingsActivity.saveTheme(MainActivityNew.this, theme);
                        updateThemeTitle(theme);
                        break;
                    case 4:
                        theme = "theme_yellow";
                        SettingsActivity.saveTheme(MainActivityNew.this, theme);
                        updateThemeTitle(theme);
                        break;
                    case 0:
                        updateThemeTitle("theme_sea");
                        SettingsActivity.saveTheme(MainActivityNew.this, "theme_sea");
                        break;
                }
                // currentPage is updated after the swap, so the next selection disables the dot
                // that is enabled now.
                circleLayout.getChildAt(currentPage).setEnabled(false);
                circleLayout.getChildAt(position).setEnabled(true);
                currentPage = position;
                // 滑动时显示指示点
                showCircleIndicators();
                // A swipe restarts playback with isManual true, which leaves the icon as it is.
                // The first selection, from restoring the page, is skipped through
                // firstPageSelection.
                if (SettingsActivity.isWhiteNoiseOn(MainActivityNew.this) && SettingsActivity.isWhiteNoiseAvailable(MainActivityNew.this) && !firstPageSelection) {
                    startWhiteNoise(true);
                }
                firstPageSelection = false;
                AppLog.info("MainActivity", "onPageSelected：" + position);

            }
        });
        initThemePager();
    }

    /**
     * ThemeManager supplies the title string resource for each theme name.
     */
    private void updateThemeTitle(String theme) {

        takeTwentyText.setText(getString(ThemeManager.getInstance().getTitleRes(theme)));
    }

    /**
     * 1 selects "we" mode: it hides the duration picker, shows the join button and labels the main
     * button for room creation. 0 reverses this and makes join INVISIBLE, so it keeps its layout
     * space. Any other value changes nothing.
     */
    private void setModeSelected(int id) {
        //选中多人模式
        if (id == 1) {
            themeIndex = 1;
            multiplayerLayout.setBackground(getResources().getDrawable(R.drawable.bg_zenwe_active));
            multiplayerIcon.setImageResource(R.drawable.ic_zenwe_active);
            singleIcon.setImageResource(R.drawable.ic_zenme_inactive);
            singleLayout.setBackground(getResources().getDrawable(R.drawable.bg_zenme_inactive));
            chooseDurationView.setVisibility(View.GONE);
            createRoomButton.setText(R.string.multiplayer_create_room);
            enjoyLifeText.setText(R.string.text_enjoy_ourlife);
            joinRoomButton.setVisibility(View.VISIBLE);

        } else if (id == 0) {
            themeIndex = 0;
            multiplayerLayout.setBackground(getResources().getDrawable(R.drawable.bg_zenwe_inactive));
            singleLayout.setBackground(getResources().getDrawable(R.drawable.bg_zenme_active));
            multiplayerIcon.setImageResource(R.drawable.ic_zenwe_inactive);
            singleIcon.setImageResource(R.drawable.ic_zenme_active);
            chooseDurationView.setVisibility(View.VISIBLE);
            createRoomButton.setText(R.string.text_let_go);
            enjoyLifeText.setText(R.string.text_enjoy_life);
            joinRoomButton.setVisibility(View.INVISIBLE);
        }
    }

    private void showDurationDialog() {
        // The visible theme page is paused while the dialog is up and resumed by the dismiss
        // listener. The fragment's lifecycle methods are called directly.
        currentThemeFragment = (ThemeFragment) themePagerAdapter.getFragment(themeViewPager.getCurrentItem());
        if (currentThemeFragment != null) {
            currentThemeFragment.onPause();

        }
        // If the saved duration is not among the values, the first entry is shown checked.
        int checkedIndex = 0;
        String durationValue = SettingsActivity.getDuration(this);
        final String[] durations = getResources().getStringArray(R.array.preferences_duration_values);
        for (int i = 0; i < durations.length; i++) {
            if (durationValue.equals(durations[i])) {
                checkedIndex = i;
                break;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.text_dialog_title_choose_duration);
        builder.setSingleChoiceItems(R.array.preferences_duration_labels, checkedIndex,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Get the durationValue corresponding to the Label chosen,
                        // and write it to default.
                        String chosenDuration = durations[which];
                        // The raw value is saved, while durationText gets the label. onResume
                        // later rewrites the text from the saved value through the duration format
                        // strings.
                        SettingsActivity.setDuration(MainActivityNew.this, chosenDuration);
                        durationText.setText(durationLabels[which]);
                        if (dialog != null) {

                            dialog.dismiss();

                        }
                    }

                });
        builder.setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }
        });

        // Dismissal follows a choice, the cancel button or a back press alike, so the page is
        // resumed in each case. Clearing the field prevents a second resume.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (currentThemeFragment != null) {
                    currentThemeFragment.onResume();
                    currentThemeFragment = null;
                }
            }
        });
        builder.show();
    }


    /**
     * Default back handling runs first, then RoomUtil's handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        RoomUtil.handleBackPressed(this);
    }

    /**
     * Until the guide has run, the activity opens GuideActivity and finishes without registering
     * for events or inflating the layout. Otherwise it sets up the screen, the views and the
     * analytics event.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BreathApplication.addActivity(this);
        if (!PrefsUtil.getBoolean(this, "isRunGuide")) {
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            EventBus.getDefault().register(this);
            setContentView(R.layout.activity_main_new);
            mainLayout = findViewById(R.id.main_layout);
            StatusBarUtils.setTransparentStatusBar(this);
            StatusBarUtils.setNavigationBarPadding(mainLayout, this);
            Intent intent = getIntent();
            EventTracker.track(this, "page_home", "zen_home", "homepage");
            initView();
            // Missing permissions are requested, and the method returns before CoverUtil.doCreate,
            // timer binding and share-link handling on this pass.
            if (!PermissionUtils.hasPermissions(this)) {
                PermissionUtils.requestPermissions(this);
                return;
            } else {
                // The welcome dialog appears only when network use is allowed, it has not been
                // accepted yet and white noise is available.
                if (PrefsUtil.isNetworkAllowed(this) && !PrefsUtil.getBoolean(this, "first_in_zenmode") && SettingsActivity.isWhiteNoiseAvailable(this)) {
                    showGuideDialog();
                }
            }

            CoverUtil.doCreate(this);
            BreathTimerManager.getInstance().bind(this);
            handleShareLink(getIntent());
        }
    }

    /**
     * Accepting persists "first_in_zenmode" and dismisses the dialog. After 325 ms it reveals the
     * icon and starts white noise with animation. The dialog is not cancelable, so accept is the
     * only way to close it.
     */
    public void showGuideDialog() {
        whiteNoiseDialog = new WelcomeDialog(this, this, new WelcomeDialog.OnAcceptListener() {
            @Override
            public void onAccept() {
                PrefsUtil.putBoolean(MainActivityNew.this, "first_in_zenmode", true);
                whiteNoiseDialog.dismiss();
                whiteNoiseIcon.postDelayed(() -> {
                    whiteNoiseIcon.setVisibility(View.VISIBLE);
                    startWhiteNoise(false);
                }, 325L);
            }
        });
        whiteNoiseDialog.setCancelable(false);
        whiteNoiseDialog.getWindow().setWindowAnimations(R.style.oplus_popup_normal_animation);
        whiteNoiseDialog.show();
    }

    /**
     * Undoes onCreate's CoverUtil, EventBus and application registrations.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        CoverUtil.doDestroy(this);
        EventBus.getDefault().unregister(this);
        BreathApplication.removeActivity(this);
    }

    /**
     * Acts only while a create-room login is pending and the screen is active. Success opens room
     * setup and an error shows a toast, and both clear the flag. Any other case returns early and
     * leaves the flag set, so a later LOGGED event still continues the flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        if (event.status == SyncStatus.LOGGED && waitingForLogin && isActive) {
            openRoomSetting();
        } else if (event.status == SyncStatus.ERROR && waitingForLogin && isActive) {
            RoomUtil.showToast(this, getString(R.string.account_login_failed));
        } else {
            return;
        }
        waitingForLogin = false;
    }

    /**
     * Mirrors playback changes made elsewhere onto the icon. The event is ignored before initView
     * has assigned the icon, and while RoomUtil reports zen mode. A non-PLAYING status goes
     * through showWhiteNoiseOff, which also stops playback and saves the off state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WhiteNoiseState event) {
        if (whiteNoiseIcon == null) {
            return;
        }
        if (!RoomUtil.isInZenMode(this)) {
            if (event.status == WhiteNoiseStatus.PLAYING) {
                startWhiteNoise(false);
            } else {
                showWhiteNoiseOff();
            }
        }
    }

    /**
     * A share link that arrives while the activity already exists is handled the same way as one
     * received at launch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            handleShareLink(intent);
        }
    }

    /**
     * isManual true skips the icon change and animation. Both paths save white noise as on, start
     * playback and set ThemeManager's state to "on".
     */
    public void startWhiteNoise(boolean isManual) {
        if (!isManual) {
            showWhiteNoiseOn();
        }
        SettingsActivity.setWhiteNoiseOn(BreathApplication.getContext(), true);
        ZenManager.getInstance().play("");
        SettingsActivity.setWhiteNoiseOn(this, true);
        ThemeManager.getInstance().setWhiteNoiseState(this, "on");
    }

    /**
     * Settings, medals and statistics each open their own screen. The medals and statistics
     * screens are marked with is_from_main true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent = null;
        if (id == R.id.menu_item_settings) {
            intent = new Intent(this, SettingsActivity.class);
        } else if (id == R.id.menu_item_medal) {
            intent = new Intent(this, MedalsActivity.class);
            intent.putExtra("is_from_main", true);
        } else if (id == R.id.menu_item_statistics) {
            intent = new Intent(this, StatisticsActivity.class);
            intent.putExtra("is_from_main", true);
        }
        startActivity(intent);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Refreshes the title and the duration text, marks the screen active before checking for a
     * leftover room, and syncs the white-noise icon and playback with the saved settings.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Zen21NetUtils.initUserStatus(null);
        updateThemeTitle(SettingsActivity.getSavedTheme(this));
        String durationValue = SettingsActivity.getDuration(this);
        String message;
        // A duration of "1" uses the singular string and any other value the plural one. For
        // example, "5" is formatted into text_phone_down_durations.
        if (durationValue.equals("1")) {
            message = getString(R.string.text_phone_down_duration);
        } else {
            message = getString(R.string.text_phone_down_durations);
        }
        durationText.setText(String.format(message, durationValue));
        isActive = true;

        //join room
        checkJoinedRoom();
        BreathApplication.refreshState();
        if (!SettingsActivity.isWhiteNoiseAvailable(this) || !PrefsUtil.getBoolean(this, "first_in_zenmode")) {
            whiteNoiseIcon.setVisibility(View.GONE);
        } else {
            whiteNoiseIcon.setVisibility(View.VISIBLE);
        }
        // If white noise is saved as on and available but not playing, it is restarted with
        // animation. If it is already playing, the icon is only re-animated when BreathApplication
        // reports white noise active. Otherwise the off path also stops playback and saves the off
        // state.
        if (SettingsActivity.isWhiteNoiseOn(this) && SettingsActivity.isWhiteNoiseAvailable(this)) {
            AppLog.debug("MainActivity", "OnResume:" + ZenManager.getInstance().isPlaying());
            if (!ZenManager.getInstance().isPlaying()) {
                startWhiteNoise(false);
            } else {
                if (BreathApplication.isWhiteNoiseActive()) {
                    showWhiteNoiseOn();
                }
            }
        } else {
            showWhiteNoiseOff();
        }
        RoomUtil.onActivityResume(this);
    }

    /**
     * isActive is cleared first, so callbacks that arrive after this point skip their dialogs and
     * navigation.
     */
    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
        // White noise keeps playing in the background only while BreathApplication reports it as
        // active (a zen session is on), or when the stop comes from the screen turning off.
        if (ScreenStateUtil.isScreenOn() && !BreathApplication.isWhiteNoiseActive()) {
            ZenManager.getInstance().stop();
        }
        RoomUtil.onActivityStop(this);
        AppLog.info("MainActivity", "onStop");

    }

    /**
     * Asks the server only when a room id is stored and no share-link password is pending.
     */
    private void checkJoinedRoom() {
        String id = PrefsUtil.getString(this, "room_id_key");
        if (!TextUtils.isEmpty(id) && TextUtils.isEmpty(this.roomPassword)) {
            checkRoomExit();

        }
    }

    /**
     * On success, saves the room's interval as the duration and opens InvitedSettingActivity as a
     * member (role_type 1). A request failure shows room error 2400, and a non-zero server status
     * shows that status code.
     */
    private void handleShareLink(Intent intent) {
        Uri uri = intent.getData();
        if (uri == null) {
            Log.i("MainActivity", "uri is null, not share link to enter");
            return;
        }
        String host = uri.getHost();
        String path = uri.getPath();
        // Only a link with host "com.ixlalor.belnolia", path "/zenwe" and a non-empty "room"
        // query is handled, such as …/zenwe?room=abc, which gives roomPassword "abc". The scheme
        // is not checked.
        if (!"com.ixlalor.belnolia".equals(host) || !"/zenwe".equals(path)) {
            Log.i("MainActivity", "host or path is error");
            return;
        }

        // The password is kept in the field for the callback below, and checkJoinedRoom reads it
        // on later resumes.
        roomPassword = uri.getQueryParameter("room");
        if (TextUtils.isEmpty(roomPassword)) {
            Log.i("MainActivity", "room pwd is null");
            return;
        }
        RoomUtil.showLoading(this);
        String uid = RoomUtil.getUid(this);
        JsonObject param = new JsonObject();
        param.addProperty("uid", uid);
        AvatarApi.checkPassword(roomPassword, param).enqueue(new ZenCallback<JoinRoomCheckResponse>() {
            @Override
            public void onFailure(ZenException error) {
                RoomUtil.hideLoading();
                RoomUtil.showRoomError(MainActivityNew.this, 2400, false);
            }

            @Override
            public void onSuccess(Response<JoinRoomCheckResponse> response) {
                JoinRoomCheckResponse apiResponse = response.body();
                if (apiResponse.getStatusCode() != 0) {
                    RoomUtil.hideLoading();
                    RoomUtil.showRoomError(MainActivityNew.this, apiResponse.getStatusCode(), false);
                    return;
                }
                // For example, a roomZenInterval of 25 saves duration "25", which the home screen
                // shows on its next resume.
                SettingsActivity.setDuration(MainActivityNew.this, String.valueOf(apiResponse.getRoomZenInterval()));
                RoomUtil.hideLoading();
                Intent intent = new Intent(MainActivityNew.this, InvitedSettingActivity.class);
                intent.putExtra("room_password", roomPassword);
                intent.putExtra("role_type", 1);
                launchActivity(intent);
            }
        });

    }

    /**
     * Re-evaluates the medal tooltip and badge on each focus change, since onMeModeClick and the
     * tooltip's close action clear their flags.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (PrefsUtil.isPromptShown(this, "medal_prompt_status_main")) {
            if (tooltipView != null) {
                tooltipView.setArrowPosition(3, 1.0f);
                tooltipView.show();
            }
        } else {
            tooltipView.setVisibility(View.INVISIBLE);
        }
        if (PrefsUtil.isBubbleShown(this, "medal_bubble_prompt_status_main")) {
            if (medalTipsIcon != null) {
                medalTipsIcon.setVisibility(View.VISIBLE);
            }
        } else {
            medalTipsIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Changes only the icon and starts its animation; playback and the saved setting are left
     * untouched.
     */
    public void showWhiteNoiseOn() {
        whiteNoiseIcon.setImageResource(R.drawable.ic_white_noise);
        NoiseIconAnimator.start(this, whiteNoiseIcon);
    }

    /**
     * Unlike showWhiteNoiseOn, this also stops playback and persists the off state, so any call
     * switches white noise fully off.
     */
    public void showWhiteNoiseOff() {
        whiteNoiseIcon.setImageResource(R.drawable.ic_white_noise_off);
        NoiseIconAnimator.stop(whiteNoiseIcon);
        SettingsActivity.setWhiteNoiseOn(this, false);
        ZenManager.getInstance().stop();
        ThemeManager.getInstance().setWhiteNoiseState(this, "off");

    }
}
