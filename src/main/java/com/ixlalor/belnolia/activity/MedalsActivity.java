/*
 * Shows progress toward three medals, keyed zen7day, zen14day and zen21day, and opens a detail
 * screen for the one tapped. A background thread reads the saved user's status into the shared
 * userStatus field, then posts message 100 to a main-thread Handler, which calls updateProgress to
 * redraw the three progress views. UpdateUserInfoEvent from EventBus overwrites the same field and
 * redraws directly. Other EventBus events drive the sync dialog, the login reminder and the
 * pull-to-refresh spinner. onDestroy clears and nulls the handler and unregisters from EventBus,
 * so queries that finish later post nothing.
 */
package com.ixlalor.belnolia.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlalor.belnolia.net.account.SyncDialogManager;
import com.ixlalor.belnolia.net.account.SyncStatus;
import com.ixlalor.belnolia.net.entity.LoginEvent;
import com.ixlalor.belnolia.net.entity.StartShowSyncEvent;
import com.ixlalor.belnolia.net.entity.StopShowSyncEvent;
import com.ixlalor.belnolia.net.entity.UpdateUserInfoEvent;
import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.MedalUtils;

import com.google.android.material.appbar.Appbar;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.zen21.ZenUtils;
import com.ixlalor.belnolia.net.entity.UserInfo;
import com.ixlalor.belnolia.net.entity.VirtualUser;
import com.ixlalor.belnolia.provider.Zen21DaysHelper;
import com.ixlalor.belnolia.widget.LoginReminderView;
import com.ixlalor.belnolia.widget.MedalProgressView;
import com.ixlalor.belnolia.widget.RefreshHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedalsActivity extends Activity implements View.OnClickListener {
    private static final String TAG = "MedalsActivity";
    private MedalProgressView zen14Progress;
    private MedalProgressView zen21Progress;
    private MedalProgressView zen7Progress;
    private LoginReminderView loginReminderView;
    private SwipeRefreshLayout refreshLayout;

    private void reloadUserStatus() {
        loadUserStatus();
    }

    private void openMedalDetail(String openMedal) {
        Intent intent = new Intent(this, MedalDetailActivity.class);
        intent.putExtra("openMedal", openMedal);
        startActivity(intent);
    }

    /**
     * Holds the last status read from storage or received by event. It is null until the first
     * query or event delivers one, and updateProgress draws nothing while it is null.
     */
    private UserInfo.UserStatus userStatus = null;
    /**
     * Created during construction with the no-argument constructor, so it runs on the main
     * thread's Looper. The what value 100 is the only message it acts on.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    updateProgress();
                    break;
            }
        }
    };

    private void initViews() {
        this.refreshLayout = findViewById(R.id.swipeRefreshLayout);
        RefreshHelper.setup(this, refreshLayout);
        RefreshHelper.updateState(this.refreshLayout);
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.color_swipe_dark_bg);
        zen21Progress = findViewById(R.id.zen21days_medal_progress);
        zen14Progress = findViewById(R.id.zen14days_medal_progress);
        zen7Progress = findViewById(R.id.zen7days_medal_progress);
        this.zen21Progress.setMedalDrawables(getDrawable(R.drawable.medal_21days_activated),
                getDrawable(R.drawable.medal_21days_inactivated));
        zen14Progress.setMedalDrawables(getDrawable(R.drawable.medal_14days_activated),
                getDrawable(R.drawable.medal_14days_inactivated));
        zen7Progress.setMedalDrawables(getDrawable(R.drawable.medal_7days_activated),
                getDrawable(R.drawable.medal_7days_inactivated));
        zen21Progress.setOnClickListener(this);
        zen14Progress.setOnClickListener(this);
        zen7Progress.setOnClickListener(this);
        // Every bar starts at zero, so nothing stale shows before the first status arrives.
        zen21Progress.setProgress(0);
        zen14Progress.setProgress(0);
        zen7Progress.setProgress(0);
        loginReminderView = findViewById(R.id.loginReminderView);
        // The reminder starts hidden; StopShowSyncEvent hides it again.
        loginReminderView.hideReminder();
    }

    /**
     * Runs the status query off the main thread and hands the result over through the shared
     * field, so the redraw happens only when message 100 is handled.
     */
    private void loadUserStatus() {
        new Thread() {
            public void run() {
                userStatus = Zen21DaysHelper.getUserStatus(VirtualUser.getSavedUser());
                // The handler is cleared in onDestroy, which may happen while the query runs
                Handler uiHandler = handler;
                if (uiHandler != null) {
                    uiHandler.sendEmptyMessage(100);
                }
            }
        }.start();
    }

    /**
     * A medal's bar reads 100 once its key is found among the user's medals. Otherwise the day
     * count is scaled to a percentage and truncated by the int cast.
     */
    private void updateProgress() {
        if (userStatus != null) {
            boolean isZen21done = MedalUtils.findMedal(userStatus, "zen21day") != null;
            float progress21 = 0;
            if (!isZen21done) {
                // Outside an active challenge the 21-day bar stays at 0 even when mDays21 is
                // nonzero.
                if (ZenUtils.isInChallenge()) {
                    // Days 1 and 20 are moved half a day. mDays21 = 1 gives 1.5 / 21 * 100 = 7.14,
                    // shown as 7; 20 gives 19.5 / 21 * 100 = 92.86, shown as 92; 10 gives 47.
                    progress21 = userStatus.mDays21 == 1 ? 1.5f
                            : userStatus.mDays21 == 20 ? 19.5f : userStatus.mDays21 * 1f;
                }
            }
            zen21Progress.setProgress(isZen21done ? 100 : (int) (progress21 / 21f * 100));
            boolean isZen14done = MedalUtils.findMedal(userStatus, "zen14day") != null;
            // The 14-day and 7-day bars use mDays, not mDays21: with mDays = 3 they show 21 and
            // 42.
            zen14Progress.setProgress(isZen14done ? 100 : (int) (userStatus.mDays * 1f / 14f * 100));
            boolean isZen7done = MedalUtils.findMedal(userStatus, "zen7day") != null;
            zen7Progress.setProgress(isZen7done ? 100 : (int) (userStatus.mDays * 1f / 7f * 100));
        }
    }

    public void onClick(View v) {
        // Each medal view's id maps to the key that MedalDetailActivity receives as the openMedal
        // extra. Any other view returns before anything opens.
        String type = "";
        switch (v.getId()) {
            case R.id.zen7days_medal_progress:
                type = "zen7day";
                break;
            case R.id.zen14days_medal_progress:
                type = "zen14day";
                break;
            case R.id.zen21days_medal_progress:
                type = "zen21day";
                break;
            default:
                return;
        }
        openMedalDetail(type);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medals);
        Appbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.medals_page_title));
        ActionBar actionbar = getActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
        }
        initViews();
        reloadUserStatus();
        // Registration comes after initViews, so events reach the subscribers only once the views
        // they touch exist.
        EventBus.getDefault().register(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Pending message 100s are dropped first, so no redraw runs after the activity is
        // destroyed.
        this.handler.removeCallbacksAndMessages(null);
        this.handler = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StartShowSyncEvent event) {
        AppLog.log(TAG, "Receive StartShowSyncEvent");
        // Skipped while the activity is finishing, so the shared sync dialog is not attached to a
        // closing window.
        if (!isFinishing()) {
            SyncDialogManager.getInstance().show(this);
            SyncDialogManager.getInstance().setMessage(getString(R.string.account_logining));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StopShowSyncEvent event) {
        AppLog.log(TAG, "Receive StartShowSyncEvent");
        if (loginReminderView != null) {
            loginReminderView.hideReminder();
        }
        // RefreshHelper recomputes the refresh state once syncing stops.
        RefreshHelper.updateState(refreshLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        AppLog.log(TAG, "Receive UpdateSyncStatusEvent");
        // Only FINISH and ERROR stop the spinner; other statuses leave it running. An ERROR with
        // an empty message stops it without a toast.
        if (event.status == SyncStatus.FINISH || event.status == SyncStatus.ERROR) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
            if (event.status == SyncStatus.ERROR && !TextUtils.isEmpty(event.message)) {
                Toast.makeText(this, event.message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateUserInfoEvent event) {
        AppLog.log(TAG, "Receive UpdateUserInfoEvent");
        // A null status leaves the current field and bars untouched.
        if (event.userStatus != null) {
            userStatus = event.userStatus;
            updateProgress();
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    protected void onResume() {
        super.onResume();
        // Re-queries every time the activity returns to the foreground. On first start this
        // follows the query begun in onCreate, and each completed query redraws the bars.
        loadUserStatus();
    }
}
