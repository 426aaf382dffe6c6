/*
 * Immutable snapshot of device, operating system, application and SDK descriptors. It is assembled
 * only through the nested builder and serialized to a flat JSON object whose keys match the field
 * names.
 */
package telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds information about the current mobile device.
 */
@SuppressWarnings("WeakerAccess")
public class DeviceInfo {

  public final String name;
  public final String model;
  public final String systemName;
  public final String systemVersion;
  public final String deviceUuid;
  public final DeviceCategory deviceCategory;
  public final String applicationName;
  public final String applicationDisplayName;
  public final String applicationVersion;
  public final String applicationVersionCode;
  public final String sdkVersion;

  /**
   * Private, so instances come only from DeviceInfoBuilder.build, which passes every field through
   * unchanged, including nulls for setters never called.
   */
  private DeviceInfo(
    final String name,
    final String model,
    final String systemName,
    final String systemVersion,
    final String deviceUuid,
    final DeviceCategory deviceCategory,
    final String applicationName,
    final String applicationDisplayName,
    final String applicationVersion,
    final String applicationVersionCode,
    final String sdkVersion) {

    this.name = name;
    this.model = model;
    this.systemName = systemName;
    this.systemVersion = systemVersion;
    this.deviceUuid = deviceUuid;
    this.deviceCategory = deviceCategory;
    this.applicationName = applicationName;
    this.applicationDisplayName = applicationDisplayName;
    this.applicationVersion = applicationVersion;
    this.applicationVersionCode = applicationVersionCode;
    this.sdkVersion = sdkVersion;
  }

  /**
   * String fields left null are dropped from the output, since JSONObject.put with a null value
   * removes the key.
   */
  public JSONObject toJson() {
    try {
      final JSONObject json = new JSONObject();
      json.put("name", this.name);
      json.put("model", this.model);
      json.put("systemName", this.systemName);
      json.put("systemVersion", this.systemVersion);
      json.put("deviceUuid", this.deviceUuid);
      // deviceCategory must be set: a null category throws NullPointerException here, which the
      // catch below does not intercept.
      json.put("deviceCategory", this.deviceCategory.name());
      json.put("applicationName", this.applicationName);
      json.put("applicationDisplayName", this.applicationDisplayName);
      json.put("applicationVersion", this.applicationVersion);
      json.put("applicationVersionCode", this.applicationVersionCode);
      json.put("sdkVersion", this.sdkVersion);
      return json;
    } catch (final JSONException ex) {
      // Wraps the checked JSONException from put as an unchecked exception, so callers need no
      // throws clause.
      throw new IllegalArgumentException("Invalid device information!?!", ex);
    }
  }

  /**
   * Mutable collector of DeviceInfo fields. Each setter stores one value and returns this for
   * chaining; calls may come in any order, and the last call for a field wins.
   */
  public static class DeviceInfoBuilder {

    /**
     * All fields start null and stay so unless their setter is called.
     */
    private String name;
    private String model;
    private String systemName;
    private String systemVersion;
    private String deviceUuid;
    private DeviceCategory deviceCategory;
    private String applicationName;
    private String applicationDisplayName;
    private String applicationVersion;
    private String applicationVersionCode;
    private String sdkVersion;

    /**
     * Can be called repeatedly; each call produces a new DeviceInfo from the values set so far,
     * unaffected by later setter calls on this builder.
     */
    public DeviceInfo build() {
      return new DeviceInfo(
        name,
        model,
        systemName,
        systemVersion,
        deviceUuid,
        deviceCategory,
        applicationName,
        applicationDisplayName,
        applicationVersion,
        applicationVersionCode,
        sdkVersion);
    }

    /**
     * Accepts null, which build passes on and toJson then omits.
     */
    public DeviceInfoBuilder setApplicationDisplayName(final String applicationDisplayName) {
      this.applicationDisplayName = applicationDisplayName;
      return this;
    }

    public DeviceInfoBuilder setApplicationName(final String applicationName) {
      this.applicationName = applicationName;
      return this;
    }

    public DeviceInfoBuilder setApplicationVersion(final String applicationVersion) {
      this.applicationVersion = applicationVersion;
      return this;
    }

    public DeviceInfoBuilder setApplicationVersionCode(final String applicationVersionCode) {
      this.applicationVersionCode = applicationVersionCode;
      return this;
    }

    /**
     * Leaving this unset makes the built object's toJson throw NullPointerException.
     */
    public DeviceInfoBuilder setDeviceCategory(final DeviceCategory deviceCategory) {
      this.deviceCategory = deviceCategory;
      return this;
    }

    public DeviceInfoBuilder setDeviceUuid(final String deviceUuid) {
      this.deviceUuid = deviceUuid;
      return this;
    }

    public DeviceInfoBuilder setModel(final String model) {
      this.model = model;
      return this;
    }

    public DeviceInfoBuilder setName(final String name) {
      this.name = name;
      return this;
    }

    public DeviceInfoBuilder setSdkVersion(final String sdkVersion) {
      this.sdkVersion = sdkVersion;
      return this;
    }

    public DeviceInfoBuilder setSystemName(final String systemName) {
      this.systemName = systemName;
      return this;
    }

    public DeviceInfoBuilder setSystemVersion(final String systemVersion) {
      this.systemVersion = systemVersion;
      return this;
    }
  }
}
