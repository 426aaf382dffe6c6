/*
 * Writes error and info messages to the Android log only when the static logLevel threshold is at
 * or below that message's priority.
 */
package app.logging;

import android.util.Log;

public class AppLog {
  private static int logLevel = Log.ASSERT;

  public static void logError(String tag, String message) {
    if (logLevel <= Log.ERROR) {
      Log.e(tag, message);
    }
  }

  public static void logInfo(String tag, String message) {
    if (logLevel <= Log.INFO) {
      Log.i(tag, message);
    }
  }
}
