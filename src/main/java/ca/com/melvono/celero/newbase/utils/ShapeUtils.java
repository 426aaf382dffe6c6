/*
 * Static helpers around the shared APIGuard instance: extra request headers for a user id, passing
 * a response's headers and status code back to it, and flattening multi-valued headers into single
 * strings.
 */
package ca.com.melvono.celero.newbase.utils;

import com.apiguard3.APIGuard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShapeUtils {
    public static HashMap<String, String> getExtraHeaders(String userId) {
        // If generateHeaders returns anything but a HashMap, this cast throws ClassCastException.
        return (HashMap<String, String>) APIGuard.getSharedInstance().generateHeaders(userId,null, null,null);
    }

    public static Map<String, String> headersMultiMap(Map<String, List<String>> responseHeaders) {
        Map<String, String> headersMultiMap = new HashMap<>();
        // A null map yields an empty map rather than null.
        if (responseHeaders != null) {
            for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
                // Values join with bare commas, so ["a", "b"] becomes "a,b".
                headersMultiMap.put(entry.getKey(), android.text.TextUtils.join(",",entry.getValue()));
            }
        }
        return headersMultiMap;
    }

    public static void parseResponse(Map<String, List<String>> responseHeaders, String userName, int statusCode) {
        APIGuard.getSharedInstance().analyzeResponse(userName,responseHeaders,null,statusCode);
    }
}
