/*
 * Maps a channel id to a native adapter class name and instantiates it through
 * AdapterFactory.createInstance, keyed by the position's key. Only channel "1" is mapped. Access
 * goes through a lazily created singleton.
 */
package com.ad3839.sdk;

import com.ad3839.adunion.core.model.AdPosition;

import java.util.HashMap;
import java.util.Map;

public class NativeAdFactory extends AdapterFactory<NativeAdAdapter> {
  public static Map<String, String> classNameMap = new HashMap<>();
  public static final String TAG = "eb";
  static {
    classNameMap.put("1", GdtNativeAdAdapter.class.getName());
  }

  private NativeAdFactory() {
  }

  /**
   * The holder class is initialized on the first getInstance call, and JVM class initialization
   * makes this creation happen once.
   */
  public static NativeAdFactory getInstance() {
    return NativeAdFactoryHolder.INSTANCE;
  }
  private static class NativeAdFactoryHolder {
    public static final NativeAdFactory INSTANCE = new NativeAdFactory();
  }

  /**
   * Returns null when instantiation throws. That failure goes only to logcat under debugEnabled,
   * while success is also written to the file log.
   */
  public NativeAdAdapter createNativeAd(AdPosition position) {
    NativeAdAdapter adapter = null;
    try {
      String className = classNameMap.get(position.channel);
      adapter = createInstance(position.getKey(), className, NativeAdAdapter.class);
      AdLogger.logInfo(TAG, "native ad instantiate success");
    } catch (Exception e) {
      AdLogger.logMessage(TAG, new StringBuilder("native ad instantiate failed,")
          .append(e.getMessage())
          .toString());
    }
    return adapter;
  }
}
