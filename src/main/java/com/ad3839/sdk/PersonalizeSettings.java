/*
 * Sends one personalised-ads flag to TTAdSdk, then to GDTAdSdk; nothing is stored here.
 */
package com.ad3839.sdk;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.GDTAdSdk;

/**
 * Passes the personalised-ads switch to each platform SDK.
 */
public class PersonalizeSettings {
  public static void setEnabled(boolean enabled) {
    TTAdSdk.setPersonalized(enabled);
    GDTAdSdk.setPersonalized(enabled);
  }
}
