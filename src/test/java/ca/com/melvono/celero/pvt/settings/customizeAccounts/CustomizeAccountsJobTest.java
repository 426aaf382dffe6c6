/*
 * Renames an account on the customize-accounts page and follows the new name to the bank and back
 * to the dashboard. The server started in setUp serves the accounts the page lists, receives the
 * save, and keeps the name that the dashboard then shows.
 */
package ca.com.melvono.celero.pvt.settings.customizeAccounts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;

/**
 * More > General settings > Customize accounts: the customer renames the chequing account and
 * saves; the bank keeps the name and the dashboard shows it.
 */
@RunWith(AppRunner.class)
public class CustomizeAccountsJobTest {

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
    public void renameAnAccount() {
        Activity activity = App.logIn().get();
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "General settings");
        Screens.tapText(activity, "Customize accounts");
        // Waits for the accounts list to load before tapping its edit icon.
        Screens.waitForText(activity, "Everyday Chequing");
        Screens.show(activity, "customize-accounts-1");

        Screens.tap(activity, R.id.edit_account_icon);
        Screens.type(activity, R.id.account_name_input, "Bills account");
        Screens.tap(activity, R.id.confirm_name_icon);
        Screens.tap(activity, R.id.customize_accounts_save_button);
        Screens.waitForText(activity, "Success");
        // The page reads the accounts again after the save.
        Screens.waitWhileLoading(activity);
        Screens.show(activity, "customize-accounts-2-saved");
        // The name must be stored in the bank's first account, not only shown on screen, so the
        // renamed row must be that account.
        assertEquals("Bills account", server.state.customer(App.USER).accounts.get(0).name);

        Screens.tapText(activity, "Home");
        // The dashboard shows the stored name after the save, which ties the change to the bank's
        // data and not to the settings page alone.
        Screens.waitForText(activity, "Bills account");
        Screens.show(activity, "customize-accounts-3-dashboard");
    }
}
