/*
 * Forwards native ad results to the app's listener. It is the only callback here with a setter,
 * and a null listener drops every event.
 */
package com.ad3839.sdk;

import android.view.View;

import com.ad3839.adunion.listener.HykbNativeAdListener;

/**
 * Forwards native ad events to the app's listener while one is attached.
 */
public class NativeCallback implements HykbNativeAdListener {
  public HykbNativeAdListener listener;

  public void setListener(HykbNativeAdListener listener) {
    this.listener = listener;
  }

  @Override
  public void onNativeAdError(String msg) {
    if (listener != null) listener.onNativeAdError(msg);
  }

  @Override
  public void onNativeAdLoaded(View adView) {
    if (listener != null) listener.onNativeAdLoaded(adView);
  }
}
