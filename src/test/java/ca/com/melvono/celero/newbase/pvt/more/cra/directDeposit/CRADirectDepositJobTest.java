/*
 * Logs in against a local BankServer and fills the CRA direct deposit enrolment form step by step.
 * First it confirms an empty form and checks that it is refused and that no deposit command
 * reached the server. Then it types a SIN, picks a birth date in the platform date dialog and
 * ticks the consent. It reaches a confirmation page and checks the bank's stored account before
 * and after Continue. The checkBox helper finds the real CheckBox inside the consent view so the
 * tap lands on the toggle itself.
 */
package ca.com.melvono.celero.newbase.pvt.more.cra.directDeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;

/**
 * More > CRA direct deposit > Enroll: the form for the direct deposit of the customer's CRA
 * payments refuses to go on with fields missing; with the SIN, birth date and consent given, the
 * customer confirms the enrolment of the chosen account and the bank gets it.
 */
@RunWith(AppRunner.class)
public class CRADirectDepositJobTest {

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
    public void enrolForDirectDeposit() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "CRA direct deposit");
        Screens.tapText(activity, "Enroll");
        // Waits for the form to show before looking at its prefilled fields.
        Screens.waitForText(activity, "Confirm");
        // The deposit account is chosen for the customer once her accounts arrive; her name comes
        // from the profile; the SIN and birth date are hers to give.
        List<String> form = Screens.waitForText(activity, "Everyday Chequing");
        assertTrue(form.contains("Ann"));
        assertTrue(form.contains("Lee"));

        // Confirm without a SIN, a birth date or the consent: the form says what is missing and
        // nothing is sent.
        Screens.tap(activity, R.id.directDeposit_confirm_bt);
        List<String> refused = Screens.waitForText(activity, "Some fields are not correct.");
        Screens.show(activity, "cra-empty");
        assertTrue(refused.contains("Please enter a valid SIN."));
        // The deposit command path must be absent from the recorded requests after the refused
        // confirm.
        assertFalse(server.received().contains("POST /private/ebmk/command/crapayments/direct/deposit"));

        Screens.type(activity, R.id.sin_ebk, "046454286");
        Screens.tap(activity, R.id.date_of_birth);
        // The supplier returns null until the latest dialog is a showing DatePickerDialog, so
        // waitFor keeps polling and then hands back the dialog itself.
        DatePickerDialog birthDate = Screens.waitFor("the birth date dialog", () ->
                ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing()
                        ? (DatePickerDialog) ShadowDialog.getLatestDialog() : null);
        // Months are zero-based in DatePickerDialog, so 6 sets July 20, 1985.
        birthDate.updateDate(1985, 6, 20);
        Screens.tap(activity, birthDate.getButton(DialogInterface.BUTTON_POSITIVE));
        // The consent id points at a wrapper view, so the CheckBox inside it is looked up and
        // tapped.
        Screens.tap(activity, checkBox(Screens.visible(activity, R.id.consent_cb)));
        Screens.tap(activity, R.id.directDeposit_confirm_bt);

        // The bank checks the enrolment (a simulation) and the page lists what the customer
        // confirms; its rows are laid out with the page.
        List<String> confirm = Screens.waitForText(activity, "Everyday Chequing - 000123450001");
        Screens.show(activity, "cra-confirm");
        assertTrue(confirm.contains("Ann Lee"));
        // The SIN 046454286 is shown masked, keeping only its last four digits, 4286.
        assertTrue(confirm.contains("*****4286"));
        // Still null after reaching the confirmation page: the account is only stored once the
        // customer continues.
        assertEquals(null, server.state.customer(App.USER).craDirectDepositAccount);

        Screens.tapText(activity, "Continue");
        Screens.waitForText(activity, "The operation was completed.");
        Screens.show(activity, "cra-done");
        // After Continue the server holds the chosen account's number without the product name.
        assertEquals("000123450001", server.state.customer(App.USER).craDirectDepositAccount);
    }

    /** The box the user ticks: the CheckBox inside the app's EbkCheckBox. */
    private static CheckBox checkBox(View view) {
        // Depth-first search: the view itself, then each child in order, returning the first
        // CheckBox found, or null if the tree has none.
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox box = checkBox(((ViewGroup) view).getChildAt(i));
                if (box != null) {
                    return box;
                }
            }
        }
        return null;
    }
}
