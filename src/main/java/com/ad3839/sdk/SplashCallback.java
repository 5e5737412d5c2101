/*
 * ToutiaoSplashLoadListener reports show and dismissal to this proxy instead of the app's
 * HykbSplashAdListener. SplashAdManager.removeAd clears listener, and later events are then
 * dropped.
 */
package com.ad3839.sdk;

import com.ad3839.adunion.listener.HykbSplashAdListener;

/**
 * Forwards splash events to the app's listener while one is attached.
 */
public class SplashCallback implements HykbSplashAdListener {
  public HykbSplashAdListener listener;

  @Override
  public void onSplashLoadFailed(String msg) {
    if (listener != null) listener.onSplashLoadFailed(msg);
  }

  @Override
  public void onSplashAdShow() {
    if (listener != null) listener.onSplashAdShow();
  }

  @Override
  public void onSplashAdDismissed() {
    if (listener != null) listener.onSplashAdDismissed();
  }
}
