// Stand-in for the APIGuard bot-defence SDK (proprietary, not served). It provides no protection:
// initialize always reports a failure, generateHeaders adds no headers and analyzeResponse
// records nothing, so the app runs as it does when the SDK cannot start.
package com.apiguard3;

import android.app.Application;

import java.security.cert.Certificate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class APIGuard {

    public interface InitializationCallback {
        void onInitializationSuccess();

        void onInitializationFailure(String error);

        void checkCertificates(List<Certificate> certs, String info);

        void log(String message);
    }

    private static APIGuard sharedInstance;

    public static synchronized APIGuard getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new APIGuard();
        }
        return sharedInstance;
    }

    public void initialize(Application application, InitializationCallback callback, int configResourceId, String appId) {
        if (callback != null) {
            callback.onInitializationFailure("APIGuard SDK is not part of this build");
        }
    }

    public Map<String, String> generateHeaders(String url, String method, byte[] body, Map<String, String> requestHeaders) {
        return new HashMap<>();
    }

    public void analyzeResponse(String url, Map<String, List<String>> responseHeaders, byte[] body, int statusCode) {
    }
}
