/*
 * Requests a native ad of a caller-chosen size for one position id through the NativeAdManager
 * singleton. The constructor registers the listener and checks the network and the position
 * metadata. It then creates or reuses the strategy for posId, stores the size, a weak activity
 * reference and a new callback on it, and starts loading. Results arrive only through the
 * listener, because this class has no show or readiness method. onAdDestroy releases the posId in
 * the manager.
 */
package com.ad3839.adunion;

import android.app.Activity;

import com.ad3839.adunion.core.model.AdPositionMeta;
import com.ad3839.adunion.listener.HykbNativeAdListener;
import com.ad3839.adunion.model.NativeAdSize;
import com.ad3839.sdk.AdUtils;
import com.ad3839.sdk.NativeAdManager;
import com.ad3839.sdk.NativeCallback;
import com.ad3839.sdk.NativePositionStrategy;

import java.lang.ref.WeakReference;

/**
 * 原生广告
 */
public class HykbAdUnionNative {

    public String posId = "";

    public HykbAdUnionNative(Activity activity, String posId, NativeAdSize adSize
            , HykbNativeAdListener listener) {
        this.posId = posId;
        NativeAdManager manager = NativeAdManager.Holder.INSTANCE;
        // The listener is registered before the checks and read back from the manager below, so
        // the callback gets the listener stored for posId.
        manager.listeners.put(posId, listener);
        if (!AdUtils.isNetworkAvailable(activity)) {
            listener.onNativeAdError("network error");
        } else {
            AdPositionMeta meta = AdUtils.getPositionMeta("4", posId);
            if (meta == null) {
                listener.onNativeAdError("Can not load ad,please check the posId is correct");
            } else {
                NativePositionStrategy strategy = manager.strategies.get(posId);
                if (strategy == null) {
                    strategy = new NativePositionStrategy(meta);
                    manager.strategies.put(posId, strategy);
                }
                HykbNativeAdListener adListener = manager.listeners.get(posId);
                // The size is set on every construction, so a reused strategy holds the newest
                // size when loadAd runs.
                strategy.adSize = adSize;
                strategy.activityRef = new WeakReference<>(activity);
                // A fresh callback replaces any earlier one on a reused strategy.
                strategy.callback = new NativeCallback();
                NativeCallback callback = strategy.callback;
                callback.listener = adListener;
                if (strategy.positionMeta == null) {
                    callback.onNativeAdError("Can not load ad,please check the posId is correct");
                } else if (strategy.hasAvailablePlatform()) {
                    // Loading starts from the strategy's current position.
                    strategy.loadAd(strategy.currentPosition);
                } else {
                    strategy.callback.onNativeAdError("Not found the target ad platform");
                }
            }
        }
    }

    /**
     * 释放此广告位的原生广告
     */
    public void onAdDestroy() {
        // This calls removeNativeAd rather than removeAd as the other ad types do; it is keyed by
        // posId, so it affects every instance with the same id.
        NativeAdManager.Holder.INSTANCE.removeNativeAd(posId);
    }

}
