/*
 * Caches the current user id in a static field backed by the "user_id" preference. saveUser copies
 * the instance's uid into the cache and the preference, and UserIdBody reads it back through
 * getSavedUser. Each of these methods holds the VirtualUser.class lock, so reads, saves and
 * removal do not interleave.
 */
package com.ixlalor.belnolia.net.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ixlalor.belnolia.activity.zen21.Zen21PreferencesUtil;

public class VirtualUser extends StatusCode {

    @SerializedName("uid")
    public String mUserId;

    private static String sUserId;

    /**
     * Reloads from the preference whenever the cache is null or empty, so after removeUser the
     * next call reads the preference again.
     */
    public static synchronized String getSavedUser() {
        if (TextUtils.isEmpty(sUserId)) {
            sUserId = Zen21PreferencesUtil.getStringPreference("user_id");
        }
        return sUserId;
    }

    public static synchronized void removeUser() {
        Zen21PreferencesUtil.removeSharedPreference("user_id");
        sUserId = "";
    }

    /**
     * The inner block takes the class lock that the static methods use. The method's own lock on
     * this would not exclude those methods.
     */
    public synchronized void saveUser() {
        synchronized (VirtualUser.class) {
            sUserId = mUserId;
            Zen21PreferencesUtil.setSharedPreference("user_id", sUserId);
        }
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

}
