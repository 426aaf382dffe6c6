/*
 * Immutable call outcome of a code, a message and a delay, built through an AutoValue builder.
 * builder() presets the delay to 0 because the delay is a primitive long, which AutoValue requires
 * to be set before build. Code and message are nullable and stay null when not set.
 */
package app.result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Outcome {
    @NonNull
    public static Builder builder() {
        return new AutoValue_Outcome.Builder().setDelay(0);
    }

    /**
     * Three codes; ProcessingResult.Status2 repeats only OK and BAD_CONFIG.
     */
    public enum Code {OK, BAD_CONFIG, AUTH_ERROR}

    @Nullable
    public abstract Code getCode();

    @Nullable
    public abstract String getMessage();

    @NonNull
    public abstract long getDelay();

    @AutoValue.Builder
    public static abstract class Builder {
        @NonNull
        public abstract Builder setCode(@NonNull Code value);

        @NonNull
        public abstract Builder setMessage(@NonNull String value);

        @NonNull
        public abstract Builder setDelay(long value);

        @NonNull
        public abstract Outcome build();
    }
}
