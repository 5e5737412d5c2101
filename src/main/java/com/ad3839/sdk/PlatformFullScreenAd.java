/*
 * FullScreenPositionStrategy fills every field, orientation included, before calling loadAd.
 */
package com.ad3839.sdk;

import android.app.Activity;

import com.ad3839.adunion.core.model.AdPosition;

/**
 * A platform's full-screen video; load failures go to the strategy, the rest to callback.
 */
public abstract class PlatformFullScreenAd {
  public Activity activity;
  public AdPosition adPosition;
  /**
   * ToutiaoFullScreenVideoAd compares this with HykbAdUnionFullScreen.HORIZONTAL, and treats any
   * other value as vertical.
   */
  public int orientation;
  public FullScreenCallback callback;
  public AdPositionStrategy strategy;

  public abstract void loadAd();
}
