package heartbeat;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class VersionComponents {

  /** Factory for creating a component that contains a fixed LibraryVersion value. */
  public static Component<?> withValue(String libraryName, String version) {
    // The LibraryVersion is built once, here, from fixed values.
    return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
  }

  /** Factory for creating a component that contains a LibraryVersion value from a context. */
  public static Component<?> withContext(String libraryName, Resolver<Context> contextResolver) {
    // The resolver runs inside the factory, so the version comes from the Context the container
    // supplies rather than from one captured here.
    return Component.intoSetBuilder(LibraryVersion.class)
        .add(Dependency.required(Context.class))
        .factory(
            container ->
                LibraryVersion.create(
                    libraryName,
                    contextResolver.resolve(container.get(Context.class))))
        .build();
  }

  /** Resolves the version name from the provided context. */
  public interface Resolver<T> {

    /** Resolves the version from the given context. */
    String resolve(T t);
  }
}
