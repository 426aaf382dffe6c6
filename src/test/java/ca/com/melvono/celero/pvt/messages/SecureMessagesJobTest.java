package ca.com.melvono.celero.pvt.messages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;


import bankserver.BankServer;
import bankserver.BankState;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;

/**
 * Secure messages from the dashboard's messages icon: the inbox, a message read (the bank marks it
 * read) and archived (deleted), and a new message sent empty, which the form refuses (the
 * message-type picker's list did not show reliably under Robolectric, so the sending stops there).
 */
@RunWith(AppRunner.class)
public class SecureMessagesJobTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
        // The user allowed the location at an earlier login (a test before this one may have
        // left the app's permission request answered already).
        org.robolectric.Shadows.shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void readAndArchiveAMessage() {
        Activity activity = App.logIn().get();
        BankState.Customer ann = server.state.customer(App.USER);

        Screens.tap(activity, R.id.action_messages);
        Screens.waitForText(activity, "New statement available");
        Screens.show(activity, "messages-1-inbox");

        Screens.tapText(activity, "New statement available");
        Screens.waitFor("the message read", () -> server.received().contains("POST /private/messaging/messageDetail"));
        Screens.show(activity, "messages-2-detail");
        assertTrue(ann.messages.get(1).read);

        Screens.tap(activity, R.id.message_details_delete_button);
        Screens.tapText(activity, "Archive");
        Screens.waitForText(activity, "Message deleted.");
        Screens.show(activity, "messages-3-archived");
        assertTrue(ann.messages.get(1).deleted);

        Screens.tap(activity, R.id.new_message_floatingButton);
        Screens.waitForText(activity, "New message");
        Screens.tap(activity, R.id.messages_send_button);
        Screens.waitForText(activity, "Please fill in all fields.");
        Screens.show(activity, "messages-4-empty-refused");
        assertFalse(server.received().contains("POST /private/messaging/messageSend"));
    }
}
