/*
 * Drives the contact-information screen reached from More, Profile, against a BankServer, and
 * checks what the screen refuses, which codes the server sends and what it stores. Sent codes are
 * read from server.state.codesSent, keyed by the phone number or e-mail address they went to, so a
 * test can type back the real code. openContactInformation logs in and waits for a text from the
 * loaded details, so typing never starts before the fields are filled. One test replaces the
 * server's contact-information answer with server.route before logging in.
 */
package ca.com.melvono.celero.pvt.updateContactInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;
import java.util.Set;

import bankserver.BankServer;
import bankserver.Wire;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.utils.MobileSessionInformation;

/** The customer updates their contact information from the "More" tab. */
@RunWith(AppRunner.class)
public class ContactInfoJobTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
        // Called before any test logs in, so it already holds when the screens open.
        App.locationAllowedEarlier();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** A P.O. box is refused as the home address first; then a street address goes through the confirmation. */
    @Test
    public void theCustomerChangesTheirHomeAddress() {
        Activity activity = openContactInformation("12 Oak Street");
        Screens.type(activity, R.id.update_contact_info_retail_address_line_1, "PO Box 12");
        // The agreement is ticked only here; the second Confirm below relies on it staying ticked
        // after the refusal.
        Screens.tap(activity, R.id.agreement_checkbox);
        Screens.tapText(activity, "Confirm");
        Screens.waitForText(activity, "The legal address cannot be a PO box.");
        Screens.show(activity, "contact-po-box");
        // No update request reached the server, so the P.O. box was refused by the app itself.
        assertFalse(server.received().contains("POST /private/custom/customers/updateContactInformation"));

        Screens.type(activity, R.id.update_contact_info_retail_address_line_1, "48 Elm Avenue");
        Screens.tapText(activity, "Confirm");
        Screens.waitForText(activity, "Please confirm your contact details.");
        Screens.tapText(activity, "Continue");
        Screens.waitForText(activity, "The operation was completed.");
        Screens.show(activity, "contact-done");
        // Only the first line was typed; the stored city, province and country show that the rest
        // of the loaded address was sent unchanged.
        Map<String, String> address = server.state.customer(App.USER).address;
        assertEquals("48 Elm Avenue", address.get("AddressLine1"));
        assertEquals("Toronto", address.get("City"));
        assertEquals("ON", address.get("StateProvince"));
        assertEquals("CA", address.get("CountryCode"));
    }

    /** The code for a mobile phone goes to the number with the dialing code of the country beside it (Canada, +1). */
    @Test
    public void theCodeForAMobilePhoneGoesToTheNumberWithItsDialingCode() {
        Activity activity = openContactInformation("12 Oak Street");
        Screens.type(activity, R.id.validate_contacts_mobile_phone_input, "4165550123");
        Screens.tap(activity, R.id.validate_contacts_confirm_phone_gray);
        Screens.waitFor("a code sent to the phone", () -> !server.state.codesSent.isEmpty());
        // Set.of makes this exact: a single code was sent, and it went to the ten typed digits
        // with +1 before them, so 4165550123 became +14165550123.
        assertEquals(Set.of("+14165550123"), server.state.codesSent.keySet());
    }

    /** A business customer's mobile stored under a dialing code the bank no longer lists opens under the first country, is validated with it, and the code picker opens its country list. */
    @Test
    public void aMobileStoredUnderAnUnlistedCodeIsValidatedWithTheFirstCountry() {
        // The routed answer stores the mobile under the indicator MX with a Canadian legal
        // address, in place of what the server would hold for the user.
        server.route("private/custom/customers/getContactInformation", call -> Wire.obj("PersonalEmail", "ann.lee@mail.example",
                "PersonalMobilePhone", "5515550100", "PersonalMobilePhoneInd", "MX", "LegalAddress", Wire.obj("CountryCode", "CA")));
        Activity activity = App.logIn().get();
        // Set after logging in but before the screen opens, so the screen is built for a business
        // customer.
        MobileSessionInformation.getSingleton().setSmallBusiness(true);
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "Profile");
        Screens.tapText(activity, "Contact information");
        Screens.waitForText(activity, "ann.lee@mail.example");
        Screens.type(activity, R.id.validate_contacts_mobile_phone_input, "4165550123");
        Screens.tap(activity, R.id.validate_contacts_confirm_phone_gray);
        // Waits for this exact key, so the code must go out with +1 before the number rather than
        // under the stored indicator.
        Screens.waitFor("a code sent to the phone", () -> server.state.codesSent.containsKey("+14165550123"));
        Screens.waitForText(activity, "Enter the code sent to your Phone.");
        Screens.type(activity, R.id.token, server.state.codesSent.get("+14165550123"));
        Screens.tapText(activity, "Confirm");
        Screens.tap(activity, R.id.validate_contacts_mobile_phone_country_code);
        Screens.waitForText(activity, "+1 United States");
    }

    /** A new e-mail address is proved with the code the bank sends to it (a wrong code is refused first), then confirmed. */
    @Test
    public void theCustomerChangesTheirEmailWithTheCodeSentToIt() {
        String email = "ann.lee@home.example";
        Activity activity = openContactInformation("ann.lee@mail.example");
        Screens.type(activity, R.id.validate_contacts_email_input, email);
        Screens.tap(activity, R.id.validate_contacts_confirm_email_gray);
        Screens.waitForText(activity, "Verify your Email");
        String code = server.state.codesSent.get(email);
        // Builds a wrong code that differs from the real one only in its first character: 1234
        // would be typed as 2234, and 5678 as 1678.
        Screens.type(activity, R.id.token, code.charAt(0) == '1' ? "2" + code.substring(1) : "1" + code.substring(1));
        Screens.tap(activity, R.id.confirm_btn);
        Screens.waitForText(activity, "Your details could not be validated.");
        Screens.show(activity, "contact-email-wrong-code");

        Screens.tap(activity, R.id.validate_contacts_confirm_email_gray);
        Screens.waitForText(activity, "Verify your Email");
        // The map is read again rather than reusing code, so it takes whatever the second send
        // stored for the address.
        Screens.type(activity, R.id.token, server.state.codesSent.get(email));
        Screens.tap(activity, R.id.confirm_btn);
        Screens.visible(activity, R.id.validate_contacts_confirmed_email_green);
        Screens.tap(activity, R.id.agreement_checkbox);
        Screens.tapText(activity, "Confirm");
        Screens.waitForText(activity, "Please confirm your contact details.");
        Screens.tapText(activity, "Continue");
        Screens.waitForText(activity, "The operation was completed.");
        assertEquals(email, server.state.customer(App.USER).email);
        // Opened again, the contact information has the new address.
        Screens.tapText(activity, "Done");
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "Profile");
        Screens.tapText(activity, "Contact information");
        // Two reads of the contact information, one at the first opening and one now, show that
        // the screen fetched the details again instead of reusing the earlier ones.
        Screens.waitFor("the contact information read again",
                () -> server.received().stream().filter("POST /private/custom/customers/getContactInformation"::equals).count() == 2);
        Screens.waitForText(activity, email);
        Screens.show(activity, "contact-email-done");
    }

    /** Logs in and opens the contact information from More, Profile, once it shows this text. */
    private static Activity openContactInformation(String shown) {
        Activity activity = App.logIn().get();
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "Profile");
        Screens.tapText(activity, "Contact information");
        Screens.waitForText(activity, shown);
        return activity;
    }
}
