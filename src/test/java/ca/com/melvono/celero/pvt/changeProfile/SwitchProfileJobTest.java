/*
 * A customer with a personal and a business profile logs in to the personal one, then switches to
 * the business one from More > Profile. The test follows both moves into a new activity with
 * openNext, checks each one's products on screen, and counts the profile selections the server
 * recorded.
 */
package ca.com.melvono.celero.pvt.changeProfile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;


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
import ca.com.melvono.celero.pbc.login.LoginActivity;

/**
 * A customer with a personal and a business profile logs in to the personal one, then switches to
 * the business one from More > Profile: the private area starts again with the business products.
 */
@RunWith(AppRunner.class)
public class SwitchProfileJobTest {

    /**
     * A new server for every test, started in setUp and closed in tearDown.
     */
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
        // The user allowed the location at an earlier login: the profile chooser is not opened
        // behind the system's permission dialog.
        App.locationAllowedEarlier();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void fromThePersonalToTheBusinessProfile() {
        // App.start opens the login screen; the user and the password are entered on it before the
        // profile chooser appears.
        ActivityController<LoginActivity> loginScreen = App.start();
        App.enterUser(loginScreen, "raj.patel");
        App.enterPassword(loginScreen, "Cedar#2026");
        // The chooser's carousel stands on the personal profile; the user selects it.
        Screens.tapText(loginScreen.get(), "Select");
        // Selecting a profile opens the private area as a new activity, which the test takes over
        // from here.
        Activity personal = Screens.openNext(loginScreen.get()).get();
        Screens.waitForText(personal, "Personal Chequing");
        Screens.waitWhileLoading(personal);
        // Everything is loaded before the capture, so the personal products are on screen.
        Screens.show(personal, "profile-1-personal");

        Screens.tapText(personal, "More");
        Screens.tapText(personal, "Profile");
        // The button on the profile page opens the list of the user's profiles.
        Screens.tap(personal, R.id.change_profile_btn);
        Screens.waitForText(personal, "Patel Design Inc.");
        Screens.show(personal, "profile-2-profiles");
        Screens.tapText(personal, "Patel Design Inc.");
        // The confirmation over the list: its positive button, "Switch profiles".
        Screens.waitForText(personal, "Switch to this profile?");
        Screens.tap(personal, R.id.positive_button);
        // After the switch the private area starts again as yet another activity; the personal one
        // is not used from here on.
        Activity business = Screens.openNext(personal).get();
        Screens.waitForText(business, "Business Operating");
        Screens.waitWhileLoading(business);
        List<String> shown = Screens.show(business, "profile-3-business");
        // No personal product is left on the business screen.
        assertFalse(shown.contains("Personal Chequing"));
        // Two selections: one at login and one for the switch.
        assertEquals(2, server.received().stream().filter("POST /public/selectProfile"::equals).count());
    }
}
