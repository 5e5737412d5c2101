/*
 * App-side events of a rewarded video; ToutiaoRewardVideoAd calls onReward only after a verified
 * reward.
 */
package com.ad3839.adunion.listener;

public interface HykbRewardVideoAdListener {
    void onVideoAdFailed(String msg);

    void onVideoAdLoaded();

    void onVideoAdShow();

    void onReward();

    void onVideoAdClosed();
}
