/*
 * io() returns the same executor as WorkerSchedulers.background(), so both names share one thread
 * pool.
 */
package rx;

import java.util.concurrent.Executor;

/**
 * Background work, on the shared pool of schedulers.WorkerSchedulers.
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    public static Executor io() {
        return schedulers.WorkerSchedulers.background();
    }
}
