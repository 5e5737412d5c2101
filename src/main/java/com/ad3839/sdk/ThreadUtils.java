/*
 * Runs a task on the main thread: at once when called there, otherwise posted to the main Looper
 * to run later.
 */
package com.ad3839.sdk;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
  public static void run(Runnable runnable) {
    // A thread without a Looper gets null here, so it takes the post branch.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      runnable.run();
    } else {
      new Handler(Looper.getMainLooper()).post(runnable);
    }
  }
}
