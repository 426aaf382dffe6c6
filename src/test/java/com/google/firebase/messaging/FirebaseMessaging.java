// Test-scope stand-in for Firebase Cloud Messaging's entry point (firebase-messaging 22.0.0), which
// cannot start on the host JVM: its FirebaseApp and components come from the merged library
// manifests and the project's google-services settings, and its tokens from Google Play services.
// Here, as on a device without Play services, the settings are kept and every call to the
// messaging service fails with SERVICE_NOT_AVAILABLE. Only the members the app calls.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public class FirebaseMessaging {

    /**
     * Created by the first getInstance call and reused afterwards, so the auto-init flag one
     * caller sets is what later callers read.
     */
    private static FirebaseMessaging instance;

    private boolean autoInitEnabled;

    /**
     * Synchronized, so callers racing on the first call all get the same instance.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }

    /**
     * Returns a task that is already complete and failed with an IOException carrying
     * SERVICE_NOT_AVAILABLE; success listeners never run.
     */
    public Task<String> getToken() {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    /**
     * The topic is ignored, and the result fails the same way as getToken.
     */
    public Task<Void> subscribeToTopic(String topic) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
