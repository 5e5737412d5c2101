/*
 * Drives each ad format end to end after a successful init. The @Before step inits against the
 * loopback config service, waits for the callback, clears the events and shows a FrameLayout as
 * the ad container. Each test loads an ad with a recording listener and runs the main looper with
 * idle() so posted load results arrive. It then checks the exact order of listener calls, and that
 * release or destroy drops the position id from the manager's Holder.INSTANCE maps.
 */
package com.ad3839.adunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;

import com.ad3839.adunion.listener.HykbAdInitListener;
import com.ad3839.adunion.listener.HykbFullScreenVideoAdListener;
import com.ad3839.adunion.listener.HykbInterstitialAdListener;
import com.ad3839.adunion.listener.HykbNativeAdListener;
import com.ad3839.adunion.listener.HykbRewardVideoAdListener;
import com.ad3839.adunion.listener.HykbSplashAdListener;
import com.ad3839.adunion.model.NativeAdSize;
import com.ad3839.sdk.FullScreenAdManager;
import com.ad3839.sdk.InterstitialAdManager;
import com.ad3839.sdk.NativeAdManager;
import com.ad3839.sdk.SplashAdManager;
import com.ad3839.sdk.VideoAdManager;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

/** Each ad type loaded and shown after a successful init, as an app does. */
public class AdJobsTest extends SdkTest {
    FrameLayout container;

    @Before
    public void initSdk() throws Exception {
        HykbAdUnionSDK.init(activity, "demo", record(HykbAdInitListener.class));
        await();
        events.clear();
        container = new FrameLayout(activity);
        // Giving the container a window lets an added splash view be attached, which is when it
        // reports its show.
        activity.setContentView(container);
    }

    @Test
    public void splashShowsInContainerUntilSkipped() {
        HykbAdUnionSplash splash = new HykbAdUnionSplash();
        splash.loadSplashAd(activity, container, "splash", record(HykbSplashAdListener.class));
        // Load results arrive through the main looper, so nothing is recorded until idle() runs
        // them.
        idle();
        assertEquals(Arrays.asList("onSplashAdShow"), events);
        // A tap ends the splash at once as a skip, heard as onSplashAdDismissed with no idle()
        // needed.
        container.getChildAt(0).performClick();
        assertEquals(Arrays.asList("onSplashAdShow", "onSplashAdDismissed"), events);
        splash.onDestroy();
        // The manager keeps a strategy and a listener per position id, and onDestroy must remove
        // both.
        assertFalse(SplashAdManager.Holder.INSTANCE.strategies.containsKey("splash"));
        assertFalse(SplashAdManager.Holder.INSTANCE.listeners.containsKey("splash"));
    }

    @Test
    public void fallbackAndLoadErrors() {
        // One listener serves all four loads, so events holds their outcomes in load order.
        HykbSplashAdListener listener = record(HykbSplashAdListener.class);
        new HykbAdUnionSplash().loadSplashAd(activity, container, "splash-fallback", listener);
        idle();
        // Its failure text matches what TTAdNative gives for a slot with an empty code id.
        new HykbAdUnionSplash().loadSplashAd(activity, container, "splash-none", listener);
        idle();
        // No idle() follows, so this failure and the next arrive within the load calls.
        new HykbAdUnionSplash().loadSplashAd(activity, container, "missing", listener);
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the next load fails with network error.
        shadowOf(cm).setActiveNetworkInfo(null);
        new HykbAdUnionSplash().loadSplashAd(activity, container, "splash", listener);
        assertEquals(Arrays.asList("onSplashAdShow", "onSplashLoadFailed:code id is empty",
                "onSplashLoadFailed:Can not load ad,please check the posId is correct",
                "onSplashLoadFailed:network error"), events);
    }

    @Test
    public void interstitialLoadsShowsOnceAndIsDestroyed() {
        HykbAdUnionInterstitial ad = new HykbAdUnionInterstitial(activity, "interstitial",
                record(HykbInterstitialAdListener.class));
        assertFalse(ad.isReady());
        idle();
        assertTrue(ad.isReady());
        ad.show();
        // A show uses the ad up, so a second show reports a load failure instead of showing again.
        assertFalse(ad.isReady());
        ad.show();
        assertEquals(Arrays.asList("onInterstitialLoaded", "onInterstitialShow", "onInterstitialClosed",
                "onInterstitialLoadFailed:[Interstitial] AD not ready now!"), events);
        ad.onDestroy();
        assertFalse(InterstitialAdManager.Holder.INSTANCE.strategies.containsKey("interstitial"));
    }

    @Test
    public void rewardVideoRewardsWhenShown() {
        HykbAdUnionVideo video = new HykbAdUnionVideo(activity, "reward", record(HykbRewardVideoAdListener.class));
        idle();
        assertTrue(video.isReady());
        // No idle() follows show, so show, reward and close are all delivered within show().
        video.show();
        assertFalse(video.isReady());
        assertEquals(Arrays.asList("onVideoAdLoaded", "onVideoAdShow", "onReward", "onVideoAdClosed"), events);
        video.release();
        assertFalse(VideoAdManager.Holder.INSTANCE.strategies.containsKey("reward"));
    }

    @Test
    public void fullScreenVideoPlaysInTheOrientationAsked() {
        HykbAdUnionFullScreen ad = new HykbAdUnionFullScreen(activity, "fullscreen",
                HykbAdUnionFullScreen.HORIZONTAL, record(HykbFullScreenVideoAdListener.class));
        // Showing before the load has run reports not ready, yet the pending load still completes
        // on idle().
        ad.show();
        idle();
        assertTrue(ad.isReady());
        ad.show();
        assertFalse(ad.isReady());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(Arrays.asList("onVideoAdFailed:[Full-Reward-Video] AD not ready now!",
                "onVideoAdLoaded", "onVideoAdShow", "onVideoAdClosed"), events);
        ad.release();
        assertFalse(FullScreenAdManager.Holder.INSTANCE.strategies.containsKey("fullscreen"));
    }

    @Test
    public void nativeAdViewIsHandedToAppAndDestroyed() {
        HykbAdUnionNative ad = new HykbAdUnionNative(activity, "native", new NativeAdSize(300, 200),
                record(HykbNativeAdListener.class));
        idle();
        assertEquals(Arrays.asList("onNativeAdLoaded"), events);
        // lastArg holds the latest call's first argument, here the view from onNativeAdLoaded.
        View view = (View) lastArg;
        assertEquals(300, view.getLayoutParams().width);
        container.addView(view);
        assertTrue(NativeAdManager.Holder.INSTANCE.nativeAds.containsKey("native"));
        ad.onAdDestroy();
        // onAdDestroy also takes the view out of the app's container, so the child count falls
        // from 1 to 0.
        assertEquals(0, container.getChildCount());
        assertFalse(NativeAdManager.Holder.INSTANCE.nativeAds.containsKey("native"));
        assertFalse(NativeAdManager.Holder.INSTANCE.listeners.containsKey("native"));
    }

    @Test
    public void nativeFailsForChannelWithoutAdapter() {
        // Fails within the constructor: the expected list is checked with no idle().
        new HykbAdUnionNative(activity, "native-tt", new NativeAdSize(300, 200), record(HykbNativeAdListener.class));
        assertEquals(Arrays.asList("onNativeAdError:Not found the native ad platform of channel 2"), events);
    }
}
