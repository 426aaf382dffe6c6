/*
 * Drives the app under Robolectric through the move-money screens against a BankServer, then
 * checks both the texts on screen and the server's own state and received requests. Each test
 * starts its own server before it runs and closes it afterwards, and logs in through App.logIn
 * before tapping anything. The second test writes a scheduled transfer into the customer's server
 * state before logging in, so the list the app loads already holds the row it cancels.
 */
package ca.com.melvono.celero.pvt.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.os.SystemClock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import bankserver.BankServer;
import bankserver.BankState;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.pvt.genericDetails.GenericDetailsActivity;

/**
 * A scheduled transfer from the launcher: a transfer between own accounts for the next day moves
 * nothing yet and is listed among the scheduled transfers; a scheduled transfer cancelled from its
 * details (a monthly one, shown as such) is no longer listed.
 */
@RunWith(AppRunner.class)
public class ScheduledTransferJobTest {

    /**
     * Shared by setUp, the tests and tearDown; the tests read server.state and server.received()
     * to see what the app did, not only what it shows.
     */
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
    public void scheduledTransferIsListedAndMovesNothingYet() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();

        Screens.tapText(activity, "Move money");
        Screens.tapText(activity, "Transfer between my accounts");
        Screens.waitForText(activity, "Everyday Chequing");
        Screens.tapText(activity, "Select destination account");
        Screens.tapText(activity, "High Interest Savings");
        Screens.type(activity, R.id.transfer_amount, "100");
        // Scheduled: the date picker offers the day after the bank's date (Dec. 14, 2026).
        Screens.tap(activity, R.id.scheduled_transfer);
        Screens.waitForText(activity, "Dec. 15, 2026");
        Screens.tap(activity, R.id.transfers_confirm_button);
        Screens.waitForText(activity, "Please confirm the transfer details.");
        Screens.tapText(activity, "Continue");
        Screens.waitForText(activity, "The operation was completed.");
        // The source account keeps its starting 2450.75 (within 0.001), so scheduling the transfer
        // for a later day debited nothing.
        assertEquals(2450.75, server.state.customer(App.USER).account("000123450001").balance, 0.001);
        assertEquals(1, server.state.customer(App.USER).scheduled.size());
        // The stored date is compared only by its prefix, so any time part the server adds does
        // not matter.
        assertTrue(server.state.customer(App.USER).scheduled.get(0).date.startsWith("2026-12-15"));

        Screens.tapText(activity, "Done");
        Screens.tapText(activity, "Move money");
        Screens.tapText(activity, "Scheduled transfers");
        // waitForText returns the texts on screen once the date appears, and the row's account and
        // amount are checked in that same list.
        List<String> scheduled = Screens.waitForText(activity, "Dec. 15, 2026");
        // The list's rows fade in as they come (the picture once they have).
        long shown = SystemClock.uptimeMillis() + 500;
        // shown is fixed once, before the wait, so this polls until 500 ms of uptime have passed
        // after the list appeared.
        Screens.waitFor("the rows to fade in", () -> SystemClock.uptimeMillis() >= shown);
        Screens.show(activity, "mm-scheduled-transfers");
        assertTrue(scheduled.contains("High Interest Savings - 123450002"));
        assertTrue(scheduled.contains("$100.00"));
        assertTrue(server.received().contains("POST /private/custom/transfers/getScheduledRecurringTransfers"));
    }

    @Test
    public void scheduledTransferIsCancelledFromItsDetails() {
        // ann is the server's live record for the user, so the emptiness check at the end sees
        // what the cancel request did to it.
        BankState.Customer ann = server.state.customer(App.USER);
        ann.scheduled.add(new BankState.Scheduled(9001, "000123450001", "000123450002", "High Interest Savings", 60, "CAD",
                "2026-12-20T00:00:00", "2027-06-20T00:00:00", 3, false));
        PrivateActivityWithNavigation activity = App.logIn().get();

        Screens.tapText(activity, "Move money");
        Screens.tapText(activity, "Scheduled transfers");
        Screens.waitForText(activity, "$60.00");
        Screens.tapText(activity, "High Interest Savings - 123450002");
        // openNext returns the activity started by tapping the row; the details and the delete
        // dialog are driven on it, not on the list.
        GenericDetailsActivity details = Screens.<GenericDetailsActivity>openNext(activity).get();
        Screens.waitForText(details, "Monthly");
        Screens.tap(details, R.id.cancel_button);
        Screens.waitForText(details, "Delete this recurring transfer?");
        Screens.tapText(details, "Delete");

        // After the delete, the result is read back on the first activity, where the list is now
        // empty.
        List<String> texts = Screens.waitForText(activity, "No scheduled transfers");
        Screens.show(activity, "mm-scheduled-transfer-cancelled");
        assertTrue(texts.contains("The scheduled transfer of $60.00 to High Interest Savings was cancelled."));
        assertTrue(server.received().contains("POST /private/custom/transfers/cancelScheduledRecurringTransfer"));
        assertTrue(ann.scheduled.isEmpty());
    }
}
