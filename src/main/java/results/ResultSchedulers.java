/*
 * Static access point for the result executor; get() delegates to
 * MainThreadSchedulers.mainThread() on every call.
 */
package results;

import java.util.concurrent.Executor;

/**
 * Where results are delivered: the Android main thread.
 */
public final class ResultSchedulers {

    private ResultSchedulers() {
    }

    public static Executor get() {
        return mainthread.MainThreadSchedulers.mainThread();
    }
}
