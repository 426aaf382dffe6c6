// Stand-in for the Ralderel SDK's video snapshot value (vendor code, not served by any registry).
package app.call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A Base64 image of a subscribed video stream.
 */
public class SubscriberSnapshot {

    private final String data;
    private final String mimeType;
    private final String streamId;

    public SubscriberSnapshot(String data, String mimeType, String streamId) {
        this.data = data;
        this.mimeType = mimeType;
        this.streamId = streamId;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("data", data);
            json.put("mimeType", mimeType);
            json.put("streamId", streamId);
        } catch (JSONException e) {
            throw new IllegalArgumentException("No valid snapshot!", e);
        }
        return json;
    }
}
