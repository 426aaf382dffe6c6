/*
 * Logs in, opens the Products tab and checks the listed texts for the product groups, names and
 * balances.
 */
package ca.com.melvono.celero.pvt.products;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import bankserver.BankServer;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;

/** The "Products" tab: the customer's products by type, and a product's details. */
@RunWith(AppRunner.class)
public class ProductsJobsTest {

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
    public void productsTabListsEveryProduct() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        Screens.tapText(activity, "Products");
        // Thirty frames let the tab lay out before the first picture is taken, and the texts are
        // still awaited after it.
        for (int i = 0; i < 30; i++) Screens.frame();
        Screens.show(activity, "acc-products-tab");
        // waitForText returns the screen's texts once the savings product shows, and the asserts
        // search that list.
        List<String> products = Screens.waitForText(activity, "High Interest Savings");
        Screens.show(activity, "acc-products");
        // Each group heading carries the count of its products in brackets.
        assertTrue(products.contains("Current accounts (1)"));
        assertTrue(products.contains("Everyday Chequing"));
        assertTrue(products.contains("$2,450.75"));
        assertTrue(products.contains("Savings accounts (1)"));
    }
}
