package ca.com.melvono.celero.pvt.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.obledor.com.uicomponents.editTextView.EbkEditTextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;

/**
 * A scheduled transfer from the launcher: a transfer between own accounts for the next day moves
 * nothing yet and is listed among the scheduled transfers.
 */
@RunWith(AppRunner.class)
public class ScheduledTransferJobTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Screens.type takes CeleroEditText and text views; the amount field is an EbkEditTextView too. */
    private static void typeAmount(PrivateActivityWithNavigation activity, String amount) {
        ((EbkEditTextView) Screens.visible(activity, R.id.transfer_amount)).setText(amount);
        Screens.frame();
    }

    /** The user's tap on a radio button (it takes the tap in its own performClick, with no click listener). */
    private static void check(PrivateActivityWithNavigation activity, int id) {
        Screens.visible(activity, id).performClick();
        Screens.frame();
    }

    @Test
    public void scheduledTransferIsListedAndMovesNothingYet() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();

        Screens.tapText(activity, "Move money");
        Screens.tapText(activity, "Transfer between my accounts");
        Screens.waitForText(activity, "Everyday Chequing");
        Screens.tapText(activity, "Select destination account");
        Screens.tapText(activity, "High Interest Savings");
        typeAmount(activity, "100");
        // Scheduled: the date picker offers the day after the bank's date (Dec. 14, 2026).
        check(activity, R.id.scheduled_transfer);
        Screens.waitForText(activity, "Dec. 15, 2026");
        Screens.tap(activity, R.id.transfers_confirm_button);
        Screens.waitForText(activity, "Please confirm the transfer details.");
        Screens.tapText(activity, "Continue");
        Screens.waitForText(activity, "Successful operation");
        assertEquals(2450.75, server.state.customer(App.USER).account("000123450001").balance, 0.001);
        assertEquals(1, server.state.customer(App.USER).scheduled.size());
        assertTrue(server.state.customer(App.USER).scheduled.get(0).date.startsWith("2026-12-15"));

        Screens.tapText(activity, "Done");
        Screens.tapText(activity, "Move money");
        Screens.tapText(activity, "Scheduled transfers");
        List<String> scheduled = Screens.waitForText(activity, "Dec. 15, 2026");
        Screens.show(activity, "mm-scheduled-transfers");
        assertTrue(scheduled.contains("High Interest Savings - 123450002"));
        assertTrue(scheduled.contains("$100.00"));
        assertTrue(server.received().contains("POST /private/custom/transfers/getScheduledRecurringTransfers"));
    }
}
