package com.tencent.moyu;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.tencent.moyu";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 101;
  public static final String VERSION_NAME = "1.0.1";
  public static final String WX_APP_ID = "";
  public static final String QQ_APP_ID = "";
  public static final String LOGIN_APP_ID = "";
  public static final String SECRET = "";
  public static final String YKY_APP_ID = "";
  public static final String BUGLY_APP_ID = "";
  public static final String BEACON_APP_KEY = "";
  public static final String TEST_ENV = "false";
}
