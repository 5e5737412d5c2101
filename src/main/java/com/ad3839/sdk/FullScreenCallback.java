/*
 * Platform full-screen ads report to this proxy instead of the app. FullScreenAdManager.removeAd
 * silences an ad by clearing listener, without touching the platform SDK.
 */
package com.ad3839.sdk;

import com.ad3839.adunion.listener.HykbFullScreenVideoAdListener;

/**
 * Forwards full-screen video events to the app's listener while one is attached.
 */
public class FullScreenCallback implements HykbFullScreenVideoAdListener {
  /**
   * A null listener means detached, and every event is then dropped.
   */
  public HykbFullScreenVideoAdListener listener;

  @Override
  public void onVideoAdFailed(String msg) {
    if (listener != null) listener.onVideoAdFailed(msg);
  }

  @Override
  public void onVideoAdLoaded() {
    if (listener != null) listener.onVideoAdLoaded();
  }

  @Override
  public void onVideoAdShow() {
    if (listener != null) listener.onVideoAdShow();
  }

  @Override
  public void onVideoAdClosed() {
    if (listener != null) listener.onVideoAdClosed();
  }
}
