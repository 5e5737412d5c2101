package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.pm.ActivityInfo;

/**
 * Stand-in for the Toutiao ad SDK (an ad service, not rebuilt here): only the members that the
 * SDK calls. Loads answer on the main thread; a load before init or with an empty code id fails.
 */
public class TTFullScreenVideoAd {
  public interface FullScreenVideoAdInteractionListener {
    void onAdShow();

    void onAdClose();
  }

  private final int orientation;
  private FullScreenVideoAdInteractionListener listener;

  TTFullScreenVideoAd(int orientation) {
    this.orientation = orientation;
  }

  public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
    this.listener = listener;
  }

  /** 4: an app download ad. */
  public int getInteractionType() {
    return 4;
  }

  /** The stand-in downloads nothing, so the listener is never called. */
  public void setDownloadListener(TTAppDownloadListener listener) {
  }

  /** Plays in the orientation asked for and reports show, then close. */
  public void showFullScreenVideoAd(Activity activity) {
    // Sets the caller's orientation, while the real ad plays in its own activity.
    activity.setRequestedOrientation(orientation == TTAdConstant.HORIZONTAL
        ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    // Both callbacks run at once, while the real ad closes only when the user leaves.
    listener.onAdShow();
    listener.onAdClose();
  }

  public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
    showFullScreenVideoAd(activity);
  }
}
