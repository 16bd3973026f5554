/*
 * A screen listing breath session records through StatisticsAdapter, with an empty view whose
 * button starts breathing mode. refreshStatistics runs on every onStart and on each
 * UpdateBreathDataEvent. It reloads BreathHelper's data, counts the records, and notifies the
 * adapter when the count changes or is zero. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy, and its handlers run on the main thread to show the sync dialog and
 * toast login errors. Unless it was opened from the main screen, finishing it relaunches
 * MainActivity.
 */
package com.ixlalor.belnolia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.ixlalor.belnolia.adapter.StatisticsAdapter;
import com.ixlalor.belnolia.net.account.SyncDialogManager;
import com.ixlalor.belnolia.net.account.SyncStatus;
import com.ixlalor.belnolia.net.entity.LoginEvent;
import com.ixlalor.belnolia.net.entity.StartShowSyncEvent;
import com.ixlalor.belnolia.net.entity.StopShowSyncEvent;
import com.ixlalor.belnolia.net.entity.UpdateBreathDataEvent;
import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.RoomUtil;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.provider.Breath;
import com.ixlalor.belnolia.provider.BreathHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StatisticsActivity extends BaseActivityNew {

    public ListView listView;
    private StatisticsAdapter adapter;
    /**
     * Record count from the last refresh; 0 means not yet counted or no records, and either case
     * forces a notify.
     */
    private int totalTimes = 0;
    /**
     * Read from the is_from_main extra and false when the extra is absent; it decides whether
     * finish relaunches MainActivity.
     */
    private boolean fromMain = false;

    protected boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void finish() {
        super.finish();
        // CLEAR_TASK together with overridePendingTransition(0, 0) brings back MainActivity
        // without a transition animation.
        if(!fromMain) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        // The toolbar field comes from the base activity and may be null, so it is checked before
        // the title is set.
        if (toolbar != null) {
            toolbar.setTitle(getString(R.string.medals_21days_detials));
        }
        fromMain = getIntent().getBooleanExtra("is_from_main", false);
        initViews();
        // Registering after initViews means an UpdateBreathDataEvent can't reach refreshStatistics
        // before the adapter exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StartShowSyncEvent event) {
        AppLog.info("StatisticsActivity",
                "Receive StartShowSyncEvent");
        // The sync dialog is shown on this activity, so a finishing activity skips it.
        if (isFinishing()) {
            return;
        }
        SyncDialogManager.getInstance().show(this);
        SyncDialogManager.getInstance()
                .setMessage(getString(R.string.account_logining));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateBreathDataEvent event) {
        AppLog.info("StatisticsActivity",
                "Receive UpdateBreathDataEvent");
        refreshStatistics();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StopShowSyncEvent event) {
        AppLog.info("StatisticsActivity",
                "Receive StartShowSyncEvent");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        AppLog.info("StatisticsActivity",
                "Receive UpdateSyncStatusEvent");
        if (event.status == SyncStatus.FINISH ||
                event.status == SyncStatus.ERROR) {
        }
        // A toast appears only for an ERROR status with a non-empty message.
        if (event.status == SyncStatus.ERROR &&
                !TextUtils.isEmpty(event.message)) {
            Toast.makeText(StatisticsActivity.this,
                    event.message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshing in onStart reloads the data each time the screen becomes visible again.
        refreshStatistics();
    }

    /**
     * Reloads helper.mItemLists, then counts every Breath in every day item. For example, days
     * holding 2, 0 and 1 records give 3. If the last count was 3, nothing happens; if it was 0 or
     * any other number, 3 is stored and the adapter is notified.
     */
    private void refreshStatistics() {
        BreathHelper helper = BreathHelper
                .getInstance();
        helper.initAllDatas();

        // This local count shadows the field, and the log prints both so they can be compared.
        int totalTimes = 0;
        for (BreathHelper.ItemData dayRecord : helper.mItemLists) {
            for (Breath record : dayRecord.getBreaths()) {
                record.getStartTime();
                record.getMinutes();
                totalTimes++;
            }

        }
        helper.mItemLists.size();

        AppLog.info("StatisticsActivity",
                "mTotalTimes = " + this.totalTimes + " ,totalTimes = " + totalTimes);
        // A refresh where the count is nonzero and unchanged leaves the list as it is.
        if (this.totalTimes == 0 || this.totalTimes != totalTimes) {
            this.totalTimes = totalTimes;
            adapter.notifyDataSetChanged();

        }
    }

    private void initViews() {

        listView = (ListView) findViewById(R.id.listview);
        adapter = new StatisticsAdapter(this);
        listView.setAdapter(adapter);

        LinearLayout emptyView = (LinearLayout) findViewById(R.id.empty_view);
        Button button = (Button) findViewById(R.id.start);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomUtil.startBreathMode(StatisticsActivity.this);
            }
        });

        // The ListView shows emptyView, with its start button, whenever the adapter has no items.
        listView.setEmptyView(emptyView);
    }
}
