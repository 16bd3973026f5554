/*
 * Shows an active 21-day challenge: the stored bedtime range, a grid of 21 day cells split into
 * three weekly rows, and a quit button. onResume rebuilds the grid from the saved user status and
 * today's punch flag, and only the current week's row is shown at first. Tapping the status header
 * animates the other two rows into view and back, passing each frame's progress to the presenter.
 * A time-change receiver, registered in onCreate and removed in onDestroy, refreshes the bedtime
 * text. Quitting asks for confirmation and calls the give-up endpoint. On success it clears the
 * local challenge state, cancels the challenge notifications and asks the presenter to switch to
 * the join fragment.
 */
package com.ixlalor.belnolia.activity.zen21.fragment;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.zen21.BedtimeActivity;
import com.ixlalor.belnolia.activity.zen21.NetProgressDialog;
import com.ixlalor.belnolia.activity.zen21.Zen21PreferencesUtil;
import com.ixlalor.belnolia.activity.zen21.ZenUtils;
import com.ixlalor.belnolia.activity.zen21.contract.Zen21DaysContract;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.entity.StatusCode;
import com.ixlalor.belnolia.net.entity.UserIdBody;
import com.ixlalor.belnolia.net.entity.UserInfo;
import com.ixlalor.belnolia.net.error.ZenException;
import com.ixlalor.belnolia.net.error.adapter.ZenCallback;
import com.ixlalor.belnolia.net.util.LogUtils;
import com.ixlalor.belnolia.net.util.NetUtils;
import com.ixlalor.belnolia.net.util.Utils;
import com.ixlalor.belnolia.provider.Zen21DaysHelper;
import com.ixlalor.belnolia.receiver.Zen21DaysNotificationReceiver;
import com.ixlalor.belnolia.utils.AppTrackerUtil;
import com.ixlalor.belnolia.utils.NotificationUtils;
import com.ixlalor.lib.app.OPAlertDialog;

import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Response;

public class QuitChallengeFragment extends Fragment implements
        View.OnClickListener {
    public static final String TAG = "QuitChallengeFragment";

    /**
     * The animation progress and the switch after quitting are reported only when this is set.
     */
    private Zen21DaysContract.Presenter mPresenter;

    private LinearLayout mFirstWeek;
    private LinearLayout mSecondWeek;
    private LinearLayout mThirdWeek;

    private View mStatusUpView;
    private TextView mBedtimeTimeRange;
    private View mUpImageView;
    private DateFormat mTimeFormatter;

    /**
     * Reloaded on every resume; giveUp zeroes its day count and saves it back.
     */
    private UserInfo.UserStatus mUserStatus;
    /**
     * The 1-based current challenge day, which also picks the visible weekly row as (mCurDay - 1)
     * / 7.
     */
    private int mCurDay = 1;
    private boolean mCurDayFinish = false;

    /**
     * Kept so that a new error toast can cancel the previous one.
     */
    private Toast mErrorToast;

    /**
     * Registered in onCreate, before onCreateView, so it can fire before the text view exists;
     * setBedtimeTimeRangeText guards against that.
     */
    private final BroadcastReceiver mTimeChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            initTimeFormatter();
            setBedtimeTimeRangeText(context);
        }
    };

    public void setPresenter(Zen21DaysContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
            // Registered on the host activity, so onDestroy must unregister it from the same
            // activity.
            activity.registerReceiver(mTimeChangeReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Activity activity = getActivity();
        if (activity != null) {
            activity.unregisterReceiver(mTimeChangeReceiver);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quit_21_days, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the day progress and punch state are current when the user
        // returns.
        init21DaysStatus(getContext());
    }

    private void initViews(View view) {
        view.findViewById(R.id.status_up_view).setOnClickListener(this);
        view.findViewById(R.id.quit).setOnClickListener(this);

        mBedtimeTimeRange = view.findViewById(R.id.bedtime_time_range);
        initTimeFormatter();
        // The formatter must exist before the range text is built from it.
        setBedtimeTimeRangeText(view.getContext());

        mFirstWeek = view.findViewById(R.id.first_week);
        mSecondWeek = view.findViewById(R.id.second_week);
        mThirdWeek = view.findViewById(R.id.third_week);
        mStatusUpView = view.findViewById(R.id.status_up_top_view);
        mUpImageView = view.findViewById(R.id.status_up_image);
    }

    private void init21DaysStatus(Context context) {
        mUserStatus = ZenUtils.getUserStatus();

        // Completed days plus one, unless ZenUtils.isDays21CurDay() is true: 5 completed days
        // gives day 6, or day 5 when that check holds. With no stored status the value is 0, which
        // the next line raises to 1.
        int curDay = mUserStatus != null ? mUserStatus.mDays21 + (!ZenUtils.isDays21CurDay() ? 1 : 0) : 0;
        curDay = (curDay == 0) ? 1 : curDay;

        // Decides whether the current cell shows the ic_cur_finish icon or its day number.
        boolean curDayFinish = ZenUtils.getZen21DailyPunch();
        // the day cells are rebuilt below on every call
        mFirstWeek.removeAllViews();
        mSecondWeek.removeAllViews();
        mThirdWeek.removeAllViews();
        // After this block, mCurDay and mCurDayFinish always hold the values just read.
        if (mCurDayFinish != curDayFinish || mCurDay != curDay) {
            mCurDayFinish = curDayFinish;
            mCurDay = curDay;
        }

        // Each cell takes one of three states: the current day on the large background, a past day
        // with the finished icon and no number, or a future day showing its number.
        for (int i = 1; i <= 21; i++) {
            View itemView = View.inflate(context, R.layout.zen_status_normal_day, null);
            TextView text = itemView.findViewById(R.id.text);
            ImageView image = itemView.findViewById(R.id.image);
            ImageView bigBg = itemView.findViewById(R.id.big_bg);
            ImageView smallBg = itemView.findViewById(R.id.small_bg);
            if (mCurDay == i) {
                smallBg.setVisibility(View.GONE);
                bigBg.setVisibility(View.VISIBLE);
                if (curDayFinish) {
                    image.setImageDrawable(context.getDrawable(R.drawable.ic_cur_finish));
                } else {
                    TextView curView = itemView.findViewById(R.id.cur_text);
                    curView.setText(String.format(Locale.getDefault(), "%d", i));
                }
            } else if (i < mCurDay) {
                text.setVisibility(View.GONE);
                image.setImageDrawable(context.getDrawable(R.drawable.ic_finish));
            } else {
                text.setText(String.format(Locale.getDefault(), "%d", i));
            }

            // Days 7, 14 and 21 get special backgrounds. A current day gets the large one, a past
            // day gets the small one with a white-tinted icon, day 21 still ahead gets its own
            // background with the number cleared, and any other day gets the plain special one.
            if (i % 7 == 0) {
                if (mCurDay == i) {
                    bigBg.setImageDrawable(context.getDrawable(R.drawable.ic_zen_current_special));
                } else if (mCurDay > i) {
                    smallBg.setImageDrawable(context.getDrawable(R.drawable.ic_zen_current_special));
                    image.setColorFilter(Color.WHITE);
                } else if (i == 21) {
                    if (mCurDay != 21) {
                        text.setText("");
                    }
                    smallBg.setImageDrawable(context.getDrawable(R.drawable.ic_zen_21_special));
                } else {
                    smallBg.setImageDrawable(context.getDrawable(R.drawable.ic_zen_normal_special));
                }
            }
            // Days 1–7 map to row 0, days 8–14 to row 1 and days 15–21 to row 2.
            int weekIndex = (i - 1) / 7;
            LinearLayout layoutParent;
            if (weekIndex == 0) {
                layoutParent = mFirstWeek;
            } else if (weekIndex == 1) {
                layoutParent = mSecondWeek;
            } else {
                layoutParent = mThirdWeek;
            }
            layoutParent.addView(itemView);
        }

        // Only the current week's row starts opaque, and doStatusAnimation reveals the others. A
        // mCurDay above 21 gives week 3, which leaves all three rows transparent.
        int curWeek = (mCurDay - 1) / 7;
        mFirstWeek.setAlpha(curWeek == 0 ? 1.0f : 0.0f);
        mSecondWeek.setAlpha(curWeek == 1 ? 1.0f : 0.0f);
        mThirdWeek.setAlpha(curWeek == 2 ? 1.0f : 0.0f);

        // Resetting the offsets and arrow rotation returns the panel to the collapsed state, which
        // doStatusAnimation detects by a rotation below 90 degrees.
        mStatusUpView.setTranslationY(0.0f);
        mFirstWeek.setTranslationY(0.0f);
        mSecondWeek.setTranslationY(0.0f);
        mUpImageView.setRotation(0.0f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.status_up_view:
                doStatusAnimation();
                break;
            case R.id.quit:
                // track quit view button
                AppTrackerUtil.onOdmEvent(getActivity(), "activity.rules", "rules",
                        "quit.activity.click");
                showGiveUpDialog(getActivity());
                break;
        }
    }

    /**
     * Follows the system's 12- or 24-hour setting, with the zone fixed to UTC instead of the
     * device zone.
     */
    public void initTimeFormatter() {
        mTimeFormatter =
                android.text.format.DateFormat.getTimeFormat(BreathApplication.getContext());
        mTimeFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private void setBedtimeTimeRangeText(Context context) {
        // Null until initViews runs, which matters when the time-change receiver fires early.
        if (mBedtimeTimeRange != null) {
            int[] fromTime = Zen21PreferencesUtil.getBedTimeFrom(context);
            int[] toTime = Zen21PreferencesUtil.getBedTimeTo(context);
            // Elements [0] and [1] of each preference array are passed as the two time arguments
            // of getFormattedTime.
            String timeRange = getString(R.string.bedtime_time_range,
                    BedtimeActivity.getFormattedTime(mTimeFormatter, fromTime[0], fromTime[1]),
                    BedtimeActivity.getFormattedTime(mTimeFormatter, toTime[0], toTime[1]));
            mBedtimeTimeRange.setText(timeRange);
        }
    }

    private void doStatusAnimation() {
        // A rotation below 90 degrees counts as collapsed, so this run opens; otherwise it closes.
        boolean isClosed = Float.compare(mUpImageView.getRotation(), 90.0f) < 0;
        // The heights are captured once, so the offsets stay fixed for the whole run.
        int firstWeekHeight = mFirstWeek.getHeight();
        int secondWeekHeight = mSecondWeek.getHeight();
        int curWeek = (mCurDay - 1) / 7;
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setInterpolator(new PathInterpolator(0.3f, 0.f, 0.7f, 1f));
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            Float value = (Float) animation.getAnimatedValue();
            // Opening uses the progress as is, and closing runs it from 1 back to 0, so every
            // property below ends at its collapsed value.
            value = isClosed ? value : 1.0f - value;
            // With both rows 100 px tall, full progress moves the header and the first row up 200
            // px and the second row up 100 px; the third row never moves.
            mStatusUpView.setTranslationY(-(firstWeekHeight + secondWeekHeight) * value);
            mFirstWeek.setTranslationY(-(firstWeekHeight + secondWeekHeight) * value);
            mSecondWeek.setTranslationY(-secondWeekHeight * value);
            // Only the two rows other than the current week fade, and the current row stays
            // opaque.
            if (curWeek == 0) {
                mSecondWeek.setAlpha(value);
                mThirdWeek.setAlpha(value);
            } else if (curWeek == 1) {
                mFirstWeek.setAlpha(value);
                mThirdWeek.setAlpha(value);
            } else {
                mFirstWeek.setAlpha(value);
                mSecondWeek.setAlpha(value);
            }

            if (mPresenter != null) {
                mPresenter.onStatusAnimationUpdate(value);
            }

            // Turns the arrow from 0 to 180 degrees; the next tap reads this rotation to choose
            // its direction.
            mUpImageView.setRotation(value * 180);
        });
        animator.start();
    }

    private void showGiveUpDialog(Activity activity) {
        OPAlertDialog.Builder builder = new OPAlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.zenmode_quit_dialog_title));
        builder.setMessage(getString(R.string.zenmode_quit_dialog_message));
        // Only confirm calls giveUp; cancel just records the event.
        builder.setPositiveButton(getString(R.string.text_confirm), (dialog, which) -> {
                AppTrackerUtil.onOdmEvent(activity, "dialog", "quit.dialog", "confirm");
                giveUp(activity);
        });
        builder.setNegativeButton(getString(R.string.text_cancel), (dialog, which) -> {
                AppTrackerUtil.onOdmEvent(activity, "dialog", "quit.dialog", "cancel");
        });
        builder.show();
    }

    private void giveUp(Activity activity) {
        LogUtils.i(TAG, "giveUp");
        NetProgressDialog progressDialog = new NetProgressDialog();
        // Uses the activity's framework fragment manager, and the dialog stays up until the
        // request succeeds or fails.
        progressDialog.show(activity.getFragmentManager(), "net-progress-dialog");
        NetUtils.giveUp(UserIdBody.create()).enqueue(new ZenCallback<StatusCode>() {
            @Override
            public void onSuccess(Response<StatusCode> response) {
                // The reset day count is persisted only if a status was loaded in onResume.
                if (mUserStatus != null) {
                    mUserStatus.mDays21 = 0;
                    Zen21DaysHelper.insertOrUpdateUserStatus(mUserStatus);
                }
                ZenUtils.setZen21DailyPunch(false);
                Zen21PreferencesUtil.setSharedPreference("join_status", 0);
                Zen21PreferencesUtil.setSharedPreference("last_21zen_time", 0L);
                Zen21PreferencesUtil.setSharedPreference("start_challenge_time", 0L);

                // Dismisses only while the dialog is still attached to its fragment manager.
                if (progressDialog.isAdded()) {
                    progressDialog.dismiss();
                }
                // The rows are emptied only together with the switch, so nothing is cleared
                // without a presenter.
                if (mPresenter != null) {
                    mPresenter.switchParticipateFragment();
                    mFirstWeek.removeAllViews();
                    mSecondWeek.removeAllViews();
                    mThirdWeek.removeAllViews();
                }

                // Clears both challenge notifications and the receiver's daily start and end
                // handling.
                NotificationUtils.cancelZen21DaysChallengeNotification(activity);
                NotificationUtils.cancelZen21DaysChallengeFailedNotification(activity);
                Zen21DaysNotificationReceiver.cancelDailyStart(activity);
                Zen21DaysNotificationReceiver.cancelDailyEnd(activity);
                LogUtils.i(TAG, "giveUp onSuccess");
            }

            @Override
            public void onFailure(ZenException zenException) {
                if (progressDialog.isAdded()) {
                    progressDialog.dismiss();
                }
                LogUtils.e("giveUp method", zenException);

                // Cancelling first keeps repeated failures from queuing several messages.
                if (mErrorToast != null) {
                    mErrorToast.cancel();
                }
                mErrorToast = Toast.makeText(activity,
                        Utils.getUserErrorMessageFromZenException(activity, zenException),
                        Toast.LENGTH_SHORT);
                mErrorToast.show();
            }
        });
    }

}
