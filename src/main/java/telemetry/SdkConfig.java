/*
 * Parses a JSON configuration string into an immutable SdkConfig through SdkConfigBuilder, and
 * serializes it back. Nested sections (resolution, compression rates, four colors, API version)
 * are optional on input. When one is absent, build substitutes a shared sentinel object that fails
 * its isValid check, so callers test validity rather than null. Missing numeric scalars fall back
 * to -1 and missing flags to false. toJson writes every nested section, sentinels included.
 */
package telemetry;

import androidx.annotation.NonNull;

import app.support.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Defining configuration used by the SDK and client to encapsulate the configuration
 * check outcome.
 */
@SuppressWarnings({"WeakerAccess", "JavadocReference"})
public class SdkConfig {
  public final Resolution maxResolution;
  public final CompressionQuality compressionQuality;
  // -1 when fromJson finds no usable number; a builder used directly and left unset gives 0.
  public final double maxFpsRate;
  public final boolean isDoCreateTiles;
  // Same defaults as maxFpsRate: -1 from fromJson, 0 from an unset builder.
  public final int maxPixelPerTileSide;
  // Never null: an absent color becomes ArgbColor.EMPTY, whose isValid is false.
  public final ArgbColor secureFieldBackgroundColor;
  public final ArgbColor secureFieldBorderColor;
  public final ArgbColor loadingViewBackgroundColor;
  public final ArgbColor loadingViewBubbleColor;
  public final String cookieNamePrefix;
  public final String deviceIdentifier;
  // Read from and written to the JSON key version, not deviceApiVersion.
  public final ApiVersion deviceApiVersion;
  public final boolean downloadsEnabled;

  private SdkConfig(
    final Resolution maxResolution,
    final CompressionQuality compressionQuality,
    final double maxFpsRate,
    final boolean isDoCreateTiles,
    final int maxPixelPerTileSide,
    final ArgbColor secureFieldBackgroundColor,
    final ArgbColor secureFieldBorderColor,
    final ArgbColor loadingViewBackgroundColor,
    final ArgbColor loadingViewBubbleColor,
    final String cookieNamePrefix,
    final String deviceIdentifier,
    final ApiVersion deviceApiVersion,
    final boolean downloadsEnabled) {

    this.maxResolution = maxResolution;
    this.compressionQuality = compressionQuality;
    this.maxFpsRate = maxFpsRate;
    this.isDoCreateTiles = isDoCreateTiles;
    this.maxPixelPerTileSide = maxPixelPerTileSide;
    this.secureFieldBackgroundColor = secureFieldBackgroundColor;
    this.secureFieldBorderColor = secureFieldBorderColor;
    this.loadingViewBackgroundColor = loadingViewBackgroundColor;
    this.loadingViewBubbleColor = loadingViewBubbleColor;
    this.cookieNamePrefix = cookieNamePrefix;
    this.deviceIdentifier = deviceIdentifier;
    this.deviceApiVersion = deviceApiVersion;
    this.downloadsEnabled = downloadsEnabled;
  }

  public static SdkConfig fromJson(@NonNull final String sdkConfigStr) throws JSONException {
    // Throws JSONException when the string is not a JSON object.
    final JSONObject json = new JSONObject(sdkConfigStr);
    final SdkConfigBuilder sdkConfig = new SdkConfigBuilder();

    // optJSONObject returns null for a missing key or a non-object value, leaving the builder
    // field null so that build substitutes ApiVersion.DEFAULT.
    final JSONObject version = json.optJSONObject("version");
    if (version != null) {
      // A present but empty version object gives major 0, which also fails isValid, though it
      // differs from the default's -1.
      final int major = version.optInt("major");
      final int minor = version.optInt("minor");
      sdkConfig.setDeviceApiVersion(new ApiVersion(major, minor));
    }
    sdkConfig.setCookieNamePrefix(JsonUtils.getStringOrNull(json, "cookieNamePrefix"));
    sdkConfig.setDeviceIdentifier(JsonUtils.getStringOrNull(json, "deviceIdentifier"));

    final JSONObject maxResolution = json.optJSONObject("maxResolution");
    if (maxResolution != null) {
      // The JSON keys x and y feed width and height; missing ones default to 0, which
      // Resolution.isValid rejects.
      final int x = maxResolution.optInt("x");
      final int y = maxResolution.optInt("y");
      sdkConfig.setMaxResolution(new Resolution(x, y));
    }

    final JSONObject compressionStats = json.optJSONObject("compressionQuality");
    if (compressionStats != null) {
      // Missing rates become -1 and fail CompressionQuality.isValid; for example minRate 0.2 with
      // maxRate 0.8 passes, while 0.9 with 0.5 fails because the minimum exceeds the maximum.
      final float minRate = (float) compressionStats.optDouble("minRate", -1.0);
      final float maxRate = (float) compressionStats.optDouble("maxRate", -1.0);
      sdkConfig.setCompressionQuality(new CompressionQuality(minRate, maxRate));
    }

    // These scalars are always set, so parsed configs carry -1 or false rather than the builder's
    // 0 or false when a key is missing or holds an unusable value.
    sdkConfig.setMaxFpsRate(json.optDouble("maxFpsRate", -1.0));
    sdkConfig.setDoCreateTiles(json.optBoolean("isDoCreateTiles", false));
    sdkConfig.setMaxPixelPerTileSide(json.optInt("maxPixelPerTileSide", -1));

    final JSONObject secureFieldBackgroundColor = json.optJSONObject("secureFieldBackgroundColor");
    if (secureFieldBackgroundColor != null) {
      // A color object with missing channels still yields an ArgbColor, but with -1 in those
      // channels, so its isValid is false.
      sdkConfig.setSecureFieldBackgroundColor(ArgbColor.fromJson(secureFieldBackgroundColor));
    }

    final JSONObject secureFieldBorderColor = json.optJSONObject("secureFieldBorderColor");
    if (secureFieldBorderColor != null) {
      sdkConfig.setSecureFieldBorderColor(ArgbColor.fromJson(secureFieldBorderColor));
    }

    final JSONObject loadingViewBackgroundColor = json.optJSONObject("loadingViewBackgroundColor");
    if (loadingViewBackgroundColor != null) {
      sdkConfig.setLoadingViewBackgroundColor(ArgbColor.fromJson(loadingViewBackgroundColor));
    }

    final JSONObject loadingViewBubbleColor = json.optJSONObject("loadingViewBubbleColor");
    if (loadingViewBubbleColor != null) {
      sdkConfig.setLoadingViewBubbleColor(ArgbColor.fromJson(loadingViewBubbleColor));
    }
    sdkConfig.setDownloadsEnabled(json.optBoolean("downloadsEnabled", false));
    return sdkConfig.build();
  }

  // Every nested object is non-null after build, so each toJson call here has a target; sentinels
  // are written out with their -1 or 0 values.
  public JSONObject toJson() {
    final JSONObject json = new JSONObject();
    try {
      json.put("maxResolution", this.maxResolution.toJson());
      json.put("compressionQuality", this.compressionQuality.toJson());
      json.put("maxFpsRate", this.maxFpsRate);
      json.put("isDoCreateTiles", this.isDoCreateTiles);
      json.put("maxPixelPerTileSide", this.maxPixelPerTileSide);
      json.put("secureFieldBackgroundColor", this.secureFieldBackgroundColor.toJson());
      json.put("secureFieldBorderColor", this.secureFieldBorderColor.toJson());
      json.put("loadingViewBackgroundColor", this.loadingViewBackgroundColor.toJson());
      json.put("loadingViewBubbleColor", this.loadingViewBubbleColor.toJson());
      // A null prefix or identifier removes the key, so these two keys can be absent from the
      // output.
      json.put("cookieNamePrefix", this.cookieNamePrefix);
      json.put("deviceIdentifier", this.deviceIdentifier);
      // Written under version to mirror the key that fromJson reads.
      json.put("version", this.deviceApiVersion.toJson());
      json.put("downloadsEnabled", this.downloadsEnabled);
    } catch (final JSONException ex) {
      throw new IllegalArgumentException("No valid configuration!?!", ex);
    }
    return json;
  }

  // Major and minor API version numbers; DEFAULT holds -1 for both.
  public static class ApiVersion {
    private static final ApiVersion DEFAULT = new ApiVersion(-1, -1);
    public final int major;
    public final int minor;

    public ApiVersion(final int major, final int minor) {
      this.major = major;
      this.minor = minor;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isValid() {
      // Only major is checked: 1.0 is valid and 0.5 is not, whatever the minor.
      return this.major > 0;
    }

    public JSONObject toJson() {
      final JSONObject json = new JSONObject();
      try {
        json.put("major", this.major);
        json.put("minor", this.minor);
      } catch (final JSONException ex) {
        throw new IllegalArgumentException("No valid device api version!?!", ex);
      }
      return json;
    }
  }

  // A minimum and maximum compression rate pair; DEFAULT holds -1 for both.
  public static class CompressionQuality {
    private static final CompressionQuality DEFAULT = new CompressionQuality(-1.0F, -1.0F);
    public final float minRate;
    public final float maxRate;

    public CompressionQuality(final float minRate, final float maxRate) {
      this.minRate = minRate;
      this.maxRate = maxRate;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isValid() {
      // Valid only when both rates are non-negative and ordered, so equal rates such as 0.5 and
      // 0.5 pass.
      return this.minRate >= 0.0F && this.maxRate >= 0.0F && this.minRate <= this.maxRate;
    }

    public JSONObject toJson() {
      final JSONObject json = new JSONObject();
      try {
        json.put("minRate", this.minRate);
        json.put("maxRate", this.maxRate);
      } catch (final JSONException ex) {
        throw new IllegalArgumentException("No valid device compression quality!?!", ex);
      }
      return json;
    }
  }

  // Width and height, read from JSON keys x and y; DEFAULT is 0 by 0.
  public static class Resolution {
    private static final Resolution DEFAULT = new Resolution(0, 0);
    public final int width;
    public final int height;

    public Resolution(final int width, final int height) {
      this.width = width;
      this.height = height;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isValid() {
      // Both dimensions must be positive; 1920 by 0 fails.
      return this.width > 0 && this.height > 0;
    }

    public JSONObject toJson() {
      final JSONObject json = new JSONObject();
      try {
        // Height goes under y and width under x, the same mapping fromJson reads.
        json.put("y", this.height);
        json.put("x", this.width);
      } catch (final JSONException ex) {
        throw new IllegalArgumentException("No valid device resolution!?!", ex);
      }
      return json;
    }
  }

  // Collects values through chained setters for build. Object fields left null, or set to null,
  // are replaced at build time, while primitive fields keep the Java defaults of 0 and false
  // unless set.
  public static class SdkConfigBuilder {

    private Resolution maxResolution;
    private CompressionQuality compressionQuality;
    private double maxFpsRate;
    private boolean isDoCreateTiles;
    private int maxPixelPerTileSide;
    private ArgbColor secureFieldBackgroundColor;
    private ArgbColor secureFieldBorderColor;
    private ArgbColor loadingViewBackgroundColor;
    private ArgbColor loadingViewBubbleColor;
    private String cookieNamePrefix;
    private String deviceIdentifier;
    private ApiVersion deviceApiVersion;
    private boolean downloadsEnabled;

    /**
     * Substitutes the shared DEFAULT or EMPTY instance for each null object field; those instances
     * have only final primitive fields, so sharing them across configs cannot change any one of
     * them. The two strings are passed through as set, possibly null.
     */
    public SdkConfig build() {
      return new SdkConfig(
        maxResolution != null ? maxResolution : Resolution.DEFAULT,
        compressionQuality != null ? compressionQuality : CompressionQuality.DEFAULT,
        maxFpsRate,
        isDoCreateTiles,
        maxPixelPerTileSide,
        secureFieldBackgroundColor != null ? secureFieldBackgroundColor : ArgbColor.EMPTY,
        secureFieldBorderColor != null ? secureFieldBorderColor : ArgbColor.EMPTY,
        loadingViewBackgroundColor != null ? loadingViewBackgroundColor : ArgbColor.EMPTY,
        loadingViewBubbleColor != null ? loadingViewBubbleColor : ArgbColor.EMPTY,
        cookieNamePrefix,
        deviceIdentifier,
        deviceApiVersion != null ? deviceApiVersion : ApiVersion.DEFAULT,
        downloadsEnabled);
    }

    /**
     * Passing null here makes build fall back to CompressionQuality.DEFAULT.
     */
    public SdkConfigBuilder setCompressionQuality(final CompressionQuality compressionQuality) {
      this.compressionQuality = compressionQuality;
      return this;
    }

    public SdkConfigBuilder setCookieNamePrefix(final String cookieNamePrefix) {
      this.cookieNamePrefix = cookieNamePrefix;
      return this;
    }

    public SdkConfigBuilder setDeviceIdentifier(final String deviceIdentifier) {
      this.deviceIdentifier = deviceIdentifier;
      return this;
    }

    public SdkConfigBuilder setDoCreateTiles(final boolean isDoCreateTiles) {
      this.isDoCreateTiles = isDoCreateTiles;
      return this;
    }

    public SdkConfigBuilder setDownloadsEnabled(final boolean downloadsEnabled) {
      this.downloadsEnabled = downloadsEnabled;
      return this;
    }

    public SdkConfigBuilder setLoadingViewBackgroundColor(
      final ArgbColor loadingViewBackgroundColor) {
      this.loadingViewBackgroundColor = loadingViewBackgroundColor;
      return this;
    }

    public SdkConfigBuilder setLoadingViewBubbleColor(final ArgbColor loadingViewBubbleColor) {
      this.loadingViewBubbleColor = loadingViewBubbleColor;
      return this;
    }

    /**
     * The value is stored as given with no range check; validity is left to the code reading the
     * config.
     */
    public SdkConfigBuilder setMaxFpsRate(final double maxFpsRate) {
      this.maxFpsRate = maxFpsRate;
      return this;
    }

    public SdkConfigBuilder setMaxPixelPerTileSide(final int maxPixelPerTileSide) {
      this.maxPixelPerTileSide = maxPixelPerTileSide;
      return this;
    }

    public SdkConfigBuilder setMaxResolution(final Resolution maxResolution) {
      this.maxResolution = maxResolution;
      return this;
    }

    public SdkConfigBuilder setSecureFieldBackgroundColor(
      final ArgbColor secureFieldBackgroundColor) {
      this.secureFieldBackgroundColor = secureFieldBackgroundColor;
      return this;
    }

    public SdkConfigBuilder setSecureFieldBorderColor(final ArgbColor secureFieldBorderColor) {
      this.secureFieldBorderColor = secureFieldBorderColor;
      return this;
    }

    /**
     * Passing null makes build use ApiVersion.DEFAULT.
     */
    public SdkConfigBuilder setDeviceApiVersion(final ApiVersion deviceApiVersion) {
      this.deviceApiVersion = deviceApiVersion;
      return this;
    }
  }
}
