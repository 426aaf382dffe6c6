/*
 * Touch record holding a touch phase and an integer position, serialized to JSON with the phase
 * under type by enum name and the position as posX and posY.
 */
package telemetry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pure data class for holding touch event information.
 */
@SuppressWarnings("WeakerAccess")
public class TouchEvent {

  public final TouchType type;
  public final int posX;
  public final int posY;

  public TouchEvent(final TouchType type, final int posX, final int posY) {
    this.type = type;
    this.posX = posX;
    this.posY = posY;
  }

  public JSONObject toJson() {
    final JSONObject json = new JSONObject();
    try {
      // type must be non-null: a null type throws NullPointerException, which the JSONException
      // catch does not intercept.
      json.put("type", this.type.name());
      json.put("posX", this.posX);
      json.put("posY", this.posY);
    } catch (final JSONException ex) {
      throw new IllegalArgumentException("Invalid device information!?!", ex);
    }
    return json;
  }
}
