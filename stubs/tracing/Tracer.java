// Stand-in for the Ralderel SDK's trace log (vendor code, not served by any registry).
package tracing;

import com.ralderel.sdk.core.CoreApi;

import app.support.Logger;

public final class Tracer {

    private Tracer() {
    }

    /**
     * Logs the message when tracing is on (CoreApi.traceEnabled).
     */
    public static void log(String message) {
        if (CoreApi.traceEnabled) {
            Logger.logInfo("Tracer", message);
        }
    }
}
