/*
 * Builds a heartbeat string of name/version entries. The versions injected as a set when the
 * component is created are joined once in the constructor. Any versions held by the global
 * registrar are appended on each getHeartbeatInfo call, so registrations made after construction
 * still appear.
 */
package heartbeat;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class HeartbeatInfoImpl implements HeartbeatInfo {

  private final String libraryInfo;
  private final GlobalLibraryVersionRegistrar store;

  HeartbeatInfoImpl(Set<LibraryVersion> libraryVersions, GlobalLibraryVersionRegistrar store) {
    this.libraryInfo = joinLibraries(libraryVersions);
    this.store = store;
  }

  /** Returns the component that provides this info from the registered library versions. */
  public static Component<HeartbeatInfo> component() {
    return Component.builder(HeartbeatInfo.class)
        .add(Dependency.setOf(LibraryVersion.class))
        .factory(container -> create(container))
        .build();
  }

  private static HeartbeatInfo create(ComponentContainer container) {
    return new HeartbeatInfoImpl(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
  }

  /**
   * Joins entries as name/version separated by single spaces, in the set's iteration order and
   * with no trailing space; {a 1, b 2} gives "a/1 b/2", and an empty set gives an empty string.
   */
  private static String joinLibraries(Set<LibraryVersion> input) {
    StringBuilder builder = new StringBuilder();
    for (Iterator<LibraryVersion> iterator = input.iterator(); iterator.hasNext(); ) {
      LibraryVersion libraryVersion = iterator.next();
      builder.append(libraryVersion.getLibraryName()).append('/').append(libraryVersion.getVersion());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  @Override
  public String getHeartbeatInfo() {
    // The separating space is added only when the registrar has entries, so the result never ends
    // in a dangling space.
    if (store.getRegisteredVersions().isEmpty()) {
      return libraryInfo;
    } else {
      return libraryInfo + " " + joinLibraries(store.getRegisteredVersions());
    }
  }
}
