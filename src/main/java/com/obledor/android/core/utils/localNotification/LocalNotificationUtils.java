/*
 * Schedules one-off local notifications through AlarmManager and posts them when the alarm fires,
 * acting as its own broadcast receiver. scheduleNotification adds a random id to the
 * NotificationData bundle and arms an alarm whose broadcast carries that bundle to onReceive.
 * onReceive rebuilds the data, ensures the "default" channel exists and posts the notification
 * under the same id.
 */
package com.obledor.android.core.utils.localNotification;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.obledor.android.core.CoreApplicationClass;

import java.security.SecureRandom;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public class LocalNotificationUtils extends BroadcastReceiver {

    public static void scheduleNotification(final NotificationData notificationData) {
        AlarmManager alarmManager;
        SecureRandom secureRandom = new SecureRandom();
        // The random id serves as the request code, which keeps each alarm's PendingIntent
        // distinct. It is then reused as the notification id, so scheduled notifications do not
        // replace each other.
        int notificationId = secureRandom.nextInt();
        if (notificationData.bundle != null) {
            notificationData.bundle.putInt("notificationId", notificationId);
        }

        Context context = CoreApplicationClass.getInstance().getContext();
        Intent intent = new Intent(context, LocalNotificationUtils.class);

        intent.putExtras(notificationData.bundle);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, notificationId, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        alarmManager = (AlarmManager) CoreApplicationClass.getInstance().getContext().getSystemService(Context.ALARM_SERVICE);
        // The trigger is absolute wall-clock milliseconds, which is the value toMillis stored
        // under this key; -1 is the fallback when it is missing.
        alarmManager.set(AlarmManager.RTC_WAKEUP, notificationData.bundle != null ? notificationData.bundle.getLong("notificationDateSeconds", -1) : -1, pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        NotificationData notificationData = new NotificationData(bundle);

        Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (notificationIntent == null) {
            notificationIntent = new Intent();
        }
        // The intent targets the app's launch activity, so the content tap opens the app.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // Request code 0 with an equal intent yields one shared content PendingIntent for every
        // notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(CoreApplicationClass.getInstance().getContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationManager notificationManager = (NotificationManager) CoreApplicationClass.getInstance().getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O on. Creating the existing "default" channel again on
        // each delivery is harmless, and its id must match the builder's.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("default", "default", NotificationManager.IMPORTANCE_DEFAULT);
            Objects.requireNonNull(notificationManager).createNotificationChannel(channel);
        }

        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(notificationData.getMessage());

        NotificationCompat.Builder builder = new NotificationCompat.Builder(CoreApplicationClass.getInstance().getContext(), "default")
                .setContentTitle(notificationData.getTitle())
                .setStyle(bigTextStyle)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        // -1 is getIconId's fallback when the bundle or key is missing; only a real icon id also
        // sets the ticker and a zero timestamp.
        if (notificationData.getIconId() != -1) {
            builder.setSmallIcon(notificationData.getIconId())
                    .setTicker(notificationData.getTitle())
                    .setWhen(0L);
        }

        Objects.requireNonNull(notificationManager);
        // Uses the random id stored by scheduleNotification, or -1 when the bundle lacks it.
        notificationManager.notify(bundle != null ? bundle.getInt("notificationId", -1) : -1, builder.build());
    }


    /**
     * Typed view over the Bundle that travels in the alarm Intent. One constructor writes the four
     * keys, the other wraps a received bundle, and the getters fall back to -1 or null.
     */
    public static class NotificationData {
        public final Bundle bundle;

        public NotificationData(@NonNull int smallIcon, String title, String message, Date deliveryDate) {
            this.bundle = new Bundle();
            this.bundle.putInt("notificationSmallIconId", smallIcon);
            this.bundle.putString("notificationTitle", title);
            this.bundle.putString("notificationMessage", message);
            this.bundle.putLong("notificationDateSeconds", toMillis(deliveryDate));
        }

        public NotificationData(Bundle bundle) {
            this.bundle = bundle;
        }

        /**
         * The Calendar round trip leaves the instant unchanged, so the result equals the Date's
         * milliseconds since the epoch.
         */
        public static long toMillis(Date deliveryDate) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(deliveryDate);
            return calendar.getTimeInMillis();
        }

        /**
         * Getters
         **/
        public int getIconId() {
            return this.bundle != null ? this.bundle.getInt("notificationSmallIconId", -1) : -1;
        }

        public String getMessage() {
            return this.bundle != null ? this.bundle.getString("notificationMessage") : null;
        }

        public String getTitle() {
            return this.bundle != null ? this.bundle.getString("notificationTitle") : null;
        }
    }

}
