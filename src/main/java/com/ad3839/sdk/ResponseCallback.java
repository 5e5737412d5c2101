/*
 * ConfigManager passes the body here; after a failed request the body is an empty string.
 */
package com.ad3839.sdk;

public abstract class ResponseCallback {
  /**
   * Called on the main thread with the response body as a String.
   */
  public abstract void onResponse(Object o);
}
