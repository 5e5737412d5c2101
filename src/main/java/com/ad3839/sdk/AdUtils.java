/*
 * Static helpers shared across the SDK: a connectivity check, a lookup of a position's meta in the
 * loaded config, a null guard and two message formatters.
 */
package com.ad3839.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ad3839.adunion.core.model.AdPositionMeta;

import java.util.Locale;

/**
 * Shared helpers; appContext is the application context that init sets.
 */
public class AdUtils {
  public static Context appContext;

  /**
   * Returns false when there is no ConnectivityManager, no active network, or the active network
   * is not connected.
   */
  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
    return info != null && info.isConnected();
  }

  /**
   * The meta of posId under ad type adType, or null when the loaded config has none.
   */
  public static AdPositionMeta getPositionMeta(String adType, String posId) {
    // Builds the key with AdConfigLoader.buildKey and reads AdConfigLoader.metaByKey, so the
    // result depends on what the config loader has stored.
    return AdConfigLoader.metaByKey.get(AdConfigLoader.buildKey(adType, posId));
  }

  /**
   * Returns value unchanged, so the check can wrap an expression; null throws a
   * NullPointerException carrying message.
   */
  public static <T> T checkNotNull(T value, String message) {
    if (value == null) throw new NullPointerException(message);
    return value;
  }

  public static String formatMessage(String format, Object... args) {
    // Locale.US keeps numbers formatted the same whatever the device language; for example "%.1f"
    // with 2.5 always gives "2.5".
    return String.format(Locale.US, format, args);
  }

  /**
   * ("Interstitial", "AD not ready now!") gives "[Interstitial] AD not ready now!".
   */
  public static String formatPlatformError(String adType, String message) {
    return "[" + adType + "] " + message;
  }
}
