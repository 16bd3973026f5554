/*
 * Edits a bedtime start and end as hour/minute pairs loaded from Zen21PreferencesUtil and shows
 * them through a time formatter set to UTC. Each pick writes into the held pair and refreshes both
 * rows, flagging the end row when the two times are equal. Joining sends both times as HH:mm,
 * together with the zone, while a progress dialog is shown. Only on success are the times and join
 * state stored and the daily alarm armed, after which the screen returns RESULT_OK and closes.
 */
package com.ixlalor.belnolia.activity.zen21;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.BaseActivityNew;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.entity.JoinBody;
import com.ixlalor.belnolia.net.entity.StatusCode;
import com.ixlalor.belnolia.net.error.ZenException;
import com.ixlalor.belnolia.net.error.adapter.ZenCallback;
import com.ixlalor.belnolia.net.util.NetUtils;
import com.ixlalor.belnolia.net.util.Utils;
import com.ixlalor.belnolia.receiver.Zen21DaysNotificationReceiver;
import com.ixlalor.belnolia.utils.LogUtil;
import com.ixlalor.belnolia.widget.BedtimeSelectLayout;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Response;

/**
 * Bedtime of the 21-day challenge: the user picks when bedtime starts and ends, and joining sends it
 * to the server; once joined, the bedtime is kept and the daily start alarm is armed.
 */
public class BedtimeActivity extends BaseActivityNew {
    private static final String TAG = "BedtimeActivity";

    private BedtimeSelectLayout mFromLayout;
    private BedtimeSelectLayout mToLayout;
    /**
     * Two-element arrays: index 0 is the hour (0–23 from the picker) and index 1 the minute.
     * pickTime edits them in place, and they are written back to preferences only after a
     * successful join.
     */
    private int[] mFromTime;
    private int[] mToTime;
    private DateFormat mTimeFormatter;

    /**
     * A formatter set to UTC formats hour:minute as it is, whatever the device's zone.
     */
    public static String getFormattedTime(DateFormat formatter, int hour, int minute) {
        // The time becomes milliseconds past the epoch. For example, 23:05 gives (23*60+5)*60*1000
        // = 83,100,000 ms, which is 23:05 UTC on the epoch day, so the text follows the device's
        // 12/24-hour style with no zone shift.
        return formatter.format(new Date((hour * 60L + minute) * 60L * 1000L));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bedtime);
        setTitle(R.string.bedtime_title);
        mTimeFormatter = android.text.format.DateFormat.getTimeFormat(BreathApplication.getContext());
        // Without UTC the epoch-based Date would be shown in local time, so 23:05 would read as
        // 07:05 in a UTC+8 zone.
        mTimeFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        mFromTime = Zen21PreferencesUtil.getBedTimeFrom(this);
        mToTime = Zen21PreferencesUtil.getBedTimeTo(this);
        mFromLayout = findViewById(R.id.bedtime_from);
        mToLayout = findViewById(R.id.bedtime_to);
        mFromLayout.setOnClickListener(v -> pickTime(mFromTime));
        mToLayout.setOnClickListener(v -> pickTime(mToTime));
        findViewById(R.id.join).setOnClickListener(v -> join());
        updateTimes();
    }

    private void pickTime(int[] time) {
        // The listener writes into whichever array was passed, so one method serves both rows. The
        // dialog opens at the current values and follows the device's 24-hour setting.
        new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            time[0] = hourOfDay;
            time[1] = minute;
            updateTimes();
        }, time[0], time[1], android.text.format.DateFormat.is24HourFormat(this)).show();
    }

    private void updateTimes() {
        mFromLayout.setTime(getFormattedTime(mTimeFormatter, mFromTime[0], mFromTime[1]));
        mToLayout.setTime(getFormattedTime(mTimeFormatter, mToTime[0], mToTime[1]));
        // Equal start and end make an empty bedtime (see ZenUtils.isInBedTimeRange).
        if (mFromTime[0] == mToTime[0] && mFromTime[1] == mToTime[1]) {
            mToLayout.setError(getString(R.string.bedtime_same_time_error));
        } else {
            mToLayout.clearError();
        }
    }

    private void join() {
        // The error flag set by updateTimes keeps an equal start and end from being sent.
        if (mToLayout.isError()) {
            return;
        }
        NetProgressDialog progressDialog = new NetProgressDialog();
        progressDialog.show(getFragmentManager(), NetProgressDialog.TAG);
        // Locale.US keeps the digits ASCII and %02d pads them, so 7:05 is sent as "07:05".
        JoinBody joinBody = JoinBody.create(ZenUtils.getTimeZone(),
                String.format(Locale.US, "%02d:%02d", mFromTime[0], mFromTime[1]),
                String.format(Locale.US, "%02d:%02d", mToTime[0], mToTime[1]));
        NetUtils.join(joinBody).enqueue(new ZenCallback<StatusCode>() {
            @Override
            public void onSuccess(Response<StatusCode> response) {
                runOnUiThread(() -> {
                    if (progressDialog.isAdded()) {
                        progressDialog.dismiss();
                    }
                    // Preferences change only here, after the server accepted the join. The join
                    // status 1 and the start time in milliseconds are stored before
                    // scheduleDailyStart and checkAndNotify are called.
                    Zen21PreferencesUtil.setBedTimeFrom(BedtimeActivity.this, mFromTime[0], mFromTime[1]);
                    Zen21PreferencesUtil.setBedTimeTo(BedtimeActivity.this, mToTime[0], mToTime[1]);
                    Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_JOIN_STATUS, 1);
                    Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_START_CHALLENGE_TIME,
                            System.currentTimeMillis());
                    Zen21DaysNotificationReceiver.scheduleDailyStart(BedtimeActivity.this);
                    Zen21DaysNotificationReceiver.checkAndNotify(BedtimeActivity.this);
                    LogUtil.i(TAG, "join onSuccess");
                    setResult(RESULT_OK);
                    finish();
                });
            }

            @Override
            public void onFailure(ZenException zenException) {
                runOnUiThread(() -> {
                    if (progressDialog.isAdded()) {
                        progressDialog.dismiss();
                    }
                    // On failure nothing is saved; the user sees a message built from the
                    // exception and can change the times and retry.
                    Toast.makeText(BedtimeActivity.this,
                            Utils.getUserErrorMessageFromZenException(BedtimeActivity.this, zenException),
                            Toast.LENGTH_SHORT).show();
                });
            }
        });
    }
}
