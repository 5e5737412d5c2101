/*
 * Interstitial load path: errors are logged and go to the strategy rather than the app, and
 * success goes to the app through InterstitialCallback.
 */
package com.ad3839.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Keeps the loaded video in the adapter and binds its listeners.
 */
public class ToutiaoFullScreenLoadListener implements TTAdNative.FullScreenVideoAdListener {
  public final ToutiaoFullScreenAd adapter;

  public ToutiaoFullScreenLoadListener(ToutiaoFullScreenAd adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onError(int code, String message) {
    AdLogger.logInfo("toutiao", "interstitial load failed: " + code + " " + message);
    adapter.strategy.onLoadFailed(message);
  }

  @Override
  public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
    // The ad is stored, bound and marked ready before onInterstitialLoaded, so anything the app
    // does in that call finds the ad in place.
    adapter.fullScreenVideoAd = ad;
    adapter.bindAdListeners(ad);
    adapter.strategy.ready = true;
    adapter.listener.onInterstitialLoaded();
  }
}
