/*
 * Tests the Financial overview screen, reached through More, against a local BankServer whose
 * seeded accounts are changed before login to build each case. One test reads the assets and net
 * totals, one draws the assets ring into a bitmap to compare its main colour with the savings
 * row's colour, and one adds USD products to check that the screen still opens.
 */
package ca.com.melvono.celero.pvt.financialOverview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bankserver.BankServer;
import bankserver.BankState;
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
        // A fresh server per test, so the balance changed below does not carry into other tests.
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
        // Assets alone: 2,450.75 chequing + 10,200.00 savings = 12,650.75; the net of 12,338.35
        // means the card owes 312.40.
        assertTrue(overview.contains("$12,650.75"));
        assertTrue(server.received().contains("POST /private/customer/overallIntegratedPosition"));
    }

    /**
     * With the chequing account at zero, the assets ring shows the savings alone: in the colour of
     * the savings row under it, not in the colour of the chequing that comes first.
     */
    @Test
    public void anEmptyAccountLeavesTheSavingsSliceItsColour() {
        // Changed before logging in, so the app reads the zero balance from the server.
        server.state.customer(App.USER).account("000123450001").balance = 0;
        PrivateActivityWithNavigation activity = App.logIn().get();
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "Financial overview");
        // With chequing at zero, the net is 10,200.00 - 312.40 = 9,887.60.
        Screens.waitForText(activity, "$9,887.60");
        // The charts animate, so frames are advanced until the slices have reached their final
        // size.
        for (int i = 0; i < 150; i++) Screens.frame();
        Screens.show(activity, "financial-overview-empty-chequing");

        View assets = App.fragment(activity.getSupportFragmentManager().getFragments(), FinancialOverviewFragment.class).assetsFinancialOverviewChartFragment.getView();
        RecyclerView rows = ((SuperRecyclerView) assets.findViewById(R.id.financial_overview_header_list_srv)).getRecyclerView();
        Integer savings = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            // The savings row is found by its balance text; savings stays null if no visible row
            // shows it, and the assert below then fails.
            if (((TextView) row.findViewById(R.id.financial_overview_header_list_balance_tv)).getText().toString().contains("10,200")) {
                savings = ((ColorDrawable) row.findViewById(R.id.financial_overview_header_list_view).getBackground()).getColor();
            }
        }
        // The ring as drawn: its colour is the one that covers most of it, the white hole aside.
        PieChart ring = assets.findViewById(R.id.outer_chart);
        // Draws the ring into an offscreen bitmap at its laid-out size, so the test sees the
        // pixels as drawn.
        Bitmap drawn = Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888);
        ring.draw(new Canvas(drawn));
        Map<Integer, Integer> counts = new HashMap<>();
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                int pixel = drawn.getPixel(x, y);
                // Only fully opaque, non-white pixels count, so see-through edges and the white
                // hole are left out.
                if (Color.alpha(pixel) == 255 && pixel != Color.WHITE) {
                    counts.merge(pixel, 1, Integer::sum);
                }
            }
        }
        // The colour with the most pixels; if nothing opaque was drawn, the empty stream's get()
        // fails the test.
        int drawnColour = counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey();
        assertEquals(savings, Integer.valueOf(drawnColour));
    }

    /** A currency whose overdrawn account equals its card debt: the overview still opens. */
    @Test
    public void aCurrencyThatOwesAsMuchAsItIsOverdrawnIsShown() {
        BankState.Customer customer = server.state.customer(App.USER);
        // Both USD products stand at -100.00, so the overdraft equals the card debt; the CAD
        // totals asserted below stay as they were.
        customer.accounts.add(new BankState.Account("A-5", "000123450005", "US Dollar Chequing", 18, "USD", -100.00));
        customer.accounts.add(new BankState.Account("A-6", "4520000033334444", "US Dollar Card", 2, "USD", -100.00));
        PrivateActivityWithNavigation activity = App.logIn().get();
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "Financial overview");
        Screens.waitForText(activity, "$12,338.35");
        assertTrue(Screens.show(activity, "acc-financial-overview-usd").contains("$12,650.75"));
    }
}
