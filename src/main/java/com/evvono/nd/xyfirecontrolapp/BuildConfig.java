package com.evvono.nd.xyfirecontrolapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public final static boolean IS_SHOW_LOG = BuildConfig.DEBUG;
  public static final String APPLICATION_ID = "com.evvono.nd.xyfirecontrolapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ndGZ_dev";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "2.0";
  // Fields from build type: release
  public static final String API_URL = "http://203.0.113.6:8181/";
}
