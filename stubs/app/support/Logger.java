// Stand-in for the Ralderel SDK's logger (vendor code, not served by any registry).
package app.support;

import android.util.Log;

import com.ralderel.sdk.core.CoreApi;
import com.ralderel.sdk.core.LogLevel;

/**
 * Writes SDK log lines to logcat: the message followed by the detail objects, at or above
 * {@link CoreApi#getLogLevel()}.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(LogLevel level, String tag, String message, Object... details) {
        write(level, tag, message, null, details);
    }

    public static void logInfo(String tag, String message, Object... details) {
        write(LogLevel.INFO, tag, message, null, details);
    }

    public static void logWarning(String tag, String message, Object... details) {
        write(LogLevel.WARN, tag, message, null, details);
    }

    public static void logWarningWithThrowable(String tag, String message, Throwable throwable, Object... details) {
        write(LogLevel.WARN, tag, message, throwable, details);
    }

    public static void logError(String tag, String message, Object... details) {
        write(LogLevel.ERROR, tag, message, null, details);
    }

    public static void logErrorWithThrowable(String tag, String message, Throwable throwable, Object... details) {
        write(LogLevel.ERROR, tag, message, throwable, details);
    }

    private static void write(LogLevel level, String tag, String message, Throwable throwable, Object... details) {
        if (level.isBelow(CoreApi.getLogLevel())) {
            return;
        }
        StringBuilder text = new StringBuilder(String.valueOf(message));
        if (details != null) {
            for (Object detail : details) {
                text.append(detail);
            }
        }
        String line = throwable != null ? text + "\n" + Log.getStackTraceString(throwable) : text.toString();
        switch (level) {
            case VERBOSE:
                Log.v(tag, line);
                break;
            case DEBUG:
                Log.d(tag, line);
                break;
            case INFO:
                Log.i(tag, line);
                break;
            case WARN:
                Log.w(tag, line);
                break;
            default:
                Log.e(tag, line);
                break;
        }
    }
}
