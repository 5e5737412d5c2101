package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the Toutiao ad SDK (an ad service, not rebuilt here): only the members that the
 * SDK calls. Loads answer on the main thread; a load before init or with an empty code id fails.
 */
public class TTSplashAd {
  public interface AdInteractionListener {
    void onAdShow();

    void onAdSkip();

    void onAdTimeOver();
  }

  private final TextView view;
  private AdInteractionListener listener;
  private boolean over;

  TTSplashAd(Context context) {
    // Shown once it is on screen; a tap skips it, and its time is over after five seconds.
    view = new TextView(context) {
      @Override
      protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) listener.onAdShow();
        postDelayed(() -> end(true), 5000);
      }
    };
    view.setText("AD - tap to skip");
    view.setGravity(Gravity.CENTER);
    view.setTextColor(Color.WHITE);
    view.setBackgroundColor(Color.DKGRAY);
    // Any tap skips here, while in the real ad a tap is a click and skipping takes its skip
    // button.
    view.setOnClickListener(v -> end(false));
  }

  private void end(boolean timeOver) {
    if (over || listener == null) return;
    over = true;
    if (timeOver) listener.onAdTimeOver(); else listener.onAdSkip();
  }

  public void setSplashInteractionListener(AdInteractionListener listener) {
    this.listener = listener;
  }

  public View getSplashView() {
    return view;
  }
}
