/*
 * Sends every call to android.util.Log under the single tag "OPBreathMode" and prefixes the
 * caller's tag, so i("CoverUtil", "x") logs "CoverUtil:x" at info level.
 */
package com.ixlalor.belnolia.utils;

import android.util.Log;

public class LogUtil {

	private static final String TAG = "OPBreathMode";

	public static void v(String tag, String msg) {
		Log.v(TAG, tag + ":" + msg);
	}

	public static void d(String tag, String msg) {
		Log.d(TAG, tag + ":" + msg);
	}

	public static void i(String tag, String msg) {
		Log.i(TAG, tag + ":" + msg);
	}

	public static void w(String tag, String msg) {
		Log.w(TAG, tag + ":" + msg);
	}

	public static void e(String tag, String msg) {
		Log.e(TAG, tag + ":" + msg);
	}
}
