/*
 * Gives callers the background Executor of schedulers.WorkerSchedulers; the private constructor
 * leaves the class static-only.
 */
package workers;

import java.util.concurrent.Executor;

/**
 * Background work, on the shared pool of schedulers.WorkerSchedulers.
 */
public final class WorkSchedulers {

    private WorkSchedulers() {
    }

    public static Executor get() {
        return schedulers.WorkerSchedulers.background();
    }
}
