// Stand-in for the Ralderel SDK's marker event (vendor code, not served by any registry).
package marker;

import org.json.JSONException;
import org.json.JSONObject;

import model.MarkerStyle;

/**
 * A marker the agent placed on the captured image; the page sends it in capture coordinates.
 */
public class MarkerEvent extends MarkerInfo {

    private MarkerEvent(int x, int y, int width, int height, boolean circular, MarkerStyle style) {
        super(x, y, width, height, circular, style);
    }

    /**
     * Reads x, y, width and height (capture pixels, turned into screen pixels through scale),
     * "circular" and "color".
     *
     * @throws JSONException when a position or size is missing
     */
    public static MarkerEvent parse(JSONObject json, float scale) throws JSONException {
        float factor = scale > 0 ? 1 / scale : 1;
        return new MarkerEvent(
                Math.round(json.getInt("x") * factor),
                Math.round(json.getInt("y") * factor),
                Math.round(json.getInt("width") * factor),
                Math.round(json.getInt("height") * factor),
                json.optBoolean("circular", false),
                MarkerStyle.parse(json.optString("color", null)));
    }
}
