/*
 * Seeds two unread messages into the bank before login, so the login's unread-messages request
 * returns them and the app shows them one at a time. The first message is put off and the second
 * is closed, and the test checks both the screen and each message's read flag in BankState.
 */
package ca.com.melvono.celero.pvt.messages.marketingMessages;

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
 * The bank's intercept messages, shown one by one after login: the first put off with "Later"
 * (it stays unread), the second closed (the bank is told it was read).
 */
@RunWith(AppRunner.class)
public class InterceptMessagesJobTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
        // The user allowed the location at an earlier login (a test before this one may have
        // left the app's permission request answered already).
        App.locationAllowedEarlier();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void theMessagesShowAfterLoginAndCloseAsRead() {
        BankState.Customer ann = server.state.customer(App.USER);
        BankState.Message later = new BankState.Message("201", "New rates", "<p>Our savings rate went up.</p>", "2026-12-12T10:00:00", false);
        BankState.Message closed = new BankState.Message("202", "Holiday hours", "<p>Branches close early on Dec 24.</p>", "2026-12-13T10:00:00", false);
        later.type = 101;
        closed.type = 101;
        // Added before logIn, since the messages are fetched during the login's set-up.
        ann.messages.add(later);
        ann.messages.add(closed);

        Activity activity = App.logIn().get();
        Screens.waitForText(activity, "Later");
        // The user reads the message once the spinner of the login's last set-up is gone.
        Screens.waitWhileLoading(activity);
        Screens.show(activity, "intercept-1-first");
        assertTrue(server.received().contains("POST /private/custom/messaging/GetUnreadMessagesByType"));

        Screens.tapText(activity, "Later");
        // Later moves on to the second message, which has its own Later button, so the same text
        // is awaited again.
        Screens.waitForText(activity, "Later");
        Screens.tap(activity, R.id.close_icon);
        // Polled, because the bank sets the flag when the app's read request arrives, not at the
        // tap.
        Screens.waitFor("the closed message marked read", () -> closed.read);
        Screens.show(activity, "intercept-2-closed");
        assertFalse(Screens.texts(activity).contains("Later"));
        // A message that is put off stays unread at the bank.
        assertFalse(later.read);
    }
}
