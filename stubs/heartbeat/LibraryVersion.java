// Stands in for firebase-common's package-private com.google.firebase.platforminfo.LibraryVersion.
package heartbeat;

public final class LibraryVersion {

  private final String libraryName;
  private final String version;

  private LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    this.version = version;
  }

  /**
   * Null names pass here; firebase-common's AutoValue class throws NullPointerException on them.
   */
  static LibraryVersion create(String libraryName, String version) {
    return new LibraryVersion(libraryName, version);
  }

  public String getLibraryName() {
    return libraryName;
  }

  public String getVersion() {
    return version;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof LibraryVersion)) {
      return false;
    }
    LibraryVersion other = (LibraryVersion) o;
    return libraryName.equals(other.libraryName) && version.equals(other.version);
  }

  @Override
  public int hashCode() {
    return libraryName.hashCode() * 31 + version.hashCode();
  }
}
