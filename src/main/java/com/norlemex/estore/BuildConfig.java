package com.norlemex.estore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.norlemex.estore";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ali";
  public static final int VERSION_CODE = 20064;
  public static final String VERSION_NAME = "2.1.2";
  // Fields from build type: release
  public static final boolean isDebug = false;
  public static final String BaseUrl = "http://www.shop.example/";
}
