// Stand-in for the Ralderel SDK's stored visitor values (vendor code, not served by any registry).
package app.support;

import androidx.annotation.Nullable;

import com.ralderel.sdk.core.KeyValueStore;

public final class AppPreferences {

    private static final String STORED_ID = "ralderel.visitor.id";
    private static final String STORED_NAME = "ralderel.visitor.name";
    private static final String DEVICE_ID = "ralderel.device.id";

    private AppPreferences() {
    }

    @Nullable
    public static String getStoredId(KeyValueStore store) {
        return store.getValue(STORED_ID);
    }

    public static void setStoredId(KeyValueStore store, @Nullable String id) {
        store.putValue(STORED_ID, id);
    }

    @Nullable
    public static String getStoredName(KeyValueStore store) {
        return store.getValue(STORED_NAME);
    }

    public static void setStoredName(KeyValueStore store, @Nullable String name) {
        store.putValue(STORED_NAME, name);
    }

    @Nullable
    public static String getDeviceId(KeyValueStore store) {
        return store.getValue(DEVICE_ID);
    }

    public static void setDeviceId(KeyValueStore store, @Nullable String deviceId) {
        store.putValue(DEVICE_ID, deviceId);
    }
}
