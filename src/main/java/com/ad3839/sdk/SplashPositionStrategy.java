/*
 * Holds the app's container weakly. requestAd wires a ToutiaoSplashAd to that container and starts
 * it, and onAllFailed reports a splash load failure to the app.
 */
package com.ad3839.sdk;

import android.view.ViewGroup;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.core.model.AdPositionMeta;

import java.lang.ref.WeakReference;

public class SplashPositionStrategy extends AdPositionStrategy {
  /**
   * A WeakReference does not keep the view hierarchy alive. Once the container is collected, get()
   * returns null and the adapter receives a null container.
   */
  public WeakReference<ViewGroup> containerRef;
  public SplashCallback callback;
  public SplashAdapter platformAd;

  public SplashPositionStrategy(AdPositionMeta meta) {
    super(meta);
  }

  @Override
  public void requestAd(AdPosition pos) {
    // Toutiao ("2") is the only platform that serves splash ads.
    if (!"2".equals(pos.channel)) {
      onLoadFailed("Not found the target ad platform");
      return;
    }
    platformAd = new ToutiaoSplashAd();
    platformAd.activity = activityRef.get();
    // containerRef must be set before requestAd; otherwise this call throws a
    // NullPointerException.
    platformAd.container = containerRef.get();
    platformAd.adPosition = pos;
    platformAd.listenerHolder = callback;
    platformAd.strategy = this;
    platformAd.showSplash(platformAd.container);
  }

  @Override
  public void onAllFailed(String msg) {
    callback.onSplashLoadFailed(msg);
  }
}
