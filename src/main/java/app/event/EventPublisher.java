package app.event;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralderel.sdk.core.LogLevel;

import app.support.Logger;

import java.util.Map;

/**
 * Sends events as local broadcasts, with the event name as the intent action and the event's extras as intent extras.
 */
public class EventPublisher {
    private static final String logTag = EventPublisher.class.getSimpleName();

    /**
     * Copies every extras map into the intent, type by type in this order. A key used under two
     * types ends up holding the later type's value, since an intent keeps one value per key.
     */
    private static void sendEvent(Context context, BaseEvent event, LogLevel level, boolean shouldLog) {
        Intent eventBroadcastIntent = new Intent(event.getName());
        for (Map.Entry<String, String> pair : event.getStringExtras().entrySet()) {
            eventBroadcastIntent.putExtra(pair.getKey(), pair.getValue());
        }
        for (Map.Entry<String, Integer> pair : event.getIntExtras().entrySet()) {
            eventBroadcastIntent.putExtra(pair.getKey(), pair.getValue());
        }
        for (Map.Entry<String, Float> pair : event.getFloatExtras().entrySet()) {
            eventBroadcastIntent.putExtra(pair.getKey(), pair.getValue());
        }
        for (Map.Entry<String, Double> pair : event.getDoubleExtras().entrySet()) {
            eventBroadcastIntent.putExtra(pair.getKey(), pair.getValue());
        }
        for (Map.Entry<String, Boolean> pair : event.getBooleanExtras().entrySet()) {
            eventBroadcastIntent.putExtra(pair.getKey(), pair.getValue());
        }
        for (Map.Entry<String, Parcelable> pair : event.getParcelableExtras().entrySet()) {
            eventBroadcastIntent.putExtra(pair.getKey(), (pair.getValue()));
        }
        for (Map.Entry<String, Parcelable[]> pair : event.getParcelableArrayExtras().entrySet()) {
            eventBroadcastIntent.putExtra(pair.getKey(), pair.getValue());
        }
        // A true shouldLog suppresses the log line, which keeps sendEventQuietly silent. When it
        // is logged, the line is written before the broadcast goes out.
        if (!shouldLog) {
            Logger.log(level, logTag, String.format("Sending event %s", event.getName()), "; " + "Event: ", event);
        }
        // A local broadcast reaches only receivers registered within this app's process.
        LocalBroadcastManager.getInstance(context).sendBroadcast(eventBroadcastIntent);
    }

    /**
     * Sends the event with LogLevel.DEBUG; the event is logged only when shouldLog is false.
     */
    private static void sendDebugEvent(Context context, BaseEvent event, boolean shouldLog) {
        sendEvent(context, event, LogLevel.DEBUG, shouldLog);
    }

    /**
     * Use for sending regularly-sent messages.
     * Sends the event without logging it.
     */
    public static void sendEventQuietly(Context context, BaseEvent event) {
        sendDebugEvent(context, event, true);
    }

    /**
     * Use for sending low-volume or especially important messages.
     * Logs the event at DEBUG level.
     */
    public static void sendEventWithLogging(Context context, BaseEvent event) {
        sendDebugEvent(context, event, false);
    }

    /**
     * Always logs the event, at the given level, before sending.
     */
    public static void sendEventWithLevel(Context context, BaseEvent event, LogLevel level) {
        sendEvent(context, event, level, false);
    }
}
