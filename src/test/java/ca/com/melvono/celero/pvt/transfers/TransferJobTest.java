/*
 * Walks one transfer between own accounts through the form, the review and the receipt against a
 * local bank server. A first amount above the chequing balance is refused and nothing moves. The
 * second amount then goes through, and both accounts' balances at the bank and on the products
 * page are checked. The balances form a worked example: 2450.75 less 100 leaves 2350.75, and the
 * savings account rises by 100 to 10300.00.
 */
package ca.com.melvono.celero.pvt.transfers;

import static org.junit.Assert.assertEquals;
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
 * Transfer between own accounts from the launcher: an amount over the balance is refused, then the
 * transfer moves the balance from the chequing account to the savings account.
 */
@RunWith(AppRunner.class)
public class TransferJobTest {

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
    public void transferBetweenOwnAccountsMovesTheBalance() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();

        Screens.tapText(activity, "Move money");
        Screens.tapText(activity, "Transfer between my accounts");
        Screens.waitForText(activity, "Everyday Chequing");
        Screens.tapText(activity, "Select destination account");
        Screens.tapText(activity, "High Interest Savings");

        // More than the chequing account holds: the bank refuses it and nothing moves.
        Screens.type(activity, R.id.transfer_amount, "5000");
        Screens.show(activity, "mm-transfer-form");
        Screens.tap(activity, R.id.transfers_confirm_button);
        // 5000 is over the 2450.75 in chequing, so the refusal names that account.
        Screens.waitForText(activity, "Insufficient funds in Everyday Chequing.");
        assertEquals(2450.75, server.state.customer(App.USER).account("000123450001").balance, 0.001);

        // Only the amount is typed again; the destination chosen earlier stays selected.
        Screens.type(activity, R.id.transfer_amount, "100");
        Screens.tap(activity, R.id.transfers_confirm_button);
        Screens.waitForText(activity, "Please confirm the transfer details.");
        // The review lists the transfer's detail rows (a RecyclerView's rows exist once it has room).
        List<String> review = Screens.waitForText(activity, "Transfer to");
        // The review masks the destination account number down to its last four digits.
        assertTrue(review.contains("High Interest Savings - ****0002"));
        Screens.show(activity, "mm-transfer-confirm");
        Screens.tapText(activity, "Continue");
        List<String> done = Screens.waitForText(activity, "The operation was completed.");
        Screens.show(activity, "mm-transfer-done");
        assertTrue(done.contains("$100.00"));
        // The server log shows the transfer was sent as an internal-transfer request.
        assertTrue(server.received().contains("POST /private/custom/transfers/InternalTransfer"));
        assertEquals(2350.75, server.state.customer(App.USER).account("000123450001").balance, 0.001);
        assertEquals(10300.00, server.state.customer(App.USER).account("000123450002").balance, 0.001);

        Screens.tapText(activity, "Done");
        Screens.tapText(activity, "Products");
        // The products page shows the new chequing balance with a thousands separator.
        Screens.waitForText(activity, "$2,350.75");
        Screens.show(activity, "mm-transfer-products");
    }
}
