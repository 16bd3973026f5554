/*
 * Hosts the main screen: it shows the chosen break duration, lets the user pick another from a
 * single-choice dialog, opens the confirmation, statistics, settings and medal screens, and shows
 * progress in the 21-day challenge. onCreate may hand off to RoomUtil or to the guide screen and
 * finish before any layout is set. Otherwise it adjusts system bar flags and margins, wires the
 * views, and then either requests permissions or registers with BreathApplication and starts
 * BreathTimerManager. Each onResume rewrites the duration text and challenge status and marks the
 * reminder text selected; onPause clears that selection one second later unless a resume comes
 * first.
 */
package com.ixlalor.belnolia.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemProperties;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.utils.PermissionUtils;
import com.ixlalor.belnolia.utils.PrefsUtil;
import com.ixlalor.belnolia.utils.RoomUtil;
import com.ixlalor.belnolia.utils.MedalUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.Appbar;
import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.zen21.Zen21DaysActivity;
import com.ixlalor.belnolia.activity.zen21.Zen21FinishActivity;
import com.ixlalor.belnolia.activity.zen21.Zen21NetUtils;
import com.ixlalor.belnolia.activity.zen21.Zen21PreferencesUtil;
import com.ixlalor.belnolia.activity.zen21.ZenUtils;
import com.ixlalor.belnolia.net.entity.UserInfo;
import com.ixlalor.belnolia.service.BreathTimerManager;

public class MainActivity extends Activity {
    private TextView breakTextView;
    private TextView durationTextView;
    /**
     * Holds the status bar height in pixels once it is measured in onCreate; it stays 0 on the
     * project branch that skips the margin adjustment.
     */
    private int statusBarHeight = 0;

    /**
     * While this is true, onCreate returns right after handing off to RoomUtil.launch, so none of
     * the layout setup below that point runs.
     */
    private boolean shouldBlock = true;

    /**
     * Both texts are rewritten on every call, and duration is put into the format string as given,
     * so callers pass the stored value rather than a dialog label.
     */
    private void showBreakDuration(String duration) {
        breakTextView.setText(getString(R.string.text_take_twenty_break));
        durationTextView.setText(String.format(getString(R.string.text_phone_down_duration), duration));
    }

    private int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's own status_bar_height dimension by name; a missing resource
        // gives id 0, and the height then stays 0 instead of throwing.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        Log.v("MainActivity", "Status height:" + result);
        return result;
    }

    private void showDurationDialog() {
        final String curDuration = SettingsActivity.getDuration(this);
        final String[] durations = getResources().getStringArray(R.array.preferences_duration_values);
        // Finds where the stored duration sits in the values array so the dialog preselects it; if
        // nothing matches, the first entry stays selected. The labels shown in the dialog are
        // matched to the values by index, so both arrays must keep the same length and order.
        int index = 0;
        for (int i = 0; i < durations.length; i++) {
            if (curDuration.equals(durations[i])) {
                index = i;
                break;
            }
        }

        AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(R.string.text_dialog_title_choose_duration);
        b.setSingleChoiceItems(R.array.preferences_duration_labels, index, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The choice is saved and the text refreshed before the dialog is dismissed, so
                // one tap both stores the value and updates the screen.
                SettingsActivity.setDuration(MainActivity.this, durations[which]);
                showBreakDuration(durations[which]);

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        // Cancel does nothing beyond the dialog's default dismissal, which leaves the stored
        // duration untouched.
        b.setNegativeButton(R.string.text_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        b.show();
    }

    /**
     * Clears the selected state of the reminder text. startReminderBlink posts it and
     * stopReminderBlink cancels it, so it runs only if the activity stays paused for a full
     * second.
     */
    private Runnable hideReminderTask = new Runnable() {
        @Override
        public void run() {
            TextView textView = (TextView) findViewById(R.id.reminder_textview);
            if (textView != null) {
                textView.setSelected(false);
            }
        }
    };

    private void stopReminderBlink() {
        TextView textView = (TextView) findViewById(R.id.reminder_textview);
        if (textView != null) {
            // The pending hide task is cancelled before the text is selected, so a quick pause and
            // resume never leaves it deselected.
            textView.removeCallbacks(hideReminderTask);
            textView.setSelected(true);
        }
    }

    private void startReminderBlink() {
        TextView textView = (TextView) findViewById(R.id.reminder_textview);
        if (textView != null) {
            // Removing the callback later needs this same Runnable instance, which is why the task
            // is kept in a field rather than created here.
            textView.postDelayed(hideReminderTask, 1000);
        }
    }

    public void refreshZenStatus() {
        TextView reminderTextView;
        final View statusView = findViewById(R.id.event_status_view);
        reminderTextView = (TextView) findViewById(R.id.reminder_textview);

        UserInfo.UserStatus userStatus = ZenUtils.getUserStatus();
        boolean is21Days = MedalUtils.findMedal(userStatus, "zen21day") != null;
        // The target screen is chosen at click time from values captured now: the finish screen
        // opens only when the zen21day medal was found and mDays21 has reached 21; in every other
        // case the 21-day screen opens.
        statusView.setOnClickListener(v -> {
            Intent intent;
            if (is21Days && userStatus.mDays21 >= 21) {
                intent = new Intent(MainActivity.this, Zen21FinishActivity.class);
            } else {
                intent = new Intent(MainActivity.this, Zen21DaysActivity.class);
            }
            startActivity(intent);
        });

        String text;
        // Progress text needs a joined user with a positive mNumber21; otherwise the generic
        // reminder text is shown.
        if (ZenUtils.isJoinIn() && userStatus != null && userStatus.mNumber21 > 0) {
            if (!is21Days || userStatus.mDays21 < 21) {
                String format;
                int days = userStatus.mDays21;
                // The shown day is mDays21 plus one unless today already counts, and 0 is shown as
                // 1. For example, mDays21 = 4 with today not yet counted shows day 5, while
                // mDays21 = 0 with today counted shows day 1.
                if (!ZenUtils.isDays21CurDay()) {
                    days += 1;
                }
                format = String.format(getString(R.string.zenmode_challenge_progress), days == 0 ? 1 : days);
                text = format;
            } else {
                text = getString(R.string.zenmode_challenge_finish);
            }
        } else {
            text = getString(R.string.zenmode_challenge_reminder);
        }
        reminderTextView.setText(text);
        // The status view is made visible only when the stored event_status is 1; nothing here
        // hides it, so otherwise it keeps the visibility it already had.
        if (1 == Zen21PreferencesUtil.getIntPreference("event_status")) {
            statusView.setVisibility(View.VISIBLE);
        }
        // Both views are then handed to Zen21NetUtils, which can change them after the values set
        // above.
        Zen21NetUtils.eventStatus(statusView);
        Zen21NetUtils.initUserStatus(reminderTextView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (shouldBlock) {
            RoomUtil.launch(this);
            // finish() follows the hand-off so this activity does not stay in the back stack
            // behind the launched screen.
            finish();
            return;
        }

        String project = SystemProperties.get("ro.boot.project_name", "");
        int flag;
        if (project.equals("16859")) {
            flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // On other projects the layout is also laid out as if the navigation bar were hidden,
            // and light navigation bar icons are requested.
            flag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(flag);

        // The guide check runs before setContentView, so a first launch goes straight to
        // GuideActivity without inflating this layout.
        if (!PrefsUtil.getBoolean(this, "isRunGuide")) {
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finish();
            return;
        }

        Intent intent = getIntent();
        setContentView(R.layout.activity_main);
        Appbar toolbar = (Appbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.app_name));

        if (!project.equals("16859")) {
            LinearLayout topView = (AppBarLayout) findViewById(R.id.app_bar);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topView.getLayoutParams();
            statusBarHeight = getStatusBarHeight();
            // A top margin equal to the status bar height keeps the app bar below the status bar
            // on this branch.
            params.topMargin = statusBarHeight;
            topView.setLayoutParams(params);

            int oneplus_5t = 17801;
            if (project.equals(String.valueOf(oneplus_5t))) {
                int screenHeight = getResources().getDisplayMetrics().heightPixels;
                Log.d("MainActivity", "screenHeight = " + screenHeight);
                int resolution_4k = 2160;
                // The larger bottom margin applies only on that project and only when the display
                // height is exactly 2160 pixels; any other height keeps the layout's own margin.
                if (screenHeight == resolution_4k) {
                    final View bottomView = findViewById(R.id.bottom_view);
                    if (bottomView != null) {
                        LinearLayout.LayoutParams btnParams = (LinearLayout.LayoutParams) bottomView.getLayoutParams();
                        int bottomMargin = getResources().getDimensionPixelSize(R.dimen.button_margin_bottom_5T);
                        btnParams.bottomMargin = bottomMargin;
                        Log.d("MainActivity", "bottomMargin = " + bottomMargin);
                        bottomView.setLayoutParams(btnParams);
                    }
                }
            }
        }

        breakTextView = (TextView) findViewById(R.id.take_twenty_break);
        durationTextView = (TextView) findViewById(R.id.duration_text);

        View duration = findViewById(R.id.choose_duration);
        duration.setOnClickListener(v -> {
            showDurationDialog();
        });

        Button button = (Button) findViewById(R.id.button1);
        button.setOnClickListener(v -> {
            Intent i = new Intent(MainActivity.this, ConfirmationHomeownerActivity.class);
            startActivity(i);
        });

        // Registration and timer setup happen only when the permissions are already granted; when
        // a request is made instead, this method does neither.
        if (!PermissionUtils.hasPermissions(this)) {
            PermissionUtils.requestPermissions(this);
        } else {
            BreathApplication.addActivity(this);
            BreathTimerManager.getInstance().init(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_activity_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal runs on every destroy, whichever path onCreate took.
        BreathApplication.removeActivity(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent it = null;
        // The statistics and medal screens get is_from_main set to true; the settings screen gets
        // no extra.
        switch (item.getItemId()) {
            case R.id.menu_item_statistics:
                it = new Intent(this, StatisticsActivity.class);
                it.putExtra("is_from_main", true);
                break;
            case R.id.menu_item_settings:
                it = new Intent(this, SettingsActivity.class);
                break;
            case R.id.menu_item_medal:
                it = new Intent(this, MedalsActivity.class);
                it.putExtra("is_from_main", true);
                break;
            default:
                break;
        }
        startActivity(it);
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Schedules the reminder text to lose its selected state one second after the pause.
        startReminderBlink();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The duration and challenge status are read again on each resume, so changes made in
        // settings or other screens show here.
        showBreakDuration(SettingsActivity.getDuration(this));

        refreshZenStatus();
        stopReminderBlink();
    }
}
