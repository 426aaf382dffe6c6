/*
 * Tells whether a list or map has no elements, treating null the same as empty; the not-empty
 * forms are plain negations.
 */
package ca.com.melvono.celero.utils;

import java.util.Collection;
import java.util.Map;

/**
 * Null-safe emptiness checks for the lists and maps the screens receive from the services.
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }
}
