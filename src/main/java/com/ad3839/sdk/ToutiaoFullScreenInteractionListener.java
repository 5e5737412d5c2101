/*
 * Relays a shown Toutiao full-screen ad's show and close events to the adapter's interstitial
 * callback.
 */
package com.ad3839.sdk;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class ToutiaoFullScreenInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
  public final ToutiaoFullScreenAd adapter;

  public ToutiaoFullScreenInteractionListener(ToutiaoFullScreenAd adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onAdShow() {
    // ready is cleared before the app is notified, so the strategy no longer counts the shown ad
    // as ready when the app hears of the show.
    adapter.strategy.ready = false;
    adapter.listener.onInterstitialShow();
  }

  @Override
  public void onAdClose() {
    adapter.listener.onInterstitialClosed();
  }
}
