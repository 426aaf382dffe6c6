/*
 * Device form factors, written by enum name in device information JSON.
 */
package telemetry;

@SuppressWarnings("unused")
public enum DeviceCategory {PHONE, TABLET}
