/*
 * Loads and shows a full-screen video ad for one position id through the FullScreenAdManager
 * singleton, whose listeners and strategies are looked up by posId. The constructor registers the
 * listener and checks the network and the position metadata. It then creates or reuses a strategy,
 * gives it a weak activity reference and a fresh callback, and starts loading. isReady reads the
 * strategy's ready flag, show runs the display work through ThreadUtils, and release removes the
 * posId from the manager. All state lives in the manager, not in the instance, so instances with
 * the same posId share one strategy, and the newest constructor call overwrites its callback and
 * activity.
 */
package com.ad3839.adunion;

import android.app.Activity;

import com.ad3839.adunion.core.model.AdPositionMeta;
import com.ad3839.adunion.listener.HykbFullScreenVideoAdListener;
import com.ad3839.sdk.AdPositionStrategy;
import com.ad3839.sdk.AdUtils;
import com.ad3839.sdk.FullScreenAdManager;
import com.ad3839.sdk.FullScreenCallback;
import com.ad3839.sdk.FullScreenPositionStrategy;
import com.ad3839.sdk.PlatformFullScreenAd;
import com.ad3839.sdk.ThreadUtils;
import com.ad3839.sdk.ToutiaoFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.lang.ref.WeakReference;

/**
 * 全屏视频广告。
 * 提供了检测广告是否已有缓存与展示广告等功能
 */
public class HykbAdUnionFullScreen {

    /**
     * These are the two values meant for the orientation argument, but the constructor copies
     * whatever int it gets into the strategy without checking it against them.
     */
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    /**
     * Held strongly because show uses it for its network check and to display the ad, while the
     * strategy only gets a weak reference.
     */
    public Activity activity;
    public String posId = "";
    public HykbFullScreenVideoAdListener listener;
    public int orientation;

    /**
     * 初始化全屏广告并开始加载。若要查看广告是否已缓存，
     * 请调用 {@link #isReady()}。
     *
     * @param activity    宿主Activity
     * @param posId       全屏广告位id，非正确的id将会返回错误
     * @param orientation {@link #HORIZONTAL} 或 {@link #VERTICAL}
     * @param listener    广告事件监听器
     */
    public HykbAdUnionFullScreen(Activity activity, String posId, int orientation,
                                 HykbFullScreenVideoAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
        this.orientation = orientation;
        FullScreenAdManager manager = FullScreenAdManager.Holder.INSTANCE;
        // The listener is registered before any check, so show can still find it under posId and
        // report to it even when this constructor ends on a failure.
        manager.listeners.put(this.posId, this.listener);
        // Network and metadata failures go straight to the listener and return before any strategy
        // is created or updated.
        if (!AdUtils.isNetworkAvailable(this.activity)) {
            this.listener.onVideoAdFailed("network error");
        } else {
            AdPositionMeta meta = AdUtils.getPositionMeta("6", this.posId);
            if (meta == null) {
                this.listener.onVideoAdFailed("Can not load ad,please check the posId is correct");
            } else {
                // An existing strategy for this posId is reused, together with its current
                // position and ready flag; only a missing one is built from the metadata.
                FullScreenPositionStrategy strategy = manager.strategies.get(this.posId);
                if (strategy == null) {
                    strategy = new FullScreenPositionStrategy(meta);
                    manager.strategies.put(this.posId, strategy);
                }
                HykbFullScreenVideoAdListener adListener = manager.listeners.get(this.posId);
                strategy.activityRef = new WeakReference<>(this.activity);
                // A new callback replaces any earlier one on a reused strategy, so from here on
                // its events reach only the listener registered under posId.
                strategy.callback = new FullScreenCallback();
                FullScreenCallback callback = strategy.callback;
                callback.listener = adListener;
                strategy.orientation = this.orientation;
                // This guard covers a reused strategy whose metadata is absent; it reports through
                // the callback, not the listener directly.
                if (strategy.positionMeta == null) {
                    callback.onVideoAdFailed("Can not load ad,please check the posId is correct");
                } else if (strategy.hasAvailablePlatform()) {
                    // Loading starts from the strategy's current position; this call does not set
                    // ready itself.
                    strategy.loadAd(strategy.currentPosition);
                } else {
                    strategy.callback.onVideoAdFailed("Not found the target ad platform");
                }
            }
        }
    }

    /**
     * 此AdUnion的全屏视频广告是否已经有缓存
     *
     * @return true 可以展示，false 还在缓存过程中
     */
    public boolean isReady() {
        FullScreenAdManager manager = FullScreenAdManager.Holder.INSTANCE;
        AdPositionStrategy strategy = manager.strategies.get(posId);
        // A posId with no strategy in the manager reads as not ready.
        return strategy != null ? strategy.ready : false;
    }

    public void release() {
        // This works on the shared manager by posId, so it affects every instance created with the
        // same posId.
        FullScreenAdManager.Holder.INSTANCE.removeAd(posId);
    }

    /**
     * 显示一个全屏广告
     */
    public void show() {
        // The display work is handed to ThreadUtils.run instead of running on the caller's stack.
        ThreadUtils.run(new Runnable() {
            @Override
            public void run() {
                FullScreenAdManager manager = FullScreenAdManager.Holder.INSTANCE;
                HykbFullScreenVideoAdListener adListener = manager.listeners.get(posId);
                // With no listener registered, the network check is skipped entirely and the code
                // goes on to try the strategy.
                if (adListener != null && !AdUtils.isNetworkAvailable(activity)) {
                    adListener.onVideoAdFailed("network error");
                } else {
                    FullScreenPositionStrategy strategy = manager.strategies.get(posId);
                    if (strategy != null) {
                        PlatformFullScreenAd platformAd = strategy.platformAd;
                        if (platformAd != null) {
                            // The platform ad is cast to the one concrete wrapper this method
                            // handles, and the video ad object inside it is shown in the stored
                            // activity.
                            ToutiaoFullScreenVideoAd toutiaoAd = (ToutiaoFullScreenVideoAd) platformAd;
                            TTFullScreenVideoAd videoAd = toutiaoAd.fullScreenVideoAd;
                            if (videoAd != null) {
                                videoAd.showFullScreenVideoAd(activity);
                            } else {
                                // A wrapper that has no video ad object reports through its own
                                // callback, with a message formatted by
                                // AdUtils.formatPlatformError.
                                toutiaoAd.callback.onVideoAdFailed(
                                        AdUtils.formatPlatformError("Full-Reward-Video", "AD not ready now!"));
                            }
                        } else {
                            // No platform ad on the strategy means nothing has loaded yet, and the
                            // failure goes through the strategy callback.
                            strategy.callback.onVideoAdFailed("AD not ready now!");
                        }
                    } else if (adListener != null) {
                        // This branch runs only when no strategy exists for posId; with no
                        // listener either, show does nothing at all.
                        adListener.onVideoAdFailed("AD not ready now!");
                    }
                }
            }
        });
    }
}
