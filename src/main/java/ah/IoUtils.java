package ah;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public final class IoUtils {
    /**
     * Closes the closeable; if a cause is given, a failure to close is added to it as suppressed.
     */
    public static final void closeWithSuppression(Closeable $this$closeWithSuppression, Throwable cause) {
        try {
            if ($this$closeWithSuppression == null) {
                return;
            }
            if (cause == null) {
                $this$closeWithSuppression.close();
                return;
            }
            try {
                $this$closeWithSuppression.close();
            } catch (Throwable suppressor) {
                ExceptionsKt.addSuppressed(cause, suppressor);
            }
        } catch (Throwable undeclared) {
            // Lets a checked close failure escape without a throws clause.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable is rethrown unchanged; the return type only lets
        // callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
