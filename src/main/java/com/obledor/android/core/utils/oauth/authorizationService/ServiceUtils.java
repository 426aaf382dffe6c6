/*
 * Provides two static helpers for the OAuth flow. One makes a random URL-safe state string; the
 * other opens an HttpURLConnection for a Uri and, for HTTPS, attaches an SSL socket factory from
 * SSLSocketUtils. Which factory is used depends on the session's self-signed CA setting.
 */
package com.obledor.android.core.utils.oauth.authorizationService;

import android.net.Uri;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.obledor.android.core.model.database.CoreConfigurationObject;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.utils.SSLSocketUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;

public class ServiceUtils {

    public static String generateRandomState() {
        SecureRandom sr;
        sr = new SecureRandom();
        byte[] random = new byte[16];
        sr.nextBytes(random);
        // 16 random bytes are 128 bits; unpadded Base64 needs ceil(128/6) = 22 characters.
        // URL_SAFE uses - and _ so the value can go straight into a query string.
        return android.util.Base64.encodeToString(random, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    @NonNull
    public static HttpURLConnection getOpenConnection(Uri url) throws IOException {
        URL authEndpoint = new URL(url.toString());
        HttpURLConnection urlConnection = (HttpURLConnection) authEndpoint.openConnection();
        // Plain HTTP connections are returned unchanged. The connection is only opened here, not
        // connected, so the caller can still set the method and headers.
        if (urlConnection instanceof HttpsURLConnection) {
            SSLSocketUtils.SSLSocketInfo info;
            boolean bypass = SessionInformation.getSingleton().isToBypassSelfSignedCA();
            // When the session flag is set, the socket comes from PinningMode.None; otherwise the
            // default pinning configuration of SSLSocketUtils is used.
            if (bypass)
                info = SSLSocketUtils.getInstance().getSSLSocket(CoreConfigurationObject.PinningMode.None);
            else {
                info = SSLSocketUtils.getInstance().getSSLSocket();
            }

            HttpsURLConnection authUrlConnection = (HttpsURLConnection) urlConnection;
            authUrlConnection.setSSLSocketFactory(info.getSslSocketFactory());
            urlConnection = authUrlConnection;
        }
        return urlConnection;
    }

}
