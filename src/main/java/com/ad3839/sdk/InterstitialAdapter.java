/*
 * InterstitialPositionStrategy fills the four fields before calling loadAd. getAdManagerClassName
 * and show are left to each platform adapter.
 */
package com.ad3839.sdk;

import android.app.Activity;

import com.ad3839.adunion.core.model.AdPosition;

/**
 * A platform's interstitial ad; load failures go to the strategy, the rest to listener.
 */
public abstract class InterstitialAdapter {
  public Activity activity;
  public AdPosition adPosition;
  public InterstitialCallback listener;
  public AdPositionStrategy strategy;

  public abstract String getAdManagerClassName();

  public abstract void loadAd();

  public abstract void show();
}
