/*
 * Loads in two stages. onADLoaded receives the views and starts rendering the first; only
 * onRenderSuccess marks the strategy ready and hands that view to the app. A no-ad result goes
 * back to the strategy, not to the app's callback.
 */
package com.ad3839.sdk;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * GDT native express ad of the asked size; its rendered view goes to the app.
 */
public class GdtNativeAdAdapter extends NativeAdAdapter implements NativeExpressAD.NativeExpressADListener {
  public NativeExpressADView expressAdView;
  public List<NativeExpressADView> adData;

  @Override
  public void loadAd() {
    // Asks for one ad, sized from adSize, for the platform position id.
    new NativeExpressAD(activity, adSize.width, adSize.height, adPosition.channelPosId, this).loadAD(1);
  }

  @Override
  public void onNoAD(int code, String message) {
    AdLogger.logInfo("gdt", "native load failed: " + code + " " + message);
    strategy.onLoadFailed(message);
  }

  @Override
  public void onADLoaded(List<NativeExpressADView> ads) {
    adData = ads;
    // Only the first view is rendered; the whole list stays in adData.
    expressAdView = ads.get(0);
    expressAdView.render();
  }

  @Override
  public void onRenderSuccess(NativeExpressADView view) {
    strategy.ready = true;
    callback.onNativeAdLoaded(view);
  }
}
