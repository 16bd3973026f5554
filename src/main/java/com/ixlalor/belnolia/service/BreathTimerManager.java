package com.ixlalor.belnolia.service;

import android.content.Context;

import com.ixlalor.belnolia.net.account.AccountManager2;

/**
 * The older home screens call init/bind when they start and the finish screens release when they
 * close; nothing is kept between them. The login reminder and the older profile screen sign in
 * through it.
 */
public class BreathTimerManager {
    private static final BreathTimerManager INSTANCE = new BreathTimerManager();

    public static BreathTimerManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }

    public void bind(Context context) {
    }

    public void release(Context context) {
    }

    /** Opens the account app's sign-in page. */
    public void login(Context context, boolean fromUser) {
        AccountManager2.startLogin(context);
    }

    /** The login reminder's tap: signs in as login does. */
    public void start(Context context, boolean fromUser) {
        login(context, fromUser);
    }
}
