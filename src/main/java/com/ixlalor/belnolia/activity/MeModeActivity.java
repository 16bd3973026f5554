/*
 * Shows the user's profile screen: totals computed from the breath records held by BreathHelper,
 * the saved avatar and name, and a three-column grid of medals. onCreate sets up the toolbar and
 * views, fills in the statistics, and registers with EventBus and NetworkUtil; onDestroy undoes
 * both registrations. Medal state comes from userStatus, which a background thread loads and hands
 * to the main thread through refreshHandler, or which an UpdateUserInfoEvent replaces directly.
 * Account sync runs on the first resume and again on a resume after onStop, and sync, login and
 * data events reset the pull-to-refresh indicator and reload what they affect.
 */
package com.ixlalor.belnolia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlalor.belnolia.adapter.MedalAdapter;
import com.ixlalor.belnolia.data.AccountRepo;
import com.ixlalor.belnolia.net.account.AccountManager2;
import com.ixlalor.belnolia.net.account.SyncDialogManager;
import com.ixlalor.belnolia.net.account.SyncStatus;
import com.ixlalor.belnolia.net.entity.LoginEvent;
import com.ixlalor.belnolia.net.entity.StartShowSyncEvent;
import com.ixlalor.belnolia.net.entity.StopShowSyncEvent;
import com.ixlalor.belnolia.net.entity.UpdateBreathDataEvent;
import com.ixlalor.belnolia.net.entity.UpdateUserInfoEvent;
import com.ixlalor.belnolia.net.entity.UpdateUserLoginStatusEvent;
import com.ixlalor.belnolia.net.entity.WebSocketEvent;
import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.EventTracker;
import com.ixlalor.belnolia.utils.MedalProvider;
import com.ixlalor.belnolia.utils.NetworkUtil;
import com.ixlalor.belnolia.utils.PrefsUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.ixlalor.accountsdk.auth.AccountAuth;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.net.entity.UserInfo;
import com.ixlalor.belnolia.net.entity.VirtualUser;
import com.ixlalor.belnolia.provider.Breath;
import com.ixlalor.belnolia.provider.BreathHelper;
import com.ixlalor.belnolia.provider.Zen21DaysHelper;
import com.ixlalor.belnolia.service.BreathTimerManager;
import com.ixlalor.belnolia.widget.RefreshHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class MeModeActivity extends BaseActivityNew implements View.OnClickListener {

    public SwipeRefreshLayout refreshLayout;
    /**
     * Written by the loader thread in loadStatistics and by UpdateUserInfoEvent; it is null until
     * one of them sets it and is passed as is to MedalProvider.getMedals.
     */
    private UserInfo.UserStatus userStatus = null;
    private TextView detailsView;
    private TextView usernameView;
    private ImageView avatarView;

    private TextView totalMinutesView;
    private TextView minutesUnitView;
    private TextView lastZenHoursView;
    private TextView totalDaysView;
    private TextView totalTimesView;

    private MedalAdapter medalAdapter;
    private MedalProvider medalProvider;
    private Toolbar toolbar;
    private RecyclerView medalList;
    
    /**
     * Starts true so the first onResume syncs; onStop sets it again, so sync repeats only after
     * the screen was fully hidden, not after a mere pause.
     */
    private boolean needsDataRefresh = true;
    
    protected boolean isDrawerEnabled() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The avatar also serves as the login entry: signed-in users get the account center, and
        // everyone else starts login through BreathTimerManager.
        if (viewId == R.id.login_user_image) {
            if (AccountManager2.INSTANCE.isLoggedIn()) {
                AccountAuth.showAccountCenter(this);
            } else {
                BreathTimerManager.getInstance().login(this, true);
            }
        } else if (viewId == R.id.total_detials) {
            // Opening the history is tracked first, and StatisticsActivity gets is_from_main set
            // just as it does from the main screen.
            EventTracker.track(this, "zen_profile", "view_history", "");
            Intent it = new Intent(this, StatisticsActivity.class);
            it.putExtra("is_from_main", true);
            startActivity(it);
        }
    }

    /**
     * Created on the main thread while the activity is built, so message 100 sent from the loader
     * thread makes refreshMedals run on the main thread, where the adapter can be touched.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    refreshMedals();
                    break;
            }
        }
    };

    private void loadStatistics() {
        BreathHelper dbHelper = BreathHelper.getInstance();
        int total = 0;
        int hours = 0;
        int times = 0;
        // total sums the minutes of every record and times counts the records, while hours takes
        // the minutes of the first record in order whose minutes are nonzero. With records of 0, 5
        // and 3 minutes, total is 8, times is 3 and hours is 5.
        for (BreathHelper.ItemData dayRecords : dbHelper.mItemLists) {
            for (Breath breathRecord : dayRecords.getBreaths()) {
                total += breathRecord.getMinutes();
                times++;
                if (hours == 0) {
                    hours = breathRecord.getMinutes();
                }
            }
        }
        // days is the number of groups in mItemLists, whether or not each group holds any records.
        int days = dbHelper.mItemLists.size();

        totalMinutesView.setText(String.format("%s", total));
        // The plural unit is used only above 1, so totals of 0 and 1 both get the singular label.
        minutesUnitView.setText(total > 1 ? R.string.text_minutes_unit : R.string.text_minute_unit);
        lastZenHoursView.setText(String.format("%s", hours));
        totalDaysView.setText(String.format("%s", days));
        totalTimesView.setText(String.format("%s", times));
        String avatar = PrefsUtil.getString(this, "avatar");
        // An empty saved avatar falls back to the default drawable; otherwise Glide loads it
        // cropped to a circle.
        if (!TextUtils.isEmpty(avatar)) {
            Glide.with(this).load(avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(avatarView);
        } else {
            avatarView.setImageResource(R.drawable.ic_avatar_default);
        }
        String username = PrefsUtil.getString(this, "oneplus_username");
        // A missing name shows as empty text.
        usernameView.setText(TextUtils.isEmpty(username) ? "" : username);
        AppLog.debug("MeModeActivity", avatar + " | " + username);
        // The status lookup runs off the main thread; the thread writes userStatus first and then
        // posts message 100, so refreshMedals sees the new value.
        new Thread() {
            @Override
            public void run() {
                userStatus = Zen21DaysHelper.getUserStatus(VirtualUser.getSavedUser());
                // The handler is copied into a local and checked for null because onDestroy sets
                // the field to null; after that point the result is dropped instead of touching
                // destroyed views.
                Handler handler = refreshHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(100);
                }
            }
        }.start();
    }

    private void initViews() {
        // The medal grid starts from the default set and is replaced once a user status arrives.
        medalProvider = new MedalProvider();
        detailsView = (TextView) findViewById(R.id.total_detials);
        detailsView.setOnClickListener(this);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        medalList = (RecyclerView) findViewById(R.id.medal_list);

        medalAdapter = new MedalAdapter(this, medalProvider.getDefaultMedals());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        medalList.setLayoutManager(gridLayoutManager);
        medalList.setAdapter(medalAdapter);

        avatarView = (ImageView) findViewById(R.id.login_user_image);
        avatarView.setOnClickListener(this);
        usernameView = (TextView) findViewById(R.id.login_user_name);
        totalMinutesView = (TextView) findViewById(R.id.total_minutes);
        minutesUnitView = (TextView) findViewById(R.id.total_minutes2);
        lastZenHoursView = (TextView) findViewById(R.id.last_zen_hours);
        totalDaysView = (TextView) findViewById(R.id.total_days);
        totalTimesView = (TextView) findViewById(R.id.total_times);

        // RefreshHelper prepares the pull-to-refresh layout and resets its state; later events
        // call reset again to stop the indicator.
        RefreshHelper.setup(this, refreshLayout);
        RefreshHelper.reset(refreshLayout);
    }

    private void refreshMedals() {
        // Rebuilds the adapter's list from the current userStatus, which may still be null at this
        // point.
        medalAdapter.setMedals(medalProvider.getMedals(userStatus));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memode);
        toolbar = findViewById(R.id.me_toolbar);
        toolbar.setTitle(getString(R.string.zen_mode_mine));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                startActivity(new Intent(MeModeActivity.this, SettingsActivity.class));
                return true;
            }
        });
        // initViews must run before loadStatistics, which writes into the views it looks up.
        // EventBus registration comes last, so the event handlers find those views ready.
        initViews();
        loadStatistics();
        EventBus.getDefault().register(this);
        NetworkUtil.getInstance().registerNetworkCallback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped and the handler is nulled, so a loader thread that is still
        // running cannot post into the destroyed screen.
        refreshHandler.removeCallbacksAndMessages(null);
        refreshHandler = null;
        EventBus.getDefault().unregister(this);
        NetworkUtil.getInstance().unregisterNetworkCallback();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StartShowSyncEvent startEvent) {
        AppLog.info("MeModeActivity", "Receive StartShowSyncEvent");
        // The sync dialog is tied to this activity, so it is shown only while the activity is not
        // finishing.
        if (!isFinishing()) {
            SyncDialogManager.getInstance().show(this);
            SyncDialogManager.getInstance().setMessage(getString(R.string.account_logining));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateBreathDataEvent updateEvent) {
        AppLog.info("MeModeActivity", "Receive UpdateBreathDataEvent:" + updateEvent);
        // The refresh indicator is reset on every data event, but the statistics are reloaded only
        // for a non-null event.
        RefreshHelper.reset(refreshLayout);
        if (updateEvent != null) {
            loadStatistics();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StopShowSyncEvent stopEvent) {
        AppLog.info("MeModeActivity", "Receive StartShowSyncEvent");
        // Ends the pull-to-refresh indicator once the sync display stops.
        RefreshHelper.reset(refreshLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        AppLog.info("MeModeActivity", "Receive UpdateSyncStatusEvent");
        SyncStatus status = event.status;
        // Only FINISH and ERROR end the spinner, and other statuses are ignored. A toast appears
        // only for ERROR with a non-empty message.
        if (status == SyncStatus.FINISH || status == SyncStatus.ERROR) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            if (status == SyncStatus.ERROR && !TextUtils.isEmpty(event.message)) {
                Toast.makeText(this, event.message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserInfoEvent event) {
        AppLog.info("MeModeActivity", "Receive UpdateUserInfoEvent:" + event.userStatus);
        // An event with a null status is ignored, so the medals already shown stay.
        if (event.userStatus != null) {
            userStatus = event.userStatus;
            refreshMedals();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserLoginStatusEvent event) {
        AppLog.info("MeModeActivity", "Fragment UpdateUserLoginStatusEvent");
        // Both views are checked in case the event arrives before initViews. The username is
        // refreshed only when there is a non-empty avatar URL; without one, only the image reverts
        // to the default and the old name stays.
        if (avatarView != null && usernameView != null) {
            String url = PrefsUtil.getString(this, "avatar");
            if (!TextUtils.isEmpty(url)) {
                Glide.with(this).load(url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(avatarView);
                String username = PrefsUtil.getString(this, "oneplus_username");
                username = TextUtils.isEmpty(username) ? "" : username;
                usernameView.setText(username);
            } else {
                avatarView.setImageResource(R.drawable.ic_avatar_default);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebSocketEvent wsEvent) {
        AppLog.info("MeModeActivity", "Receive WebSocketEvent:" + wsEvent.type);
        // Only NETWORK_EVENT starts an account sync; other event types are just logged.
        switch (wsEvent.type) {
            case NETWORK_EVENT:
                AccountRepo.Companion.getInstance().syncAccountInfo(false);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home button closes the screen, just as the toolbar's navigation click does.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsDataRefresh) {
            needsDataRefresh = false;
            AccountRepo.Companion.getInstance().syncAccountInfo(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        needsDataRefresh = true;
    }
}
