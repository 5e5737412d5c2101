/*
 * Splash adapter that requests a ByteDance splash ad for the position's channelPosId, with a 1080
 * by 1920 image size and a 3000 ms load timeout. Results go to ToutiaoSplashLoadListener.
 * onDestroy drops the activity, container, holder listener and loader references.
 */
package com.ad3839.sdk;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class ToutiaoSplashAd extends SplashAdapter {
  public TTAdNative splashAdNative = null;

  @Override
  public String getAdManagerClassName() {
    return "com.bytedance.sdk.openadsdk.TTAdManager";
  }

  @Override
  public void showSplash(ViewGroup vGroup) {
    // Needs a non-null activity, but only its application context is passed to the SDK.
    splashAdNative = TTAdSdk.getAdManager()
                            .createAdNative(activity.getApplicationContext());

    //创建开屏广告请求参数AdSlot,具体参数含义参考文档
    AdSlot adSlot = new AdSlot.Builder().setCodeId(adPosition.channelPosId)
                                        .setSupportDeepLink(true)
                                        .setImageAcceptedSize(1080, 1920)
                                        .build();

    //请求广告，对请求回调的广告作渲染处理
    // last argument is the load timeout in milliseconds
    splashAdNative.loadSplashAd(adSlot, new ToutiaoSplashLoadListener(this), 3000);
  }

  @Override
  public void onDestroy() {
    // showSplash dereferences activity, so it must not run after onDestroy.
    activity = null;
    container = null;
    if (listenerHolder != null) listenerHolder.listener = null;
    splashAdNative = null;
  }
}
