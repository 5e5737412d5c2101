/*
 * Download listener for Toutiao full-screen ads. onInstalled logs the position's auPosId and the
 * installed app name, and fileName is not used.
 */
package com.ad3839.sdk;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Logs the app that a download ad installed.
 */
public class ToutiaoFullScreenDownloadListener implements TTAppDownloadListener {
  public final ToutiaoFullScreenAd adapter;

  public ToutiaoFullScreenDownloadListener(ToutiaoFullScreenAd adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onInstalled(String fileName, String appName) {
    // Reads adapter.adPosition, so the adapter must already have its position when an install is
    // reported.
    AdLogger.logInfo("toutiao", "posId " + adapter.adPosition.auPosId + " installed " + appName);
  }
}
