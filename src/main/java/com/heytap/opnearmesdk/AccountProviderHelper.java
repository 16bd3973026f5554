/*
 * Queries the account center through ContentResolver.call on a provider URI decoded by
 * UcStringCodec. Every request sends the caller's package name under EXTRA_PACKAGE_NAME, and each
 * method reads a user name or token out of the returned Bundle. The methods share no state. A
 * thrown exception or a null reply makes each of them return null; getAccountInfo also logs both
 * cases.
 */
package com.heytap.opnearmesdk;

import static com.heytap.opnearmesdk.AccountConstants.EXTRA_PACKAGE_NAME;
import static com.heytap.opnearmesdk.AccountConstants.OPLUS_TOKEN;
import static com.heytap.opnearmesdk.AccountConstants.TOKEN;
import static com.heytap.opnearmesdk.AccountConstants.USERNAME;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.heytap.usercenter.accountsdk.AccountResult;
import com.platform.usercenter.tools.algorithm.UcStringCodec;

import support.log.Logger3;

public class AccountProviderHelper {
   private static final String ENCODED_PROVIDER_URI = "";
   private static final String ENCODED_TOKEN_METHOD = "";

   public static AccountResult getAccountInfo(Context context, String action) {
      Bundle parameterBundle = new Bundle();
      parameterBundle.putString(EXTRA_PACKAGE_NAME, context.getPackageName());
      AccountResult accountResult = new AccountResult();
      Bundle result = null;
      try {
         result = context.getContentResolver().call(Uri.parse(UcStringCodec.decode("", 8)),
                 "get_account_info", "", parameterBundle);
      } catch (Exception e) {
         Logger3.error("OPAccountProviderHelper", e.toString());
      }
      // A null Bundle covers both a call that threw above and a provider that returned nothing, so
      // the caller gets null rather than an AccountResult.
      if (result == null) {
         Logger3.warn("OPAccountProviderHelper", "result is null");
         return null;
      }
      // Only the user name comes from the provider. The flags, the code 30001001 and the message
      // "success" are fixed no matter what else the Bundle holds.
      AccountResult ret = new AccountResult();
      // 不需要跳转到新注册页
      ret.setNeedBind(false);
      // 未修改用户名
      ret.setNameModified(false);
      // 可从结果中获取用户名
      ret.setAccountName(result.getString(USERNAME));
      // The single username from the reply fills both the current and the old name, so the two
      // always match.
      ret.setOldUserName(result.getString(USERNAME));
      // 不能跳转新注册页面
      ret.setCanJump2Bind(false);
      ret.setResultCode(30001001);
      ret.setResultMsg("success");
      return ret;

   }

   static String getHeytapUserName(Context context, String action) {
      Bundle parameterBundle = new Bundle();
      parameterBundle.putString(EXTRA_PACKAGE_NAME, context.getPackageName());
      Bundle result = null;
      try {
         result = context.getContentResolver().call(Uri.parse(UcStringCodec.decode("", 8)),
                 "get_heytap_user_name", "", parameterBundle);
      } catch (Exception ignored) {
      }
      // The exception above is discarded without logging, so a failed call and a missing user look
      // the same to the caller: both return null.
      if (result == null) {
         return null;
      }
      // Reads the literal key "username", the same string as USERNAME; if the key is missing, the
      // null default is returned.
      return result.getString("username", null);
   }

   public static String getUserName(Context context, String action) {
      Bundle parameterBundle = new Bundle();
      parameterBundle.putString(EXTRA_PACKAGE_NAME, context.getPackageName());
      Bundle result = null;
      try {
         result = context.getContentResolver().call(Uri.parse(UcStringCodec.decode("", 8)),
                 "get_user_name", "", parameterBundle);
      } catch (Exception ignored) {
      }
      if (result == null) {
         return null;
      }
      return result.getString("username", null);
   }

   static String getUserToken(Context context,String action) {
      Bundle parameterBundle = new Bundle();
      parameterBundle.putString(EXTRA_PACKAGE_NAME, context.getPackageName());
      Bundle result = null;
      try {
         // Unlike the other queries, the provider method name here is also decoded through
         // UcStringCodec.
         result = context.getContentResolver().call(Uri.parse(UcStringCodec.decode("", 8)),
                 UcStringCodec.decode("", 8), "", parameterBundle);
      } catch (Exception ignored) {
      }
      if (result == null) {
         return null;
      }
      String token = result.getString(TOKEN, null);
      // An empty token is turned into null, so callers need only a null check; e.g. a reply
      // holding token "" returns null.
      if (TextUtils.isEmpty(token)) {
         return null;
      } else {
         return token;
      }
   }

   public static String getOplusToken(Context context, String action) {
      Bundle parameterBundle = new Bundle();
      parameterBundle.putString(EXTRA_PACKAGE_NAME, context.getPackageName());
      Bundle result = null;
      try {
         result = context.getContentResolver().call(Uri.parse(UcStringCodec.decode("", 8)),
                 "get_account_o_token", "", parameterBundle);
      } catch (Exception ignored) {
      }

      if (result == null) {
         Logger3.debug("互联网示例业务token is null");
         return null;
      }
      String oplusToken = result.getString(OPLUS_TOKEN, null);
      // The token is masked as "***" in the debug log, so only whether it is present gets
      // recorded.
      Logger3.debug("互联网示例业务token=" + (oplusToken == null ? "null" : "***"));
      if (TextUtils.isEmpty(oplusToken)) {
         return null;
      } else {
         return oplusToken;
      }
   }
}
