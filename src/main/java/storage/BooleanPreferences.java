/*
 * Reads a boolean from the class-wide static SharedPreferences, returning defaultValue when the
 * key has no stored value.
 */
package storage;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class BooleanPreferences {
    private static SharedPreferences preferences;

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public static boolean getBoolean(@NonNull final String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
