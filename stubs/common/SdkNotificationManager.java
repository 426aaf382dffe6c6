// Stand-in for the Ralderel SDK's notification manager (vendor code, not served by any registry).
package common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import java.util.Map;

import push.NotificationPayload;

/**
 * Shows the SDK's notifications; a tap opens the app's launch activity with the payload extras.
 */
public class SdkNotificationManager {

    static final String CHANNEL_ID = "ralderel";

    public void showNotification(NotificationPayload payload, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Chat", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(payload.packageName);
        if (intent == null) {
            intent = new Intent().setPackage(payload.packageName);
        }
        for (Map.Entry<String, String> extra : payload.extras.entrySet()) {
            intent.putExtra(extra.getKey(), extra.getValue());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        int id = payload.threadId != null ? payload.threadId.hashCode() : 0;
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_action_chat)
                .setContentTitle(payload.title)
                .setContentText(payload.text)
                .setAutoCancel(true)
                .setContentIntent(contentIntent);
        manager.notify(payload.threadId, id, builder.build());
    }
}
