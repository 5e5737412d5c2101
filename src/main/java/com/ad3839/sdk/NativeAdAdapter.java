/*
 * NativePositionStrategy sets activity, adPosition, adSize, callback and strategy, then calls
 * loadAd. A platform adapter reports a failed load through strategy and a loaded view through
 * callback.
 */
package com.ad3839.sdk;

import android.app.Activity;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.model.NativeAdSize;

/**
 * A platform's native ad, made by NativeAdFactory; load failures go to the strategy.
 */
public abstract class NativeAdAdapter {
  public Activity activity;
  public AdPosition adPosition;
  public NativeAdSize adSize;
  public NativeCallback callback;
  public AdPositionStrategy strategy;

  public abstract void loadAd();
}
