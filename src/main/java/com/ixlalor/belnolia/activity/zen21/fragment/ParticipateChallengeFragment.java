/*
 * Shows the join screen of the 21-day challenge: the event date range read from preferences, a
 * live count of global participants, and a draggable rules panel. While the fragment is resumed, a
 * handler-driven loop fetches the count over the network and reschedules itself with a delay taken
 * from a DFSPolling instance. onPause stops the loop, and onResume restarts it with a fresh
 * instance. Tapping join forwards to the presenter's bedtime setup, or shows a reminder dialog
 * when fewer than 21 days of the event remain. Slide offsets from the rules panel are passed on to
 * the presenter.
 */
package com.ixlalor.belnolia.activity.zen21.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.zen21.Zen21PreferencesUtil;
import com.ixlalor.belnolia.activity.zen21.contract.Zen21DaysContract;
import com.ixlalor.belnolia.activity.zen21.widget.RulesDraggableLayout;
import com.ixlalor.belnolia.net.entity.JoinedCount;
import com.ixlalor.belnolia.net.error.ZenException;
import com.ixlalor.belnolia.net.error.adapter.ZenCallback;
import com.ixlalor.belnolia.net.util.DFSPolling;
import com.ixlalor.belnolia.net.util.NetUtils;
import com.ixlalor.belnolia.utils.AppTrackerUtil;
import com.ixlalor.belnolia.utils.LogUtil;
import com.ixlalor.lib.app.OPAlertDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Response;

public class ParticipateChallengeFragment extends Fragment implements
        View.OnClickListener, RulesDraggableLayout.PanelStateListener {
    public static final String TAG = "ParticipateChallengeFragment";

    private Zen21DaysContract.Presenter mPresenter;

    private RulesDraggableLayout mRulesDraggableLayout;

    private TextView mGlobalParticipantCount;
    /**
     * Recreated on every onResume, so the polling delay state starts over each time the screen
     * returns.
     */
    private DFSPolling mDFSPolling;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment.
     */
    private final Handler mHandler = new Handler();
    /**
     * Kept as a single instance so removeCallbacks can drop a pending poll by identity.
     */
    private final Runnable mPollingRunnable = () -> startPolling();
    /**
     * Set by initTimeRange and stays null if the event dates fail to parse, which makes onClick
     * skip the reminder check.
     */
    private Date mEndDate;

    /**
     * Groups digits with the default locale's separators, e.g. 1234567 becomes 1,234,567 in an
     * English locale, and allows up to two fraction digits.
     */
    private final DecimalFormat decimalFormat = new DecimalFormat("###,###.##");
    /**
     * Checked by startPolling and cleared by stopPolling, so a poll posted by a network reply that
     * arrives after onPause returns at once.
     */
    private boolean runPolling = false;

    /**
     * Every presenter call in this class is skipped while this is null.
     */
    public void setPresenter(Zen21DaysContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_participate_21_days, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling runs only between onResume and onPause.
        keepPolling();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPolling();
    }

    /**
     * Consumes the back press only to slide an expanded rules panel up; returns false otherwise so
     * the caller handles it.
     */
    public boolean onBackPressed() {
        if (mRulesDraggableLayout.isExpanded()) {
            mRulesDraggableLayout.slideUp();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_in:
                long now = new Date(System.currentTimeMillis()).getTime();
                long endTime = mEndDate != null ? mEndDate.getTime() : now;
                // Counts whole days left until the event end plus one. Integer division truncates
                // toward zero, so 20.5 days left gives 20 + 1 = 21, 0.5 days past the end still
                // gives 1, and 3.5 days past gives -2. The day length of 86,400,000 ms fits in an
                // int.
                int day = (int) ((endTime - now) / (1*24*60*60*1000))+1;
                LogUtil.i(TAG, "day = " + day);
                // Joining goes straight to bedtime setup when at least 21 days remain, when the end
                // is unknown, or once the user has acknowledged the reminder dialog. Otherwise the
                // dialog is shown.
                if (mEndDate == null || day >= 21 || Zen21PreferencesUtil.getBooleanPreference("show_remind")) {
                    // track enter activity click
                    AppTrackerUtil.onOdmEvent(getActivity(), "activity.rules", "rules",
                            "enter.activity.click");
                    if (mPresenter != null) {
                        mPresenter.goSetBedTime();
                    }
                } else {
                    // The dialog does not open bedtime setup itself; the user must tap join again,
                    // and that tap skips the dialog once "show_remind" is stored.
                    showDailog();
                }

                break;
        }
    }

    @Override
    public void onCollapsed() {

    }

    @Override
    public void onExpanded() {

    }

    @Override
    public void onSlide(float slideOffset) {
        // Forwards every slide offset so the presenter can update the surrounding screen.
        if (mPresenter != null) {
            mPresenter.onRulesSlide(slideOffset);
        }
    }

    private void initViews(View view) {
        view.findViewById(R.id.add_in).setOnClickListener(this);
        // The inflated root must itself be a RulesDraggableLayout, otherwise this cast throws.
        mRulesDraggableLayout = (RulesDraggableLayout) view;
        mRulesDraggableLayout.addListener(this);

        mGlobalParticipantCount = view.findViewById(R.id.global_participant_count);
        // Shows a count of 0 until the first poll reply arrives.
        mGlobalParticipantCount.setText(
                getString(R.string.zenmode_21days_status_not_in, "0"));

        initTimeRange(view);
    }

    private void initTimeRange(View view) {
        TextView timeRange = (TextView) view.findViewById(R.id.time_range);
        String startTimeRange = Zen21PreferencesUtil.getStringPreference("event_start");
        String endTimeRange = Zen21PreferencesUtil.getStringPreference("event_end");
        // Expects the stored strings to carry a numeric zone offset after the seconds, e.g. +0800.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        try {
            Date startDate = fmt.parse(startTimeRange);
            mEndDate = fmt.parse(endTimeRange);
            Locale locale = Locale.getDefault();
            String skeletion = "yyyyMMMMd";
            // Builds a locale-specific pattern for year, full month name and day, so field order
            // and wording follow the device locale.
            String pattern = DateFormat.getBestDateTimePattern(locale, skeletion);
            SimpleDateFormat sdf = new SimpleDateFormat(pattern,locale);
            String trangeText = sdf.format(startDate) + " - " + sdf.format(mEndDate);
            timeRange.setText(trangeText);
        } catch (ParseException e) {
            LogUtil.i(TAG, "initTimeRange error");
            e.printStackTrace();
        }
    }

    private void keepPolling() {
        mDFSPolling = new DFSPolling();
        runPolling = true;
        // Removing before posting keeps a single poll chain if onResume runs while a delayed poll
        // is still queued.
        mHandler.removeCallbacks(mPollingRunnable);
        mHandler.post(mPollingRunnable);
    }

    private void stopPolling() {
        runPolling = false;
        mHandler.removeCallbacks(mPollingRunnable);
    }

    private void startPolling() {
        // Also stops chains restarted by network callbacks after onPause.
        if (!runPolling) {
            return;
        }
        NetUtils.globalCount().enqueue(new ZenCallback<JoinedCount>() {
            @Override
            public void onSuccess(Response<JoinedCount> response) {
                // A reply that arrives while the fragment is not visible ends the chain here,
                // without scheduling another poll.
                if (!isVisible()) {
                    return;
                }
                JoinedCount joinedCount = response.body();
                if (joinedCount != null && mGlobalParticipantCount != null) {
                    // mCount arrives as a string and is parsed as a long for both the displayed
                    // text and the polling update.
                    try {
                        mGlobalParticipantCount.setText(getString(R.string.zenmode_21days_status_not_in,
                                decimalFormat.format(Long.parseLong(
                                        joinedCount.mCount))));
                        mDFSPolling.updateValue(Long.parseLong(joinedCount.mCount));
                    } catch (Exception ignore) {
                        mGlobalParticipantCount.setText(getString(R.string.zenmode_21days_status_not_in,
                                joinedCount.mCount));
                        mDFSPolling.updateValue(mDFSPolling.getValue());
                    }
                } else {
                    mDFSPolling.updateValue(mDFSPolling.getValue());
                }

                // The next poll waits for whatever delay DFSPolling reports after this update.
                mHandler.postDelayed(mPollingRunnable, mDFSPolling.getDelayMilliseconds());
            }

            @Override
            public void onFailure(ZenException zenException) {
                // Failures keep the loop alive, feeding back the current value before taking the
                // next delay.
                mDFSPolling.updateValue(mDFSPolling.getValue());
                mHandler.postDelayed(mPollingRunnable, mDFSPolling.getDelayMilliseconds());
            }
        });
    }

    /**
     * Only the positive button stores the acknowledgement; closing the dialog any other way lets
     * it appear again on the next join tap.
     */
    private void showDailog() {
        FragmentActivity activity = getActivity();
        final OPAlertDialog.Builder builder = new OPAlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.zen21_time_out_remind_title));
        builder.setMessage(getString(R.string.zen21_time_out_remind_message));
        builder.setPositiveButton(getString(R.string.text_got_it), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Once this is stored, onClick goes straight to bedtime setup regardless of the
                // days remaining.
                Zen21PreferencesUtil.setSharedPreference("show_remind", true);
            }
        });
        builder.show();
    }
}
