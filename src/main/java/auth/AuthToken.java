/*
 * Wraps a nullable token string as a value: two instances are equal when their tokens are equal,
 * including when both are null, and hashCode and toString use the same field.
 */
package auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Objects;

public class AuthToken {

    @Nullable
    private String token;

    public AuthToken(@Nullable final String token) {
        this.token = token;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // The instanceof test also returns false for a null argument.
        if (!(o instanceof AuthToken)) return false;

        AuthToken other = (AuthToken) o;
        return Objects.equal(token, other.token);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(token);
    }

    @NonNull
    @Override
    public String toString() {
        return Objects.toStringHelper(this)
            .add("token", token)
            .toString();
    }
}
