/*
 * Each fetchConfig call starts a fresh thread for the blocking get, then uses ThreadUtils.run to
 * hand the body to the callback. Any exception, including the one getInputStream throws for an
 * error HTTP status, becomes an empty body. Holder creates the one shared instance the first time
 * it is used.
 */
package com.ad3839.sdk;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the app's config off the main thread and hands the body to the callback on it.
 * The system property adunion.config.origin, when set, replaces the https://ads.example origin.
 */
public class ConfigManager {
  public static final String ORIGIN = "https://ads.example";
  public Context context;

  public static class Holder {
    public static final ConfigManager INSTANCE = new ConfigManager();
  }

  public void init(Context context) {
    // Keeps the application context rather than the one passed in, so an Activity given here is
    // not held.
    this.context = context.getApplicationContext();
  }

  public void fetchConfig(final String url, final ResponseCallback callback) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        String body;
        try {
          // String.replace swaps every occurrence of ORIGIN; a url without that origin, or a run
          // without the property, is fetched unchanged.
          body = get(url.replace(ORIGIN, System.getProperty("adunion.config.origin", ORIGIN)));
        } catch (Exception e) {
          // An unreachable service gives no JSON, which the callback reports as a failed init.
          AdLogger.logInfo("SDK", "config request failed: " + e);
          body = "";
        }
        // The body is copied into a final local because body is reassigned in the catch, and the
        // inner Runnable can only capture an effectively final variable.
        final String response = body;
        ThreadUtils.run(new Runnable() {
          @Override
          public void run() {
            callback.onResponse(response);
          }
        });
      }
    }).start();
  }

  public static String get(String url) throws Exception {
    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
    // Ten-second limits on connecting and on each read turn a stalled server into an exception,
    // which fetchConfig reports as an empty body.
    conn.setConnectTimeout(10000);
    conn.setReadTimeout(10000);
    try (InputStream in = conn.getInputStream()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[4096];
      for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
      return out.toString("UTF-8");
    } finally {
      conn.disconnect();
    }
  }
}
