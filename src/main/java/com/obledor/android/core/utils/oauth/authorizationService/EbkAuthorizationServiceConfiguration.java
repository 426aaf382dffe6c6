/*
 * Extends AppAuth's service configuration with the userinfo endpoint taken from the discovery
 * document. fetchFromUrl checks its arguments and starts a ConfigurationRetrievalAsyncTask. In the
 * background, the task opens a connection through the supplied ConnectionBuilder, reads the whole
 * response with readStream, and parses it into a discovery document and then a configuration. Each
 * failure is turned into an AuthorizationException. onPostExecute then hands either the
 * configuration or that exception to the EbkRetrieveConfigurationCallback, never both.
 */
package com.obledor.android.core.utils.oauth.authorizationService;

import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.AuthorizationServiceDiscovery;
import net.openid.appauth.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

import net.openid.appauth.connectivity.ConnectionBuilder;
import net.openid.appauth.internal.Logger;

public class EbkAuthorizationServiceConfiguration extends AuthorizationServiceConfiguration {

    /**
     * Null when the discovery document has no userinfo endpoint, so createUserInfoRequest can
     * build a request with a null endpoint.
     */
    public final String userInfoEndpoint;

    public EbkAuthorizationServiceConfiguration(@NonNull AuthorizationServiceDiscovery discoveryDoc) {
        super(discoveryDoc);
        this.userInfoEndpoint = discoveryDoc.getUserinfoEndpoint() != null ? discoveryDoc.getUserinfoEndpoint().toString() : null;
    }

    public String getUserInfoEndpoint() {
        return userInfoEndpoint;
    }

    /**
     * Used in finally blocks, where a close failure must not replace the result or the original
     * exception.
     */
    public static void closeSilently(InputStream in) {
        try {
            if (in != null) {
                in.close();
            }
        } catch (IOException ignored) {
        }
    }

    public static String readStream(InputStream stream) throws IOException {
        // No charset is given, so bytes are decoded with the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        char[] buffer = new char[1024];
        StringBuilder builder = new StringBuilder();
        int read;
        // Reads up to 1024 chars at a time. For example, a 2500-char document arrives as chunks of
        // 1024, 1024 and 452 before read returns -1.
        while ((read = reader.read(buffer)) != -1) {
            builder.append(buffer, 0, read);
        }
        return builder.toString();
    }

    public static void fetchFromUrl(@NonNull Uri openIDConnectDiscoveryUri,
                                    @NonNull EbkRetrieveConfigurationCallback callback,
                                    @NonNull ConnectionBuilder connectionBuilder) {
        // These checks throw immediately on the calling thread, before any background work starts.
        Preconditions.checkNotNull(openIDConnectDiscoveryUri, "openIDConnectDiscoveryUri cannot be null");
        Preconditions.checkNotNull(callback, "callback cannot be null");
        Preconditions.checkNotNull(connectionBuilder, "connectionBuilder must not be null");
        new ConfigurationRetrievalAsyncTask(
                openIDConnectDiscoveryUri,
                callback,
                connectionBuilder)
                .execute();
    }

    public interface EbkRetrieveConfigurationCallback {
        void onFetchConfigurationCompleted(
                @Nullable EbkAuthorizationServiceConfiguration serviceConfiguration,
                @Nullable AuthorizationException ex);
    }

    /**
     * Each instance can be executed only once, per AsyncTask rules. fetchFromUrl creates a new one
     * for every call.
     */
    public static class ConfigurationRetrievalAsyncTask
            extends AsyncTask<Void, Void, EbkAuthorizationServiceConfiguration> {

        public final Uri discoveryUri;
        public final ConnectionBuilder connectionBuilder;
        public final EbkRetrieveConfigurationCallback callback;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask orders these two steps,
         * so the error set in the background is visible when the result is delivered.
         */
        public AuthorizationException authException;

        public ConfigurationRetrievalAsyncTask(Uri discoveryUri,
                                               EbkRetrieveConfigurationCallback callback,
                                               ConnectionBuilder connectionBuilder) {
            this.discoveryUri = discoveryUri;
            this.connectionBuilder = connectionBuilder;
            this.callback = callback;
            this.authException = null;
        }

        @Override
        public final EbkAuthorizationServiceConfiguration doInBackground(Void... voids) {
            EbkAuthorizationServiceConfiguration config = null;
            InputStream is = null;
            try {
                // The ConnectionBuilder decides how the connection is opened, for example with a
                // custom socket factory.
                HttpURLConnection conn = connectionBuilder.openConnection(discoveryUri);
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.connect();
                is = conn.getInputStream();
                // The full body must be read before parsing, because JSONObject needs the complete
                // text.
                JSONObject json = new JSONObject(readStream(is));
                AuthorizationServiceDiscovery discoveryDoc =
                        new AuthorizationServiceDiscovery(json);
                config = new EbkAuthorizationServiceConfiguration(discoveryDoc);
            } catch (IOException ex) {
                Logger.warnWithStack(ex, "Network error when retrieving discovery document");
                authException = AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.NETWORK_ERROR, ex);
            } catch (JSONException ex) {
                Logger.warnWithStack(ex, "Error parsing discovery document");
                authException =
                        AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR, ex);
            } catch (AuthorizationServiceDiscovery.MissingArgumentException ex) {
                Logger.warnWithStack(ex, "Malformed discovery document");
                authException =
                        AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.INVALID_DISCOVERY_DOCUMENT, ex);
            } finally {
                // Runs on success and on each caught failure; the stream is still null if opening
                // or connecting failed.
                closeSilently(is);
            }
            return config;
        }

        @Override
        public final void onPostExecute(EbkAuthorizationServiceConfiguration serviceConfiguration) {
            // The exception takes precedence, so the callback receives either a configuration or
            // an error, not both.
            if (authException != null) {
                callback.onFetchConfigurationCompleted(null, authException);
            } else {
                callback.onFetchConfigurationCompleted(serviceConfiguration, null);
            }
        }
    }
}
