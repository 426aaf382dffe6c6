/*
 * Session states: initializing, ready for use, or in error.
 */
package telemetry;

@SuppressWarnings("unused")
public enum SessionState {
 INIT,
 READY,
 ERROR
}
