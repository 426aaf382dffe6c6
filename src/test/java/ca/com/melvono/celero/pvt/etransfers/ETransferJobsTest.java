package ca.com.melvono.celero.pvt.etransfers;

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

/**
 * The Interac e-Transfer jobs as the customer does them from the launcher: logged in, on the
 * dashboard, then the taps to each e-Transfer page, with one harmless mistake the page checks.
 */
@RunWith(AppRunner.class)
public class ETransferJobsTest {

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
    public void sendAnETransfer() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();
        Screens.tapText(activity, "Send e-transfer");
        for (int i = 0; i < 150; i++) Screens.frame();
        Screens.show(activity, "et-send-1");
        System.out.println("RECEIVED " + server.received());
        System.out.println("UNANSWERED " + server.unanswered());
    }
}
