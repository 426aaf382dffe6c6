/*
 * Builds the TLS pieces for the service connections from certificates bundled in the app's assets.
 * It offers two things: an OkHttp CertificatePinner for the host of the session's project
 * endpoint, and a socket factory with its trust manager chosen by the configured pinning mode.
 * Both read the assets again on every call through loadCertificates, which skips unreadable files
 * instead of failing. The singleton holds no state of its own, and the endpoint and pinning mode
 * are read from SessionInformation and ConfigData each time a method is called.
 */
package com.obledor.android.core.utils;

import android.content.res.AssetManager;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CoreConfigurationObject;
import com.obledor.android.core.model.database.SessionInformation;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;

/**
 * TLS settings of the service connections. The server certificates the app pins are the X.509
 * files (PEM or DER) in the assets folder "certificates".
 */
public class SSLSocketUtils {

    private static final String TAG = "SSLSocketUtils";
    /**
     * This is a path relative to the assets root, and every file listed in it is parsed as a
     * certificate.
     */
    public static final String CERTIFICATES_ASSETS_FOLDER = "certificates";

    /**
     * Created lazily by getInstance and never reset.
     */
    private static SSLSocketUtils instance;

    /**
     * synchronized so that two threads making the first call at the same time still end up with a
     * single instance.
     */
    public static synchronized SSLSocketUtils getInstance() {
        if (instance == null) {
            instance = new SSLSocketUtils();
        }
        return instance;
    }

    /**
     * Socket factory and trust manager for one connection.
     */
    public static class SSLSocketInfo {
        private final SSLSocketFactory sslSocketFactory;
        private final X509TrustManager trustManager;

        public SSLSocketInfo(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
        }

        public SSLSocketFactory getSslSocketFactory() {
            return sslSocketFactory;
        }

        public X509TrustManager getTrustManager() {
            return trustManager;
        }
    }

    /**
     * Pins the project endpoint's host to the public keys of the bundled certificates. With no
     * bundled certificate nothing is pinned.
     */
    public CertificatePinner buildCertificatePinner() {
        CertificatePinner.Builder builder = new CertificatePinner.Builder();
        // If the endpoint does not parse as an http or https URL, no pin is added and the built
        // pinner checks nothing.
        HttpUrl endpoint = HttpUrl.parse(SessionInformation.getSingleton().getProjectEndpoint());
        if (endpoint != null) {
            for (X509Certificate certificate : loadCertificates()) {
                // Every certificate adds another accepted SHA-256 public-key pin for the same
                // host, and a connection passes if any one of them matches; for example, two
                // bundled files give two pins, and either one is enough.
                builder.add(endpoint.host(), CertificatePinner.pin(certificate));
            }
        }
        return builder.build();
    }

    /**
     * Socket settings for the pinning mode the configuration holds.
     */
    public SSLSocketInfo getSSLSocket() {
        return getSSLSocket(ConfigData.getPinningMode());
    }

    /**
     * The system's trusted authorities, plus the bundled certificates unless the mode is None (so a
     * pinned server whose certificate is self-signed can be reached). Null when TLS cannot be set
     * up.
     */
    public SSLSocketInfo getSSLSocket(CoreConfigurationObject.PinningMode pinningMode) {
        try {
            // In None mode the list stays empty, so keyStore stays null below and only the system
            // authorities are trusted.
            List<X509Certificate> certificates = pinningMode == CoreConfigurationObject.PinningMode.None
                    ? new ArrayList<>() : loadCertificates();

            // A null key store is passed to TrustManagerFactory.init, which then falls back to the
            // platform's default trusted authorities.
            KeyStore keyStore = null;
            if (!certificates.isEmpty()) {
                keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                // load(null, null) creates an empty in-memory key store; setCertificateEntry
                // throws on a key store that has not been loaded.
                keyStore.load(null, null);
                // A single counter runs across both loops so that every alias is unique; for
                // example, two bundled certificates become pinned0 and pinned1, and the system
                // authorities follow as system2, system3 and so on.
                int i = 0;
                for (X509Certificate certificate : certificates) {
                    keyStore.setCertificateEntry("pinned" + i++, certificate);
                }
                // The system authorities stay trusted beside the bundled ones.
                for (X509Certificate certificate : systemTrustManager(null).getAcceptedIssuers()) {
                    keyStore.setCertificateEntry("system" + i++, certificate);
                }
            }

            // With a non-null key store, the manager trusts exactly the entries added above and
            // nothing else.
            X509TrustManager trustManager = systemTrustManager(keyStore);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers means no client certificate is offered, and a null SecureRandom lets
            // the provider use its default.
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            return new SSLSocketInfo(sslContext.getSocketFactory(), trustManager);
        } catch (GeneralSecurityException | IOException e) {
            LogUtils.e(TAG, "Error building the SSL socket", e);
            return null;
        }
    }

    /**
     * Returns the first X509TrustManager the factory produces; a null key store gives the platform
     * default trust.
     */
    private static X509TrustManager systemTrustManager(KeyStore keyStore) throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(keyStore);
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new GeneralSecurityException("No X509TrustManager");
    }

    private List<X509Certificate> loadCertificates() {
        List<X509Certificate> certificates = new ArrayList<>();
        try {
            AssetManager assets = CoreApplicationClass.getInstance().getContext().getAssets();
            String[] files = assets.list(CERTIFICATES_ASSETS_FOLDER);
            if (files == null) {
                return certificates;
            }
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            // A bad file is logged and skipped while the other files still load;
            // generateCertificates returns every certificate in a file, so a PEM bundle can add
            // several.
            for (String file : files) {
                try (InputStream in = assets.open(CERTIFICATES_ASSETS_FOLDER + "/" + file)) {
                    for (Certificate certificate : factory.generateCertificates(in)) {
                        // The cast holds because the factory was created for X.509.
                        certificates.add((X509Certificate) certificate);
                    }
                } catch (IOException | GeneralSecurityException e) {
                    LogUtils.e(TAG, "Error reading certificate " + file, e);
                }
            }
        } catch (IOException | GeneralSecurityException e) {
            LogUtils.e(TAG, "Error reading the bundled certificates", e);
        }
        return certificates;
    }
}
