/*
 * One object is both the load listener and the interaction listener of a Toutiao rewarded video.
 * The loaded ad waits in rewardVideoAd until showAd consumes it; ready turns true on load and
 * false once the ad is shown.
 */
package com.ad3839.sdk;

import android.app.Activity;

import com.ad3839.adunion.core.model.AdPosition;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Toutiao rewarded video: loads one ad per loadAd call; each loaded ad is shown once.
 */
public class ToutiaoRewardVideoAd extends RewardVideoPlatformAd
    implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {
  public TTRewardVideoAd rewardVideoAd;

  @Override
  public void loadAd() {
    AdSlot adSlot = new AdSlot.Builder().setCodeId(adPosition.channelPosId)
        .setSupportDeepLink(true).build();
    TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, this);
  }

  @Override
  public void onError(int code, String message) {
    AdLogger.logInfo("toutiao", "reward video load failed: " + code + " " + message);
    strategy.onLoadFailed(message);
  }

  @Override
  public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
    rewardVideoAd = ad;
    ad.setRewardAdInteractionListener(this);
    strategy.ready = true;
    callback.onVideoAdLoaded();
  }

  @Override
  public void showAd(Activity activity, AdPosition position) {
    // Covers both cases, never loaded and already shown: a second showAd after one show finds null
    // and reports "AD not ready now!" as a video failure.
    if (rewardVideoAd == null) {
      callback.onVideoAdFailed("AD not ready now!");
      return;
    }
    AdLogger.logInfo("toutiao", "show reward video " + position.channelPosId);
    TTRewardVideoAd ad = rewardVideoAd;
    // The field is cleared before showing, so this adapter cannot show the same ad twice.
    rewardVideoAd = null;
    // The ad is shown in the activity argument, not the activity field.
    ad.showRewardVideoAd(activity);
  }

  @Override
  public void onAdShow() {
    strategy.ready = false;
    callback.onVideoAdShow();
  }

  @Override
  public void onRewardVerify(boolean verified) {
    // An unverified reward is ignored, so onReward follows only a true verification.
    if (verified) callback.onReward();
  }

  @Override
  public void onAdClose() {
    callback.onVideoAdClosed();
  }
}
