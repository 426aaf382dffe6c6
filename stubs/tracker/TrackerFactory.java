// Stand-in for the chat SDK's default tracking delegate (vendor code, not in the tree): writes
// each tracked event of the chat page to the log.
package tracker;

import android.content.Context;
import android.util.Log;

import tracking.UnbluTracker;

public class TrackerFactory {

    private static final String TAG = "ChatTracking";

    public static UnbluTracker.Delegate create(Context context) {
        return (event, data) -> Log.i(TAG, event + ": " + data);
    }
}
