/*
 * Drives username recovery end to end against the local bank server: the recovery screen is opened
 * from the login's username page, the e-mail is proved with a one-time code read from the server's
 * record of sent codes, and the username is confirmed with the password. A wrong code is tried
 * first to check the refusal message. At the end the test checks that the alias lookup and soft
 * login requests reached the server.
 */
package ca.com.melvono.celero.pbc.aliasrecovery;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.pbc.login.LoginActivity;

/**
 * Recover the username: from the login's username page, the customer proves the e-mail address
 * with the code the bank sends (a wrong code first), is shown the username it belongs to, and
 * confirms it with the password.
 */
@RunWith(AppRunner.class)
public class RecoverUsernameJobTest {

    /**
     * Both the address typed into the form and the key for the code the server records in
     * codesSent.
     */
    private static final String EMAIL = "ann.lee@mail.example";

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
    public void recoversTheUsernameByAVerifiedEmail() {
        ActivityController<LoginActivity> loginScreen = App.start();
        Screens.tap(loginScreen.get(), R.id.login_button);
        Screens.tap(loginScreen.get(), R.id.recover_access_alias_bt);
        Activity recovery = Screens.openNext(loginScreen.get()).get();
        Screens.show(recovery, "recover-username-1");

        Screens.type(recovery, R.id.validate_contacts_email_input, EMAIL);
        Screens.tap(recovery, R.id.validate_contacts_confirm_email_gray);
        Screens.visible(recovery, R.id.token);
        // The cooldown message shows that the code has been sent, so codesSent holds it.
        Screens.waitForText(recovery, "You can request a new code in 5 minutes.");
        String code = server.state.codesSent.get(EMAIL);
        // A code sure to differ from the sent one: "111111" when the sent code is "000000",
        // otherwise "000000".
        Screens.type(recovery, R.id.token, code.equals("000000") ? "111111" : "000000");
        Screens.tap(recovery, R.id.confirm_btn);
        Screens.waitForText(recovery, "Invalid one-time code");

        // A new code is asked for, so it is read again from codesSent instead of reusing the
        // earlier value.
        Screens.tap(recovery, R.id.validate_contacts_confirm_email_gray);
        Screens.visible(recovery, R.id.token);
        Screens.type(recovery, R.id.token, server.state.codesSent.get(EMAIL));
        Screens.tap(recovery, R.id.confirm_btn);
        // The green mark shows that the e-mail address is proved, which enables going on.
        Screens.visible(recovery, R.id.validate_contacts_confirmed_email_green);
        Screens.tap(recovery, R.id.confirm_button);

        // App.PASSWORD is the password the test app signs in with; the bank checks it before it
        // tells the username.
        Screens.type(recovery, R.id.password_alias_recovery_cet, App.PASSWORD);
        Screens.tap(recovery, R.id.confirm_button);
        Screens.waitForText(recovery, "Your username has been sent to you.");
        Screens.show(recovery, "recover-username-2");
        assertTrue(server.received().contains("POST /public/custom/alias/byContact"));
        assertTrue(server.received().contains("POST /public/custom/simulate/softLogin"));
    }
}
