package internal.util;

/**
 * Utility methods to compute certain capacities.
 * 
 */
public final class Capacities {

    /**
     * Find a power of 2 >= capacity.
     * 
     * @param capacity
     *            the capacity >= 0
     * @return the next power of 2 or capacity
     */
    public static int tableSizeFor(int capacity) {
        // 16 gives 16 and 17 gives 32; 0 and 1 both give 1.
        return 1 << (32 - Integer.numberOfLeadingZeros(capacity - 1));
    }

}
