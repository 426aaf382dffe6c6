package heartbeat;

import java.util.Iterator;
import java.util.Set;

import oa.q_2;

public class HeartbeatInfoImpl implements HeartbeatInfo {

  private final String libraryInfo;
  private final StatusCallback store;

  /**
   * The library list is joined once here; versions on store are read again on every
   * getHeartbeatInfo call.
   */
  HeartbeatInfoImpl(Set<LibraryVersion> libraryVersions, StatusCallback store) {
    this.libraryInfo = joinLibraries(libraryVersions);
    this.store = store;
  }

  /** Returns the component that provides this info from the registered library versions. */
  public static oa.c_2<HeartbeatInfo> component() {
    return oa.c_2.c(HeartbeatInfo.class)
        .b(q_2.o(LibraryVersion.class))
        .f(container -> create(container))
        .d();
  }

  private static HeartbeatInfo create(oa.d_2 container) {
    return new HeartbeatInfoImpl(container.d(LibraryVersion.class), StatusCallback.getInstance());
  }

  /**
   * Writes each entry as name/version, separated by single spaces in set iteration order, e.g. a/1
   * b/2; an empty set gives an empty string.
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
    // The space and store versions are appended only when there are some, so no trailing space
    // appears.
    if (store.getRegisteredVersions().isEmpty()) {
      return libraryInfo;
    } else {
      return libraryInfo + " " + joinLibraries(store.getRegisteredVersions());
    }
  }
}
