package ca.com.melvono.celero.pvt.dashboard;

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

/** The dashboard after the login: the customer's products and latest operations. */
@RunWith(AppRunner.class)
public class DashboardJobTest {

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
    public void dashboardShowsTheLatestOperations() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();
        List<String> dashboard = Screens.show(activity, "acc-dashboard");
        System.out.println("RECEIVED " + server.received() + " UNANSWERED " + server.unanswered());
        Screens.tapText(activity, "Products");
        Screens.frame();
        Screens.show(activity, "acc-products");
        System.out.println("RECEIVED " + server.received() + " UNANSWERED " + server.unanswered());
        assertTrue(dashboard.contains("Everyday Chequing"));
    }
}
