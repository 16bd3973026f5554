package com.ixlalor.belnolia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ixlalor.belnolia";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ballFullExportAall";
  public static final String FLAVOR_PRODUCT = "ball";
  public static final String FLAVOR_EDITION = "full";
  public static final String FLAVOR_REGION = "export";
  public static final String FLAVOR_CHANNEL = "aall";
  public static final int VERSION_CODE = 16007001;
  public static final String VERSION_NAME = "16.7.1";

  public static final String KEY = "CLIENT_SECRET_PLACEHOLDER";
  public static final String CAMERA_PACKAGE = "com.oplus.camera";
  public static final String EMPTY_SUFFIX = "";
  public static final String ID_A = "APP_ID_A_PLACEHOLDER";
  public static final String ID_B = "APP_ID_B_PLACEHOLDER";
  public static final boolean IS_PLAY_BUILD = false;
  public static final String PLAY_STORE_PACKAGE = "com.android.vending";
  public static final String LOGIN_ACCOUNTS_CHANGED_ACTION = "android.accounts.LOGIN_ACCOUNTS_CHANGED";
  public static final String VIP_PACKAGE = "com.heytap.vip";

  public static final boolean IS_ENABLED = true;

  public static final String DRE_TAG = "dre";

  public static final byte[] ENCODED_BYTES = new byte[] {
      'P' , 'L' , 'A' , 'C' , 'E' , 'H' , 'O' , 'L' , 'D' , 'E' , 'R'
  };
}
