/*
 * Gathers the app's network entry points. getUserAgent builds a User-Agent string from the package
 * version once and caches it, and obtainToken fetches an auth token synchronously and stores it.
 * The wrappers each create the ZenModeService through ServiceCreator and hand back the call
 * without executing it. Connectivity checks read the active network from ConnectivityManager.
 */
package com.ixlalor.belnolia.net.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.net.ServiceCreator;
import com.ixlalor.belnolia.net.ZenModeService;
import com.ixlalor.belnolia.net.authentication.Token;
import com.ixlalor.belnolia.net.authentication.UserAuth;
import com.ixlalor.belnolia.net.entity.EventStatus;
import com.ixlalor.belnolia.net.entity.JoinBody;
import com.ixlalor.belnolia.net.entity.JoinedCount;
import com.ixlalor.belnolia.net.entity.ResultBody;
import com.ixlalor.belnolia.net.entity.StatusCode;
import com.ixlalor.belnolia.net.entity.UserIdBody;
import com.ixlalor.belnolia.net.entity.UserInfo;
import com.ixlalor.belnolia.net.entity.VirtualUser;
import com.ixlalor.belnolia.net.error.adapter.ZenCall;
import com.ixlalor.belnolia.utils.LogUtil;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public final class NetUtils {

    private static final String TAG = "NetUtils";

    private static final String APP_NAME = "ZenMode";

    /**
     * Stays null until a build succeeds, so after a lookup failure the call returns null and the
     * next call tries again.
     */
    private static String sUserAgent = null;

    public static String getUserAgent(Context context) {
        if (sUserAgent == null) {
            StringBuilder sb = new StringBuilder(APP_NAME);
            try {
                String appName = context.getPackageName();
                PackageInfo info =
                        context.getPackageManager().getPackageInfo(appName, 0);
                // Example: versionName "1.2" with versionCode 12 gives "ZenMode/1.2_12".
                sb.append("/").append(info.versionName)
                        .append("_").append(info.versionCode);
                sUserAgent = sb.toString();
            } catch (PackageManager.NameNotFoundException e) {
                LogUtil.e(TAG, "Error when call getUserAgent!");
            }
        }
        return sUserAgent;
    }
    /**
     * execute() blocks the calling thread until the response arrives. The method returns null on
     * an IOException or when the response has no body, which Retrofit gives for unsuccessful HTTP
     * codes.
     */
    public static Token obtainToken() {
        Call<Token> call = ServiceCreator.createService(ZenModeService.class).auth(
                UserAuth.getInstance(BreathApplication.getContext()));
        try {
            Response<Token> response = call.execute();
            Token token = response.body();
            if (token != null) {
                // The token is persisted before it is returned, so callers receive one that is
                // already saved.
                token.saveToken(BreathApplication.getContext());
                return token;
            }
        } catch (IOException e) {
            LogUtils.e("Something wrong when get token!", e);
        }
        return null;
    }

    /**
     * Every wrapper below goes through here, so each call asks ServiceCreator for the service
     * again.
     */
    public static ZenModeService getZenModeService() {
        return ServiceCreator.createService(ZenModeService.class);
    }

    public static Call<Token> auth(UserAuth userAuth) {
        return getZenModeService().auth(userAuth);
    }

    public static ZenCall<VirtualUser> register() {
        return getZenModeService().register();
    }

    public static ZenCall<StatusCode> join(JoinBody joinBody) {
        return getZenModeService().join(joinBody);
    }

    public static ZenCall<StatusCode> result(ResultBody resultBody) {
        return getZenModeService().result(resultBody);
    }

    public static ZenCall<StatusCode> giveUp(UserIdBody user) {
        return getZenModeService().giveUp(user);
    }

    public static ZenCall<UserInfo> userStatus(String userId, int mention) {
        return getZenModeService().userStatus(userId, mention);
    }

    public static ZenCall<EventStatus> eventStatus(int id) {
        return getZenModeService().eventStatus(id);
    }

    public static ZenCall<JoinedCount> globalCount() {
        return getZenModeService().globalCount();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A null result means there is no active network. A network that is still connecting also
        // counts as connected.
        return info != null && info.isConnectedOrConnecting();
    }

    public static boolean isWiFiConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only the network type is compared, so an active Wi-Fi network counts here even if it is
        // not yet connected.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
