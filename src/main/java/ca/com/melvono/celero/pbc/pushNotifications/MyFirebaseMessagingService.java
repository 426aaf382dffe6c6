/*
 * Handles Firebase Cloud Messaging for the app. When created, it subscribes to the global topic,
 * records the outcome in the sentTokenToServer preference and broadcasts registrationComplete.
 * Each incoming message is reduced to a title and body and shown as a notification that opens
 * SplashScreenActivity. New tokens are saved through ConfigData.
 */
package ca.com.melvono.celero.pbc.pushNotifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.pbc.SplashScreenActivity;

import com.obledor.android.core.model.database.ConfigData;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;


public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    /**
     * Topic names subscribed to in onCreate; each entry is passed to subscribeToTopic.
     */
    private static final String[] TOPICS = {"global"};
    /**
     * Extra key put, with the value true, on the intent fired when the notification is tapped.
     */
    public static final String OPEN_FROM_PUSH = "OPEN_FROM_PUSH";

    /**
     * Builds a tap intent to SplashScreenActivity, formats the current time, creates the channel
     * on API 26 and above, then configures and posts the notification under a fixed ID.
     */
    private void sendNotification(String title, String body) {
        String name = getBaseContext().getString(R.string.label_app);
        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.putExtra(OPEN_FROM_PUSH, true);
        // With FLAG_ACTIVITY_CLEAR_TOP, if SplashScreenActivity is already in the task, the
        // activities above it are closed instead of a new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE declares the PendingIntent's mutability, which is required from API 31;
        // the intent's extras are the same for every notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notifications);
        RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.notifications_expanded);
        Intent resultIntent = new Intent(this, SplashScreenActivity.class);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(SplashScreenActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        Date currentTime = Calendar.getInstance().getTime();
        // Both formats use the default locale; K gives hours 0 to 11, so 14:30 becomes 2:30 PM in
        // the 12-hour form and stays 14:30 in the 24-hour form.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdf12 = new SimpleDateFormat("K:mm a");
        // The device's 12- or 24-hour setting picks which of the two formats is used.
        String time = android.text.format.DateFormat.is24HourFormat(getApplication().getApplicationContext()) ? sdf.format(currentTime) : sdf12.format(currentTime);
        contentView.setTextViewText(R.id.notification_time_tv, time);
        expandedView.setTextViewText(R.id.notification_time_tv, time);
        contentView.setTextViewText(R.id.notification_title, title);
        contentView.setTextViewText(R.id.notification_message, body);
        expandedView.setTextViewText(R.id.notification_title, title);
        expandedView.setTextViewText(R.id.notification_message, body);
        // The channel ID M_CH_ID must match the channel created below; on API 26 and above, a
        // notification posted to a channel that does not exist is not shown.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(), "M_CH_ID");
        int notificationPriority = 2;
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26 onward; calling createNotificationChannel on every
        // message is allowed, and an existing channel with this ID keeps its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationPriority = 4;
            NotificationChannel notificationChannel = new NotificationChannel("M_CH_ID", name, NotificationManager.IMPORTANCE_HIGH);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // BigTextStyle lets the full body show when the notification is expanded, and
        // setAutoCancel dismisses it on tap; the content intent and the action use the same
        // PendingIntent.
        notificationBuilder.setDefaults(-1)
                .setWhen(System.currentTimeMillis())
                .setPriority(notificationPriority)
                .setContentTitle(title)
                .setContentText(body)
                .setChannelId("M_CH_ID")
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
                .addAction(R.drawable.ic_app, "", pendingIntent)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true);

        notificationBuilder.setSmallIcon(R.drawable.ic_app);
        notificationBuilder.setColor(getBaseContext().getColor(R.color.colorPrimary));
        notificationBuilder.build();

        // The notification ID is fixed at 1, so each new message replaces the previous
        // notification instead of adding another.
        if (notificationManager != null) {
            Log.e(TAG, "notification sent");
            notificationManager.notify(1 /* ID of notification */,
                    notificationBuilder.build());
        }

    }

    /**
     * subscribeToTopic returns a Task and completes asynchronously, so this loop only starts the
     * subscriptions.
     */
    private void subscribeTopics() {
        for (String topic : TOPICS) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
    }


    /**
     * Runs each time the system creates the service, so the topic subscription and the broadcast
     * repeat on every creation.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        try {
            subscribeTopics();
            // The flag is true whenever no exception was thrown while starting the subscriptions;
            // it does not wait for them to finish.
            sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
        } catch (Exception e) {
            Log.e(TAG, "Failed to complete token refresh", e);
            sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
        }
        Intent registrationComplete = new Intent("registrationComplete");
        // From API 33 onward an app-wide broadcast is sent; below that, LocalBroadcastManager
        // keeps it in-process, so a receiver must register the matching way for each version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            sendBroadcast(registrationComplete);
        } else {
            LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
        }
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Both start empty, so a message with neither payload still posts a notification with an
        // empty title and body.
        String body = "";
        String title = "";
        remoteMessage.getFrom();
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();
        // The data payload takes priority. If the map has any entry, the notification payload is
        // ignored, even when the pinpoint keys are absent. For example, data {other=1} plus a
        // notification titled Hi gives an empty title.
        if (data.size() > 0) {
            Log.e(TAG, "data  --- " + data.toString());

            // Each key is read only if present; an absent title or body key leaves the empty
            // default.
            if (data.get("pinpoint.notification.title") != null) {
                title = data.get("pinpoint.notification.title");
            }
            if (data.get("pinpoint.notification.body") != null) {
                body = data.get("pinpoint.notification.body");
            }
        } else if (notification != null) {
            Log.e(TAG, "notification  --- " + notification.toString());
            if (notification.getBody() != null) {
                body = notification.getBody();
            }

            if (notification.getTitle() != null) {
                title = notification.getTitle();
            }
        }
        sendNotification(title, body);
    }

    @Override
    public void onNewToken(String s) {
        Log.e(TAG, "new token received");
        ConfigData.setSyncPushToken(s);
        super.onNewToken(s);
    }
}
