/*
 * requestAd asks NativeAdFactory for the adapter of the position's channel, wires it, records it
 * with NativeAdManager and starts loading. onAllFailed reports an error to the app through
 * callback.
 */
package com.ad3839.sdk;

import com.ad3839.adunion.core.model.AdPosition;
import com.ad3839.adunion.core.model.AdPositionMeta;
import com.ad3839.adunion.model.NativeAdSize;

public class NativePositionStrategy extends AdPositionStrategy {
  public NativeCallback callback;
  public NativeAdAdapter platformAd;
  public NativeAdSize adSize;

  public NativePositionStrategy(AdPositionMeta meta) {
    super(meta);
  }

  @Override
  public void requestAd(AdPosition pos) {
    NativeAdAdapter adapter = NativeAdFactory.getInstance().createNativeAd(pos);
    // A channel the factory cannot serve fails the position at once; the message names the
    // channel, for example "...of channel 3".
    if (adapter == null) {
      onLoadFailed("Not found the native ad platform of channel " + pos.channel);
      return;
    }
    adapter.activity = activityRef.get();
    adapter.adPosition = pos;
    adapter.adSize = adSize;
    adapter.callback = callback;
    adapter.strategy = this;
    platformAd = adapter;
    // The entry is stored before loadAd, so it is already present when load results arrive. A
    // later request for the same auPosId puts a new entry.
    NativeAdManager.Holder.INSTANCE.nativeAds.put(pos.auPosId, new NativeAdEntry(adapter, callback));
    adapter.loadAd();
  }

  @Override
  public void onAllFailed(String msg) {
    callback.onNativeAdError(msg);
  }
}
