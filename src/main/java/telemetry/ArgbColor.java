/*
 * Holds a color as red, green and blue from 0 to 255 plus a float alpha from 0 to 1, converting to
 * and from Android packed color ints and JSON objects with keys r, g, b and a.
 */
package telemetry;

import android.graphics.Color;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pure data class to holding color information.
 */
public class ArgbColor {

  /**
   * Sentinel with every component at -1, so isValid is false; SdkConfig uses it where no color was
   * given.
   */
  public static final ArgbColor EMPTY = new ArgbColor(-1, -1, -1, -1.0f);

  public final int red;
  public final int green;
  public final int blue;
  public final float alpha;

  public ArgbColor(final int red, final int green, final int blue, final float alpha) {
    this.red = red;
    this.green = green;
    this.blue = blue;
    this.alpha = alpha;
  }

  /**
   * Alpha is scaled from the 0–255 range to 0–1; for example 51 becomes 0.2.
   */
  @NonNull
  public static ArgbColor fromColorInt(final int colorArgb) {
    return new ArgbColor(
      Color.red(colorArgb), Color.green(colorArgb), Color.blue(colorArgb),
      (Color.alpha(colorArgb) / 255.0f));
  }

  @NonNull
  @SuppressWarnings("WeakerAccess")
  public static ArgbColor fromJson(@NonNull final JSONObject json) {
    // Missing keys fall back to -1, which makes isValid return false for an incomplete object.
    final int red = json.optInt("r", -1);
    final int green = json.optInt("g", -1);
    final int blue = json.optInt("b", -1);
    final float alpha = (float) json.optDouble("a", -1.0);
    return new ArgbColor(red, green, blue, alpha);
  }

  @SuppressWarnings({"WeakerAccess", "BooleanMethodIsAlwaysInverted"})
  public boolean isValid() {
    return this.red >= 0 && this.green >= 0 && this.blue >= 0 && this.alpha >= 0.0 &&
      this.red < 256 && this.green < 256 && this.blue < 256 && this.alpha <= 1.0;
  }

  /**
   * The float alpha is multiplied back by 255 and truncated, so 0.5 becomes 127, not 128.
   */
  public int toColorInt() {
    return Color.argb(
      (int) (alpha * 255.0f), red, green, blue);
  }

  public JSONObject toJson() {
    final JSONObject json = new JSONObject();
    try {
      json.put("r", this.red);
      json.put("g", this.green);
      json.put("b", this.blue);
      json.put("a", this.alpha);
    } catch (final JSONException ex) {
      throw new IllegalArgumentException("No valid color!?!", ex);
    }
    return json;
  }
}
