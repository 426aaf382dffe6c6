package app.logging;

import android.os.Handler;
import android.os.Looper;

/**
 * Methods for handling Thread issues
 */
public class UiThreadHelper {
  static final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * @param runnable a runnable to be executed on the main thread (UI Thread)
   */
  public static void runOnMainThread(Runnable runnable) {
    // On the main thread the runnable runs at once, before returning; elsewhere it is queued to
    // run later.
    if (Thread.currentThread() == mainHandler.getLooper().getThread()) {
      runnable.run();
    } else {
      mainHandler.post(runnable);
    }
  }
}
