package com.ixlalor.belnolia.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ixlalor.belnolia.net.account.AccountManager2;
import com.ixlalor.belnolia.utils.BelnoLiaPreferences;
import com.ixlalor.belnolia.utils.BreathModeUtil;
import com.ixlalor.belnolia.utils.CrashHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: holds the process-wide context for the many callers that have none, and
 * opens the app's preferences, starts the crash handler and, once the user has allowed network use,
 * the network services.
 */
public class BreathApplication extends Application {
    private static BreathApplication sInstance;
    /** The open screens of a multi-user room, from the We home to the room itself. */
    private static final List<Activity> sRoomActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        BelnoLiaPreferences.initPreferences(this);
        CrashHandler.getInstance().init();
        if (BelnoLiaPreferences.isNetworkAllow(this)) {
            BreathModeUtil.initServices(this);
        }
    }

    public static BreathApplication getInstance() {
        return sInstance;
    }

    public static BreathApplication getApplication() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance.getApplicationContext();
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static void addActivity(Activity activity) {
        sRoomActivities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        sRoomActivities.remove(activity);
    }

    /** Once a room's zen session is under way, the room's screens behind it are closed. */
    public static void resetRoomState() {
        for (Activity activity : new ArrayList<>(sRoomActivities)) {
            activity.finish();
        }
        sRoomActivities.clear();
    }

    /** Reads the signed-in account again, as the app does each time it comes to the front. */
    public static void refreshState() {
        AccountManager2.refresh();
    }

    /** While a zen session is on, its white noise plays on when a home screen stops. */
    public static boolean isWhiteNoiseActive() {
        return BreathModeUtil.isBreathModeOn(getContext());
    }
}
