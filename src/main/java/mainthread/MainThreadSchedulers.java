/*
 * Each call wraps a new main-looper Handler. The executor posts runnables to its queue, so they
 * run later even when called from the main thread.
 */
package mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs work on the Android main thread.
 */
public final class MainThreadSchedulers {

    private MainThreadSchedulers() {
    }

    public static Executor mainThread() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}
