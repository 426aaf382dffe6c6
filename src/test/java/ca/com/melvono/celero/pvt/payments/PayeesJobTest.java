package ca.com.melvono.celero.pvt.payments;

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

/** Manage payees from the launcher: the customer's payees are listed. */
@RunWith(AppRunner.class)
public class PayeesJobTest {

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
    public void managePayeesListsThePayees() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();

        Screens.tapText(activity, "Move money");
        // The "Payments" tab takes the tap in TabView.performClick, which Screens.tapText does not reach.
        activity.getTabLayout().getTabAt(1).select();
        Screens.frame();
        Screens.tapText(activity, "Manage payees");
        List<String> payees = Screens.waitForText(activity, "City Hydro");
        Screens.show(activity, "mm-payees");
        assertTrue(payees.contains("North Telecom"));
        assertTrue(server.received().contains("POST /private/custom/payments/getMemberPayees"));
    }
}
