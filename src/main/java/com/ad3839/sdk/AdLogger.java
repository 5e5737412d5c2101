/*
 * Sends messages to logcat only when debugEnabled is set, and appends lines to a daily text file
 * in the app's external "logs" directory. The daily file name is package + "_ad3839_" + yyyyMMdd +
 * ".txt". It is cached in static fields and rebuilt whenever the date changes. writeLogToFile is
 * synchronized, so the date check, the shared formatters and the append are serialized. Nothing is
 * written until AdUtils.appContext is set.
 */
package com.ad3839.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdLogger {
  /**
   * SimpleDateFormat is not thread-safe; both formatters are used only inside the synchronized
   * writeLogToFile.
   */
  public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
  public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
  public static String lastLogDate;
  public static String logFileName;
  /**
   * Gates logcat output only; logInfo writes to the file regardless.
   */
  public static boolean debugEnabled = false;
  /**
   * Logcat only; unlike logInfo, it never writes to the file.
   */
  public static void logMessage(String tag, String message) {
    if (debugEnabled && !TextUtils.isEmpty(message)) {
      Log.i("AdUnion_" + tag, message);
    }
  }

  public static void logInfo(String tag, String msg) {
    writeLogToFile("INFO", tag, msg);
    if (debugEnabled && !TextUtils.isEmpty(msg)) {
      Log.i("AdUnion_" + tag, msg);
    }
  }

  /**
   * For example, ("a", "b") logs "log start --> a - b<-- log end ".
   */
  public static void logJoined(String... params) {
    StringBuilder builder = new StringBuilder("log start --> ");
    for (int i = 0; i < params.length; i++) {
      builder.append(params[i]);
      if (i == params.length - 1) {
          break;
      }
      builder.append(" - ");
    }
    builder.append("<-- log end ");
    logInfo("mob3839", builder.toString());
  }

  public static synchronized void writeLogToFile(String level, String tag, String message) {
    Date date = new Date();
    Context context = AdUtils.appContext;
    String day = dateFormat.format(date);
    // With a null context the name is not refreshed, but fileP then stays null and nothing is
    // written.
    if (context != null && !day.equals(lastLogDate)) {
        lastLogDate = day;
        logFileName = context.getPackageName() + "_ad3839_" + lastLogDate  + ".txt";
    }
    String fileName = logFileName;
    FileOutputStream fos = null;
    try {
      String fileP = null;
      if (context != null) {
        File extFilePath = context.getExternalFilesDir("logs");
        if (extFilePath != null) {
            if (!extFilePath.exists()) {
                extFilePath.mkdirs();
            }
            fileP = extFilePath.toString();
        }
      }
      if (fileP != null) {
        // Opened in append mode, so each call adds one line to the day's file.
        fos = new FileOutputStream(fileP + "/" + fileName, true);
        String logContent = level + " " + timeFormat.format(date) + " " + tag + " " + message + "\n";
        fos.write(logContent.getBytes());
        fos.flush();
      }
    } catch (Exception e) {
      // do nothing
    } finally {
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          // do nothing
        }
      }
    }
  }
}
