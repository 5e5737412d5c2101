/*
 * App-side events of an interstitial: load failure with a message, load, show and close.
 */
package com.ad3839.adunion.listener;

public interface HykbInterstitialAdListener {
    void onInterstitialLoadFailed(String msg);

    void onInterstitialLoaded();

    void onInterstitialShow();

    void onInterstitialClosed();
}
