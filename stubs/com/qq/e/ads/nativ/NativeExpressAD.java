package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.GDTAdSdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT ad SDK (an ad service, not rebuilt here): only the members that the SDK
 * calls. Loads answer on the main thread; a load before init or with an empty posId fails.
 */
public class NativeExpressAD {
  /**
   * The real listener also has exposure, click, close and render failure callbacks.
   */
  public interface NativeExpressADListener {
    void onNoAD(int code, String message);

    void onADLoaded(List<NativeExpressADView> ads);

    void onRenderSuccess(NativeExpressADView view);
  }

  private final Context context;
  private final int width;
  private final int height;
  private final String posId;
  private final NativeExpressADListener listener;

  /**
   * Takes a plain width and height, while the real constructor takes an ADSize.
   */
  public NativeExpressAD(Context context, int width, int height, String posId, NativeExpressADListener listener) {
    this.context = context;
    this.width = width;
    this.height = height;
    this.posId = posId;
    this.listener = listener;
  }

  public void loadAD(int count) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (GDTAdSdk.appId == null || GDTAdSdk.appId.isEmpty()) {
        listener.onNoAD(2003, "sdk is not initialized");
      } else if (posId == null || posId.isEmpty()) {
        listener.onNoAD(4001, "posId is empty");
      } else {
        List<NativeExpressADView> ads = new ArrayList<>();
        for (int i = 0; i < count; i++) ads.add(new NativeExpressADView(context, width, height, listener));
        listener.onADLoaded(ads);
      }
    });
  }
}
