/*
 * Reaches the payee manager through PayBillJobTest's helper, then lists, adds and removes payees,
 * checking each step both on screen and in the customer's payees at the bank. payeeNames reads the
 * bank's side. The add step must wait for the biller directory to load before typing, because the
 * search only filters what has already arrived.
 */
package ca.com.melvono.celero.pvt.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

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

/**
 * Manage payees from the launcher: the customer's payees are listed, a biller found in the bank's
 * directory is added with the customer's account number, and a payee is removed.
 */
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

    private List<String> payeeNames() {
        BankState.Customer customer = server.state.customer(App.USER);
        // The names are copied while the customer object's monitor is held, so the list is read in
        // one piece against any code that locks the same object.
        synchronized (customer) {
            return customer.payees.stream().map(p -> p.name).collect(java.util.stream.Collectors.toList());
        }
    }

    @Test
    public void payeesAreListedAddedAndRemoved() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();

        PayBillJobTest.openPaymentsTab(activity);
        Screens.tapText(activity, "Manage payees");
        // The page's first payee showing means the list has arrived.
        List<String> payees = Screens.waitForText(activity, "City Hydro");
        Screens.show(activity, "mm-payees");
        assertTrue(payees.contains("North Telecom"));
        assertTrue(server.received().contains("POST /private/custom/payments/getMemberPayees"));

        // Add: the toolbar's add action, a search in the bank's directory, the account number.
        Screens.tap(activity, R.id.action_add);
        // The page loads the directory once; the typed text filters what has arrived.
        Screens.waitFor("the bank's directory of billers",
                () -> ((ListView) Screens.visible(activity, R.id.add_payee_search_acv).getRootView()
                        .findViewById(R.id.add_payee_search_list_lv)).getAdapter().getCount() > 0);
        // Typed only once the directory is in the adapter, and the text narrows it to the biller
        // tapped next.
        Screens.type(activity, R.id.add_payee_search_acv, "Acc");
        Screens.tapText(activity, "Access Communications");
        // The customer's account number with that biller, kept with the new payee.
        Screens.type(activity, R.id.add_payee_description_account_cetv, "30012345");
        // Continue leads to a review page, whose own Continue sends the payee to the bank.
        Screens.tap(activity, R.id.delete_payee_description_continue_b);
        Screens.waitForText(activity, "Please review the payment details before you confirm.");
        Screens.tapText(activity, "Continue");
        List<String> added = Screens.waitForText(activity, "The operation was completed.");
        Screens.show(activity, "mm-payee-added");
        assertTrue(added.contains("Access Communications"));
        // The bank's list now holds the new payee too.
        assertTrue(payeeNames().contains("Access Communications"));
        Screens.tapText(activity, "Done");
        Screens.waitForText(activity, "Access Communications");

        // Remove: the delete icon of the first row (City Hydro), then the bank's confirmation.
        Screens.tap(activity, R.id.adapter_payee_item_delete_iv);
        Screens.tapText(activity, "Continue");
        // A second confirmation follows, warning about the payee's scheduled payments.
        Screens.waitForText(activity, "Removing a payee also removes its scheduled payments.");
        Screens.tapText(activity, "Continue");
        List<String> removed = Screens.waitForText(activity, "The operation was completed.");
        Screens.show(activity, "mm-payee-removed");
        // The completion page shows the removed payee's name in capitals.
        assertTrue(removed.contains("CITY HYDRO"));
        assertTrue(server.received().contains("POST /private/custom/payments/removeMemberPayee"));
        // The removed payee is gone, and the others keep their order with the new one last.
        assertEquals(List.of("North Telecom", "Access Communications"), payeeNames());
        Screens.tapText(activity, "Done");
        List<String> left = Screens.waitForText(activity, "Access Communications");
        assertTrue(!left.contains("City Hydro"));
    }
}
