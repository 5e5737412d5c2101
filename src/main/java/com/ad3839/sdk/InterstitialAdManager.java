/*
 * removeAd is the teardown path for an interstitial posId. It drops both map entries and cuts the
 * strategy's links, so later events of the old ad no longer reach the app.
 */
package com.ad3839.sdk;

import com.ad3839.adunion.listener.HykbInterstitialAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each posId's listener and strategy; INSTANCE in the holder is the shared copy.
 */
public class InterstitialAdManager extends AdModule {
  public Map<String, HykbInterstitialAdListener> listeners = new HashMap<>();
  public Map<String, InterstitialPositionStrategy> strategies = new HashMap<>();

  public static class Holder {
    public static final InterstitialAdManager INSTANCE = new InterstitialAdManager();
  }

  public void removeAd(String posId) {
    // Because the strategy is removed first, a repeated or unknown posId only clears the listener
    // entry.
    InterstitialPositionStrategy strategy = strategies.remove(posId);
    if (strategy != null) {
      // Detached, so no later event of the ad reaches the app.
      if (strategy.callback != null) strategy.callback.listener = null;
      // Dropping platformAd releases the loaded adapter from the strategy.
      strategy.platformAd = null;
    }
    listeners.remove(posId);
  }
}
