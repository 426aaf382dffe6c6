/*
 * Two tests. The first follows a pending operation through the Business services pages and
 * declines it against BankServer. The second builds YourApprovalListViewAdapter directly with an
 * Operation parsed by Gson and checks that binding clears a recycled row's amount when the
 * operation has none.
 */
package ca.com.melvono.celero.pvt.pendingOperations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obledor.android.core.model.network.objects.operations.Operation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.pendingOperations.YourApprovalListViewAdapter;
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
        // The operation's description shows once the bank's list has arrived.
        Screens.waitForText(activity, "Equipment lease");
        Screens.show(activity, "pending-1-mine");

        // The row's end icon opens its menu of actions, where Decline is chosen.
        Screens.tap(activity, R.id.end_action_iv);
        Screens.tapText(activity, "Decline");
        // Declining empties this list.
        Screens.waitForText(activity, "No operations");
        Screens.show(activity, "pending-2-declined");
        // The decline reaches the bank as the CancelOperation request.
        assertTrue(server.received().contains("POST /private/custom/pendingoperations/CancelOperation"));

        // The declined operation is expected on the not-executed tab.
        Screens.tapText(activity, "Not executed");
        Screens.waitForText(activity, "Equipment lease");
        Screens.show(activity, "pending-3-not-executed");
    }

    /** A row that showed an operation's amount shows none for an operation that has no amount. */
    @Test
    public void operationWithoutAnAmountShowsNoAmount() {
        // No amount, and no expiry date (the bank's empty date).
        Operation rule = new Gson().fromJson("{\"TransactionDescription\":\"New signing rule\",\"CanAuthorize\":true,"
                + "\"ExpirationDate\":\"0001-01-01T00:00:00\"}", Operation.class);
        // The second argument is null, so binding this one row must work without it.
        YourApprovalListViewAdapter adapter = new YourApprovalListViewAdapter(new ArrayList<>(Arrays.asList(rule)), null);
        // A FrameLayout is the parent for the new row.
        YourApprovalListViewAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        TextView amount = row.itemView.findViewById(R.id.pending_operation_list_item_value);
        // The row is a recycled one that showed another operation's amount.
        amount.setText("$1,250.00");

        // Binding the operation without an amount must leave the field empty, not keep the old
        // text.
        adapter.onBindViewHolder(row, 0);
        assertEquals("", amount.getText().toString());
    }
}
