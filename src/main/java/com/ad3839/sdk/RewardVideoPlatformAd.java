/*
 * RewardVideoPositionStrategy fills the fields and calls loadAd. showAd takes its own activity and
 * position rather than reading the fields.
 */
package com.ad3839.sdk;

import android.app.Activity;

import com.ad3839.adunion.core.model.AdPosition;

/**
 * A platform's rewarded video; load failures go to the strategy, the rest to callback.
 */
public abstract class RewardVideoPlatformAd {
  public Activity activity;
  public AdPosition adPosition;
  public RewardVideoCallback callback;
  public AdPositionStrategy strategy;

  public abstract void loadAd();

  public abstract void showAd(Activity activity, AdPosition position);
}
