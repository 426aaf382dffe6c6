/*
 * Thin static wrappers over Timber. log writes at info level, debug at debug level, and error,
 * logError and logException at error level; the last two first set a tag that applies to that one
 * call.
 */
package logging;

import timber.log.Timber;

/**
 * Debug log of the app's screens, written through Timber (nothing is logged unless a tree is
 * planted).
 */
public final class Logger {

    private Logger() {
    }

    public static void log(String message) {
        Timber.i(message);
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void error(String message) {
        Timber.e(message);
    }

    public static void logError(String tag, String message) {
        Timber.tag(tag).e(message);
    }

    public static void logException(String tag, String message) {
        Timber.tag(tag).e(message);
    }
}
