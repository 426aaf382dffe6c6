/*
 * Phases of a touch gesture: start, move and end, written by name.
 */
package telemetry;

@SuppressWarnings("unused")
public enum TouchType {TOUCH_START, TOUCH_MOVE, TOUCH_END}
