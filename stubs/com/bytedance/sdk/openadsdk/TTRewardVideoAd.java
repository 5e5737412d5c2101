package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the Toutiao ad SDK (an ad service, not rebuilt here): only the members that the
 * SDK calls. Loads answer on the main thread; a load before init or with an empty code id fails.
 */
public class TTRewardVideoAd {
  public interface RewardAdInteractionListener {
    void onAdShow();

    void onRewardVerify(boolean verified);

    void onAdClose();
  }

  private RewardAdInteractionListener listener;

  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    this.listener = listener;
  }

  /** The video is watched to its end: show, the verified reward, then close. */
  public void showRewardVideoAd(Activity activity) {
    // All three run at once here, while the real ad calls them as playback goes.
    listener.onAdShow();
    listener.onRewardVerify(true);
    listener.onAdClose();
  }
}
