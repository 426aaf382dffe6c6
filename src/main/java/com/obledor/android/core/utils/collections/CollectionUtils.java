/*
 * Static collection helpers: a predicate filter, plus emptiness checks that delegate to
 * CollectionChecks.
 */
package com.obledor.android.core.utils.collections;

import java.util.ArrayList;
import java.util.Collection;

import util.CollectionChecks;

public class CollectionUtils {
    public static <T> Collection<T> filter(
            Collection<T> col,
            IPredicate<T> predicate) {
        // Copies matching elements into a new ArrayList in iteration order and leaves the input
        // unchanged.
        Collection<T> result = new ArrayList<T>();

        for (T element : col) {
            if (predicate.apply(element)) {
                result.add(element);
            }
        }

        return result;
    }

    public static Boolean isEmpty(Collection<?> collection) {
        return CollectionChecks.isEmpty(collection);
    }

    public static Boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
