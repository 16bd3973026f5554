/*
 * When a login-accounts-changed broadcast arrives, the receiver refreshes the app's accounts on a
 * background handler. It keeps the broadcast pending and holds a partial wake lock until that
 * refresh returns.
 */
package com.ixlalor.belnolia.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.ixlalor.belnolia.net.account.AccountManager2;
import com.ixlalor.belnolia.utils.AsyncHandlerUtil;
import com.ixlalor.belnolia.utils.LogUtils2;

public class LoginAccountChangeReceiver extends BroadcastReceiver {
  private static final String TAG = "LoginAccountChangeReceiver";
  public static final String ACTION_LOGIN_ACCOUNTS_CHANGED = "android.accounts.LOGIN_ACCOUNTS_CHANGED";

  public static final String ACTION_LOGIN_ACCOUNTS_CHANGED_ALT = "android.accounts.LOGIN_ACCOUNTS_CHANGED";

  @SuppressLint("InvalidWakeLockTag")
  private void refreshAccountsAsync(Context context) {
    // goAsync lets the broadcast stay active after onReceive returns; the finally block finishes
    // it and releases the wake lock even if refreshAccounts throws.
    final PendingResult result = goAsync();
    final PowerManager pm = (PowerManager) context
        .getSystemService(Context.POWER_SERVICE);
    final PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
        TAG);
    // No timeout is given, so the finally block below is the only release of this lock.
    wl.acquire();
    AsyncHandlerUtil.post(new Runnable() {
      @Override
      public void run() {
        try {
          AccountManager2.refreshAccounts();
        } finally {
          result.finish();
          wl.release();
        }
      }
    });
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    LogUtils2.debug(TAG, "get receive " + intent.getAction());
    if (ACTION_LOGIN_ACCOUNTS_CHANGED.equals(intent.getAction()) || ACTION_LOGIN_ACCOUNTS_CHANGED_ALT.equals(intent.getAction())) {
      refreshAccountsAsync(context);
    }
  }
}
