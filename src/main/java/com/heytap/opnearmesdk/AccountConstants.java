/*
 * Holds the names shared by the account helpers. The account package, action and type are decoded
 * through UcStringCodec with the argument 8; the remaining strings are keys for Bundle and Intent
 * extras.
 */
package com.heytap.opnearmesdk;

import com.platform.usercenter.tools.algorithm.UcStringCodec;

public class AccountConstants {
   public static final String ENCODED_ACCOUNT_STRING = "";
   /**
    * Evaluated once during class initialization, so these decoded values stay fixed afterwards;
    * UserCenterLauncher reads ACCOUNT_TYPE from here.
    */
   public static final String ACCOUNT_PACKAGE_NAME = UcStringCodec.decode(ENCODED_ACCOUNT_STRING, 8);
   public static final String ACCOUNT_ACTION = UcStringCodec.decode("", 8);
   public static final String ACCOUNT_TYPE = UcStringCodec.decode("", 8);
   public static final String VISIBILITY = "visibility";
   public static final String USERNAME = "username";
   public static final String OPLUS_TOKEN = "oplustoken";
   public static final String TOKEN = "token";
   /**
    * 跳转账号中心页面Action值
    */
   public static final String EXTRA_ACTIVITY_ACTION = "extra_activity_action";
   /**
    * 请求来源
    */
   public static final String EXTRA_REQUEST_FROM = "extra_request_from";
   /**
    * 请求包名
    */
   public static final String EXTRA_PACKAGE_NAME = "extra_package_name";


   public static final String EXTRA_USER_ENTITY = "extra_user_entity";
}
