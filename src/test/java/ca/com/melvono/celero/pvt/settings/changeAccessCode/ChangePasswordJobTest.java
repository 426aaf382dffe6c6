/*
 * Checks the change-password form end to end against a local bank server. A refused attempt must
 * leave the bank's password alone, and a correct one must take effect only after the confirmation
 * screen. The test keeps the bank-side customer record and asks it which password it accepts after
 * each step, so the assertions read the server's state and not only the screens.
 */
package ca.com.melvono.celero.pvt.settings.changeAccessCode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;


import bankserver.BankServer;
import bankserver.BankState;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;

/**
 * More > Security settings > Change password: a wrong current password is refused; with the right
 * one the change is confirmed and the bank takes the new password for the next login.
 */
@RunWith(AppRunner.class)
public class ChangePasswordJobTest {

    /**
     * Typed into both the new and the re-enter fields so they match; the bank must accept it once
     * the change is done.
     */
    private static final String NEW_PASSWORD = "Birch#2027x";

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

    /** The current-password field is a plain EbkEditTextView: the keyboard types into it. */
    private static void typeCurrent(Activity activity, String text) {
        Screens.type(activity, R.id.change_password_old_password_cetv, text);
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedThenThePasswordChanges() {
        Activity activity = App.logIn().get();
        BankState.Customer ann = server.state.customer(App.USER);

        Screens.tapText(activity, "More");
        Screens.tapText(activity, "Security settings");
        Screens.tapText(activity, "Change password");
        Screens.visible(activity, R.id.change_password_old_password_cetv);
        Screens.show(activity, "password-1-form");

        // A current password that is not the customer's: the bank refuses it and keeps the old
        // one.
        typeCurrent(activity, "Maple#2025");
        Screens.type(activity, R.id.layout_define_password_password, NEW_PASSWORD);
        Screens.type(activity, R.id.layout_define_password_reenter_password, NEW_PASSWORD);
        Screens.tap(activity, R.id.change_password_confirm_bt);
        Screens.waitForText(activity, "The current password is not correct.");
        Screens.show(activity, "password-2-refused");
        assertTrue(ann.passwordIs(App.PASSWORD));

        // Only the current password is typed again; the new and re-entered values from the first
        // attempt stay in their fields.
        typeCurrent(activity, App.PASSWORD);
        Screens.tap(activity, R.id.change_password_confirm_bt);
        // The confirmation screen comes before anything is changed, so the old password still
        // holds at this point.
        Screens.visible(activity, R.id.confirm_btn);
        Screens.show(activity, "password-3-confirm");
        assertTrue(ann.passwordIs(App.PASSWORD));

        Screens.tap(activity, R.id.confirm_btn);
        // Waits on the bank's record until the new password is accepted, because the change is
        // stored after the tap returns.
        Screens.waitFor("the new password taken", () -> ann.passwordIs(NEW_PASSWORD));
        Screens.show(activity, "password-4-done");
        // The old password stops being accepted once the new one is in.
        assertFalse(ann.passwordIs(App.PASSWORD));
    }
}
