package com.ixlalor.belnolia.activity.zen21;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.entity.EventStatus;
import com.ixlalor.belnolia.net.entity.ResultBody;
import com.ixlalor.belnolia.net.entity.StatusCode;
import com.ixlalor.belnolia.net.entity.UserInfo;
import com.ixlalor.belnolia.net.entity.VirtualUser;
import com.ixlalor.belnolia.net.error.ErrorCode;
import com.ixlalor.belnolia.net.error.ZenException;
import com.ixlalor.belnolia.net.error.ZenProtocolException;
import com.ixlalor.belnolia.net.error.adapter.ZenCallback;
import com.ixlalor.belnolia.net.util.LogUtils;
import com.ixlalor.belnolia.net.util.NetUtils;
import com.ixlalor.belnolia.provider.Zen21DaysHelper;
import com.ixlalor.belnolia.receiver.Zen21DaysNotificationReceiver;
import com.ixlalor.belnolia.utils.LogUtil;
import com.ixlalor.belnolia.utils.MedalUtils;
import com.ixlalor.belnolia.utils.NotificationUtils;

import java.util.ArrayList;

import retrofit2.Response;

public final class Zen21NetUtils {

    private static final String TAG = "Zen21NetUtils";

    /**
     * Re-applies visibility and prefs only when the server status differs from the stored one. An
     * unchanged status leaves eventView as it is.
     */
    public static void eventStatus(final View eventView) {
        NetUtils.eventStatus((int) ZenUtils.getLongTimeZone())
                .enqueue(new ZenCallback<EventStatus>() {
                    @Override
                    public void onSuccess(Response<EventStatus> response) {
                        EventStatus eventStatus = response.body();
                        LogUtil.d(TAG, "onSuccess status : " + eventStatus.mEvent.mStatus);
                        if (eventStatus.mEvent.mStatus == Zen21PreferencesUtil.getIntPreference(Zen21PreferencesUtil.KEY_EVENT_STATUS)) {
                            return;
                        }
                        // Only status 1 shows the view and stores the event window. Any other
                        // value hides it and stores just the status.
                        if (1 == eventStatus.mEvent.mStatus) {
                            eventView.setVisibility(View.VISIBLE);
                            Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_EVENT_STATUS, eventStatus.mEvent.mStatus);
                            Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_EVENT_START, eventStatus.mEvent.mStartTime);
                            Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_EVENT_END, eventStatus.mEvent.mEndTime);
                        } else {
                            eventView.setVisibility(View.GONE);
                            Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_EVENT_STATUS, eventStatus.mEvent.mStatus);
                        }
                    }

                    @Override
                    public void onFailure(ZenException ex) {
                        LogUtil.d(TAG, "eventStatus onFailure");
                    }
                });
    }

    /**
     * With no saved user, the user is registered first. The status is fetched only after
     * registration succeeds.
     */
    public static void initUserStatus(final TextView textView) {
        String userId = VirtualUser.getSavedUser();
        if (TextUtils.isEmpty(userId)) {
            register(textView);
        } else {
            updateUserStatus(textView);
        }
    }

    private static void updateUserStatus(final TextView textView) {
        String userId = VirtualUser.getSavedUser();
        LogUtil.d(TAG, "updateUserStatus userId = " + userId);
        NetUtils.userStatus(userId, (int) ZenUtils.getLongTimeZone())
                .enqueue(new ZenCallback<UserInfo>() {
                    @Override
                    public void onSuccess(Response<UserInfo> response) {
                        UserInfo userInfo = response.body();
                        // Read before the insert below, so it holds the previous local status for
                        // the comparisons that follow.
                        UserInfo.UserStatus oldStatus = ZenUtils.getUserStatus();
                        // A higher server day count than the stored one means today was counted.
                        // This marks the daily punch, which also fires the daily-success
                        // notification.
                        if (null != oldStatus && userInfo.mUserStatus.mDays21 > oldStatus.mDays21) {
                            ZenUtils.setZen21DailyPunch(true);
                        }
                        // Stored even when textView is null, so setResult can refresh local data
                        // without a view.
                        Zen21DaysHelper.insertOrUpdateUserStatus(userInfo.mUserStatus);
                        if (null != textView && ZenUtils.isJoinIn()) {
                            if (userInfo.mUserStatus.mNumber21 > 0) {
                                // Progress text stays until the 21-day medal is held and at least
                                // 21 days are reached. After that, the finish text is shown.
                                if (!MedalUtils.gotMedal(oldStatus, "zen21day") || oldStatus.mDays21 < ZenUtils.SPECIAL_DAY_TWENTY_ONE) {
                                    int days = 1;
                                    if (null != oldStatus) {
                                        // If today is already counted, the stored count is shown;
                                        // otherwise the count the user is working toward. Example:
                                        // 4 stored and not yet punched shows 5.
                                        if (ZenUtils.isDays21CurDay()) {
                                            days = oldStatus.mDays21;
                                        } else {
                                            days = oldStatus.mDays21 + 1;
                                        }
                                    }
                                    // A new challenge with 0 stored days still shows day 1.
                                    if (0 == days){
                                        days = 1;
                                    }
                                    textView.setText(textView.getResources().
                                            getString(R.string.zenmode_challenge_progress
                                                    , days));
                                } else {
                                    textView.setText(
                                            BreathApplication.getContext().getString(R.string.zenmode_challenge_finish));
                                }
                            }
                        }
                        LogUtil.i(TAG, "getUserStatus Days21 : " + userInfo.mUserStatus.mDays21 + "\n" +
                                "getUserStatus Days : " + userInfo.mUserStatus.mDays);
                    }

                    @Override
                    public void onFailure(ZenException ex) {
                        LogUtils.e(TAG, "getUserStatus onFailure", ex);
                        // Other failures keep the saved user, so the next call retries with the
                        // same id.
                        if (ex instanceof ZenProtocolException) {
                            if (ErrorCode.from(ex.getErrorCode()) == ErrorCode.ZEN_UNEXPECTED_ERROR) {
                                // drop the saved user so it is registered again
                                VirtualUser.removeUser();
                            }
                        }
                    }
                });
    }

    private static void register(final TextView textView) {
        NetUtils.register().enqueue(new ZenCallback<VirtualUser>() {
            @Override
            public void onSuccess(Response<VirtualUser> response) {
                VirtualUser virtualUser = response.body();
                // An empty body saves nothing, so the next initUserStatus registers again.
                if (null != virtualUser) {
                    virtualUser.saveUser();
                    updateUserStatus(textView);
                }
            }

            @Override
            public void onFailure(ZenException ex) {
                LogUtil.d(TAG, "register onFailure");
            }
        });
    }

    /**
     * Save zen21 mode data to server
     */
    public static void setResult(long startTime, int zenInterval, final String result) {
        setResult(startTime, zenInterval, result, null, null);
    }

    /**
     * With the session's types (e.g. "multiplezen", the noise theme) and their th parameters.
     */
    public static void setResult(long startTime, int zenInterval, final String result, ArrayList<String> type, String th) {
        ResultBody zenResult = ResultBody.create(ZenUtils.getLongTimeZone(),
                startTime, zenInterval, result, type, th);
        if (TextUtils.isEmpty(zenResult.mUserId)) {
            return;
        }
        LogUtil.i(TAG, "setResult start = " + startTime + " ,zenInterval = " + zenInterval + " ," +
                "result = " + result);

        // Cancelled before the request, so it is gone whether the upload succeeds or fails.
        NotificationUtils.cancelZen21DaysChallengeNotification(BreathApplication.getContext());
        NetUtils.result(zenResult).enqueue(new ZenCallback<StatusCode>() {
            @Override
            public void onSuccess(Response<StatusCode> response) {
                // Only the exact, case-sensitive string "fail" counts as a failed session.
                Boolean isFail = "fail".equals(result);
                LogUtil.i(TAG, "setResult onSuccess isFail = " + isFail);
                if (isFail) {
                    // Join status 0 makes isJoinIn and isInChallenge false, which ends the
                    // challenge locally.
                    Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_JOIN_STATUS
                            , 0);
                    Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_LAST_21ZEN_TIME, 0L);
                    Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_START_CHALLENGE_TIME, 0L);
                } else {
                    // A null view only refreshes the stored status and punch flag; no text is set.
                    updateUserStatus(null);
                    if (ZenUtils.isInBedTimeRange()) {
                        Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_LAST_21ZEN_TIME, Long.valueOf(System.currentTimeMillis()));
                    }
                }
            }

            @Override
            public void onFailure(ZenException ex) {
                Boolean isFail = "fail".equals(result);
                LogUtil.i(TAG, "setResult onFailure isFail = " + isFail);
                if (isFail) {
                    Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_JOIN_STATUS
                            , 0);
                    Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_LAST_21ZEN_TIME, 0L);
                    Zen21PreferencesUtil.setSharedPreference(Zen21PreferencesUtil.KEY_START_CHALLENGE_TIME, 0L);
                    UserInfo.UserStatus status = ZenUtils.getUserStatus();
                    if (null != status) {
                        // The server did not record the failure, so the local day count is reset
                        // here instead.
                        status.mDays21 = 0;
                        Zen21DaysHelper.insertOrUpdateUserStatus(status);
                    }
                }
                // A "fail" result has just cleared join status, so this rescheduling only runs for
                // other results.
                if (ZenUtils.isInChallenge() && ZenUtils.isInBedTimeRange()) {
                    Zen21DaysNotificationReceiver.cancelChallengeDailyEnd(BreathApplication.getContext());
                    Zen21DaysNotificationReceiver.setChallengeDailyStart(BreathApplication.getContext());
                }
            }
        });
    }
}
