/*
 * Static helpers that switch breath mode on and off and serve the rest of the app. Turning it on
 * stops if car mode is set, then stores the current default home activity and dialer in
 * preferences, enables InBreathModeActivity and launches it with the caller's counts. Turning it
 * off clears the start time and the secure status flag, restores the stored home, dialer and
 * stream volumes, then disables that activity again, so restoring relies on values saved by an
 * earlier start. The other helpers pick a sky color pair by time of day, show toasts flagged for
 * the lock screen through reflection, and open the feedback mail or store rating page.
 */
package com.ixlalor.belnolia.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telecom.DefaultDialerManager;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.ixlalor.belnolia.R;
import com.ixlalor.belnolia.activity.InBreathModeActivity;
import com.ixlalor.belnolia.activity.SettingsActivity;
import com.ixlalor.belnolia.widget.earth.Space;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.List;

public class Util {

	private static final String TAG = "Util";
	/**
	 * Values for the fromWhere argument of startBreathMode, which forwards it unchanged as the
	 * "fromWhere" extra.
	 */
	public static final int FROM_CONFIRM			= 1;
	public static final int FROM_INPUT_TARGET	= 2;
	public static final int FROM_ZEN21_NOTICE	= 3;
	public static final int A_BREATH_MINUTES	= 20;
	/**
	 * 40 minutes with the 20-minute unit; isNeedInput reports true for any configured zen duration
	 * at or above it.
	 */
	public static final int NEED_INPUT_BREATH_MINUTES	= A_BREATH_MINUTES * 2;
	/**
	 * Dialer package that recoveryDefautlPhoneCall never restores as the default.
	 */
	public static final String ONEPLUS_DIALER = "com.android.dialer";

    /**
     * Secure setting read by isInBreathMode, where only 1 means on; diableBreathMode writes 0 to
     * it.
     */
    public static final String BREATH_MODE_STATUS = "op_breath_mode_status";
    public static final int ONE_SECOND_MILLIS = 1000;
    public static final int ONE_MINUTE_MILLIS = 60 * ONE_SECOND_MILLIS;

	/**
	 *  打开呼吸模式 
	 */
	public static void startBreathMode(Context context , int fromWhere, int totalTimes, int interrupts) {
		// A conflict has already shown its own toast, so nothing is saved or started.
		if (checkIsConflict(context)) {
			return;
		}
		// The current home and dialer are stored before the mode activity starts, so
		// diableBreathMode can put them back later.
		saveDefautlHome(context);
		saveDefautlPhoneCall(context);
		/**
		 * 打开交互Activity
		 */
		doEnableActivity(context);

		// The activity is enabled just before this launch because doDisableActivity leaves it
		// disabled between sessions, and a disabled component cannot be resolved.
		Intent intent = new Intent();
		intent.setClass(context, InBreathModeActivity.class);
		intent.putExtra("fromWhere", fromWhere);
		intent.putExtra("totaltimes", totalTimes);
		intent.putExtra("interrupts", interrupts);
		context.startActivity(intent);
	}

    /**
     * DONT_KILL_APP changes the component state without stopping this app's process, so the caller
     * keeps running.
     */
    private static void doEnableActivity(Context context) {
        ComponentName mEnableComponentName = new ComponentName(context,InBreathModeActivity.class);
        PackageManager pkgMgr = context.getPackageManager();
        pkgMgr.setComponentEnabledSetting(mEnableComponentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
	}

	/**
	 * If DefaultHomeUtil returns no component, the previously stored package and class names stay
	 * as they were.
	 */
	public static void saveDefautlHome(Context context) {
		ComponentName componentName = DefaultHomeUtil.getDefaultHomeComponent(context);
		if (componentName != null) {
			String packageName = componentName.getPackageName();
			String activityName = componentName.getClassName();
			LogUtil.i(TAG,"saveDefautlHome packageName = "+packageName+",activityName = "+activityName);
			PreferencesUtil.setHomePackageName(context, packageName);
			PreferencesUtil.setHomeClassName(context, activityName);
		}
	}

	/**
	 * When the telecom service is unavailable, the previously stored dialer package is left
	 * unchanged.
	 */
	private static void saveDefautlPhoneCall(Context context) {
		TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
		if (tm != null) {
			String packageName = tm.getDefaultDialerPackage();
			PreferencesUtil.setPhoneCallPackageName(context, packageName);
			LogUtil.i(TAG, "saveDefautlPhoneCall packageName = " + packageName);
		}
	}

	/**
	 * Restores the dialer stored by saveDefautlPhoneCall, except when it equals the dialer
	 * constant above, in which case the current default is left alone.
	 */
	private static void recoveryDefautlPhoneCall(Context context) {
		String packageName = PreferencesUtil.getPhoneCallPackageName(context);
		if (!packageName.equals(ONEPLUS_DIALER)) {
			LogUtil.i(TAG, "recoveryDefautlPhoneCall packageName = " + packageName);
			DefaultDialerManager.setDefaultDialerApplication(context, packageName);
		}
	}	

	/**
	 *  关闭呼吸模式，并恢复之前保存的默认桌面、默认拨号和音量。
	 */
	public static void diableBreathMode(Context context) {
		LogUtil.i(TAG,"turn off breath mode start");
		// The start time and status flag are cleared before anything is restored, so
		// isInBreathMode already reports false while the defaults are being put back.
		PreferencesUtil.setBreathStartTime(context, 0L);
		Settings.Secure.putInt(context.getContentResolver(), BREATH_MODE_STATUS,0);
		recoveryDefaultHome(context);
		recoveryDefautlPhoneCall(context);
		recoveryVolume(context);
		/**
		 * 关闭交互Activity
		 */
		 doDisableActivity(context);
		LogUtil.i(TAG,"turn off breath mode end");
	}

    /**
     * Counterpart of doEnableActivity; the mode activity stays disabled until the next
     * startBreathMode.
     */
    private static void doDisableActivity(Context context) {
        ComponentName mEnableComponentName = new ComponentName(context,InBreathModeActivity.class);
        PackageManager pkgMgr = context.getPackageManager();
        pkgMgr.setComponentEnabledSetting(mEnableComponentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
	}

	/**
	 * Puts the music and alarm streams back to the volumes stored in preferences; FLAG_PLAY_SOUND
	 * plays a feedback sound with each change.
	 */
	private static void recoveryVolume(Context context) {
		AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, PreferencesUtil.getMusicVolume(context), AudioManager.FLAG_PLAY_SOUND);
		audioManager.setStreamVolume(AudioManager.STREAM_ALARM, PreferencesUtil.getAlarmVolume(context), AudioManager.FLAG_PLAY_SOUND);
	}	

	/**
	 * Restoring is skipped when either stored name is empty; otherwise the stored activity is set
	 * as the default home again.
	 */
	private static void recoveryDefaultHome(Context context) {
		String packageName = PreferencesUtil.getHomePackageName(context);
		String activityName = PreferencesUtil.getHomeClassName(context);
		LogUtil.i(TAG,"recoveryDefaultHome packageName = " + packageName + ",activityName = " + activityName);
		if (packageName.isEmpty() || activityName.isEmpty()) {
			return;
		}
		ComponentName components = new ComponentName(packageName, activityName);
		DefaultHomeUtil.setDefaultHome(components, false);
	}

	public static boolean isInBreathMode(Context context) {
		// A missing setting counts as 0, so only a stored value of exactly 1 means on.
		int ret = Settings.Secure.getInt(context.getContentResolver(), Util.BREATH_MODE_STATUS, 0);
		if (ret == 1) {
			return true;
		}
		return false;
	}

    private static boolean isInCarMode(Context context) {
        // A missing setting counts as 0, meaning not in car mode.
        int inCarMode = Settings.Secure.getInt(context.getContentResolver(), "oneplus_carmode_switch", 0);
        if(inCarMode == 1) {
            return true;
        } else {
			return false;
		}
    }

    /**
     * Shows a short warning toast and returns true while car mode is on; startBreathMode returns
     * early in that case.
     */
    public static boolean checkIsConflict(Context context) {
        if (isInCarMode(context)) {
            Toast.makeText(context,context.getString(R.string.text_in_cardmode_warning),Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
	}

	/**
	* 获取当前颜色
	* @return [0] 最浅色, [1] 最深色
	*/
	public static int[] getCurColor() {
		// Maps the local time to a palette index: 07:30–10:59 gives 5, 11:00–13:59 gives 4,
		// 14:00–17:59 gives 3, 18:00–19:29 gives 2, 19:30–21:29 gives 1, and every other time,
		// including 07:00–07:29, gives 0. For example 19:45 enters the 18–20 branch as 2 and
		// becomes 1 because the minutes are at least 30.
		int index = 0;
		int[] result = new int[2];
		Date date = new Date();
		int hour = date.getHours();
		int mintues = date.getMinutes();
		if (hour >= 7 && hour < 11) {
			if (hour == 7 && mintues < 30) {
				index = 0;
			} else {
				index  = 5;
			}
		} else if (hour >= 11 && hour < 14) {
			index = 4;
		} else if (hour >= 14 && hour < 18) {
			index = 3;
		} else if (hour >= 18 && hour < 20) {
			index = 2;
			if (hour == 19 && mintues >= 30) {
				index = 1;
			}
		} else if (hour >= 20 && hour < 22) {
			index = 1;
			if (hour == 21 && mintues >= 30) {
				index = 0;
			}
		} else {
			index = 0;
		}
		LogUtil.i(TAG, "getCurColor hour = " + hour + " ,mintues = " + mintues + " ,index = " + index);
		// Both tables are read at the same index, which runs from 0 to 5, so each needs at least
		// six entries.
		result[0] = Space.SKY_COLORS_LOW[index];
		result[1] = Space.SKY_COLORS_HIGH[index];
		return result;
	}
	
    /**
     * Cached reflective handle to Toast.getWindowParams; it stays null when the lookup fails, and
     * showToast then shows a toast without the extra flag.
     */
    private static Method mGetWindowParams;
    /**
     * Looks up the public method by name; a NoSuchMethodException is only printed, leaving the
     * handle null.
     */
    public static void initRejectMethods(){
        try {
            LogUtil.d(TAG,"initRejectMethods getMethods !");
            mGetWindowParams = Toast.class.getMethod("getWindowParams");
            LogUtil.d(TAG,"initRejectMethods getWindowParams ok!");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    /**
 		* 给Toast窗口加上FLAG_SHOW_WHEN_LOCKED(0x80000)标志，使其在锁屏上也能显示
 		* @param mContext not null.
 	*/
    public static void showToast(Context mContext,String text) {
        Toast toast = Toast.makeText(mContext,text,Toast.LENGTH_SHORT);
        // The lookup is retried on each call for as long as the handle is still null.
        if (mGetWindowParams == null) initRejectMethods();
        if (mGetWindowParams != null) {
            try {
                // The flag is OR-ed into the params returned by the toast before show() is called;
                // any reflection failure is printed and the toast is still shown.
                WindowManager.LayoutParams mParams = (WindowManager.LayoutParams) mGetWindowParams.invoke(toast);
                mParams.flags |= 0x80000;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        toast.show();
    }

    public static boolean isNeedInput(Context context) {
		// For example, a duration of 40 returns true and 39 returns false.
		return SettingsActivity.getZenModeDuration(context) >= NEED_INPUT_BREATH_MINUTES;
    }

	/*
	 * check current device is H2OS or not.
	 */
    public static boolean isH2OS() {
		// Reads a feature id from a platform class by reflection and asks its static isSupport
		// method about it; any missing class, field or method, or a failing call, leaves the
		// result false.
		boolean result = false;

		try {
			Class mOpFeatures = Class.forName("android.util.OpFeatures");
			final int[] FEATURE_H2 = {
				mOpFeatures.getField("OP_FEATURE_SKU_CHINA").getInt(mOpFeatures)
			};
			// The int array is passed as the single argument of the static isSupport(int[])
			// method, hence the null receiver.
			result = (boolean)mOpFeatures.getMethod("isSupport",int[].class).invoke(null,FEATURE_H2);
		} catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException
			| ClassNotFoundException | NoSuchFieldException e) {
			e.printStackTrace();
		}

		return result;
    }

    /**
     * Finds the running process named after this package and reports whether its importance is
     * IMPORTANCE_BACKGROUND; if no such process is listed, the result is false.
     */
    public static boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }
    
	/**
     * Returns the status bar's height, or 0 if it is not defined.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the framework dimen does not exist, so the height then
        // stays 0.
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(
                    resourceId);
        }
        Log.v(TAG, "Status height:" + statusBarHeight);
        return statusBarHeight;
    }

	public static boolean isDeviceQ() {
	   // True on API levels above 28, that is Android 10 and later.
	   return Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
	}

	/**
	 * ACTION_SENDTO with a mailto URI opens only mail apps; if none is installed, a no_email_app
	 * toast is shown.
	 */
	public static void sendEmail(Activity activity) {		
		Log.i(TAG, "sendEmail");
		Uri uri = Uri.fromParts("mailto", "feedback@mail.example", null);		
		Intent mIntent = new Intent(Intent.ACTION_SENDTO, uri);		
		try {			
			activity.startActivity(mIntent);		
		} catch (ActivityNotFoundException e) {			
			e.printStackTrace();			
			Toast.makeText(activity, activity.getResources().getString(R.string.no_email_app), Toast.LENGTH_SHORT).show();
			Log.e(TAG, e.toString());
		}
	}

	/**
	 * Opens this app's details page in the store app; if that cannot be resolved, the same page is
	 * opened in a browser, and a failure of that fallback is only printed.
	 */
	public static void launchGPRatePage(Activity activity) {
		Log.i(TAG, "launchGPRatePage");
		Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// NEW_DOCUMENT with MULTIPLE_TASK opens the page in its own new task, and NO_HISTORY keeps
		// it off the back stack once the user leaves it.
		int flags = Intent.FLAG_ACTIVITY_NO_HISTORY |
				Intent.FLAG_ACTIVITY_MULTIPLE_TASK;
		flags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
		intent.addFlags(flags);
		intent.setPackage("com.android.vending");
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			try {
				Intent launchBrowser = new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id="
								+ activity.getPackageName()));
				activity.startActivity(launchBrowser);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		// The rate status is written as 4 after both attempts, whether or not a page actually
		// opened.
		PreferencesUtil.setSharedPreference(activity, "user_rate_status", 4);
	}
}
