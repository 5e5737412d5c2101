/*
 * SplashPositionStrategy sets activity, container, adPosition, listenerHolder and strategy, then
 * calls showSplash with that same container. SplashAdManager.removeAd is the caller of onDestroy.
 */
package com.ad3839.sdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.ad3839.adunion.core.model.AdPosition;

/**
 * A platform's splash ad: showSplash loads it into the container.
 */
public abstract class SplashAdapter {
  public Activity activity;
  public ViewGroup container;
  public AdPosition adPosition;
  public SplashCallback listenerHolder;
  public AdPositionStrategy strategy;

  public abstract String getAdManagerClassName();

  public abstract void showSplash(ViewGroup container);

  public abstract void onDestroy();
}
