// Stand-in for the Ralderel SDK's capture state (vendor code, not served by any registry).
package capture;

public enum CaptureState {
    RUNNING,
    PAUSED,
    STOPPED
}
