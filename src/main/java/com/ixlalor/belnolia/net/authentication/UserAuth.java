/*
 * Builds one process-wide credential set: a fixed API key, the package name as app id, and a
 * per-install random UUID as device id. Each field is serialized under a short JSON name.
 */
package com.ixlalor.belnolia.net.authentication;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ixlalor.belnolia.utils.PreferencesUtil;

import java.util.UUID;

/**
 * Control the access of service API.
 */
public final class UserAuth {

    @SerializedName("apikey")
    public final String mApiKey;

    @SerializedName("appid")
    public final String mAppId;

    @SerializedName("deviceid")
    public final String mUserId;

    private static UserAuth sInstance;

    private static final String APP_KEY = "YOUR_API_KEY";

    private UserAuth(String apiKey, String appId, String deviceId) {
        mApiKey = apiKey;
        mAppId = appId;
        mUserId = deviceId;
    }

    public static UserAuth getInstance(Context context) {
        // The instance is built on the first call only, so context arguments passed to later calls
        // are ignored.
        if (sInstance == null) {
            String appId = context.getApplicationInfo().packageName;
            sInstance = new UserAuth(APP_KEY, appId, getUserId(context));
        }
        return sInstance;
    }

    private static String getUserId(Context context) {
        String deviceId =  PreferencesUtil.getStringPreference(context, "device_id");
        // A first launch or cleared preferences yields a fresh UUID. It is saved at once, so later
        // launches reuse the same id.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            PreferencesUtil.setSharedPreference(context, "device_id", deviceId);
        }
        return deviceId;
    }
}
