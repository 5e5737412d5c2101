/*
 * Parses the init response as JSON. Code 10000 means success: the "data" object goes to
 * AdConfigLoader.loadConfig, then onSucceed fires. Any other code passes the server's message to
 * onFailed, and malformed JSON gives a fixed failure message. The listener may be null.
 */
package com.ad3839.sdk;

import com.ad3839.adunion.listener.HykbAdInitListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkInitCallback extends ResponseCallback {
  public final HykbAdInitListener listener;

  public SdkInitCallback(HykbAdInitListener listener) {
    this.listener = listener;
  }

  @Override
  public void onResponse(Object o) {
    // The response object must be a String.
    String s = (String) o;
    AdLogger.logInfo("SDK", "init response received");
    try {

      JSONObject result = new JSONObject(s);
      int code = result.optInt("code");
      String msg = result.optString("message");
      JSONObject data = result.optJSONObject("data");
      if (code != 10000) {
        if (listener != null) listener.onFailed(msg);
        return;
      }
      // Runs before onSucceed, so the config maps are filled by the time the listener is told.
      AdConfigLoader.loadConfig(data);
      if (listener != null) listener.onSucceed();
    } catch (JSONException e) {
      if (listener != null) listener.onFailed("SDK init failed");
    }
  }
}
