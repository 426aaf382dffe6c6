/*
 * Drives the logged-in app against a BankServer that is started fresh for each test and closed
 * after it. It taps and types through Screens, then checks both what the screens show and what the
 * server's BankState recorded. The steps run in order: open the inbox, read a message, archive it,
 * then write a new one. waitForMessageTypes guards the last step, because the new-message form
 * takes its type list from the inbox page at the moment the button is tapped.
 */
package ca.com.melvono.celero.pvt.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;

import androidx.fragment.app.FragmentActivity;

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
 * read) and archived (deleted), and a new message written to the bank: first sent empty, which
 * the form refuses, then with its subject, text and a type picked from the bank's message types;
 * the sent list shows it.
 */
@RunWith(AppRunner.class)
public class SecureMessagesJobTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        // The app's HTTPS traffic goes to this server, and the assertions read its state and its
        // log of received requests.
        server = BankServer.start().useAsHttpsProxy();
        // The user allowed the location at an earlier login (a test before this one may have
        // left the app's permission request answered already).
        App.locationAllowedEarlier();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * The inbox page (the messages manager's first page) once it holds the bank's message types.
     * Each time the page is made (the archive goes back to it as a new page) it asks the bank for
     * the types again, and its new-message button hands the page whatever it holds then: tapped
     * before the answer, the new message's type picker stays empty.
     */
    private static void waitForMessageTypes(FragmentActivity activity) {
        Screens.waitFor("the message types on the inbox", () -> {
            // Looks the inbox up among the activity's current fragments, so the page rebuilt after
            // the archive is the one checked.
            MessagesFragment inbox = App.fragment(activity.getSupportFragmentManager().getFragments(), MessagesFragment.class);
            // Null means not yet: the page must exist, be resumed and hold a non-null list of
            // types.
            return inbox != null && inbox.isResumed() && inbox.getMessageTypes() != null ? inbox : null;
        });
    }

    @Test
    public void readAndArchiveAMessageAndSendOne() {
        Activity activity = App.logIn().get();
        // The customer's state at the bank, which the asserts read after the app's requests have
        // changed it.
        BankState.Customer ann = server.state.customer(App.USER);

        // The user waits for the spinner of the login's last set-up to go before tapping the
        // toolbar's messages icon.
        Screens.waitWhileLoading(activity);
        Screens.tap(activity, R.id.action_messages);
        Screens.waitForText(activity, "New statement available");
        Screens.show(activity, "messages-1-inbox");

        Screens.tapText(activity, "New statement available");
        // Waits on the request itself, since the bank marks the message read only once the detail
        // request arrives.
        Screens.waitFor("the message read", () -> server.received().contains("POST /private/messaging/messageDetail"));
        // The user waits for the message to show: its type and date under the subject.
        Screens.waitForText(activity, "Information");
        Screens.show(activity, "messages-2-detail");
        // Index 1 is expected to be the tapped message, now read.
        assertTrue(ann.messages.get(1).read);

        Screens.tap(activity, R.id.message_details_delete_button);
        Screens.waitForText(activity, "Archive this message?");
        Screens.tapText(activity, "Archive");
        Screens.waitForText(activity, "Message archived.");
        // Back on the inbox, which lists the messages still received.
        Screens.waitForText(activity, "Welcome to mobile banking");
        Screens.show(activity, "messages-3-archived");
        // The archive is kept at the bank as the deleted flag of the same message.
        assertTrue(ann.messages.get(1).deleted);

        // Back on the inbox, the user writes a new message once the page has the bank's types.
        waitForMessageTypes((FragmentActivity) activity);
        Screens.tap(activity, R.id.new_message_floatingButton);
        Screens.waitForText(activity, "New message");
        Screens.tap(activity, R.id.messages_send_button);
        Screens.waitForText(activity, "Please fill in all fields.");
        Screens.show(activity, "messages-4-empty-refused");
        // The refusal happens in the form, so no send request reached the bank.
        assertFalse(server.received().contains("POST /private/messaging/messageSend"));

        Screens.type(activity, R.id.message_subject_cetv, "Card limit");
        Screens.type(activity, R.id.message_body_cetv, "Please raise my card limit.");
        // The type picker offers the bank's three message types (with none it would not open).
        EbkPickerView types = (EbkPickerView) Screens.visible(activity, R.id.message_type_picker);
        // Checked before the picker is opened, since an empty list would not open it.
        assertEquals(3, types.getListItems().size());
        Screens.tap(activity, R.id.message_type_picker);
        Screens.waitForText(activity, "Cards");
        Screens.show(activity, "messages-5-types");
        Screens.tapText(activity, "Cards");
        Screens.tap(activity, R.id.messages_send_button);
        Screens.waitForText(activity, "Message sent.");
        assertTrue(server.received().contains("POST /private/messaging/messageSend"));
        // The sent message is appended, so it is the customer's last one.
        BankState.Message sent = ann.messages.get(ann.messages.size() - 1);
        assertTrue(sent.sent);
        assertEquals("Card limit", sent.subject);
        assertEquals("Please raise my card limit.", sent.body);
        // Picking Cards is expected to send type 3.
        assertEquals(3, sent.type);

        // Back on the inbox once more: the user opens its sent list.
        Screens.waitForText(activity, "Welcome to mobile banking");
        // The sent list is another tab of the inbox and should show the new subject.
        Screens.tapText(activity, "Sent");
        Screens.waitForText(activity, "Card limit");
        Screens.show(activity, "messages-6-sent");
    }
}
