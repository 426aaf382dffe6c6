/*
 * Turns on the products widget from the home-widgets settings and checks the effects of that one
 * tap against a local bank server: a request to the bank's access-code endpoint, a key held for
 * the customer at the bank, and the app's local widget flag going from off to on.
 */
package ca.com.melvono.celero.pvt.settings.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import com.obledor.android.core.model.database.ConfigData;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;

/**
 * More > General settings > Home widgets: the customer turns on the products widget; the device
 * is registered at the bank (its access code for the widget) and the page offers to add products.
 */
@RunWith(AppRunner.class)
public class WidgetsSettingsJobTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
        App.locationAllowedEarlier();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void turnOnTheProductsWidget() {
        Activity activity = App.logIn().get();
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "General settings");
        Screens.tapText(activity, "Home widgets");
        Screens.waitForText(activity, "Products");
        Screens.show(activity, "widgets-1-settings");
        // The flag must start off, so that the tap below is what turns it on.
        assertFalse(ConfigData.isProductsWidgetsEnabled());

        // The user turns on the switch.
        Screens.tap(activity, R.id.widget_settings_products_switch);
        Screens.visible(activity, R.id.widget_add_account_icon);
        Screens.show(activity, "widgets-2-products-on");
        // The server's log of received requests shows the device's registration for the widget.
        assertTrue(server.received().contains("POST /private/security/manageAccessCode"));
        // After the registration, the bank holds at least one key for the customer.
        assertFalse(server.state.customer(App.USER).biometricKeys.isEmpty());
        // The local flag is on only after the switch was tapped, as the earlier check showed it
        // off.
        assertTrue(ConfigData.isProductsWidgetsEnabled());
    }
}
