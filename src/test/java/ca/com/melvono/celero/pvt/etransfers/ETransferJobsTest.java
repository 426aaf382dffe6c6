package ca.com.melvono.celero.pvt.etransfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

    /**
     * Send an e-Transfer from the dashboard's "Send e-transfer" shortcut: Confirm with no amount
     * first (the page asks for it), then Bob Martin and 50, the review, and the bank's answer.
     */
    @Test
    public void sendAnETransfer() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();
        Screens.tapText(activity, "Send e-transfer");
        Screens.waitForText(activity, "Everyday Chequing");

        Screens.tap(activity, R.id.etransfer_send_money_confirm_btn);
        assertTrue(Screens.waitForText(activity, "Enter amount").contains("Enter amount"));
        assertFalse(server.received().contains("POST /private/etransfers/money/send"));

        Screens.tap(activity, R.id.etransfer_send_money_contact_cpv);
        Screens.tapText(activity, "Bob Martin");
        Screens.type(activity, R.id.etransfer_send_money_amount_cet, "50");
        Screens.tap(activity, R.id.etransfer_send_money_confirm_btn);
        Screens.waitForText(activity, "Continue");
        Screens.show(activity, "etransfer-send-review");
        Screens.tapText(activity, "Continue");

        List<String> done = Screens.waitForText(activity, "Successful operation");
        Screens.show(activity, "etransfer-send-done");
        assertTrue(done.contains("$50.00"));
        // The fee check (a simulation), then the send itself.
        assertEquals(2, server.received().stream().filter("POST /private/etransfers/money/send"::equals).count());
        assertEquals(2400.75, server.state.customer(App.USER).account("000123450001").balance, 0.001);
    }

    /**
     * e-Transfer history: Move money, its e-Transfer tab, "e-Transfer history" asks the bank for
     * the customer's e-Transfers.
     */
    @Test
    public void seeTheETransferHistory() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();
        Screens.tapText(activity, "Move money");
        Screens.tapText(activity, "e-Transfer");
        Screens.tapText(activity, "e-Transfer history");
        Screens.waitFor("the history from the bank",
                () -> server.received().contains("GET /private/etransfers/transactions/history"));
        List<String> history = Screens.show(activity, "etransfer-history");
        assertTrue(history.contains("E-transfer transactions"));
        assertTrue(server.unanswered().isEmpty());
    }
}
