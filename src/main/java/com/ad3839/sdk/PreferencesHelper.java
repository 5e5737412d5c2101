/*
 * Opens a private SharedPreferences file by name. AdUtils.appContext must be set before the first
 * call.
 */
package com.ad3839.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesHelper {
  public static SharedPreferences get(String name) {
    return AdUtils.appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
  }
}
