/*
 * Works the pending business operations list against a bank server started and closed around each
 * test. Each test logs in and goes through Activity, Business services and Pending operations,
 * then waits for a known row before acting. Rows are ticked with select(), which waits for the
 * innermost list row whose text views show the given text and taps the first check box inside it.
 * One test declines one operation and approves the other through a review screen. The others apply
 * an amount filter typed with thousands separators, and decline every filtered row to check that
 * the filter can still be opened from the empty list.
 */
package ca.com.melvono.celero.pvt.bulkOperation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
 * Pending operations waiting for the customer's approval, from Activity -> Business services: one
 * is declined with a reason and leaves the list, then the other is approved with a reason.
 */
@RunWith(AppRunner.class)
public class BulkOperationsJobTest {

    /**
     * Started before and closed after each test, so every test begins from the server's own data.
     */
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
    public void oneIsApprovedAndTheOtherDeclined() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();
        Screens.tapText(activity, "Activity");
        Screens.tapText(activity, "Business services");
        Screens.tapText(activity, "Pending operations");
        // The list has loaded once this row is shown.
        Screens.waitForText(activity, "Supplier invoice 2291");
        Screens.show(activity, "bulk-1-list");

        select(activity, "Office rent December");
        Screens.tap(activity, R.id.decline_button);
        Screens.type(activity, R.id.input_cetv, "Paid by cheque");
        Screens.tapText(activity, "Decline operations");
        Screens.waitForText(activity, "The operations were cancelled.");
        // The count drops to 1, so only one of the two operations is still waiting.
        Screens.waitForText(activity, "Operations waiting for your approval: 1");
        Screens.waitForText(activity, "Supplier invoice 2291");
        // show returns the screen's texts, so the declined operation's title must be gone from
        // them.
        assertFalse(Screens.show(activity, "bulk-3-declined").contains("Office rent December"));
        assertTrue(server.received().contains("POST /private/operations/bulk/cancel"));

        select(activity, "Supplier invoice 2291");
        Screens.tap(activity, R.id.approve_button);
        Screens.type(activity, R.id.input_cetv, "Goods received");
        Screens.tapText(activity, "Approve operations");
        // Approving leads to a review step first; its Continue text means the review is shown.
        Screens.waitForText(activity, "Continue");
        List<String> review = Screens.show(activity, "bulk-4-review");
        assertTrue(review.contains("Goods received"));
        assertTrue(review.contains("Supplier invoice 2291"));
        // Confirming the review is what sends the approval.
        Screens.tap(activity, R.id.confirm_btn);
        Screens.waitForText(activity, "The operations were approved.");
        Screens.show(activity, "bulk-5-approved");
        assertTrue(server.received().contains("POST /private/operations/bulk/approval"));
    }

    /** An amount range typed with thousands separators is applied: the list comes back, read with it. */
    @Test
    public void anAmountRangeWithThousandsSeparatorsIsApplied() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        Screens.tapText(activity, "Activity");
        Screens.tapText(activity, "Business services");
        Screens.tapText(activity, "Pending operations");
        Screens.waitForText(activity, "Supplier invoice 2291");
        Screens.tap(activity, R.id.action_search);
        Screens.type(activity, R.id.etv_amount_from, "1,000.00");
        Screens.type(activity, R.id.etv_amount_to, "2,500.00");
        Screens.tap(activity, R.id.generic_filter_dialog_apply_bt);
        Screens.waitForText(activity, "Supplier invoice 2291");
        // Typing 1,000.00 and 2,500.00 must not bring up the range error message.
        assertFalse(Screens.show(activity, "bulk-filtered").contains(activity.getString(R.string.general_valueRangeErrorMessage)));
    }

    /** Declining every operation a filter shows leaves the filter's empty list, from which the user changes the filter. */
    @Test
    public void theFilterStaysWhenADeclineEmptiesTheFilteredList() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        Screens.tapText(activity, "Activity");
        Screens.tapText(activity, "Business services");
        Screens.tapText(activity, "Pending operations");
        Screens.waitForText(activity, "Supplier invoice 2291");
        Screens.tap(activity, R.id.action_search);
        Screens.type(activity, R.id.etv_amount_from, "1,000.00");
        // Only a lower bound is set here; both operations must still be listed afterwards, since
        // both are ticked below.
        Screens.tap(activity, R.id.generic_filter_dialog_apply_bt);
        select(activity, "Supplier invoice 2291");
        select(activity, "Office rent December");
        Screens.tap(activity, R.id.decline_button);
        Screens.type(activity, R.id.input_cetv, "Paid by cheque");
        Screens.tapText(activity, "Decline operations");
        // With both filtered rows declined, the list shows its empty-list message.
        Screens.waitForText(activity, activity.getString(R.string.general_transactions_empty_list_message));
        Screens.show(activity, "bulk-filtered-declined");
        Screens.tap(activity, R.id.action_search);
        // The filter dialog opens again from the empty list, shown by its apply button.
        Screens.visible(activity, R.id.generic_filter_dialog_apply_bt);
    }

    /** Ticks the check box of the row showing the text. */
    private static void select(Activity activity, String text) {
        // Polls until the row exists, since the list may still be loading or redrawing.
        View row = Screens.waitFor("the row of " + text, () -> rowOf(activity.getWindow().getDecorView(), text));
        // If the row holds no check box, checkBoxIn returns null and that null is what is tapped.
        Screens.tap(activity, checkBoxIn(row));
    }

    /** The row of a list (the innermost one: the tabs' pager is a list too) that shows the text. */
    private static View rowOf(View view, String text) {
        // A leaf view cannot hold a row, so it yields null.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // The child's own subtree is searched first, so a deeper list's row is found
                // before the outer pager tests its whole page. Example: for a pager, then a page,
                // a list, a row and a TextView, the list returns the row, and the pager never
                // checks the page.
                View found = rowOf(child, text);
                if (found != null) {
                    return found;
                }
                // A child counts as a row only when its direct parent is a RecyclerView.
                if (group instanceof RecyclerView && shows(child, text)) {
                    return child;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // contentEquals compares the characters, so styled text with the same characters also
        // matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first, returning the first CheckBox met in the row, or null.
     */
    private static CheckBox checkBoxIn(View view) {
        if (view instanceof CheckBox) {
            return (CheckBox) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CheckBox found = checkBoxIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
