/*
 * Loads a splash ad into a caller-supplied container for one position id through the
 * SplashAdManager singleton. Unlike the other ad types, the work starts in loadSplashAd rather
 * than in the constructor, and the strategy gets weak references to both the activity and the
 * container. The listener and the strategy are kept in the manager by posId, so onDestroy releases
 * whatever posId the last loadSplashAd call set.
 */
package com.ad3839.adunion;

import android.app.Activity;
import android.view.ViewGroup;

import com.ad3839.adunion.core.model.AdPositionMeta;
import com.ad3839.adunion.listener.HykbSplashAdListener;
import com.ad3839.sdk.AdUtils;
import com.ad3839.sdk.SplashAdManager;
import com.ad3839.sdk.SplashCallback;
import com.ad3839.sdk.SplashPositionStrategy;

import java.lang.ref.WeakReference;

/**
 * Instances hold only the posId of their most recent load.
 */
public class HykbAdUnionSplash {

    public String posId = "";

    public void loadSplashAd(Activity activity,
                             ViewGroup adContainer,
                             String posId,
                             HykbSplashAdListener adListener) {
        // posId is stored first, so onDestroy can release it even when the load fails on a check
        // below.
        this.posId = posId;
        SplashAdManager manager = SplashAdManager.Holder.INSTANCE;
        // The listener is registered before any check and read back below, so the callback gets
        // the listener stored for posId.
        manager.listeners.put(posId, adListener);
        if (!AdUtils.isNetworkAvailable(activity)) {
            adListener.onSplashLoadFailed("network error");
        } else {
            AdPositionMeta meta = AdUtils.getPositionMeta("2", posId);
            if (meta == null) {
                adListener.onSplashLoadFailed("Can not load ad,please check the posId is correct");
            } else {
                // A strategy left by an earlier load with the same posId is reused, with its
                // current position.
                SplashPositionStrategy strategy = manager.strategies.get(posId);
                if (strategy == null) {
                    strategy = new SplashPositionStrategy(meta);
                    manager.strategies.put(posId, strategy);
                }
                HykbSplashAdListener registeredListener = manager.listeners.get(posId);
                strategy.activityRef = new WeakReference<>(activity);
                // The container is held weakly like the activity, so the strategy keeps neither
                // one reachable on its own.
                strategy.containerRef = new WeakReference<>(adContainer);
                // A new callback replaces any earlier one, so a reused strategy reports to the
                // listener now registered.
                strategy.callback = new SplashCallback();
                SplashCallback callback = strategy.callback;
                callback.listener = registeredListener;
                if (strategy.positionMeta == null) {
                    callback.onSplashLoadFailed("Can not load ad,please check the posId is correct");
                } else if (strategy.hasAvailablePlatform()) {
                    // Loading starts from the strategy's current position.
                    strategy.loadAd(strategy.currentPosition);
                } else {
                    strategy.callback.onSplashLoadFailed("Not found the target ad platform");
                }
            }
        }
    }

    /**
     * 释放此广告位的开屏广告
     */
    public void onDestroy() {
        SplashAdManager.Holder.INSTANCE.removeAd(posId);
    }
}
