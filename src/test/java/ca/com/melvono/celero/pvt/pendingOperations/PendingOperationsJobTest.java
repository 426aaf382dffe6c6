package ca.com.melvono.celero.pvt.pendingOperations;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;

/**
 * My pending operations, from Activity -> Business services: the operation the customer made that
 * waits on a co-signer is listed, and she declines it; it moves to the not-executed tab.
 */
@RunWith(AppRunner.class)
public class PendingOperationsJobTest {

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
    public void myPendingOperationIsDeclined() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();
        Screens.tapText(activity, "Activity");
        Screens.tapText(activity, "Business services");
        Screens.tapText(activity, "My pending operations");
        Screens.waitForText(activity, "Equipment lease");
        Screens.show(activity, "pending-1-mine");

        Screens.tap(activity, R.id.end_action_iv);
        Screens.tapText(activity, "Decline");
        Screens.waitForText(activity, "No operations");
        Screens.show(activity, "pending-2-declined");
        assertTrue(server.received().contains("POST /private/custom/pendingoperations/CancelOperation"));

        Screens.tapText(activity, "Not executed");
        Screens.waitForText(activity, "Equipment lease");
        Screens.show(activity, "pending-3-not-executed");
    }
}
