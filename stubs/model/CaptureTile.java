// Stand-in for the Ralderel SDK's capture tile (vendor code, not served by any registry).
package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One JPEG piece of a screen capture, Base64 encoded, with its place in the capture.
 */
public class CaptureTile {

    public final String id;
    public final String data;
    public final int x;
    public final int y;
    public final int width;
    public final int height;
    public final String checksum;
    public final int level;

    public CaptureTile(String id, String data, int x, int y, int width, int height, String checksum, int level) {
        this.id = id;
        this.data = data;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.checksum = checksum;
        this.level = level;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("data", data);
            json.put("x", x);
            json.put("y", y);
            json.put("width", width);
            json.put("height", height);
            json.put("checksum", checksum);
            json.put("level", level);
        } catch (JSONException e) {
            throw new IllegalArgumentException("No valid tile!", e);
        }
        return json;
    }
}
