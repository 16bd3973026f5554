/*
 * Runs a timed focus session on a full screen the user cannot easily leave: an eight-step
 * countdown, then a minute-and-second timer that counts down the session's duration, after which
 * the session is saved and a finish screen opens. onCreate reads the session from the intent or,
 * on a relaunch, from DataStore. onStart then resumes from the start time held in
 * BelnoLiaPreferences, starts the countdown, or finishes an expired session. A countdown thread
 * and a Timer task tick on background threads and post TYPE_COUNTDOWN, TYPE_UPDATE_TIMER or
 * TYPE_FINISH to UiHandler, which runs handleCountDown, updateRemainTimeViews or doFinish on the
 * main thread. The session also ends through an exact alarm broadcast, a secure-setting observer,
 * a WebSocket event or the cancel button, and every one of these paths reaches finish(), which
 * releases the timer, the receivers and breath mode. Once the static isStopped flag is set,
 * doFinish only finishes and saves nothing more.
 */
package com.ixlalor.belnolia.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import app.belnolia.WhiteNoiseState;
import dialer.DialerUtil;
import app.exception.EponaException;

import androidx.activity.OnBackPressedCallback;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.zen21.Zen21NetUtils;
import com.ixlalor.belnolia.activity.zen21.ZenUtils;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.adapter.AppLayoutAdapter;
import com.ixlalor.belnolia.beans.LightZen;
import com.ixlalor.belnolia.beans.WhiteApp;
import com.ixlalor.belnolia.data.ZenListRepo;
import com.ixlalor.belnolia.database.AppDatabase;
import com.ixlalor.belnolia.database.entity.SuperZenEntity;
import com.ixlalor.belnolia.database.entity.ZenResultEntity;
import com.ixlalor.belnolia.extensions.GlobalKt;
import com.ixlalor.belnolia.net.entity.WebSocketEvent;
import com.ixlalor.belnolia.net.entity.WhiteNoiseStatus;
import com.ixlalor.belnolia.provider.Breath;
import com.ixlalor.belnolia.provider.BreathHelper;
import com.ixlalor.belnolia.service.InBreathModeService;
import com.ixlalor.belnolia.utils.AppLog;
import com.ixlalor.belnolia.utils.BatteryStatus;
import com.ixlalor.belnolia.utils.BatteryUtil;
import com.ixlalor.belnolia.utils.BelnoLiaPreferenceKeys;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.BreathModeUtil;
import com.ixlalor.belnolia.utils.DaoHelperExKt;
import com.ixlalor.belnolia.utils.EventTracker;
import com.ixlalor.belnolia.utils.PrefsUtil;
import com.ixlalor.belnolia.utils.RoomUtil;
import com.ixlalor.belnolia.utils.SessionManager;
import com.ixlalor.belnolia.utils.TimeUtil;
import com.ixlalor.belnolia.utils.WeakHandler;
import com.ixlalor.belnolia.utils.WhiteNoisePlayer;
import com.oplus.content.OplusFeatureConfigManager;
import com.ixlalor.belnolia.utils.StatusBarUtils;
import com.ixlalor.belnolia.utils.WorkerUtil;
import com.ixlalor.belnolia.utils.ZenManager;
import com.ixlalor.belnolia.widget.NiceImageView;
import com.ixlalor.belnolia.widget.earth.NoiseIconAnimator;
import com.ixlalor.belnolia.widget.earth.ThemeManager;
import com.ixlalor.belnolia.widget.keyguardbottom.KeyguardBottomAreaView;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as its own TextureView listener, building the Surface for the looping theme video, and as
 * its own MediaPlayer listener, starting that video once it is prepared.
 */
public class InBreathModeActivity extends FragmentActivity implements TextureView.SurfaceTextureListener,MediaPlayer.OnPreparedListener {

    private static final String TAG = "InBreathModeActivity";

    /**
     * Countdown start value. The countdown thread decrements before each post, so handleCountDown
     * sees 7 down to 0 and then -1, and -1 starts the session.
     */
    private static int defaultCountdown = 8;

    /**
     * Message codes for UiHandler. Background threads post them and the main thread acts on them.
     */
    private static final int TYPE_COUNTDOWN = 1;
    private static final int TYPE_UPDATE_TIMER = 2;
    private static final int TYPE_FINISH = 3;

    /**
     * Forty minutes, which is 2,400,000 ms, passed to startRestWorker as the interval between rest
     * tips.
     */
    private static final long REST_TIPS_INTERVAL_MILLIS = 40 * 60000L;

    /**
     * A single static intent shared by every instance. buildCameraIntent overwrites its package
     * each time it runs.
     */
    private static final Intent sCameraIntent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE)
            .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);

    /**
     * True from onCreate to onDestroy; BreathCheckReceiver does not relaunch the screen meanwhile.
     */
    public static boolean isRunning = false;
    /**
     * Set once the session is finishing; BreathModeUtil clears it when it starts a new session.
     */
    public static boolean isStopped = false;
    /**
     * The zen space type of the running session ("light_zen" or "super_zen").
     */
    private static String sZenFromWhere;
    /**
     * An activity shown over the countdown. handleCountDown finishes it when the countdown ends,
     * and onDestroy drops the reference.
     */
    public static Activity sTopActivity;

    /**
     * Set in onResume and cleared in onPause. The WhiteNoiseState handler acts only while it is
     * true.
     */
    public boolean isForeground = false;
    private Context mAppContext;
    private PowerManager.WakeLock mWakeLock;
    private PowerManager mPowerManager;
    private BatteryManager mBatteryManager;
    private TelephonyManager mTelephonyManager;
    private View mThemeLayout;
    private TextureView mVideoView;
    private Surface surface;
    private SurfaceTexture surfaceTexture;
    private MediaPlayer mediaPlayer;

    private View mNormalView;
    private View mCameraButton;
    private View mCountDownView;
    private TextView mEmergencyCall;
    private Button mCancelButton;
    private ImageView mWhiteNoiseButton;
    private TextView mCountDownText;
    private ImageView mBatteryIcon;
    private ImageView mBatteryChargingIcon;
    private TextView mBatteryText;
    private TextClock mClockView;
    private TextView mRemainTime;
    private TextView mRemainTime2;
    private TextView mEncouragement;
    private TextView mInvitesText;

    private LinearLayout mMulZenLayout;
    private TextView mZenNumbers;
    private NiceImageView mAvatarFirst;
    private NiceImageView mAvatarSecond;
    private NiceImageView mAvatarThird;
    private NiceImageView mAvatarFourth;

    /**
     * Runs CountDownTask once a second. releaseResources cancels it and sets it to null, and every
     * schedule call checks for null, so nothing is scheduled after finish.
     */
    private Timer mTimer = new Timer();
    private CountDownTask mCountDownTask = null;

    private BreathModeObserver mBreathModeObserver;

    /**
     * Created when the countdown ends, or rebuilt from the saved start time on resume or expiry.
     * While it is null, doFinish saves nothing and the finish screen gets no record extras.
     */
    private Breath mBreathRecord;

    /**
     * Session length in minutes. It is the saved duration on a relaunch and the zen space's time
     * otherwise, as chosen in onCreate.
     */
    private int mDurationMinute;

    /** The light zen space's allowed apps, read with its time. */
    private List<WhiteApp> mWhiteApps;
    /** The light zen space's name, read with its time. */
    private String mSpaceName;

    /**
     * Remaining time shown on screen. CountDownTask writes it on the Timer thread and the main
     * thread reads it, hence volatile.
     */
    private volatile int mMinutes;
    private volatile int mSeconds = 0;

    /**
     * -1 means no countdown is running, and values from 0 up mean one is running. onStart resumes
     * a saved session only at -1, and onDestroy writes -1 to stop the countdown thread's loop.
     */
    private volatile int mCount = -1;

    /**
     * Count passed in by the caller. The finish screen receives it plus one.
     */
    private int mTotals;

    /**
     * Interruptions passed in by the caller. They are added to the record's own count for the
     * finish screen.
     */
    private int mInterruptCount;

    /**
     * The "fromWhere" extra, 0 when absent. Types 4 and 5 change cancel, avatar and white-noise
     * handling.
     */
    private int mFromType;

    private int mSlowChargeThreshold;
    private int mFastChargeThreshold;

    private BatteryStatus mBatteryStatus;

    private String mEncouragstr1;
    private String mEncouragstr2;
    private String mEncouragstr3;
    private String mEncouragstr4;

    private String mEncouragTextStr;

    /**
     * Set only by the cancel button. It stops handleCountDown from starting the session if a late
     * -1 message arrives, and it keeps onDestroy from releasing ZenManager.
     */
    private boolean mIsUserClicked = false;

    /**
     * Theme name picked in updateThemeBackground. It selects the background, the video path and
     * the white-noise theme, and it is reported with the session result.
     */
    private String theme;

    /**
     * True until the first startWhiteNoise call, so RoomUtil.prepareWhiteNoise runs only once per
     * instance.
     */
    private boolean firstShow = true;

    public boolean isDelayZen;
    public String intentZenFromWhere;
    public ZenModel zenModel = new ZenModel();
    private boolean mFromLockedTileService;

    // Consumes back presses without doing anything, so back does not leave the screen.
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
        }
    };

    private Handler mUiHandler = new UiHandler(this);

    /**
     * Handles both actions registered for it. ZEN_REST hands the intent to the rest-notice worker,
     * and any other action, FINISH in practice, ends the session through doFinish.
     */
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.ixlalor.belnolia.action.ZEN_REST".equals(intent.getAction())) {
                WorkerUtil.INSTANCE.doRestNotifyWork(context, intent);
                return;
            }
            AppLog.d(TAG, "onReceive dofinish !!");
            doFinish();
        }
    };

    /**
     * Each battery broadcast replaces mBatteryStatus and redraws the battery views. Failures are
     * only logged, so a bad intent leaves the last shown state in place.
     */
    private BroadcastReceiver mBatteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                mBatteryStatus = BatteryUtil.getBatteryStatus(intent);
                AppLog.d(TAG, "mBatteryReceiver onReceive and lastBatteryStatus.level = "+mBatteryStatus.level);
                BatteryUtil.updateBattery(mBatteryStatus, mSlowChargeThreshold, mFastChargeThreshold, mBatteryText, mBatteryIcon, mBatteryChargingIcon);
            }catch (Exception e){
                AppLog.d(TAG, "mBatteryReceiver:"+e.getLocalizedMessage());
            }
        }
    };

    private BroadcastReceiver dateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateDate();
        }
    };

    private int mCurState = 0;
    /**
     * Tracks the call state for the emergency button. During a call (OFFHOOK) the button reads
     * "return to call" and opens the in-call screen instead of the emergency dialer.
     */
    private PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            AppLog.d(TAG, "mPhoneStateListener state = "+state);
            mCurState = state;
            if (mCurState == TelephonyManager.CALL_STATE_OFFHOOK) {
                mEmergencyCall.setText(R.string.text_return_call);
            } else {
                mEmergencyCall.setText(R.string.text_emergency_call);
            }
        }
    };

    private boolean hasHolePunchCamera(){
        return OplusFeatureConfigManager.getInstance().hasFeature("OP_FEATURE_HOLE_PUNCH_FRONT_CAM");
    }

    /**
     * Registers the receivers and the observer on which unregisterReceivers relies. Both run in
     * the same order, with the observer last.
     */
    private void registerReceivers(){
        IntentFilter finishFilter = new IntentFilter();
        finishFilter.addAction("com.ixlalor.belnolia.action.FINISH");
        finishFilter.addAction("com.ixlalor.belnolia.action.ZEN_REST");
        // Not exported, so only this app's own FINISH and ZEN_REST broadcasts, such as the alarm's
        // PendingIntent, reach it.
        registerReceiver(finishReceiver, finishFilter, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter batteryFilter = new IntentFilter();
        batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state at once and fills mBatteryStatus.
        registerReceiver(mBatteryReceiver, batteryFilter);

        IntentFilter dateFilter = new IntentFilter();
        dateFilter.addAction(Intent.ACTION_DATE_CHANGED);
        registerReceiver(dateReceiver, dateFilter);

        mBreathModeObserver = new BreathModeObserver();
        mBreathModeObserver.register();
    }

    @SuppressLint("MissingPermission")
    private void showCallScreen() {
        TelecomManager tm = telecomManager();
        tm.showInCallScreen(false);
    }

    /**
     * Reads the music and alarm volumes, sets both streams to 0, and then stores the values read
     * before muting. The alarm volume is stored through saveRingVolume.
     */
    private void muteAudio(){
        AudioManager amanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int musicVolume = amanager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int alarmVolume = amanager.getStreamVolume(AudioManager.STREAM_ALARM);
        amanager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
        amanager.setStreamVolume(AudioManager.STREAM_ALARM, 0, AudioManager.FLAG_PLAY_SOUND);
        PrefsUtil.saveMusicVolume(mAppContext, musicVolume);
        PrefsUtil.saveRingVolume(mAppContext, alarmVolume);
    }

    /**
     * Makes the system dialer the default dialer when a dialer package is stored and differs from
     * the system dialer. With an empty stored name nothing changes.
     */
    private void switchDefaultDialer(){
        String pkgName = PrefsUtil.getDefaultDialer(this);
        TelecomManager tm = (TelecomManager) getSystemService(TELECOM_SERVICE);
        String defaultDialer = tm.getSystemDialerPackage();
        AppLog.d(TAG, "pkgName:"+pkgName+"; defaultSystemDialer = "+defaultDialer);
        if (!TextUtils.isEmpty(pkgName) && !pkgName.equals(defaultDialer)) {
            try {
                DialerUtil.setDefaultDialerApplication(defaultDialer);
            } catch (EponaException e) {
                AppLog.e(TAG, "switchDefaultDialer: " + e.getMessage());
            }
        }
    }

    private void unregisterReceivers(){
        try {
            // The catch also covers receivers that were never registered. That happens when finish
            // runs from onCreate before registerReceivers, and the first failure then skips the
            // rest.
            unregisterReceiver(finishReceiver);
            unregisterReceiver(mBatteryReceiver);
            unregisterReceiver(dateReceiver);
            mBreathModeObserver.unregister();
        } catch (Exception e) {
            AppLog.d(TAG, "unRigster error !!");
        }
    }

    /**
     * Formats today's weekday, month and day with the locale's best pattern for those fields. The
     * date receiver calls this again when the date changes.
     */
    private void updateDate() {
        TextView dateDisplay = findViewById(R.id.date);

        Locale locale = Locale.getDefault();
        String strFormat = DateFormat.getBestDateTimePattern(locale, "EEEEMMMd");
        SimpleDateFormat sdf_timeZone = new SimpleDateFormat(strFormat, locale);

        dateDisplay.setText(sdf_timeZone.format(System.currentTimeMillis()));
    }

    /**
     * Uses the same action, package and request code every time, so the PendingIntents are equal
     * and a later alarm set with one replaces the earlier alarm.
     */
    private PendingIntent buildFinishIntent(Context context) {
        Intent intent = new Intent("com.ixlalor.belnolia.action.FINISH");
        intent.setPackage(context.getPackageName());
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 5000, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * Maps the start hour to a bucket value that is only logged. For example, hour 13 gives 6,
     * hour 23 gives 8, and hours outside the listed ranges, such as 20, give -1.
     */
    private void logZenHour(long startTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);

        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        int value = -1;

        if (hour >= 0 && hour < 1) {
            value = 0;
        } else if (hour >= 2 && hour < 3) {
            value = 1;
        } else if (hour >= 3 && hour < 4) {
            value = 2;
        } else if (hour >= 4 && hour < 5) {
            value = 3;
        } else if (hour >= 5 && hour < 6) {
            value = 4;
        } else if (hour >= 7 && hour < 9) {
            value = 5;
        } else if (hour >= 12 && hour < 14) {
            value = 6;
        } else if (hour >= 18 && hour < 19) {
            value = 7;
        } else if (hour >= 23) {
            value = 8;
        } else {
            value = -1;
        }

        AppLog.i(TAG, "zenOdm hour = " + hour + " ,value = " + value);

    }

    /**
     * Force-stops the whole package through ActivityManager, not just the task.
     */
    private void killProcess(String pkgName) {
        AppLog.d(TAG, "killProcessByPkgName " + pkgName);
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        am.forceStopPackage(pkgName);
    }

    /**
     * Schedules the FINISH broadcast for start time plus duration. For example, a 30-minute
     * session that started at 22:00 gets an alarm at 22:30, and finishReceiver then calls
     * doFinish.
     */
    private void scheduleFinishAlarm(Context context) {
        long startTime = BelnoLiaPreferences.getBreathStartTime();
        // With no stored start time, the alarm is counted from now.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        calendar.add(Calendar.MILLISECOND, mDurationMinute * 60000);

        AppLog.d(TAG, "setFinishAlarm alarmTime="+TimeUtil.getFormatTime(calendar.getTimeInMillis(),"yyyy-MM-dd HH:mm:ss"));

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // setExactAndAllowWhileIdle also fires while the device idles in Doze, so the session
        // still ends on time with the screen off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), buildFinishIntent(context));
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), buildFinishIntent(context));
        else
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), buildFinishIntent(context));
    }

    /**
     * Force-stops the package once for every recent task based in it, so several matching tasks
     * mean several stop calls. A SecurityException is logged and ignored.
     */
    private void removeTasksByPackage(String pkg) {
        if (pkg == null) {
            return;
        }

        try {
            List<ActivityManager.RecentTaskInfo> tasks = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE))
                    .getRecentTasks(Integer.MAX_VALUE, ActivityManager.RECENT_WITH_EXCLUDED);

            for (int i = 0; i < tasks.size(); i++) {
                if (tasks.get(i).baseActivity != null && pkg.equals(tasks.get(i).baseActivity.getPackageName())) {
                    AppLog.d(TAG, "removeTask " + i + ", " + tasks.get(i).baseActivity);
                    killProcess(pkg);
                }
            }
        } catch (SecurityException e) {
            AppLog.e(TAG, "removeSettingsTask e: " + e);
        }
    }

    /**
     * Starts a thread that decrements mCount and posts TYPE_COUNTDOWN about once a second until
     * the count passes below 0. It then stores the expected start, which is now plus the remaining
     * count in seconds.
     */
    private void startCountdown() {
        mCount = defaultCountdown;
        new Thread() {
            @Override
            public void run() {
                // mCount is volatile, so onDestroy's write of -1 ends this loop at the next check.
                while (mCount >= 0) {
                    mCount--;
                    // The handler is read into a local and checked for null, because onDestroy
                    // sets mUiHandler to null. Ticks after destroy are then dropped.
                    Handler handler = mUiHandler;
                    if (handler != null) {
                        handler.sendEmptyMessage(TYPE_COUNTDOWN);
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
        // A provisional start time while the countdown runs. handleCountDown replaces it with the
        // real start when the count reaches -1.
        BelnoLiaPreferences.setBreathStartTime(System.currentTimeMillis() + mCount * 1000);
    }

    /**
     * Ends the session once. The first call marks it stopped, saves the record with an end time of
     * start plus full duration, stores a zen result, reloads BreathHelper's data, finishes and
     * opens the finish screen. Any later call only finishes.
     */
    private void doFinish(){
        AppLog.d(TAG, "doFinish mIsFinish = "+isStopped);
        // Repeated triggers, such as the alarm, the worker and TYPE_FINISH from the timer, all
        // reach this point, and only the first one saves.
        if (isStopped) {
            finish();
            return;
        }
        isStopped = true;

        if (mBreathRecord != null) {
            mBreathRecord.setMinutes(mDurationMinute);
            // The end time is computed from the planned duration rather than the current time. A
            // 30-minute session started at time S ends at S + 1,800,000 ms.
            mBreathRecord.setEndTime(mBreathRecord.getStartTime() + mDurationMinute * 60000);
            mBreathRecord.insertData(mAppContext);
            saveZenResult();

            BreathHelper.getInstance().initAllDatas();
        }
        // finish() runs releaseResources, which turns breath mode off and stops the service before
        // the finish screen starts.
        finish();
        openFinishScreen();
    }

    /**
     * Writes the secure setting that BreathModeObserver watches, then switches the dialer and
     * mutes audio.
     */
    private void turnOnBreathMode() {
        AppLog.d(TAG, "turn on breath mode start");

        Settings.Secure.putInt(getContentResolver(), "op_breath_mode_status", 1);
        switchDefaultDialer();
        muteAudio();

        AppLog.d(TAG, "turn on breath mode end");
    }

    private void resetZenMode() {
        // Clears the 21-day punch flag once the bed-time period is over.
        ZenUtils.isDays21CurDay();
    }

    /**
     * Points the shared camera intent at com.oplus.camera when that package is installed, and at
     * com.ixlalor.camera otherwise.
     */
    private Intent buildCameraIntent(){
        if(BreathModeUtil.isPackageInstalled("com.oplus.camera", mAppContext)){
            sCameraIntent.setPackage("com.oplus.camera");
        }else {
            sCameraIntent.setPackage("com.ixlalor.camera");
        }
        return sCameraIntent;
    }

    private TelecomManager telecomManager() {
        return (TelecomManager) mAppContext.getSystemService(TELECOM_SERVICE);
    }

    /**
     * Passes the record's id, start, minutes and summed interrupts to the finish screen when a
     * record exists, and always passes fromWhere and the total plus one.
     */
    private void openFinishScreen() {
        Intent intent = new Intent();
        intent.setClass(this, BreathFinishShareActivityNew.class);
        if (mBreathRecord != null) {
            int id = (int) mBreathRecord.getId();
            long start = mBreathRecord.getStartTime();
            // The caller's interruptions are added to those stored on the record.
            int interruptTimes = mBreathRecord.getInterrupts() + mInterruptCount;
            int durationTime = mBreathRecord.getMinutes();
            intent.putExtra("id", id);
            intent.putExtra("start", start);
            intent.putExtra("interrupts", interruptTimes);
            intent.putExtra("minutes",durationTime);
        }
        intent.putExtra("fromWhere", mFromType);
        intent.putExtra("totaltimes", mTotals+1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        AppLog.d(TAG, "gotoFinishActivity!!");
        int statusFlag = PrefsUtil.getInt(this, "user_rate_status");
        // Counts finished sessions up to a cap. A value of 4 becomes 5, and 5 or more is left
        // unchanged.
        if (statusFlag <= 4){
            PrefsUtil.putInt(this, "user_rate_status", statusFlag + 1);
        }

        PrefsUtil.remove(this, "room_id_key");
    }

    /**
     * Handles one countdown tick on the main thread. At 6 and 3 it updates the countdown views, at
     * 0 it shows "GO" and hides cancel, and at -1 it starts the session.
     */
    private void handleCountDown() {
        AppLog.d(TAG, "handleCountDown count = " + mCount);
        if (mCount < 0) {
            EventTracker.trackEvent(this, mFromType, "countdown", "startzen");

            // A cancel tap has already finished the activity, so the session must not start.
            if (mIsUserClicked) {
                return;
            }

            // Closes whatever activity was registered as shown over the countdown.
            Activity topActivity = sTopActivity;
            if (topActivity != null) {
                topActivity.finish();
                sTopActivity = null;
            }

            resetCountDownViews();
            mNormalView.setVisibility(View.VISIBLE);
            mCameraButton.setVisibility(View.VISIBLE);
            mEncouragement.setText(mEncouragstr1);
            mRemainTime.setText(String.format("%s", mMinutes));
            mRemainTime2.setText(String.format("%s", mSeconds > 9 ? mSeconds : "0" + mSeconds));
            mBreathRecord = new Breath();
            mBreathRecord.setStartTime(System.currentTimeMillis());

            if (mFromType == 3) {
                PrefsUtil.putBoolean(this, "is_from_zen21_notice", true);
            }
            reportSessionResult();

            logZenHour(mBreathRecord.getStartTime());

            // A TimerTask can be scheduled only once, so any old task is cancelled and a new one
            // scheduled. The first tick comes one second after start.
            if (mCountDownTask != null) {
                mCountDownTask.cancel();
                mCountDownTask = null;
            }
            mCountDownTask = new CountDownTask();
            if (mTimer != null) {
                mTimer.schedule(mCountDownTask, 1000L, 1000L);
            }
            // The real start time must be stored before scheduleFinishAlarm, which reads it to
            // compute the alarm time.
            BelnoLiaPreferences.setBreathStartTime(mBreathRecord.getStartTime());
            scheduleFinishAlarm(this);
            WorkerUtil.INSTANCE.startFinishWorker(this, mDurationMinute);
            WorkerUtil.INSTANCE.startRestWorker(this, REST_TIPS_INTERVAL_MILLIS);
            saveSessionData(mBreathRecord.getStartTime());
            InBreathModeService.startService(this);
            autoStartWhiteNoise();
            AppLog.d(TAG, "do count down finish !!!");
        } else {
            // The thread posts 7 first, so 6 is the first value that shows the countdown views,
            // matching the "countdown6s" event.
            if (mCount == 6) {
                updateCountDownViews(true);
            } else if (mCount == 3){
                updateCountDownViews(false);
            } else if (mCount == 0) {
                // From here on the session can no longer be cancelled. The settings package is
                // stopped and the room state is cleared.
                mCancelButton.setVisibility(View.GONE);
                removeTasksByPackage("com.android.settings");
                BreathApplication.resetRoomState();

                PrefsUtil.remove(this, "room_id_key");
                updateAvatars();
            }
            // Shows the number for 1 to 7 and "GO" at 0.
            mCountDownText.setText(mCount == 0 ? "GO" : "" + mCount);
        }
    }

    /**
     * Redraws the remaining time each second and picks the encouragement by minutes left. For
     * example, 7 minutes gives the second label.
     */
    private void updateRemainTimeViews() {
        // Thresholds: fewer than 1 minute selects label 4, fewer than 5 label 3, fewer than 10
        // label 2, and anything else label 1.
        mEncouragTextStr = mMinutes < 1 ? mEncouragstr4 : (mMinutes < 5 ? mEncouragstr3 : (mMinutes < 10 ? mEncouragstr2 : mEncouragstr1));

        // A new label crossfades: 500 ms fade out, text swap, then 500 ms fade in. An unchanged
        // label is set directly.
        if (!mEncouragement.getText().equals(mEncouragTextStr)) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(mEncouragement, "alpha", 1f, 0f);
            animator.setDuration(500);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    mEncouragement.setText(mEncouragTextStr);
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(mEncouragement, "alpha", 0f, 1f);
                    fadeIn.setDuration(500);
                    fadeIn.start();
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });
            animator.start();
        } else {
            mEncouragement.setText(mEncouragTextStr);
        }

        mRemainTime.setText(String.format("%s", mMinutes));
        // Seconds are zero-padded below 10, so 5 shows as "05".
        mRemainTime2.setText(String.format("%s", mSeconds > 9 ? mSeconds : "0" + mSeconds));

        // Setting the clock's own time zone again and invalidating it forces the clock to redraw.
        if (mClockView != null) {
            String timeZone = mClockView.getTimeZone();
            mClockView.setTimeZone(timeZone);
            mClockView.postInvalidate();
        }
    }

    /**
     * Hides the countdown number and cancel button and clears the countdown overlay's background,
     * leaving the session views visible.
     */
    private void resetCountDownViews() {
        if (mCountDownView != null) {
            mCountDownView.setBackgroundColor(getColor(R.color.color_transparent));
        }
        if (mCountDownText != null) {
            mCountDownText.setVisibility(View.INVISIBLE);
        }
        if (mCancelButton != null) {
            mCancelButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shifts the status view's top margin on devices with a hole-punch front camera.
     */
    private void adjustStatusBarMargin() {
        if (hasHolePunchCamera()) {
            View statusView = findViewById(R.id.status_view);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) statusView.getLayoutParams();
            int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = statusBarHeightId > 0 ? getResources().getDimensionPixelSize(statusBarHeightId) : 0;
            Resources resources = getResources();
            // The margin is the status bar height minus the layout's dimen. For example, a 96 px
            // bar and a 24 px dimen give 72 px. A missing status_bar_height resource counts as 0.
            float margin = statusBarHeight - resources.getDimension(R.dimen.status_view_margin_top);
            layoutParams.topMargin = (int) margin;
            statusView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Looks up the views and wires their clicks. It must run after setContentView and before any
     * code that touches these fields.
     */
    private void bindViews() {
        mNormalView = findViewById(R.id.normal_view);
        mCameraButton = findViewById(R.id.camera_button);
        mCountDownView = findViewById(R.id.count_down_view);

        mClockView = (TextClock) findViewById(R.id.textClock);
        mCountDownText = (TextView) findViewById(R.id.count_down_textview);
        mInvitesText = (TextView) findViewById(R.id.invites_textview);
        mRemainTime = (TextView) findViewById(R.id.remain_time);
        mRemainTime2 = (TextView) findViewById(R.id.remain_time2);
        mBatteryText = (TextView) findViewById(R.id.battery);
        mBatteryIcon = (ImageView) findViewById(R.id.battery_icon);
        mBatteryChargingIcon = (ImageView) findViewById(R.id.battery_charging_icon);

        mThemeLayout = findViewById(R.id.theme_layout);
        mVideoView = findViewById(R.id.video_view);
        // Video setup waits for onSurfaceTextureAvailable, which creates the Surface and calls
        // prepareVideo.
        mVideoView.setSurfaceTextureListener(this);
        mWhiteNoiseButton = (ImageView) findViewById(R.id.white_noise);
        mMulZenLayout = (LinearLayout) findViewById(R.id.mul_zen_layout);
        mZenNumbers = (TextView) findViewById(R.id.zen_numbers);
        mAvatarFirst = (NiceImageView) findViewById(R.id.avatar_first);
        mAvatarSecond = (NiceImageView) findViewById(R.id.avatar_second);
        mAvatarThird = (NiceImageView) findViewById(R.id.avatar_third);
        mAvatarFourth = (NiceImageView) findViewById(R.id.avatar_fourth);
        mEncouragement = (TextView) findViewById(R.id.encouragement);
        mEmergencyCall = (TextView) findViewById(R.id.emergency_call);
        mEmergencyCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLog.d(TAG, "mEmergencyCall mCurState:" + mCurState);
                // During a call the button returns to it. Otherwise it opens the emergency dialer
                // in a new task.
                if (mCurState == TelephonyManager.CALL_STATE_OFFHOOK) {
                    showCallScreen();
                } else {
                    Intent intent = new Intent("com.android.phone.EmergencyDialer.DIAL");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    startActivity(intent);
                }

                // Leaving for a call or the dialer stops white noise when the noise theme is on.
                if(SettingsActivity.isNoiseThemeOpen(InBreathModeActivity.this)){
                    stopWhiteNoise();
                }
            }
        });
        KeyguardBottomAreaView keyguardBottomAreaView = (KeyguardBottomAreaView) findViewById(R.id.keyguard_bottom_area);
        keyguardBottomAreaView.setRightButtonIntent(buildCameraIntent());

        mCancelButton = (Button)findViewById(R.id.cancel);
        // Cancel during the countdown. Type 4 pauses white noise, and type 5 also resets the room
        // state. The flag then blocks the pending session start.
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mFromType == 4){
                    WhiteNoisePlayer.getInstance().pause();
                }else if(mFromType == 5){
                    WhiteNoisePlayer.getInstance().pause();
                    BreathApplication.resetRoomState();
                }
                EventTracker.trackEvent(InBreathModeActivity.this, mFromType, "countdown", "cancel");
                mIsUserClicked = true;
                finish();
                overridePendingTransition(R.anim.room_fade_in,R.anim.room_fade_out);
            }
        });

        // Toggles white noise. Turning it off also clears the "zening" setting that
        // autoStartWhiteNoise reads.
        mWhiteNoiseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ZenManager.getInstance().isPlaying()){
                    SettingsActivity.setNoiseZeningOpen(InBreathModeActivity.this,false);
                    stopWhiteNoise();
                }else {
                    startWhiteNoise();
                }
            }
        });

        adjustStatusBarMargin();
        updateDate();
    }

    /**
     * Picks one random label from each of four string arrays. Each array must be non-empty,
     * because nextInt(0) throws.
     */
    private void pickRandomLabels() {
        Random random = new Random();
        String[] arr1 = getResources().getStringArray(R.array.in_breath_labels_1);
        mEncouragstr1 = arr1[random.nextInt(arr1.length)];

        String[] arr2 = getResources().getStringArray(R.array.in_breath_labels_2);
        mEncouragstr2 = arr2[random.nextInt(arr2.length)];

        String[] arr3 = getResources().getStringArray(R.array.in_breath_labels_3);
        mEncouragstr3 = arr3[random.nextInt(arr3.length)];

        String[] arr4 = getResources().getStringArray(R.array.in_breath_labels_4);
        mEncouragstr4 = arr4[random.nextInt(arr4.length)];
    }

    /**
     * A partial wake lock with no timeout. The first CountDownTask tick releases it, and so does
     * onDestroy if no tick has run.
     */
    @SuppressLint("InvalidWakeLockTag")
    public void acquireWakeLock() {
        mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        mWakeLock.acquire();
    }

    /**
     * The parameter shadows the firstShow field. It is true at count 6 and false at count 3. For
     * type 5, count 6 shows the invite text and count 3 swaps in the number and hides cancel.
     */
    public void updateCountDownViews(boolean firstShow) {
        mCountDownView.setVisibility(View.VISIBLE);
        if (mFromType == 4) {
            if (!firstShow) {
                mCancelButton.setVisibility(View.GONE);
            }
        } else if (mFromType == 5) {
            if (!firstShow) {
                mCancelButton.setVisibility(View.GONE);
                mInvitesText.setVisibility(View.GONE);
                mCountDownText.setVisibility(View.VISIBLE);
            } else {
                mCountDownText.setVisibility(View.GONE);
                mInvitesText.setVisibility(View.VISIBLE);
            }
        }
    }

    public void updateAvatars() {
        int fromType = mFromType;
        // Type 0 falls back to the type stored by an earlier launch, since onCreate stores only
        // non-zero types.
        if (mFromType == 0) {
            fromType = PrefsUtil.getInt(this, "room_mutiplayer_from");
        }
        if (fromType == 4 || fromType == 5) {
            ThemeManager.getInstance().showAvatars(this, mAvatarFirst, mAvatarSecond, mAvatarThird, mAvatarFourth, mZenNumbers, mMulZenLayout);
        } else {
            if (mMulZenLayout != null) {
                mMulZenLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * After the countdown, with the noise theme on, starts white noise if the setting is on,
     * nothing is playing and no call is active, and stops it if the setting is off. onResume and
     * the session start call it.
     */
    public void autoStartWhiteNoise() {
        if(SettingsActivity.isNoiseThemeOpen(this)){
            // Skips the countdown, so white noise never starts before the session begins.
            if(mCount < 0){
                if(SettingsActivity.isNoiseZeningOpen(this)){
                    if(!ZenManager.getInstance().isPlaying()){
                        // no white noise while a call is active
                        if(mCurState != TelephonyManager.CALL_STATE_OFFHOOK) {
                            startWhiteNoise();
                        }
                    }
                }else {
                    stopWhiteNoise();
                }
            }
        }
    }

    /**
     * Reports the session start in seconds and the duration. For example, a start of 12,345,678 ms
     * is sent as 12,345. Failures are only logged.
     */
    public void reportSessionResult() {
        try{
            int roomNumbers = PrefsUtil.getInt(this, "room_numbers_key");
            ArrayList<String> theme = new ArrayList<>();

            // The theme list gets "multiplezen" for type 4 with at least three room members, plus
            // the current theme when the noise theme is on. An empty list sends nulls.
            if(mFromType == 4 && roomNumbers >= 3){
                theme.add("multiplezen");
            }

            if(SettingsActivity.isNoiseThemeOpen(this)){
                theme.add(this.theme);
            }

            if(theme.size() > 0){
                Zen21NetUtils.setResult(mBreathRecord.getStartTime() / 1000, mDurationMinute, "success", theme, ThemeManager.getInstance().buildInviteParams(String.valueOf(mBreathRecord.getStartTime() / 1000),String.valueOf(mDurationMinute),theme));
            }else{
                Zen21NetUtils.setResult(mBreathRecord.getStartTime() / 1000, mDurationMinute, "success", null,null);
            }
        }catch (Exception e){
            AppLog.d(TAG,"handleSetResult:"+e.getLocalizedMessage());
        }
    }

    /**
     * Stops the timer for good, turns breath mode off, stops the service, unregisters receivers
     * and restores the status bar. finish() runs it on every call.
     */
    public void releaseResources() {
        if (mCountDownTask != null) {
            mCountDownTask.cancel();
            mCountDownTask = null;
        }

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        // Turning breath mode off can clear the secure setting. BreathModeObserver ignores that
        // change because finish() has already set isStopped.
        BreathModeUtil.turnOffBreathMode(this);
        InBreathModeService.stopService(this);

        unregisterReceivers();

        StatusBarUtils.restoreStatusBar();
        AppLog.d(TAG, "finish DISABLE_NONE!!!");
    }

    /**
     * Builds a new MediaPlayer for the theme's video on the current Surface and prepares it
     * asynchronously. The view stays invisible until onPrepared shows it.
     */
    public void prepareVideo(){
        try {
            mVideoView.setVisibility(View.INVISIBLE);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, Uri.parse(ThemeManager.getInstance().getVideoPath(this,theme)));
            mediaPlayer.setSurface(surface);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Every exit goes through here, including the cancel button and the observer, so isStopped is
     * set even when doFinish has not saved anything.
     */
    @Override
    public void finish() {
        super.finish();
        AppLog.d(TAG, "finish start!!!");
        isStopped = true;
        releaseResources();
    }

    /**
     * Type 5, directly or through the stored type, uses the invite theme, and other types use the
     * user's theme. The theme sets the background and the shared theme field.
     */
    public void updateThemeBackground(){
        int fromType = mFromType;
        if (mFromType == 0) {
            fromType = PrefsUtil.getInt(this, "room_mutiplayer_from");
        }
        if(fromType == 5) {
            theme = SettingsActivity.getInviteSdTheme(this);
        }else {
            theme = SettingsActivity.getTheme(this);
        }
        mThemeLayout.setBackgroundResource(ThemeManager.getInstance().getThemeResId(theme));
    }

    public void startWhiteNoise() {
        // Prepares white noise only on the first start in this instance. Every call then turns the
        // setting on, applies the theme and animates the button.
        if(firstShow){
            RoomUtil.prepareWhiteNoise(InBreathModeActivity.this);
        }
        firstShow = false;

        SettingsActivity.setNoiseZeningOpen(InBreathModeActivity.this,true);
        ZenManager.getInstance().setTheme(theme);
        mWhiteNoiseButton.setImageResource(R.drawable.zening_music_on);
        NoiseIconAnimator.start(InBreathModeActivity.this, mWhiteNoiseButton);
        ZenManager.getInstance().logAction(InBreathModeActivity.this, mFromType, "on");
    }

    /**
     * Each step checks for null, so the second call in onDestroy does nothing. The SurfaceTexture
     * is released here because onSurfaceTextureDestroyed returns false.
     */
    public void releaseMedia(){
        if(mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if(surface != null){
            surface.release();
            surface = null;
        }

        if(surfaceTexture != null){
            surfaceTexture.release();
            surfaceTexture = null;
        }

        if(mVideoView != null){
            mVideoView = null;
        }
    }

    /**
     * Updates the button, stops playback and logs the action. It does not change the "zening"
     * setting; only the toggle button clears it.
     */
    public void stopWhiteNoise() {
        mWhiteNoiseButton.setImageResource(R.drawable.zening_music_off);
        NoiseIconAnimator.stop(mWhiteNoiseButton);
        ZenManager.getInstance().stop();
        ZenManager.getInstance().logAction(InBreathModeActivity.this, mFromType, "off");
    }

    /**
     * Only type 5 sessions end on a ZEN_CANCEL event, one second later with a fade.
     */
    public void finishAfterDelay() {
        if(mFromType == 5){
            new Handler().postDelayed(() -> {
                finish();
                overridePendingTransition(R.anim.room_fade_in,R.anim.room_fade_out);
            },1000);
        }
    }

    /**
     * A light zen session lists its space's allowed apps; a tap opens one (AppLayoutHolder).
     */
    private void bindWhiteApps() {
        RecyclerView appList = findViewById(R.id.app_recyclerView);
        // Hidden outside light zen or when no matching space was found. The list stays null unless
        // loadZenDurationMinutes matched the space id.
        if (!isLightMode() || mWhiteApps == null) {
            appList.setVisibility(View.GONE);
            return;
        }
        appList.setLayoutManager(new GridLayoutManager(this, 4));
        appList.setAdapter(new AppLayoutAdapter(mWhiteApps));
    }

    /**
     * Static, so it reflects the running session's type for any caller, even once this instance
     * has gone.
     */
    public static boolean isLightMode() {
        return "light_zen".equals(sZenFromWhere);
    }

    /**
     * Called when the countdown of the in-session page reaches zero.
     */
    public void updateBreathMode() {
        doFinish();
    }

    /**
     * Reads the session parameters that BreathModeUtil puts on the HOME intent. A relaunch
     * (launchBreathModeActivity) carries none: the session that saveSessionData stored is read
     * back, and its duration returned (0 otherwise).
     */
    private int readIntentData() {
        // Intent extras take priority. A null extras bundle marks a relaunch, and only that path
        // returns a non-zero duration.
        Intent intent = getIntent();
        if (intent.getExtras() == null) {
            DataStore<Preferences> dataStore = GlobalKt.getDataStore();
            sZenFromWhere = GlobalKt.readStringSync(dataStore, BelnoLiaPreferenceKeys.INSTANCE.getZenFromWhere(), "");
            zenModel.spaceId = GlobalKt.readIntSync(dataStore, BelnoLiaPreferenceKeys.INSTANCE.getZenSpaceId(), 0);
            isDelayZen = GlobalKt.readBooleanSync(dataStore, BelnoLiaPreferenceKeys.INSTANCE.getDelayZen(), false);
            return GlobalKt.readIntSync(dataStore, BelnoLiaPreferenceKeys.zenModeDuration, 0);
        }
        if (intent.hasExtra("from_where")) {
            intentZenFromWhere = intent.getStringExtra("from_where");
            sZenFromWhere = intentZenFromWhere;
        }
        // Defaults to the current id, so an intent without "zen_id" keeps it unchanged.
        zenModel.spaceId = intent.getIntExtra("zen_id", zenModel.spaceId);
        isDelayZen = intent.getBooleanExtra("key_is_delay_zen", false);
        mFromLockedTileService = intent.getBooleanExtra("from_locked_tile_service", false);
        return 0;
    }

    /**
     * Saves the session as a zen result too, which the week statistics, the widget and the own
     * page read: on a worker thread, as the database refuses the main thread. It is unsynced, so
     * AccountRepo uploads it for a signed-in account.
     */
    private void saveZenResult() {
        ZenResultEntity result = new ZenResultEntity(0, zenModel.spaceId,
                mSpaceName != null ? mSpaceName : getString(R.string.dialog_zen_space_long_zen), isLightMode() ? 1 : 0,
                mBreathRecord.getStartTime(), mBreathRecord.getEndTime(), mDurationMinute, ZenUtils.getTimeZone(), 1, null, 0);
        new Thread(() -> DaoHelperExKt.safeSaveZenResult(AppDatabase.getInstance(mAppContext).zenResultDao(), result)).start();
    }

    /**
     * The zen space's own time for a light or super zen session; the saved duration otherwise.
     * The spaces are read on a worker thread, as the database refuses the main thread.
     */
    private int getZenDurationMinutes() {
        // Runs the database read on its own thread, but get() blocks the main thread until it
        // returns. A failure falls back to the settings duration.
        FutureTask<Integer> task = new FutureTask<>(this::loadZenDurationMinutes);
        new Thread(task).start();
        try {
            return task.get();
        } catch (ExecutionException | InterruptedException e) {
            AppLog.e(TAG, "getZenDurationMinutes: " + e);
            return SettingsActivity.getDurationValue(mAppContext);
        }
    }

    /**
     * Returns the matching light zen's time, or the super zen's time, or the settings duration
     * when nothing matches or the type is neither. Light zen also fills the allowed apps and the
     * space name.
     */
    private int loadZenDurationMinutes() {
        if ("light_zen".equals(sZenFromWhere)) {
            for (LightZen lightZen : ZenListRepo.Companion.getInstance().loadLightZenList()) {
                if (lightZen.getId() == zenModel.spaceId) {
                    // These fields are written on the worker thread. FutureTask.get makes the
                    // writes visible to onCreate on return.
                    mWhiteApps = lightZen.getAppWhiteReqVOListAndDelUninstall();
                    mSpaceName = lightZen.getSpaceName();
                    return lightZen.getUseTime();
                }
            }
        } else if ("super_zen".equals(sZenFromWhere)) {
            SuperZenEntity superZen = ZenListRepo.Companion.getInstance().loadSuperZen();
            if (superZen != null) {
                return superZen.getUseTime();
            }
        }
        return SettingsActivity.getDurationValue(mAppContext);
    }

    /**
     * Waits 300 ms, then disables the whole status bar.
     */
    private void finishDelay() {
        mUiHandler.postDelayed(StatusBarUtils::disableStatusBarAll, 300);
    }

    /**
     * Saves what a relaunch reads back in readIntentData. The source is written only when it came
     * from the intent, so a relaunch keeps the stored one.
     */
    private void saveIntentData(MutablePreferences preferences, InBreathModeActivity intentData) {
        preferences.set(BelnoLiaPreferenceKeys.INSTANCE.getDelayZen(), intentData.isDelayZen);
        String zenFromWhere = intentData.intentZenFromWhere;
        if (zenFromWhere != null)
            preferences.set(BelnoLiaPreferenceKeys.INSTANCE.getZenFromWhere(), zenFromWhere);
        preferences.set(BelnoLiaPreferenceKeys.INSTANCE.getZenSpaceId(), intentData.zenModel.spaceId);
    }

    /**
     * Stores the count read before the edit plus one. For example, 4 sessions become 5.
     */
    private void writeIndex(MutablePreferences it, int index) {
        it.set(BelnoLiaPreferenceKeys.INSTANCE.getLocalZenTimes(), index + 1);
    }

    /**
     * Stores the session in the app's DataStore: its source, space, duration, expected end (read
     * by the rest tips) and the local zen count.
     */
    private void saveSessionData(long startTime) {
        DataStore<Preferences> dataStore = GlobalKt.getDataStore();
        int index = GlobalKt.readIntSync(dataStore, BelnoLiaPreferenceKeys.INSTANCE.getLocalZenTimes(), 0);
        try {
            // Blocks the main thread until the DataStore edit is written, so a relaunch right
            // after can read it.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    PreferencesKt.edit(dataStore, (preferences, c) -> {
                        saveIntentData(preferences, this);
                        writeIndex(preferences, index);
                        preferences.set(BelnoLiaPreferenceKeys.zenModeDuration, mDurationMinute);
                        BelnoLiaPreferences.setBreathDuration(mDurationMinute);
                        // The expected end uses long math. For example, 30 minutes from start S
                        // gives S + 1,800,000.
                        preferences.set(BelnoLiaPreferenceKeys.INSTANCE.getExpectedEndTime(),
                                startTime + mDurationMinute * 60000L);
                        return Unit.INSTANCE;
                    }, continuation));
        } catch (InterruptedException e) {
            AppLog.e(TAG, "saveSessionData: " + e);
        }
    }

    /**
     * Holder for the zen space id, shared by the intent reading, the session save and the zen
     * result.
     */
    public static class ZenModel {
        public int spaceId;
    }

    /**
     * Order matters. Session data and duration are read first, stopped or expired sessions end
     * before any view work, and views are bound before receivers and the phone listener can touch
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLog.d(TAG, "onCreate !!!");
        isRunning = true;
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

        mAppContext = getApplicationContext();

        int savedDuration = readIntentData();
        int zenDuration = getZenDurationMinutes();
        // A positive saved duration from a relaunch wins, and otherwise the zen space's time is
        // used.
        mDurationMinute = savedDuration > 0 ? savedDuration : zenDuration;

        mMinutes = mDurationMinute;

        long startTime = BelnoLiaPreferences.getBreathStartTime();

        PrefsUtil.setBreathRunning(this,false);
        EventBus.getDefault().register(this);
        SessionManager.getInstance().register();
        // isStopped is static and this class only ever sets it to true. While it is true, a new
        // instance finishes at once here and in onStart. EventBus and SessionManager are
        // registered before this return because onDestroy unregisters both unconditionally.
        if (isStopped) {
            finish();
            return;
        }

        // Ends an expired session without showing it. For example, a 30-minute session started 31
        // minutes ago (1,860,000 ≥ 1,800,000 ms) is saved at once from its stored start. Math.abs
        // also treats a start far in the future as expired.
        if (startTime > 0 && Math.abs(System.currentTimeMillis() - startTime) >= mDurationMinute * 60000) {
            AppLog.i(TAG, "startTime = " + startTime + " System.currentTimeMillis() = " + System.currentTimeMillis());
            if(mBreathRecord == null) {
                mBreathRecord = new Breath();
                mBreathRecord.setStartTime(startTime);
            }
            doFinish();
            return;
        }

        // Draws under the navigation bar and the display cutout, and hides navigation in sticky
        // immersive mode.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setAttributes(lp);

        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Disables the status bar 300 ms from now through the UI handler. onResume disables it
        // again.
        finishDelay();
        mBatteryManager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        setContentView(R.layout.activity_in_breath_mode);

        mFromType = getIntent().getIntExtra("fromWhere", 0);
        mTotals = getIntent().getIntExtra("totaltimes", 0);
        mInterruptCount = getIntent().getIntExtra("interrupts", 0);
        // Stores a non-zero type for later launches that come without one, as read by
        // updateAvatars and updateThemeBackground.
        if (mFromType != 0) {
            PrefsUtil.putInt(this, "room_mutiplayer_from", mFromType);
        }
        AppLog.d(TAG, "fromWhere: " + mFromType);

        mSlowChargeThreshold = getResources().getInteger(R.integer.config_chargingSlowlyThreshold);
        mFastChargeThreshold = getResources().getInteger(R.integer.config_chargingFastThreshold);

        // The wake lock is taken before the countdown starts in onStart, so the countdown thread
        // runs with the screen off.
        acquireWakeLock();
        bindViews();
        bindWhiteApps();
        updateThemeBackground();
        pickRandomLabels();
        registerReceivers();
        // Also after bindViews: the current call state may be delivered at once, to mEmergencyCall.
        mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        resetZenMode();

        if(!SettingsActivity.isNoiseThemeOpen(this)){
            mWhiteNoiseButton.setVisibility(View.GONE);
        }

        if(mFromType == 0){
            updateAvatars();
        }

        EventTracker.trackEvent(this, mFromType, "countdown", "countdown6s");
    }

    /**
     * Also runs after an early finish in onCreate, so most fields are null-checked. Nulling the
     * handler drops pending ticks, and writing -1 to mCount stops the countdown thread.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLog.d(TAG, "onDestroy!!!");
        isRunning = false;
        mUiHandler.removeCallbacksAndMessages(null);
        mCount = -1;
        sTopActivity = null;
        if (mEmergencyCall != null) {
            mEmergencyCall.setOnClickListener(null);
        }

        if (mCancelButton != null) {
            mCancelButton.setOnClickListener(null);
        }

        mUiHandler = null;
        finishReceiver = null;
        mBatteryReceiver = null;
        dateReceiver = null;
        if (mTelephonyManager != null) {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        mPhoneStateListener = null;
        mBreathModeObserver = null;

        EventBus.getDefault().unregister(this);

        releaseMedia();

        if (mWakeLock != null) {
            mWakeLock.release();
            mWakeLock = null;
        }

        releaseMedia();

        // After a cancel, white noise has only been paused and ZenManager is not released.
        if(!mIsUserClicked){
            ZenManager.getInstance().release();
        }

        SessionManager.getInstance().unregister();
    }

    /**
     * ZEN_CANCEL ends type 5 sessions after a delay. Losing the network redraws the avatars.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WebSocketEvent event) {
        String msg = event.content;
        switch (event.type) {
            case ZEN_CANCEL:
                finishAfterDelay();
                break;
            case NETWORK_EVENT:
                boolean isNetworkConnected = PrefsUtil.isNetworkConnected(this);
                if(!isNetworkConnected) {
                    updateAvatars();
                }
                break;
            default:
                break;
        }
        AppLog.d(TAG,"Receive WebSocketEvent:"+event.type);
    }

    /**
     * Mirrors the player's state on the button only while zen mode is on, the screen is in front
     * and the "zening" setting is on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WhiteNoiseState event) {
        if(mWhiteNoiseButton != null){
            if(BreathModeUtil.isZenModeOn(this) && isForeground && SettingsActivity.isNoiseZeningOpen(this)){
                if(event.status == WhiteNoiseStatus.PLAYING){
                    startWhiteNoise();
                }else {
                    stopWhiteNoise();
                }
            }
        }
    }

    /**
     * Back is swallowed here as well as by backPressedCallback.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppLog.d(TAG, "keyCode = " + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Restores the status bar while in the background but keeps navigation hidden.
     */
    @Override
    protected void onPause() {
        AppLog.i(TAG, "onPause !!!");
        super.onPause();
        isForeground = false;
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        StatusBarUtils.restoreStatusBar();
    }

    /**
     * Loops the video and shows the view 100 ms after playback starts. The view is checked again
     * because releaseMedia may have nulled it.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        mp.start();
        if (mVideoView != null) {
            mVideoView.postDelayed(() -> {
                if (mVideoView != null) {
                    mVideoView.setVisibility(View.VISIBLE);
                }
            }, 100);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        AppLog.d(TAG, "onResume!!!");
        // Held only while in the foreground. onPause restores the status bar.
        StatusBarUtils.disableStatusBarAll();

        View navigationView = getWindow().findViewById(android.R.id.navigationBarBackground);
        if (navigationView != null) {
            navigationView.setVisibility(View.GONE);
        }

        int currentLevel = 0;
        int chargeStatus = 0;

        // Reads the current battery level and status. If the manager was missing, it is fetched
        // now and this pass shows level 0.
        if (mBatteryManager != null) {
            currentLevel = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            chargeStatus = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_STATUS);
        } else {
            mBatteryManager = (BatteryManager) getSystemService(Context.BATTERY_SERVICE);
        }

        // Before the first battery broadcast, the charging flag comes from the status value.
        // Afterwards, only the level of the last status is refreshed.
        if(mBatteryStatus == null){
            BatteryUtil.updateBattery(currentLevel, BatteryUtil.isChargingFromStatus(chargeStatus), mBatteryText, mBatteryIcon, mBatteryChargingIcon);
        }else {
            mBatteryStatus.level = currentLevel;
            BatteryUtil.updateBattery(mBatteryStatus, mSlowChargeThreshold, mFastChargeThreshold, mBatteryText, mBatteryIcon, mBatteryChargingIcon);
        }

        autoStartWhiteNoise();
    }

    /**
     * Runs on every return to the foreground. It resumes a started session from the stored start,
     * starts the countdown when breath mode is off and auto-start is allowed, or finishes when the
     * elapsed time exceeds the duration.
     */
    @Override
    protected void onStart() {
        super.onStart();
        AppLog.i(TAG, "onStart begin!!!");
        // A stopped session must not restart, so a new instance finishes at once.
        if (isStopped) {
            finish();
            return;
        }

        // onStop cancelled the old task and a TimerTask cannot be rescheduled, so a new one is
        // made each time.
        if (mCountDownTask != null) {
            mCountDownTask.cancel();
            mCountDownTask = null;
        }
        mCountDownTask = new CountDownTask();
        long startTime = BelnoLiaPreferences.getBreathStartTime();
        // A stored start with no countdown running means the session has begun. Remaining time is
        // then recomputed from the wall clock, which resyncs the timer after a stop.
        if (startTime > 0 && mCount == -1) {
            if (mBreathRecord == null) {
                mBreathRecord = new Breath();
                mBreathRecord.setStartTime(startTime);
            }

            if (Math.abs(System.currentTimeMillis() - startTime) <= mDurationMinute * 60000) {
                // For example, a 30-minute session started 10 minutes 30 seconds ago leaves
                // 1,170,000 ms, which is 19 minutes and 30 seconds.
                long remainTime = mDurationMinute * 60000 - (System.currentTimeMillis() - startTime);
                AppLog.d(TAG, "remainTime = " + remainTime);
                // With one second or less remaining, the session finishes instead of resuming.
                if (remainTime > 1000) {
                    mMinutes = (int) (remainTime / 60000);
                    mSeconds = (int) ((remainTime - mMinutes * 60000) / 1000);
                    resetCountDownViews();
                    mNormalView.setVisibility(View.VISIBLE);
                    mCameraButton.setVisibility(View.VISIBLE);
                    if (mTimer != null) {
                        // Here the first tick comes at once, unlike the first start.
                        mTimer.schedule(mCountDownTask, 0L, 1000L);
                    }
                    scheduleFinishAlarm(this);
                } else {
                    mUiHandler.sendEmptyMessage(TYPE_FINISH);
                }
            } else {
                mUiHandler.sendEmptyMessage(TYPE_FINISH);
            }
        } else {
            // With no stored start, that is 0, the elapsed time is huge, so unless the countdown
            // starts the session finishes. During a countdown the provisional start is in the
            // future, so it does not finish.
            if (!BreathModeUtil.isZenModeOn(this)
                    && PrefsUtil.shouldAutoStart(this)) {
                turnOnBreathMode();
                startCountdown();
            } else if (Math.abs(System.currentTimeMillis() - startTime) > mDurationMinute * 60000) {
                mUiHandler.sendEmptyMessage(TYPE_FINISH);
            }
        }

        AppLog.i(TAG, "onStart end!!!");
    }

    /**
     * Stopping the ticks while hidden is safe because onStart recomputes the remaining time. The
     * alarm and the workers still end the session.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mCountDownTask != null) {
            mCountDownTask.cancel();
            mCountDownTask = null;
        }
        AppLog.d(TAG, "onStop!!!");
    }

    /**
     * Creates the Surface for the video from the texture and starts preparing the video.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        surfaceTexture = surface;
        this.surface = new Surface(surfaceTexture);
        prepareVideo();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    /**
     * Returning false leaves the SurfaceTexture to releaseMedia rather than to the view.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Watches the breath-mode secure setting and finishes the screen when it turns 0 while the
     * session is not stopped.
     */
    private final class BreathModeObserver extends ContentObserver {
        private final Uri statusUri = Settings.Secure.getUriFor("op_breath_mode_status");

        public BreathModeObserver() {
            // The Handler is created on the main thread in registerReceivers, so onChange runs
            // there.
            super(new Handler());
        }

        public void register() {
            getContentResolver().registerContentObserver(statusUri, false, this);
        }

        public void unregister() {
            getContentResolver().unregisterContentObserver(mBreathModeObserver);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // A missing setting reads as 0, which counts as off.
            boolean statusOff = Settings.Secure.getInt(getContentResolver(), "op_breath_mode_status", 0) == 0;
            AppLog.d(TAG, "SettingsObserver status = " + statusOff);
            if (statusOff && !isStopped) {
                finish();
            }
        }
    }

    /**
     * Runs once a second on the Timer thread and decrements the remaining time. For example, 1:00
     * becomes 0:59, and at 0:00 it posts TYPE_FINISH on every later tick until cancelled.
     * doFinish's flag keeps the save to one.
     */
    private class CountDownTask extends TimerTask {
        @Override
        public void run() {
            Handler handler = mUiHandler;
            // Seconds count down first. At 0 a minute is borrowed and seconds reset to 59.
            if (mMinutes > 0 || mSeconds > 0) {
                if (mSeconds > 0) {
                    mSeconds--;
                } else {
                    if (mMinutes > 0) {
                        mMinutes--;
                        mSeconds = 59;
                    }
                }
                if (handler != null) {
                    handler.sendEmptyMessage(TYPE_UPDATE_TIMER);
                }
            } else {
                if (handler != null) {
                    handler.sendEmptyMessage(TYPE_FINISH);
                }
            }
            // The first tick releases the wake lock taken in onCreate and clears the field, so
            // later ticks skip this step.
            if (mWakeLock != null) {
                mWakeLock.release();
                mWakeLock = null;
            }
        }
    }

    /**
     * Handles messages on the main thread and calls the activity passed in as the target. It holds
     * no message logic of its own beyond this switch.
     */
    static class UiHandler extends WeakHandler<InBreathModeActivity> {
        public UiHandler(InBreathModeActivity activity) {
            super(activity);
        }

        @Override
        protected void handleMessage(Message msg, InBreathModeActivity target) {
            switch (msg.what) {
                case TYPE_COUNTDOWN:
                    target.handleCountDown();
                    break;
                case TYPE_UPDATE_TIMER:
                    target.updateRemainTimeViews();
                    break;
                case TYPE_FINISH:
                    AppLog.d(TAG, "handleMessage TYPE_FINISH");
                    target.doFinish();
                    break;
            }
        }
    }
}
