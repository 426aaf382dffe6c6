// Stand-in for the Ralderel SDK's notification payload (vendor code, not served by any registry).
package push;

import java.util.HashMap;
import java.util.Map;

/**
 * What a system notification of the SDK shows, and the extras its tap hands to the app.
 */
public class NotificationPayload {

    public final String title;
    public final String text;
    public final String packageName;
    public final String threadId;
    public final String avatarLink;
    public final Map<String, String> extras;

    public NotificationPayload(String title, String text, String packageName, String threadId, String avatarLink, Map<String, String> extras) {
        this.title = title;
        this.text = text;
        this.packageName = packageName;
        this.threadId = threadId;
        this.avatarLink = avatarLink;
        this.extras = extras != null ? new HashMap<>(extras) : new HashMap<>();
    }
}
