package com.qq.e.comm;

import android.content.Context;

/**
 * Stand-in for the GDT ad SDK (an ad service, not rebuilt here): only the members that the SDK
 * calls. Loads answer on the main thread; a load before init or with an empty posId fails.
 */
public class GDTAdSdk {
  public static String appId;
  public static boolean personalized = true;

  public static void init(Context context, String appId) {
    GDTAdSdk.appId = appId;
  }

  public static void setPersonalized(boolean enabled) {
    personalized = enabled;
  }
}
