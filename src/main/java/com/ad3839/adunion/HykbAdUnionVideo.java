/*
 * Loads and shows a rewarded video ad for one position id through the VideoAdManager singleton,
 * sharing the listener and the strategy with every instance that uses the same posId. The
 * constructor logs the request, registers the listener, and checks the network and the position
 * metadata. It then creates or reuses the strategy, attaches a weak activity reference and a new
 * callback, and starts loading. isReady reads the strategy's ready flag, show hands the stored
 * activity and the strategy's adPosition to the platform ad through ThreadUtils, and release
 * removes the posId from the manager.
 */
package com.ad3839.adunion;

import android.app.Activity;

import com.ad3839.adunion.core.model.AdPositionMeta;
import com.ad3839.adunion.listener.HykbRewardVideoAdListener;
import com.ad3839.sdk.AdLogger;
import com.ad3839.sdk.AdPositionStrategy;
import com.ad3839.sdk.AdUtils;
import com.ad3839.sdk.RewardVideoCallback;
import com.ad3839.sdk.RewardVideoPlatformAd;
import com.ad3839.sdk.RewardVideoPositionStrategy;
import com.ad3839.sdk.ThreadUtils;
import com.ad3839.sdk.VideoAdManager;

import java.lang.ref.WeakReference;

/**
 * 激励视频
 * 提供了展示激励视频的功能，同时提供了验证广告缓存情况与
 * 释放广告的辅助方法
 */
public class HykbAdUnionVideo {

    public String posId = "";
    /**
     * Held strongly for show's network check and display, while the strategy only gets a weak
     * reference.
     */
    public Activity activity;
    public HykbRewardVideoAdListener listener;

    public HykbAdUnionVideo(Activity activity, String posId,
                            HykbRewardVideoAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        AdLogger.logInfo("HykbAdUnionVideo",
                "preloadVideoAd posId = " + this.posId);
        VideoAdManager manager = VideoAdManager.Holder.INSTANCE;
        // The listener is registered before any check, so show can still report to it after a
        // failed load.
        manager.listeners.put(this.posId, this.listener);
        if (!AdUtils.isNetworkAvailable(this.activity)) {
            this.listener.onVideoAdFailed("network error");
        } else {
            AdPositionMeta meta = AdUtils.getPositionMeta("5", this.posId);
            if (meta == null) {
                this.listener.onVideoAdFailed("Can not load ad,please check the posId is correct");
            } else {
                // An existing strategy for this posId is reused, together with its current
                // position and ready flag.
                RewardVideoPositionStrategy strategy = manager.strategies.get(this.posId);
                if (strategy == null) {
                    strategy = new RewardVideoPositionStrategy(meta);
                    manager.strategies.put(this.posId, strategy);
                }
                HykbRewardVideoAdListener adListener = manager.listeners.get(this.posId);
                strategy.activityRef = new WeakReference<>(this.activity);
                // The callback is replaced on every construction, so a reused strategy's events go
                // to the listener now registered under posId.
                strategy.callback = new RewardVideoCallback();
                RewardVideoCallback callback = strategy.callback;
                callback.listener = adListener;
                if (strategy.positionMeta == null) {
                    callback.onVideoAdFailed("Can not load ad,please check the posId is correct");
                } else if (strategy.hasAvailablePlatform()) {
                    // Loading starts from the strategy's current position; this call does not set
                    // ready.
                    strategy.loadAd(strategy.currentPosition);
                } else {
                    strategy.callback.onVideoAdFailed("Not found the target ad platform");
                }
            }
        }
    }

    /**
     * 此AdUnion的激励视频广告是否已经有缓存
     *
     * @return true 可以展示，false 还在缓存过程中
     */
    public boolean isReady() {
        VideoAdManager manager = VideoAdManager.Holder.INSTANCE;
        AdPositionStrategy strategy = manager.strategies.get(posId);
        // A posId with no strategy reads as not ready.
        return strategy != null ? strategy.ready : false;
    }

    /**
     * 释放此广告位的广告
     */
    public void release() {
        // This is keyed by posId, so it affects every instance sharing the id.
        VideoAdManager.Holder.INSTANCE.removeAd(posId);
    }

    /**
     * 查看广告
     */
    public void show() {
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                VideoAdManager manager = VideoAdManager.Holder.INSTANCE;
                HykbRewardVideoAdListener adListener = manager.listeners.get(posId);
                // When no listener is registered, the network check is skipped and the code goes
                // on to the strategy.
                if (adListener != null && !AdUtils.isNetworkAvailable(activity)) {
                    adListener.onVideoAdFailed("network error");
                } else {
                    RewardVideoPositionStrategy strategy = manager.strategies.get(posId);
                    if (strategy != null) {
                        RewardVideoPlatformAd platformAd = strategy.platformAd;
                        if (platformAd != null) {
                            // The ad position comes from the strategy, not from this instance, and
                            // the activity is the one stored by the constructor.
                            platformAd.showAd(activity, strategy.adPosition);
                        } else {
                            // No platform ad on the strategy means nothing has loaded yet, and the
                            // failure goes through the strategy callback.
                            strategy.callback.onVideoAdFailed("AD not ready now!");
                        }
                    } else if (adListener != null) {
                        // This runs only when no strategy exists; with no listener either, show
                        // does nothing.
                        adListener.onVideoAdFailed("AD not ready now!");
                    }
                }
            }
        });
        // This logs right after the work is handed to ThreadUtils, so it does not mean the ad was
        // shown; it uses the same message text as the constructor's log.
        AdLogger.logInfo("HykbAdUnionVideo", "preloadVideoAd posId = " + posId);
    }
}
