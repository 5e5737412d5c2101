package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Toutiao ad SDK (an ad service, not rebuilt here): only the members that the
 * SDK calls. Loads answer on the main thread; a load before init or with an empty code id fails.
 */
public class TTAdNative {
  public interface ErrorListener {
    void onError(int code, String message);
  }

  public interface SplashAdListener extends ErrorListener {
    void onSplashAdLoad(TTSplashAd ad);
  }

  public interface FullScreenVideoAdListener extends ErrorListener {
    void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
  }

  public interface RewardVideoAdListener extends ErrorListener {
    void onRewardVideoAdLoad(TTRewardVideoAd ad);
  }

  private final Context context;

  TTAdNative(Context context) {
    this.context = context;
  }

  /**
   * The timeout is ignored here, while the real SDK fails the load once it runs out.
   */
  public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
    load(slot, listener, () -> listener.onSplashAdLoad(new TTSplashAd(context)));
  }

  public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
    load(slot, listener, () -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(slot.orientation)));
  }

  public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
    load(slot, listener, () -> listener.onRewardVideoAdLoad(new TTRewardVideoAd()));
  }

  private static void load(AdSlot slot, ErrorListener listener, Runnable loaded) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (TTAdSdk.appId == null || TTAdSdk.appId.isEmpty()) {
        listener.onError(4000, "sdk is not initialized");
      } else if (slot.codeId == null || slot.codeId.isEmpty()) {
        listener.onError(40006, "code id is empty");
      } else {
        loaded.run();
      }
    });
  }
}
