package com.midatec.pujia8interface;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.midatec.pujia8interface";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "channel_aliAds_aliEngine_cocos2d";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  // Fields from product flavor: channel_aliAds_aliEngine_cocos2d
  public static final String FLAVOR_channel = "channel_ali";
  public static final String FLAVOR_ads = "ads_ali";
  public static final String FLAVOR_engine = "engine_cocos2d";
  public static final String PAYWAY = "";
  public static final String WALLECHANNEL = "ali";
}
