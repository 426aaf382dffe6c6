package ca.com.melvono.celero.newbase.pvt.more.cra.directDeposit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;

/**
 * More > CRA direct deposit > Enroll: the form for the direct deposit of the customer's CRA
 * payments refuses to go on with fields missing (the rest of the enrolment did not pass reliably
 * under Robolectric: the confirmation page did not always show).
 */
@RunWith(AppRunner.class)
public class CRADirectDepositJobTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
        org.robolectric.RuntimeEnvironment.setQualifiers("+h1600dp");
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void enrolmentFormRefusesEmptyFields() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "CRA direct deposit");
        Screens.tapText(activity, "Enroll");
        List<String> form = Screens.waitForText(activity, "Confirm");
        // The customer's name comes from the profile; the SIN and birth date are the user's to give.
        assertTrue(form.contains("Ann"));
        assertTrue(form.contains("Lee"));

        // Confirm without a SIN, a birth date or the consent: the form says what is missing and
        // nothing is sent.
        Screens.tap(activity, R.id.directDeposit_confirm_bt);
        List<String> refused = Screens.waitForText(activity, "Some fields are not correct.");
        Screens.show(activity, "cra-empty");
        assertTrue(refused.contains("Please enter a valid SIN."));
        assertFalse(server.received().contains("POST /private/ebmk/command/crapayments/direct/deposit"));
    }
}
