/*
 * Interstitial adapter over the ByteDance ad SDK's full-screen video. loadAd builds a TTAdNative
 * for the activity and requests the position's channelPosId, with results going to
 * ToutiaoFullScreenLoadListener. bindAdListeners attaches interaction and, for download ads,
 * download listeners. show plays the held ad once and then drops it.
 */
package com.ad3839.sdk;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class ToutiaoFullScreenAd extends InterstitialAdapter {
  public TTAdNative adNative = null;
  public TTFullScreenVideoAd fullScreenVideoAd;

  @Override
  public String getAdManagerClassName() {
    return "com.bytedance.sdk.openadsdk.TTAdManager";
  }

  @Override
  public void loadAd() {
    adNative = TTAdSdk.getAdManager().createAdNative(activity);
    // Express view size is requested as 500 by 500, with deep links allowed.
    AdSlot adSlot = new AdSlot.Builder().setCodeId(adPosition.channelPosId)
        .setExpressViewAcceptedSize(500, 500)
        .setSupportDeepLink(true).build();

    adNative.loadFullScreenVideoAd(adSlot, new ToutiaoFullScreenLoadListener(this));
  }

  public final void bindAdListeners(final TTFullScreenVideoAd ad) {
    // Interaction callbacks go to a listener wrapping this adapter; a download listener is added
    // only for type 4.
    ad.setFullScreenVideoAdInteractionListener(new ToutiaoFullScreenInteractionListener(this));
    // interaction type 4 is an app download ad
    if (ad.getInteractionType() == 4) {
      ad.setDownloadListener(new ToutiaoFullScreenDownloadListener(this));
    }
  }

  @Override
  public void show() {
    // A missing ad or activity is reported through the load-failed callback with a
    // platform-formatted "AD not ready now!" message.
    if (fullScreenVideoAd == null || activity == null) {
      listener.onInterstitialLoadFailed(AdUtils.formatPlatformError("Interstitial", "AD not ready now!"));
      return;
    }
    //在获取到广告后展示
    fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
    // Cleared after showing, so a second show reports not ready until fullScreenVideoAd is set
    // again.
    fullScreenVideoAd = null;
  }
}
