/*
 * requestAd wires a ToutiaoRewardVideoAd to this strategy and callback and starts it loading; any
 * other channel fails through onLoadFailed. onAllFailed reports a video failure to the app.
 */
package com.ad3839.sdk;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.core.model.AdPositionMeta;

public class RewardVideoPositionStrategy extends AdPositionStrategy {
  public RewardVideoCallback callback;
  public RewardVideoPlatformAd platformAd;

  public RewardVideoPositionStrategy(AdPositionMeta meta) {
    super(meta);
  }

  @Override
  public void requestAd(AdPosition pos) {
    // Toutiao ("2") is the only platform that serves rewarded videos.
    if (!"2".equals(pos.channel)) {
      onLoadFailed("Not found the target ad platform");
      return;
    }
    // Each request makes a new adapter and replaces platformAd, so an earlier loaded but unshown
    // video can no longer be reached from here.
    platformAd = new ToutiaoRewardVideoAd();
    platformAd.activity = activityRef.get();
    platformAd.adPosition = pos;
    platformAd.callback = callback;
    platformAd.strategy = this;
    platformAd.loadAd();
  }

  @Override
  public void onAllFailed(String msg) {
    callback.onVideoAdFailed(msg);
  }
}
