/*
 * Keeps native ad entries, app listeners and strategies, keyed by string, in a singleton reached
 * through Holder. removeNativeAd tears down one key: it destroys the adapter's express view, drops
 * its ad data, detaches the proxy's listener and forgets the app listener.
 */
package com.ad3839.sdk;

import com.ad3839.adunion.listener.HykbNativeAdListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NativeAdManager extends AdModule {
  /**
   * Only nativeAds is a concurrent map; listeners and strategies are plain HashMaps.
   */
  public Map<String, NativeAdEntry> nativeAds = new ConcurrentHashMap<>();
  public Map<String, HykbNativeAdListener> listeners = new HashMap<>();
  public Map<String, NativePositionStrategy> strategies = new HashMap<>();

  public static class Holder {
    public static final NativeAdManager INSTANCE = new NativeAdManager();
  }

  public void removeNativeAd(String key) {
    if (key == null) return;
    if (nativeAds != null) {
      NativeAdEntry entry = nativeAds.remove(key);
      if (entry != null) {
        NativeAdAdapter adapter = entry.adapter;
        if (adapter != null) {
          // Casts to GdtNativeAdAdapter, the only class NativeAdFactory maps.
          GdtNativeAdAdapter gdtAdapter = (GdtNativeAdAdapter) adapter;
          if (gdtAdapter.expressAdView != null) gdtAdapter.expressAdView.destroy();
          if (gdtAdapter.adData != null) gdtAdapter.adData = null;
        }
        NativeCallback listenerProxy = entry.listenerProxy;
        if (listenerProxy != null) {
          // Clears the proxy's listener so the removed entry no longer holds the app's listener.
          listenerProxy.setListener(null);
        }
      }
    }
    if (listeners != null) listeners.remove(key);
  }
}
