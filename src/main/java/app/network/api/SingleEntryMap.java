/*
 * Builds a new mutable raw HashMap holding exactly one key-value pair.
 */
package app.network.api;

import java.util.HashMap;

public final class SingleEntryMap {

    static public HashMap singletonMap(String key, String value) {
        HashMap result = new HashMap();
        result.put(key, value);
        return result;
    }
}
