/*
 * removeAd tears down a splash position. It removes the strategy and listener entries, detaches
 * the callback, and calls onDestroy on the platform ad before dropping the reference.
 */
package com.ad3839.sdk;

import com.ad3839.adunion.listener.HykbSplashAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each posId's listener and strategy; INSTANCE in the holder is the shared copy.
 */
public class SplashAdManager extends AdModule {
  public Map<String, HykbSplashAdListener> listeners = new HashMap<>();
  public Map<String, SplashPositionStrategy> strategies = new HashMap<>();

  public static class Holder {
    public static final SplashAdManager INSTANCE = new SplashAdManager();
  }

  public void removeAd(String posId) {
    SplashPositionStrategy strategy = strategies.remove(posId);
    if (strategy != null) {
      // Detached, so no later event of the ad reaches the app.
      if (strategy.callback != null) strategy.callback.listener = null;
      // Only splash adapters get onDestroy here. The splash load listener skips placing an ad when
      // the adapter's container is null.
      if (strategy.platformAd != null) strategy.platformAd.onDestroy();
      strategy.platformAd = null;
    }
    listeners.remove(posId);
  }
}
