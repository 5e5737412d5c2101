/*
 * Loads and shows an interstitial ad for one position id, keeping the listener and the strategy in
 * the InterstitialAdManager singleton by posId. The constructor follows the same order as the
 * other ad types: it registers the listener, checks the network, looks up the position metadata,
 * creates or reuses a strategy, gives it a new callback and a weak activity reference, and then
 * starts loading. The instance keeps only posId. So show checks the network against the
 * application context that SDK init stored, and calls the platform adapter without passing an
 * activity.
 */
package com.ad3839.adunion;

import android.app.Activity;

import com.ad3839.adunion.core.model.AdPositionMeta;
import com.ad3839.adunion.listener.HykbInterstitialAdListener;
import com.ad3839.sdk.AdPositionStrategy;
import com.ad3839.sdk.AdUtils;
import com.ad3839.sdk.InterstitialAdManager;
import com.ad3839.sdk.InterstitialAdapter;
import com.ad3839.sdk.InterstitialCallback;
import com.ad3839.sdk.InterstitialPositionStrategy;
import com.ad3839.sdk.ThreadUtils;

import java.lang.ref.WeakReference;

/**
 * 插屏广告。
 * 提供了检测广告是否已加载完成与释放广告的辅助方法。
 */
public class HykbAdUnionInterstitial {

    /**
     * This is the only instance state; isReady, onDestroy and show find everything else in the
     * shared manager through this key.
     */
    public String posId = "";

    /**
     * 初始化插屏广告并开始加载。若要查看广告是否已缓存，
     * 请调用 {@link #isReady()}。
     *
     * @param activity 宿主Activity
     * @param posId    插屏广告位id，非正确的id将会返回错误
     * @param listener 广告事件监听器
     */
    public HykbAdUnionInterstitial(Activity activity, String posId
            , HykbInterstitialAdListener listener) {
        this.posId = posId;
        InterstitialAdManager manager = InterstitialAdManager.Holder.INSTANCE;
        // The listener is registered before the checks, so show can still report failures for this
        // posId after a failed load.
        manager.listeners.put(posId, listener);
        // The caller's activity is used for this check and then kept only as a weak reference on
        // the strategy.
        if (!AdUtils.isNetworkAvailable(activity)) {
            listener.onInterstitialLoadFailed("network error");
        } else {
            AdPositionMeta meta = AdUtils.getPositionMeta("3", posId);
            if (meta == null) {
                listener.onInterstitialLoadFailed("Can not load ad,please check the posId is correct");
            } else {
                // A strategy left by an earlier instance with the same posId is reused, along with
                // its current position and ready flag.
                InterstitialPositionStrategy strategy = manager.strategies.get(posId);
                if (strategy == null) {
                    strategy = new InterstitialPositionStrategy(meta);
                    manager.strategies.put(posId, strategy);
                }
                HykbInterstitialAdListener adListener = manager.listeners.get(posId);
                strategy.activityRef = new WeakReference<>(activity);
                // The callback is replaced on every construction, so later events from a reused
                // strategy go to the listener now registered under posId.
                strategy.callback = new InterstitialCallback();
                InterstitialCallback callback = strategy.callback;
                callback.listener = adListener;
                if (strategy.positionMeta == null) {
                    callback.onInterstitialLoadFailed("Can not load ad,please check the posId is correct");
                } else if (strategy.hasAvailablePlatform()) {
                    // Loading starts from the strategy's current position; ready is not set by
                    // this call.
                    strategy.loadAd(strategy.currentPosition);
                } else {
                    strategy.callback.onInterstitialLoadFailed("Not found the target ad platform");
                }
            }
        }
    }

    /**
     * 指示这个插屏广告是否准备好展示
     */
    public boolean isReady() {
        InterstitialAdManager manager = InterstitialAdManager.Holder.INSTANCE;
        AdPositionStrategy strategy = manager.strategies.get(posId);
        // A posId with no strategy reads as not ready.
        return strategy != null ? strategy.ready : false;
    }

    /**
     * 释放此广告位的广告
     */
    public void onDestroy() {
        // This is keyed by posId, so it releases the ad for every instance that shares the id.
        InterstitialAdManager.Holder.INSTANCE.removeAd(posId);
    }

    /**
     * 显示插屏广告。
     */
    public void show() {
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                InterstitialAdManager manager = InterstitialAdManager.Holder.INSTANCE;
                HykbInterstitialAdListener adListener = manager.listeners.get(posId);
                // This reads AdUtils.appContext, which HykbAdUnionSDK.init sets, because the
                // instance keeps no activity; the check is skipped when no listener is registered.
                if (adListener != null && !AdUtils.isNetworkAvailable(AdUtils.appContext)) {
                    adListener.onInterstitialLoadFailed("network error");
                } else {
                    InterstitialPositionStrategy strategy = manager.strategies.get(posId);
                    if (strategy != null) {
                        InterstitialAdapter platformAd = strategy.platformAd;
                        if (platformAd != null) {
                            // Display is delegated to the platform adapter stored on the strategy.
                            platformAd.show();
                        } else {
                            // A strategy without an adapter has nothing loaded to show, so the
                            // failure goes through the strategy callback.
                            strategy.callback.onInterstitialLoadFailed("AD not ready now!");
                        }
                    } else if (adListener != null) {
                        // This runs only when no strategy exists for posId; with no listener
                        // either, the call does nothing.
                        adListener.onInterstitialLoadFailed("AD not ready now!");
                    }
                }
            }
        });
    }
}
