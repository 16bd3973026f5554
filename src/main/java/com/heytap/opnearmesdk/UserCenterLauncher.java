/*
 * Opens the account center in one of two ways: AccountManager.addAccount, or starting an activity
 * for an action decoded by UcStringCodec. Three page launchers tag the intent with the request
 * source "nearme_sdk" and the caller's package name. startAccountPageBare sends the action alone.
 * Each launcher adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
 */
package com.heytap.opnearmesdk;

import static com.heytap.opnearmesdk.AccountConstants.ACCOUNT_TYPE;
import static com.heytap.opnearmesdk.AccountConstants.EXTRA_PACKAGE_NAME;
import static com.heytap.opnearmesdk.AccountConstants.EXTRA_REQUEST_FROM;

import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.platform.usercenter.tools.algorithm.UcStringCodec;

public class UserCenterLauncher {
   public static final String ENCODED_PAGE_ACTION = "";
   public static final String ENCODED_BARE_PAGE_ACTION = "";
   public static final String ENCODED_EXTRAS_PAGE_ACTION = "";
   private static final String ENCODED_SDK_PAGE_ACTION = "";

   public static void addUserCenterAccount(Context context, AccountManagerCallback<Bundle> accountManagerCallback) {
      Bundle options = new Bundle();
      options.putString("flag", "");
      options.putString(EXTRA_REQUEST_FROM, "nearme_sdk");
      options.putString(EXTRA_PACKAGE_NAME, context.getPackageName());
      AccountManager am = AccountManager.get(context);
      // ACCOUNT_TYPE is passed as both the account type and the auth token type. With a null
      // activity, AccountManager returns the login intent in the callback's Bundle instead of
      // launching it. With a null handler, the callback runs on the main thread.
      am.addAccount(ACCOUNT_TYPE, ACCOUNT_TYPE, null, options, null, accountManagerCallback,
              null);
   }


   static void startAccountPage(Context context, String action) {
      Intent intent = new Intent();
      intent.setAction(UcStringCodec.decode("", 8));
      intent.putExtra(EXTRA_REQUEST_FROM, "nearme_sdk");
      intent.putExtra(EXTRA_PACKAGE_NAME, context.getPackageName());
      // Starting an activity from a non-Activity context, such as an Application or Service,
      // requires NEW_TASK; otherwise startActivity throws.
      if (!(context instanceof Activity)) {
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      // Nothing checks whether an activity handles the action first, so ActivityNotFoundException
      // reaches the caller if none does.
      context.startActivity(intent);
   }

   static void startAccountPageBare(Context context, String action) {
      Intent intent = new Intent();
      // Only the action is set here, with no request source or package extras.
      intent.setAction(UcStringCodec.decode("", 8));
      if (!(context instanceof Activity)) {
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
   }

   public static void startAccountPageWithExtras(Context context, String action) {
      Intent intent = new Intent();
      // Builds the same intent as startAccountPage; the difference is that this method is public.
      intent.setAction(UcStringCodec.decode("", 8));
      intent.putExtra(EXTRA_REQUEST_FROM, "nearme_sdk");
      intent.putExtra(EXTRA_PACKAGE_NAME, context.getPackageName());
      if (!(context instanceof Activity)) {
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
   }

   public static void startAccountPageFromSdk(Context context, String action) {
      Intent intent = new Intent();
      // Also builds the same intent as startAccountPage, with the same extras and flag handling.
      intent.setAction(UcStringCodec.decode("", 8));
      intent.putExtra(EXTRA_REQUEST_FROM, "nearme_sdk");
      intent.putExtra(EXTRA_PACKAGE_NAME, context.getPackageName());
      if (!(context instanceof Activity)) {
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      }
      context.startActivity(intent);
   }
}
