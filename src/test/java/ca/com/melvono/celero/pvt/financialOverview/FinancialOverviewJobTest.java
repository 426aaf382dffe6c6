package ca.com.melvono.celero.pvt.financialOverview;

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

/** More > Financial overview: what the customer's products hold and owe, by currency. */
@RunWith(AppRunner.class)
public class FinancialOverviewJobTest {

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
    public void overviewOfAssetsAndLiabilities() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "Financial overview");
        // Net: the chequing and savings balances less what the credit card owes.
        Screens.waitForText(activity, "$12,338.35");
        // The user watches the charts grow to their slices.
        for (int i = 0; i < 150; i++) Screens.frame();
        List<String> overview = Screens.show(activity, "acc-financial-overview");
        assertTrue(overview.contains("$12,650.75"));
        assertTrue(server.received().contains("POST /private/customer/overallIntegratedPosition"));
    }
}
