package com.soldedor.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.abclocal.kfsn.news";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "kfsn";
  public static final int VERSION_CODE = 53300167;
  public static final String VERSION_NAME = "7.22";
}
