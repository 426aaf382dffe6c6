// Stand-in for the Ralderel SDK's JSON helpers (vendor code, not served by any registry).
package app.support;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonUtils {

    private JsonUtils() {
    }

    /**
     * The string under key, or null when the key is missing or holds JSON null.
     */
    @Nullable
    public static String getStringOrNull(JSONObject json, String key) {
        if (json == null || !json.has(key) || json.isNull(key)) {
            return null;
        }
        return json.optString(key, null);
    }

    /**
     * The string at index, or null when the index is out of range or holds JSON null.
     */
    @Nullable
    public static String getStringAt(JSONArray array, int index) {
        if (array == null || index < 0 || index >= array.length() || array.isNull(index)) {
            return null;
        }
        return array.optString(index, null);
    }
}
