// Stand-in for the Ralderel SDK's optional pixel value (vendor code, not served by any registry).
package model;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An int that may be unset, as the page sends for overlay level and offsets.
 */
public final class Anchor {

    public static final Anchor UNSET = new Anchor(false, 0);

    private final boolean set;
    private final int value;

    private Anchor(boolean set, int value) {
        this.set = set;
        this.value = value;
    }

    public static Anchor of(int value) {
        return new Anchor(true, value);
    }

    public static Anchor fromJson(@NonNull JSONObject json, String key) {
        return json.has(key) && !json.isNull(key) ? of(json.optInt(key)) : UNSET;
    }

    public boolean isSet() {
        return set;
    }

    public int getValue() {
        return value;
    }

    public void putInto(JSONObject json, String key) throws JSONException {
        if (set) {
            json.put(key, value);
        }
    }
}
