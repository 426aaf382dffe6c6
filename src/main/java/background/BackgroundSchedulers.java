/*
 * Gives code in this package the shared background executor by forwarding to
 * schedulers.WorkerSchedulers, and holds no state of its own.
 */
package background;

import java.util.concurrent.Executor;

/**
 * Background work, on the shared pool of schedulers.WorkerSchedulers.
 */
public final class BackgroundSchedulers {

    private BackgroundSchedulers() {
    }

    public static Executor background() {
        return schedulers.WorkerSchedulers.background();
    }
}
