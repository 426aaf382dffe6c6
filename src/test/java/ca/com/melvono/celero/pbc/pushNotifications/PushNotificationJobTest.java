/*
 * Follows an incoming push message to a shown notification and then to the activity its tap
 * starts, with no server involved. Robolectric builds the service and runs its onCreate.
 * onMessageReceived is then called directly with a Bundle shaped like the payload FCM delivers.
 * The notification is read back from the shadow NotificationManager, and sending its contentIntent
 * lets the shadow application report the Intent it started.
 */
package ca.com.melvono.celero.pbc.pushNotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.List;

import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.pbc.SplashScreenActivity;

/**
 * A push message reaching the messaging service the manifest registers: the customer sees a
 * notification, and its tap opens the app's splash screen marked as opened from a push.
 */
@RunWith(AppRunner.class)
public class PushNotificationJobTest {

    @Test
    public void aPushMessageBecomesANotificationThatOpensTheApp() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // create() runs the service's onCreate, so the service is set up as it would be before the
        // system delivers a message.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

        // A notification message as FCM hands it to a running app.
        Bundle fcm = new Bundle();
        fcm.putString("from", "/topics/global");
        fcm.putString("google.message_id", "0:1765700000000000%abc");
        // The gcm.n.e flag and the gcm.notification keys are how FCM carries a notification
        // message's fields inside the bundle; the title and body are expected back on the
        // notification.
        fcm.putString("gcm.n.e", "1");
        fcm.putString("gcm.notification.title", "Deposit received");
        fcm.putString("gcm.notification.body", "$60.00 was deposited to Everyday Chequing.");
        service.onMessageReceived(new RemoteMessage(fcm));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification must be posted for a single message.
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Deposit received", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("$60.00 was deposited to Everyday Chequing.", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));

        // send() fires the PendingIntent; Robolectric records the started activity without
        // launching it, and getNextStartedActivity returns that Intent.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), opened.getComponent().getClassName());
        // The extra is read with a default of false, so the check fails if the service never sets
        // OPEN_FROM_PUSH.
        assertTrue(opened.getBooleanExtra(MyFirebaseMessagingService.OPEN_FROM_PUSH, false));
    }
}
