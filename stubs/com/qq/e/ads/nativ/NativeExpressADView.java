package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the GDT ad SDK (an ad service, not rebuilt here): only the members that the SDK
 * calls. Loads answer on the main thread; a load before init or with an empty posId fails.
 */
public class NativeExpressADView extends FrameLayout {
  private final NativeExpressAD.NativeExpressADListener listener;

  NativeExpressADView(Context context, int width, int height, NativeExpressAD.NativeExpressADListener listener) {
    super(context);
    this.listener = listener;
    setLayoutParams(new ViewGroup.LayoutParams(width, height));
    setBackgroundColor(Color.LTGRAY);
  }

  public void render() {
    TextView label = new TextView(getContext());
    label.setText("AD");
    label.setTextColor(Color.BLACK);
    label.setGravity(Gravity.CENTER);
    addView(label);
    // Rendering always succeeds here, while the real view can report a render failure instead.
    new Handler(Looper.getMainLooper()).post(() -> listener.onRenderSuccess(this));
  }

  /** Leaves the screen and frees the ad's views. */
  public void destroy() {
    removeAllViews();
    if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
  }
}
