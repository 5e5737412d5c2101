/*
 * Load errors are logged and go to the strategy rather than the app. A loaded splash replaces
 * whatever the container held, and a skip or a timeout both reach listenerHolder as one dismissal.
 */
package com.ad3839.sdk;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Puts the loaded splash into the adapter's container and reports its show and dismissal.
 */
public class ToutiaoSplashLoadListener implements TTAdNative.SplashAdListener, TTSplashAd.AdInteractionListener {
  public final ToutiaoSplashAd adapter;

  public ToutiaoSplashLoadListener(ToutiaoSplashAd adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onError(int code, String message) {
    AdLogger.logInfo("toutiao", "splash load failed: " + code + " " + message);
    adapter.strategy.onLoadFailed(message);
  }

  @Override
  public void onSplashAdLoad(TTSplashAd ad) {
    // A destroyed adapter has no container left to show the ad in.
    if (adapter.container == null) return;
    ad.setSplashInteractionListener(this);
    // The container is cleared first so the splash view is its only child.
    adapter.container.removeAllViews();
    adapter.container.addView(ad.getSplashView());
  }

  @Override
  public void onAdShow() {
    adapter.listenerHolder.onSplashAdShow();
  }

  @Override
  public void onAdSkip() {
    // A user skip and a timeout both end the splash, so the app sees the same dismissal either
    // way.
    adapter.listenerHolder.onSplashAdDismissed();
  }

  @Override
  public void onAdTimeOver() {
    adapter.listenerHolder.onSplashAdDismissed();
  }
}
