package app.call;

import com.opentok.android.Publisher;

/**
 * Different camera capture resolutions.
 */
public enum VideoResolution {
    /**
     * Order is kept apart from the capture setting, which toCaptureResolution maps.
     */
    LOW,
    MEDIUM,
    HIGH;

    /**
     * Converts {@link VideoResolution} to {@link Publisher.CameraCaptureResolution}.
     *
     * @return an enum entry of {@link Publisher.CameraCaptureResolution} aligned with this enum entry's priority. If no entry
     * fits the provided resolution, then {@link Publisher.CameraCaptureResolution#HIGH} is returned.
     */
    public Publisher.CameraCaptureResolution toCaptureResolution() {
        switch (this) {
            case LOW:
                return Publisher.CameraCaptureResolution.LOW;
            case MEDIUM:
                return Publisher.CameraCaptureResolution.MEDIUM;
            case HIGH:
                return Publisher.CameraCaptureResolution.HIGH;
            // Unreachable while all three constants are handled; kept for the compiler and returns
            // HIGH.
            default:
                return Publisher.CameraCaptureResolution.HIGH;
        }
    }
}
