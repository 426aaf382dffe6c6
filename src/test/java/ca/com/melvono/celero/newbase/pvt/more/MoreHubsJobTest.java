/*
 * Logs in against a local BankServer and walks the More tab in order. It checks the hubs, then the
 * profile with the name and the username the bank returns, then the app information with its
 * version. Each step captures the screen under its own name for inspection.
 */
package ca.com.melvono.celero.newbase.pvt.more;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import bankserver.BankServer;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;

/**
 * The "More" tab: its hubs from the customer's menus, the profile (name and the username the bank
 * gives), and the app information.
 */
@RunWith(AppRunner.class)
public class MoreHubsJobTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
        // The user allowed the location at an earlier login (a test before this one may have
        // left the app's permission request answered already).
        App.locationAllowedEarlier();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void theProfileAndTheAppInformation() {
        Activity activity = App.logIn().get();

        Screens.tapText(activity, "More");
        // waitForText returns the texts on screen once the awaited one appears; that list is then
        // searched for the other hubs.
        List<String> hubs = Screens.waitForText(activity, "Security settings");
        Screens.show(activity, "more-1-hubs");
        assertTrue(hubs.contains("Profile"));
        assertTrue(hubs.contains("Information"));

        Screens.tapText(activity, "Profile");
        // The awaited line is built from App.USER, so it only matches if the getUsername answer
        // reached the profile.
        List<String> profile = Screens.waitForText(activity, "Username: " + App.USER);
        Screens.show(activity, "more-2-profile");
        assertTrue(profile.contains("Ann Lee"));
        assertTrue(profile.contains("Contact information"));
        assertTrue(server.received().contains("POST /private/custom/customers/getUsername"));

        // Goes back through More to reach Information, since the profile page replaced the hub
        // list.
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "Information");
        Screens.tapText(activity, "App information");
        // The screen is captured only after the version text shows.
        Screens.waitForText(activity, "18.2.3");
        Screens.show(activity, "more-3-app-info");
    }
}
