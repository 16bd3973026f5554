/*
 * Holds a server-issued token read from the JSON field "token". It caches the token in a static
 * field and in preferences, and builds a "Bearer <token>" header from that cache.
 */
package com.ixlalor.belnolia.net.authentication;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ixlalor.belnolia.utils.PreferencesUtil;

public class Token {

    @SerializedName("token")
    private String mToken;

    private static String sToken;

    private static final String TOKEN_TYPE = "Bearer";

    public synchronized void saveToken(Context context) {
        // Locking Token.class pairs this write with the static synchronized getSavedToken reader,
        // which holds the same lock.
        synchronized (Token.class) {
            sToken = mToken;
            PreferencesUtil.setSharedPreference(context, "token", sToken);
        }
    }

    public String tokenHeader(Context context) {
        return getTokenHeader(context);
    }

    public static String getTokenHeader(Context context) {
        String token = getSavedToken(context);
        if (!TextUtils.isEmpty(token))
            return TOKEN_TYPE + " " + token;

        return null;
    }

    public static synchronized String getSavedToken(Context context) {
        // An empty cache is refilled from preferences; if nothing was stored there either, the
        // header stays null.
        if (TextUtils.isEmpty(sToken))
            sToken = PreferencesUtil.getStringPreference(context, "token");

        return sToken;
    }

}
