package app.call;

/**
 * Different audio output types.
 */
public enum AudioOutput {
    /**
     * Earpiece and Bluetooth both route to the handset for calls.
     */
    EARPIECE,
    SPEAKER,
    BLUETOOTH
}
