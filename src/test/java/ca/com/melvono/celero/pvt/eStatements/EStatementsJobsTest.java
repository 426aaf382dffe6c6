/*
 * Opens the statement preferences from More > General settings, saves once with no change and once
 * with the first switch toggled, then reopens the page to see the delivery the server kept. The
 * screen text after each save, together with the number of recorded update requests, shows what
 * each save sent.
 */
package ca.com.melvono.celero.pvt.eStatements;

import static org.junit.Assert.assertTrue;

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

/** eStatements: an account's statements (one opened as a PDF) and how statements are delivered. */
@RunWith(AppRunner.class)
public class EStatementsJobsTest {

    /**
     * A new server for every test, started in setUp and closed in tearDown.
     */
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
        // A phone with a tall screen: the account page's lists lie below its header.
        org.robolectric.RuntimeEnvironment.setQualifiers("+h1600dp");
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void deliveryPreferences() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "General settings");
        Screens.tapText(activity, "Statement preferences");
        // Thirty frames let the page load before it is captured.
        for (int i = 0; i < 30; i++) Screens.frame();
        Screens.show(activity, "acc-estatement-prefs");
        Screens.waitForText(activity, "Everyday Chequing - 000123450001");
        // Saved with no change: the bank has nothing to change.
        Screens.tap(activity, R.id.e_statements_preferences_save_button);
        Screens.waitForText(activity, "No account to change.");
        // The switch found by this id is toggled; the page is then saved again.
        Screens.tap(activity, R.id.e_statements_preferences_item_switch);
        Screens.tap(activity, R.id.e_statements_preferences_save_button);
        List<String> saved = Screens.waitForText(activity, "The statement delivery was updated.");
        Screens.show(activity, "acc-estatement-prefs-saved");
        // The list after the save still shows the savings account.
        assertTrue(saved.contains("High Interest Savings - 000123450002"));
        // Both saves posted the update, the one with no change included, so the count is exactly
        // 2.
        assertTrue(server.received().stream().filter("POST /private/custom/accounts/updateAccountStatementsDelivery"::equals).count() == 2);

        // Opened again, the page shows the delivery the bank now keeps for the savings account.
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "General settings");
        Screens.tapText(activity, "Statement preferences");
        Screens.waitForText(activity, "Everyday Chequing - 000123450001");
        // After reopening, the wait goes on until the switch found by this id is checked, the
        // value the server now keeps.
        Screens.waitFor("the eStatements kept", () -> ((androidx.appcompat.widget.SwitchCompat) Screens.visible(activity, R.id.e_statements_preferences_item_switch)).isChecked());
    }
}
