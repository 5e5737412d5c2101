/*
 * requestAd wires a ToutiaoFullScreenAd to this strategy and callback and starts loading; any
 * other channel fails at once through onLoadFailed. onAllFailed reports its message to the app as
 * an interstitial load failure.
 */
package com.ad3839.sdk;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.core.model.AdPositionMeta;

public class InterstitialPositionStrategy extends AdPositionStrategy {
  public InterstitialCallback callback;
  public InterstitialAdapter platformAd;

  public InterstitialPositionStrategy(AdPositionMeta meta) {
    super(meta);
  }

  @Override
  public void requestAd(AdPosition pos) {
    // Toutiao ("2") serves interstitials as full-screen videos.
    if (!"2".equals(pos.channel)) {
      onLoadFailed("Not found the target ad platform");
      return;
    }
    // All fields are set before loadAd, because the load listeners read strategy and listener.
    platformAd = new ToutiaoFullScreenAd();
    platformAd.activity = activityRef.get();
    platformAd.adPosition = pos;
    platformAd.listener = callback;
    platformAd.strategy = this;
    platformAd.loadAd();
  }

  @Override
  public void onAllFailed(String msg) {
    callback.onInterstitialLoadFailed(msg);
  }
}
