package telemetry;

/**
 * The state of this application
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public enum AppState {
 // Each WILL_ state comes before its settled state, then WILL_TERMINATE.
 WILL_GO_FOREGROUND,
 FOREGROUND,
 WILL_GO_BACKGROUND,
 BACKGROUND,
 WILL_TERMINATE
}
