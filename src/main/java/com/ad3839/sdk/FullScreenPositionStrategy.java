/*
 * requestAd turns one platform position into a loading ToutiaoFullScreenVideoAd wired to this
 * strategy and callback. Load failures come back through onLoadFailed, and onAllFailed hands its
 * message to callback as a video failure.
 */
package com.ad3839.sdk;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.core.model.AdPositionMeta;

public class FullScreenPositionStrategy extends AdPositionStrategy {
  public FullScreenCallback callback;
  public PlatformFullScreenAd platformAd;
  public int orientation;

  public FullScreenPositionStrategy(AdPositionMeta meta) {
    super(meta);
  }

  @Override
  public void requestAd(AdPosition pos) {
    // Toutiao ("2") is the only platform that serves full-screen videos.
    if (!"2".equals(pos.channel)) {
      onLoadFailed("Not found the target ad platform");
      return;
    }
    // Every field is set before loadAd because the load callbacks read strategy and callback.
    // orientation has to be set on the strategy before requestAd.
    platformAd = new ToutiaoFullScreenVideoAd();
    platformAd.activity = activityRef.get();
    platformAd.adPosition = pos;
    platformAd.orientation = orientation;
    platformAd.callback = callback;
    platformAd.strategy = this;
    platformAd.loadAd();
  }

  @Override
  public void onAllFailed(String msg) {
    callback.onVideoAdFailed(msg);
  }
}
