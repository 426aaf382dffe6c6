/*
 * Immutable processing result that wraps an optional Outcome together with a message, a detail, a
 * status and a request id, built through an AutoValue builder. Every property is nullable, so
 * build succeeds even with nothing set and any unset property reads as null. The setters take
 * non-null values, so a property is left unset instead of being set to null.
 */
package app.result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ProcessingResult {
    @NonNull
    public static Builder builder() {
        return new AutoValue_ProcessingResult.Builder();
    }

    /**
     * Only two statuses; an authentication failure can only be shown through the Outcome code
     * AUTH_ERROR.
     */
    public enum Status2 {OK, BAD_CONFIG}

    @Nullable
    public abstract Outcome getOutcome();

    @Nullable
    public abstract String getMessage();

    @Nullable
    public abstract String getDetail();

    @Nullable
    public abstract Status2 getStatus();

    @Nullable
    public abstract String getRequestId();


    @AutoValue.Builder
    public static abstract class Builder {
        @NonNull
        public abstract Builder setOutcome(@NonNull Outcome value);

        @NonNull
        public abstract Builder setMessage(@NonNull String value);

        @NonNull
        public abstract Builder setDetail(@NonNull String value);

        @NonNull
        public abstract Builder setStatus(@NonNull Status2 value);

        @NonNull
        public abstract Builder setRequestId(@NonNull String value);

        @NonNull
        public abstract ProcessingResult build();
    }
}
