// Stand-in for the Ralderel SDK's default key-value store (vendor code, not served by any registry).
package support;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.KeyValueStore;

/**
 * Keeps the values in the app's private shared preferences.
 */
public class DefaultKeyValueStore implements KeyValueStore {

    private final SharedPreferences preferences;

    public DefaultKeyValueStore(@NonNull Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences("com.ralderel.sdk.store", Context.MODE_PRIVATE);
    }

    @Override
    public void putValue(@NonNull String key, @Nullable String value) {
        preferences.edit().putString(key, value).apply();
    }

    @Nullable
    @Override
    public String getValue(@NonNull String key) {
        return preferences.getString(key, null);
    }
}
