// Stand-in for the Ralderel SDK's cookie helpers (vendor code, not served by any registry).
package app.support;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.KeyValueStore;
import com.ralderel.sdk.core.VisitorCookie;

import java.net.HttpCookie;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public final class CookieUtils {

    static final String DEVICE_COOKIE = "x-ralderel-device";

    private CookieUtils() {
    }

    /**
     * The expiry of a cookie with a max age, or null for a session cookie.
     */
    @Nullable
    public static Date getExpiryDate(@NonNull HttpCookie cookie) {
        if (cookie.getMaxAge() < 0) {
            return null;
        }
        return new Date(System.currentTimeMillis() + cookie.getMaxAge() * 1000L);
    }

    /**
     * The given cookies plus the device cookie, when the store holds a device id.
     */
    @NonNull
    public static Set<VisitorCookie> addDeviceCookie(@NonNull KeyValueStore store, @NonNull Set<VisitorCookie> cookies) {
        Set<VisitorCookie> result = new HashSet<>(cookies);
        String deviceId = AppPreferences.getDeviceId(store);
        if (deviceId != null) {
            result.add(new VisitorCookie(DEVICE_COOKIE, deviceId, null));
        }
        return result;
    }

    public static boolean isHttps(@Nullable String url) {
        return url != null && url.toLowerCase(Locale.ROOT).startsWith("https://");
    }

    /**
     * A Set-Cookie value for the cookie, e.g. "name=value; Path=/; Expires=...; Secure".
     */
    @NonNull
    public static String toSetCookieHeader(@NonNull VisitorCookie cookie, boolean secure) {
        StringBuilder header = new StringBuilder();
        header.append(cookie.getName()).append('=').append(cookie.getValue() != null ? cookie.getValue() : "").append("; Path=/");
        if (cookie.getExpiry() != null) {
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            header.append("; Expires=").append(format.format(cookie.getExpiry()));
        }
        if (secure) {
            header.append("; Secure");
        }
        return header.toString();
    }
}
