package ca.com.melvono.celero.pvt.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.network.request.payments.RequestUtilityPayment;
import com.obledor.android.core.model.network.request.securityTokens.RequestSendOtpToken;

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
import ca.com.melvono.celero.pvt.payments.bills.PayBillsFragment;
import ca.com.melvono.celero.pvt.transactionsEngine.helper.SendSmsTokenHelper;

/**
 * Pay a bill from the launcher: a payment without an amount is not added, one over the balance is
 * refused by the bank, then the bill is paid from the chequing account.
 */
@RunWith(AppRunner.class)
public class PayBillJobTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Move money, and its "Payments" tab. */
    static void openPaymentsTab(PrivateActivityWithNavigation activity) {
        Screens.tapText(activity, "Move money");
        Screens.tapText(activity, "Payments");
    }

    /** Opens the pay-bills page from the move-money hub, once it has the accounts and the payees. */
    static void openPayBills(PrivateActivityWithNavigation activity, BankServer server) {
        openPaymentsTab(activity);
        Screens.tapText(activity, "Pay a bill");
        Screens.waitForText(activity, "Everyday Chequing");
        // The payment forms take the payees the page asked for (under the page's task tag) when they come.
        Screens.waitFor("the payees", () -> server.received().contains("POST /private/custom/payments/getMemberPayees")
                && !BaseModel.existPendingTasks(PayBillsFragment.class.hashCode()));
        for (int i = 0; i < 5; i++) {
            Screens.frame();
        }
    }

    @Test
    public void payABillMovesTheBalance() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();

        openPayBills(activity, server);

        // The payment form (a dialog): a payee and no amount is not added.
        Screens.tapText(activity, "Add payment");
        Screens.tap(activity, R.id.generic_filter_dialog_pay_bills_pay_to);
        Screens.tapText(activity, "North Telecom - 55512345");
        Screens.tap(activity, R.id.generic_filter_dialog_apply_bt);
        Screens.waitForText(activity, "Please enter a valid amount.");
        Screens.show(activity, "mm-paybill-form");

        // More than the chequing account holds: the bank refuses it and nothing moves.
        Screens.type(activity, R.id.generic_filter_dialog_pay_bills_amount, "3000");
        Screens.tap(activity, R.id.generic_filter_dialog_apply_bt);
        Screens.tapText(activity, "Continue");
        Screens.waitForText(activity, "Insufficient funds in Everyday Chequing.");
        Screens.show(activity, "mm-paybill-refused");
        assertEquals(2450.75, server.state.customer(App.USER).account("000123450001").balance, 0.001);

        Screens.tap(activity, R.id.other_options_ib);
        Screens.tapText(activity, "Edit payment");
        Screens.type(activity, R.id.generic_filter_dialog_pay_bills_amount, "75.50");
        Screens.tap(activity, R.id.generic_filter_dialog_apply_bt);
        Screens.tapText(activity, "Continue");
        List<String> review = Screens.waitForText(activity, "Review your payments");
        Screens.show(activity, "mm-paybill-confirm");
        assertTrue(review.contains("$75.50"));
        Screens.tapText(activity, "Continue");
        List<String> done = Screens.waitForText(activity, "The operation was completed.");
        Screens.show(activity, "mm-paybill-done");
        assertTrue(done.contains("$75.50"));
        assertTrue(server.received().contains("POST /private/custom/payments/billPayments"));
        assertEquals(2375.25, server.state.customer(App.USER).account("000123450001").balance, 0.001);
    }

    /** The code sent by SMS before a bill payment (operation 3) carries the payee and the bill's reference under their keys. */
    @Test
    public void theSmsCodeForABillCarriesItsPayeeAndReference() {
        RequestSendOtpToken otp = SendSmsTokenHelper.getSendSmsTokenRequest(3,
                new RequestUtilityPayment("000123450001", "North Telecom", "55512345", "75.50", "CAD", null));
        assertEquals("55512345", otp.getLabels().get("16"));
        assertEquals("North Telecom", otp.getLabels().get("2"));
    }
}
