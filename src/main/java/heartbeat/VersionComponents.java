package heartbeat;

import android.content.Context;

import oa.q_2;

public class VersionComponents {

  /** Factory for creating a component that contains a fixed LibraryVersion value. */
  public static oa.c_2<?> withValue(String libraryName, String version) {
    // The LibraryVersion is built once, here, from fixed values.
    return oa.c_2.l(LibraryVersion.create(libraryName, version), LibraryVersion.class);
  }

  /** Factory for creating a component that contains a LibraryVersion value from a context. */
  public static oa.c_2<?> withContext(String libraryName, Resolver<Context> contextResolver) {
    // The resolver runs inside the factory, so the version comes from the Context the container
    // supplies rather than from one captured here.
    return oa.c_2.m(LibraryVersion.class)
        .b(q_2.k(Context.class))
        .f(
            container ->
                LibraryVersion.create(
                    libraryName,
                    contextResolver.resolve((Context) container.a(Context.class))))
        .d();
  }

  /** Resolves the version name from the provided context. */
  public interface Resolver<T> {

    /** Resolves the version from the given context. */
    String resolve(T t);
  }
}
