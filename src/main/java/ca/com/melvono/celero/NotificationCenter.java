/*
 * Receives Firebase push messages, takes a title and body from them, and posts them as grouped
 * notifications that open the splash screen. onMessageReceived reads the data payload first and
 * falls back to the notification payload, then calls makeNotification. That method formats the
 * current time and fills custom collapsed and expanded layouts. It creates the two channels on
 * Android O and later when fewer than two exist, then posts a per-message notification and a
 * fixed-id group summary. Each message notification is also added to a static list.
 */
package ca.com.melvono.celero;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import ca.com.melvono.celero.pbc.SplashScreenActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class NotificationCenter extends FirebaseMessagingService {

    private static final String TAG = "ca.com.melvono.celero.NotificationCenter";
    private static final String GROUP_KEY_CCS = "com.example.notifications.GROUP";
    /**
     * Static, so it keeps notifications from every service instance for the life of the process.
     */
    private static List<Notification> listNotifications = new ArrayList<>();
    private static String channelID = "Default_Channel";
    private static String channelName = "Example_Channel";
    private int count = 0;
    int SUMMARY_ID = 0;

    private int getRandom() {
        // Returns a value from 0 to 9999, used to give each message its own notification id.
        SecureRandom random = new SecureRandom();
        return random.nextInt(10000);
    }

    private void makeNotification(String title, String message) {

        Intent intent = new Intent(this, SplashScreenActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 and the same intent make every notification share one PendingIntent;
        // FLAG_IMMUTABLE is required on newer Android versions.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 , intent, PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        RemoteViews customNotificationView = new RemoteViews(getPackageName(),R.layout.notification_center_layout);
        RemoteViews customNotificationExpandedView = new RemoteViews(getPackageName(),R.layout.notification_center_expanded_layout);

        //DateTime 24H Format
        Date date =  Calendar.getInstance().getTime();
        DateFormat hourFormat24 = new SimpleDateFormat("HH:mm", Locale.CANADA);
        // Example: at 15:05 the 24-hour format gives "15:05" and this one gives "3:05" plus the
        // locale's PM marker; K counts 0 to 11, so half past noon shows as "0:30".
        DateFormat hourFormat12Hour = new SimpleDateFormat("K:mm a", Locale.CANADA);
        String notificationTime;
        // Follows the device's 12-hour or 24-hour setting.
        if (android.text.format.DateFormat.is24HourFormat(this.getApplication().getApplicationContext())) {
            notificationTime = hourFormat24.format(date);
        } else {
            notificationTime = hourFormat12Hour.format(date);
        }
        customNotificationView.setTextViewText(R.id.notification_time_tv, notificationTime);
        customNotificationExpandedView.setTextViewText(R.id.notification_time_tv, notificationTime);
        customNotificationView.setTextViewText(R.id.notification_title,title);
        customNotificationView.setTextViewText(R.id.notification_message,message);
        customNotificationExpandedView.setTextViewText(R.id.notification_title,title);
        customNotificationExpandedView.setTextViewText(R.id.notification_message,message);

        final int androidVersion = Build.VERSION.SDK_INT;
        NotificationManager notificationManager  = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (androidVersion >= Build.VERSION_CODES.O && notificationManager != null) {
            // Both channels are created together when fewer than two exist; the message uses
            // "channel_id" and the summary uses "bundle_channel_id".
            if(notificationManager.getNotificationChannels().size() < 2 ) {
                NotificationChannel bundleChannel = new NotificationChannel("bundle_channel_id", "bundle_channel_name", NotificationManager.IMPORTANCE_LOW);
                notificationManager.createNotificationChannel(bundleChannel);
                NotificationChannel notificationChannel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        // the main notification which displays data of the pushed messages
         NotificationCompat.Builder remoteNotification = new NotificationCompat.Builder(this, "channel_id")
                .setAutoCancel(true)
                .setColor(Color.WHITE)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(Notification.PRIORITY_MAX)
                .setContentTitle(title)
                .setContentText(message)
                .setSound(defaultSoundUri)
                .setGroup(GROUP_KEY_CCS)
                .setGroupSummary(false)
                .setContentIntent(pendingIntent)
                 .setStyle(new NotificationCompat.BigTextStyle().bigText(message));

         // the second notification provides a summary of the pushed messages
        NotificationCompat.Builder dummyNotification = new NotificationCompat.Builder(this, "bundle_channel_id")
                .setGroup(GROUP_KEY_CCS)
                .setGroupSummary(true)
                .setContentTitle(title)
                 .setContentText(message)
                .setSmallIcon(R.mipmap.ic_launcher)
                 .setStyle(new NotificationCompat.BigTextStyle().setSummaryText(message));

        if(notificationManager != null) {
            // The message id varies at random while the summary id is fixed, so each new summary
            // replaces the previous one in the group.
            notificationManager.notify(getRandom()+222333, remoteNotification.build());
            notificationManager.notify(222333, dummyNotification.build());
        }
        // Builds a separate Notification object for the list, and adds it even when no manager was
        // available to post it.
        listNotifications.add(remoteNotification.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {

        message.getData();

        //getting notification body and title
        RemoteMessage.Notification notification = message.getNotification();

        // Both start empty, so a message with neither payload still produces a notification with
        // blank text.
        String notifMessage = "";
        String notifTitle = "";


        final Map<String, String> data = message.getData();

        // Example: when the data map is non-empty but has no title key, the title is "" and the
        // notification payload is ignored.
        if (data != null && !data.isEmpty()) {
            // A missing key returns null from the map and becomes an empty string.
            notifTitle = data.get("pinpoint.notification.title") != null ?  data.get("pinpoint.notification.title") : "";
            notifMessage = data.get("pinpoint.notification.body") != null ?  data.get("pinpoint.notification.body") : "";
        } else {
            if (notification != null) {
                notifMessage = notification.getBody() != null ? notification.getBody() : "";
                notifTitle = notification.getTitle() != null ? notification.getTitle() :  "";
            }
        }


        // Called for every received message, so each one posts a new notification.
        makeNotification(notifTitle,notifMessage);
    }
}
