// Stands in for firebase-common's com.google.firebase.platforminfo.GlobalLibraryVersionRegistrar,
// whose getRegisteredVersions is package-private.
package heartbeat;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class GlobalLibraryVersionRegistrar {

  private static volatile GlobalLibraryVersionRegistrar instance;

  private final Set<LibraryVersion> versions = new HashSet<>();

  private GlobalLibraryVersionRegistrar() {
  }

  public static GlobalLibraryVersionRegistrar getInstance() {
    GlobalLibraryVersionRegistrar local = instance;
    if (local == null) {
      synchronized (GlobalLibraryVersionRegistrar.class) {
        local = instance;
        if (local == null) {
          instance = local = new GlobalLibraryVersionRegistrar();
        }
      }
    }
    return local;
  }

  /**
   * Always empty: this stub lacks firebase-common's registerVersion, which fills the set.
   */
  Set<LibraryVersion> getRegisteredVersions() {
    synchronized (versions) {
      return Collections.unmodifiableSet(new HashSet<>(versions));
    }
  }
}
