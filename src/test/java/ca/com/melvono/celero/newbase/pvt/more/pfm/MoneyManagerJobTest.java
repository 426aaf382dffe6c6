/*
 * Logs in against a local BankServer, opens More and scrolls its list until the Money manager
 * entry can be tapped, then opens Spending. It waits for the disclaimer and for the widget request
 * to reach the server. It then checks that the page shows no error text. scrollDown walks the
 * whole view tree because the scrolling list is not looked up by id.
 */
package ca.com.melvono.celero.newbase.pvt.more.pfm;

import static org.junit.Assert.assertFalse;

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

/** More > Money manager: the spending page shows the bank's disclaimer and asks for its widget. */
@RunWith(AppRunner.class)
public class MoneyManagerJobTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
        // The permission state is fixed first so a prompt left by another test cannot cover the
        // More list.
        App.locationAllowedEarlier();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void spendingWidget() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        Screens.tapText(activity, "More");
        Screens.waitForText(activity, "Profile");
        // The entry is further down the list: the user scrolls to it.
        scrollDown(activity.getWindow().getDecorView());
        // A frame lets the list lay out the rows the scroll brought into view.
        Screens.frame();
        Screens.tapText(activity, "Money manager");
        Screens.show(activity, "acc-money-manager");
        Screens.tapText(activity, "Spending");
        Screens.waitForText(activity, "Spending insights are estimates based on your categorized transactions.");
        // Polled rather than asserted at once, since the widget request can come after the
        // disclaimer shows.
        Screens.waitFor("the widget asked for", () -> server.received().contains("POST /private/custom/pfm/widgets"));
        List<String> page = Screens.show(activity, "acc-pfm-spending");
        // The generic error text would mean the widget answer was not handled.
        assertFalse(page.contains("Something went wrong. Please try again."));
    }

    /**
     * Every visible RecyclerView with at least one item is scrolled to its last position; lists
     * that are hidden, empty or have no adapter are left alone. Children of every ViewGroup,
     * RecyclerViews included, are visited as well, so nested lists also scroll.
     */
    private static void scrollDown(android.view.View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.getVisibility() == android.view.View.VISIBLE) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view;
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                scrollDown(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }
}
