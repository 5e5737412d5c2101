/*
 * One object is both the load listener and the interaction listener of a Toutiao full-screen
 * video. loadAd sends the slot request and onError returns failure to the strategy; load, show and
 * close go to callback. ready turns true on load and false on show.
 */
package com.ad3839.sdk;

import com.ad3839.adunion.HykbAdUnionFullScreen;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Toutiao full-screen video in the orientation asked for; HykbAdUnionFullScreen shows it.
 */
public class ToutiaoFullScreenVideoAd extends PlatformFullScreenAd
    implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
  public TTFullScreenVideoAd fullScreenVideoAd;

  @Override
  public void loadAd() {
    // Only HykbAdUnionFullScreen.HORIZONTAL gives a horizontal slot; every other orientation
    // value, 0 included, asks for vertical.
    AdSlot adSlot = new AdSlot.Builder().setCodeId(adPosition.channelPosId)
        .setSupportDeepLink(true)
        .setOrientation(orientation == HykbAdUnionFullScreen.HORIZONTAL ? TTAdConstant.HORIZONTAL : TTAdConstant.VERTICAL)
        .build();
    TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, this);
  }

  @Override
  public void onError(int code, String message) {
    AdLogger.logInfo("toutiao", "full screen load failed: " + code + " " + message);
    strategy.onLoadFailed(message);
  }

  @Override
  public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
    fullScreenVideoAd = ad;
    // The interaction listener is bound before ready is set and the app is told, so the show and
    // close events already reach this object.
    ad.setFullScreenVideoAdInteractionListener(this);
    strategy.ready = true;
    callback.onVideoAdLoaded();
  }

  @Override
  public void onAdShow() {
    strategy.ready = false;
    callback.onVideoAdShow();
  }

  @Override
  public void onAdClose() {
    callback.onVideoAdClosed();
  }
}
