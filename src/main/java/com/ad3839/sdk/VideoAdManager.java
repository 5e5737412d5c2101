/*
 * removeAd is the teardown path for a rewarded-video posId. It drops both map entries and cuts the
 * strategy's links, so no later event or reward of the old ad reaches the app.
 */
package com.ad3839.sdk;

import com.ad3839.adunion.listener.HykbRewardVideoAdListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each posId's listener and strategy; INSTANCE in the holder is the shared copy.
 */
public class VideoAdManager extends AdModule {
  public Map<String, HykbRewardVideoAdListener> listeners = new HashMap<>();
  public Map<String, RewardVideoPositionStrategy> strategies = new HashMap<>();

  public static class Holder {
    public static final VideoAdManager INSTANCE = new VideoAdManager();
  }

  public void removeAd(String posId) {
    // Because the strategy is removed first, a repeated or unknown posId only clears the listener
    // entry.
    RewardVideoPositionStrategy strategy = strategies.remove(posId);
    if (strategy != null) {
      // Detached, so no later event of the ad reaches the app.
      if (strategy.callback != null) strategy.callback.listener = null;
      // Dropping platformAd releases the adapter and any video it still holds.
      strategy.platformAd = null;
    }
    listeners.remove(posId);
  }
}
