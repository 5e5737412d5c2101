package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Toutiao ad SDK (an ad service, not rebuilt here): only the members that the
 * SDK calls. Loads answer on the main thread; a load before init or with an empty code id fails.
 */
public class TTAdSdk {
  public static String appId;
  public static boolean personalized = true;

  /**
   * The real init takes a config object, not a bare app id.
   */
  public static void init(Context context, String appId) {
    TTAdSdk.appId = appId;
  }

  public static void setPersonalized(boolean enabled) {
    personalized = enabled;
  }

  public static TTAdManager getAdManager() {
    return new TTAdManager();
  }
}
