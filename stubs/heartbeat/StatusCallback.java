// Stands in for firebase-common's com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar,
// whose getRegisteredVersions is package-private.
package heartbeat;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class StatusCallback {

  private static volatile StatusCallback instance;

  private final Set<LibraryVersion> versions = new HashSet<>();

  private StatusCallback() {
  }

  public static StatusCallback getInstance() {
    StatusCallback local = instance;
    if (local == null) {
      synchronized (StatusCallback.class) {
        local = instance;
        if (local == null) {
          instance = local = new StatusCallback();
        }
      }
    }
    return local;
  }

  Set<LibraryVersion> getRegisteredVersions() {
    synchronized (versions) {
      return Collections.unmodifiableSet(new HashSet<>(versions));
    }
  }
}
