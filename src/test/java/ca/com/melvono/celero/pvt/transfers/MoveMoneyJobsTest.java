/*
 * Opens the move-money hub after login and reads both of its tabs against a local bank server.
 * Each tab is waited for through one of its entries, and the other texts on screen are then
 * checked for the transfer and payment jobs that tab offers.
 */
package ca.com.melvono.celero.pvt.transfers;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import bankserver.BankServer;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;

/** The move-money hub from the launcher: its tabs list the transfer and payment jobs the customer may open. */
@RunWith(AppRunner.class)
public class MoveMoneyJobsTest {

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
    public void moveMoneyHubListsTheTransferAndPaymentJobs() {
        // logIn gives the controller of the logged-in activity; get returns the activity that the
        // screen helpers drive.
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();

        Screens.tapText(activity, "Move money");
        List<String> transfers = Screens.waitForText(activity, "Transfer between my accounts");
        Screens.show(activity, "mm-hub-transfers");
        assertTrue(transfers.contains("Transfers"));
        assertTrue(transfers.contains("Payments"));
        // The tab names and the scheduled list appear together with the transfer entries on the
        // first tab.
        assertTrue(transfers.contains("Scheduled transfers"));

        // Switching to the Payments tab replaces the list; its bill entry marks it as loaded.
        Screens.tapText(activity, "Payments");
        List<String> payments = Screens.waitForText(activity, "Pay a bill");
        Screens.show(activity, "mm-hub-payments");
        assertTrue(payments.contains("Manage payees"));
        assertTrue(payments.contains("Scheduled payments"));
    }
}
