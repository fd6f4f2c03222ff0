package com.dorsazo.bbw.bbw_mobile_application;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dorsazo.bbw";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 125;
  public static final String VERSION_NAME = "5.3.0.631";
  public static final boolean SHOULD_USE_APP_PERFORMANCE = true;
  public static final boolean IS_TEST_BUILD = false;
  public static final String PROD_RELEASE_VERSION = "5.3.0.631";
  public static final boolean LOYALTY_ONLY_APP = true;
}
