/*
 * One static check that treats a null collection the same as an empty one.
 */
package util;

import java.util.Collection;

/**
 * Null-safe collection checks.
 */
public final class CollectionChecks {

    private CollectionChecks() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
