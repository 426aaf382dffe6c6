/*
 * Exercises the pre-login contact path against a fake bank server: options menu, contacts page,
 * then the contact form. The form is first submitted without a message, which must show a field
 * error and leave the server's contactMessages list empty. It is then submitted with a message,
 * and the test checks the fields the server stored, including the phone number with its dialing
 * code. At the end the screen is destroyed before its own delayed close, and the looper is run
 * past that delay.
 */
package ca.com.melvono.celero.pbc.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.pbc.login.LoginActivity;

/**
 * Contact the bank before login: the pre-login options, the bank's contacts, then the contact
 * form, sent first without a message (refused on the phone), then with one.
 */
@RunWith(AppRunner.class)
public class ContactTheBankJobTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void sendsAMessageThroughTheContactForm() {
        LoginActivity login = App.start().get();
        // The label comes from the app's resources, so the taps follow whatever the string says.
        String contacts = login.getString(R.string.contacts_menu_entry_title);
        Screens.tap(login, R.id.options_iv);
        Screens.show(login, "contact-0");
        Screens.tapText(login, contacts);
        // Both conditions must hold: the label shows and the server has received at least one
        // request.
        Screens.waitFor("the bank's contacts", () -> Screens.texts(login).contains(contacts) && !server.received().isEmpty());
        Screens.show(login, "contact-1");
        // The contacts page shows the same label; tapping it there opens the form as a new
        // activity.
        Screens.tapText(login, contacts);
        ActivityController<Activity> formScreen = Screens.openNext(login);
        Activity form = formScreen.get();

        Screens.type(form, R.id.contacts_form_first_name, "Ann");
        Screens.type(form, R.id.contacts_form_last_name, "Lee");
        Screens.type(form, R.id.contacts_form_email, "ann.lee@mail.example");
        Screens.type(form, R.id.contacts_form_phone, "4165550100");
        Screens.tap(form, R.id.contacts_form_how_contact_email_radio);
        Screens.tap(form, R.id.agreement_checkbox);
        Screens.tap(form, R.id.contacts_form_button_submit);
        // The message error field must show, and the assert below proves the empty form was never
        // sent.
        Screens.visible(form, R.id.contacts_form_message_error_tv);
        assertTrue(server.state.contactMessages.isEmpty());

        Screens.type(form, R.id.contacts_form_message, "Please call me about my savings account.");
        Screens.tap(form, R.id.contacts_form_button_submit);
        Screens.waitForText(form, form.getString(R.string.messages_sent_successfully));
        Screens.show(form, "contact-2");
        // The first stored message; its keys are the field names the app sends.
        Map<String, String> sent = server.state.contactMessages.get(0);
        assertEquals("Please call me about my savings account.", sent.get("MessageContent"));
        assertEquals("Lee", sent.get("LastName"));
        // The first country (Canada, +1) is selected: its dialing code goes before the number.
        assertEquals("+14165550100", sent.get("Phone"));

        // The user leaves the screen before it closes by itself, four seconds after the send.
        formScreen.pause().stop().destroy();
        // Five seconds of idle time runs the close that the form scheduled for four seconds, after
        // the screen is already destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }
}
