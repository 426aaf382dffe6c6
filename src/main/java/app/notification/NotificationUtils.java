/*
 * Builds local notifications and shows them through the core SDK's notification manager. show
 * collects its string arguments into an extras map and adds a call state derived from the event
 * type. It wraps this with the app package name in a NotificationPayload and hands the payload to
 * the manager. getPushNotificationType produces the event strings that callStateFor checks.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;

import com.ralderel.sdk.core.CoreApi;
import com.ralderel.sdk.core.ItemType;

import push.NotificationPayload;
import push.PackageInfo;

import java.util.HashMap;
import java.util.Map;

public class NotificationUtils {

    /**
     * Only CALL maps to the incoming-call event; every other item type falls back to the
     * new-message event.
     */
    public static String getPushNotificationType(final ItemType itemType) {
        switch (itemType) {
            case CALL:
                return "push_notification.incoming_call";
            default:
                return "push_notification.new_message";
        }
    }

    /**
     * Copies each entry as a string extra. A null map throws when its entries are read.
     */
    public static void putExtras(final Intent intent, final Map<String, String> extras) {
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Returns "CALLING" only for the incoming-call event. A null eventType throws here.
     */
    private static String callStateFor(final String eventType) {
        if (eventType.equals("push_notification.incoming_call")) {
            return CallState.CALLING.name();
        }
        // Every other event gets an empty call state rather than null.
        return "";
    }

    public static void show(final Context context, final String sender, final String text, final String threadId, final String eventType, final String conversationId, final String avatarLink, final String notificationCount, final String accountId) {
        HashMap<String, String> extras = new HashMap<>();
        // Marks the payload as locally raised.
        extras.put("ralderel", "local");
        extras.put("eventType", eventType);
        extras.put("notificationCount", notificationCount);
        extras.put("callState", callStateFor(eventType));
        extras.put("conversationId", conversationId);
        extras.put("accountId", accountId);
        // The package name comes from the context, so the payload targets the calling app.
        final NotificationPayload notificationObject = new NotificationPayload(sender, text, PackageInfo.getPackageName(context), threadId, avatarLink, extras);
        CoreApi.getNotificationManager().showNotification(notificationObject, context);
    }

}
