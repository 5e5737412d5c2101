/*
 * Starts each platform SDK from the config map. Key "1" goes to GDTAdSdk and key "2" to TTAdSdk,
 * each with its own app id.
 */
package com.ad3839.sdk;

import com.ad3839.adunion.core.model.PlatformData;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.GDTAdSdk;

import java.util.Map;

/**
 * Initialises each platform SDK with the app id that the config gives its channel.
 */
public class AdPlatformManager {
  public static void setPlatformData(Map<String, PlatformData> data) {
    PlatformData gdt = data.get("1");
    // An absent key leaves that SDK uninitialised. Both calls use AdUtils.appContext, so set it
    // before calling.
    if (gdt != null) GDTAdSdk.init(AdUtils.appContext, gdt.appId);
    PlatformData toutiao = data.get("2");
    if (toutiao != null) TTAdSdk.init(AdUtils.appContext, toutiao.appId);
  }
}
