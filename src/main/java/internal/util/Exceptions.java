package internal.util;

/**
 * Utility class to map and propagate exceptions.
 * 
 */
public final class Exceptions {

    /**
     * Shared sentinel. Being stackless, it is cheap to create and carries no misleading trace.
     */
    public static final Throwable NO_FURTHER_EXCEPTIONS = new StacklessThrowable();

    public static NullPointerException nullPointer(String paramName) {
        return new NullPointerException(messageForNull(paramName));
    }

    public static String messageForNull(String paramName) {
        return paramName + " " +
                "Null values are generally not allowed in 3.x operators and sources.";
    }

    /**
     * Rethrows an {@code Error}, returns a {@code RuntimeException} as is and
     * wraps any other {@code Throwable} into a {@code RuntimeException}.
     */
    public static RuntimeException propagate(Throwable t) {
        // Errors are thrown here and never returned, so callers can write "throw propagate(t)" for
        // every other case.
        if (t instanceof Error) {
            throw (Error) t;
        }
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        return new RuntimeException(t);
    }
    
    static final class StacklessThrowable extends Throwable {
        private static final long serialVersionUID = -4649703670690200604L;

        StacklessThrowable() {
            super("No further exceptions");
        }
        @Override
        public Throwable fillInStackTrace() {
            // Skipping stack capture is what keeps this type cheap.
            return this;
        }
    }

}
