/*
 * Holds one process-wide cached thread pool for background tasks, and every caller receives that
 * same instance.
 */
package schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared pool for background work (database and cache access).
 */
public final class WorkerSchedulers {

    /**
     * Threads are daemons named "worker", so they do not keep the JVM alive; the cached pool
     * reuses idle threads and adds new ones without limit.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "worker");
        thread.setDaemon(true);
        return thread;
    });

    private WorkerSchedulers() {
    }

    public static Executor background() {
        return BACKGROUND;
    }
}
