/*
 * Toutiao's load and interaction listeners report to this proxy instead of the app's
 * HykbInterstitialAdListener. InterstitialAdManager.removeAd detaches it by clearing listener.
 */
package com.ad3839.sdk;

import com.ad3839.adunion.listener.HykbInterstitialAdListener;

/**
 * Forwards interstitial events to the app's listener while one is attached.
 */
public class InterstitialCallback implements HykbInterstitialAdListener {
  /**
   * While listener is null, every event is dropped.
   */
  public HykbInterstitialAdListener listener;

  @Override
  public void onInterstitialLoadFailed(String msg) {
    if (listener != null) listener.onInterstitialLoadFailed(msg);
  }

  @Override
  public void onInterstitialLoaded() {
    if (listener != null) listener.onInterstitialLoaded();
  }

  @Override
  public void onInterstitialShow() {
    if (listener != null) listener.onInterstitialShow();
  }

  @Override
  public void onInterstitialClosed() {
    if (listener != null) listener.onInterstitialClosed();
  }
}
