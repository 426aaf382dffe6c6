// Stand-in for the Ralderel SDK's person value (vendor code, not served by any registry).
package model;

import androidx.annotation.Nullable;

/**
 * The person the SDK page is signed in as.
 */
public class Person {

    @Nullable public final String id;
    @Nullable public final String displayName;

    public Person(@Nullable String id, @Nullable String displayName) {
        this.id = id;
        this.displayName = displayName;
    }
}
