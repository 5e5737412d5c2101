/*
 * Pairs an adapter with its proxy callback; NativePositionStrategy stores one under the auPosId on
 * each request.
 */
package com.ad3839.sdk;

/**
 * A native ad kept by NativeAdManager: its adapter and the callback that feeds the app.
 */
public class NativeAdEntry {
  public NativeAdAdapter adapter;
  public NativeCallback listenerProxy;

  public NativeAdEntry(NativeAdAdapter adapter, NativeCallback listenerProxy) {
    this.adapter = adapter;
    this.listenerProxy = listenerProxy;
  }
}
