/*
 * Drives the password-recovery screen against a bank server started before each test and closed
 * after it. Each test starts the app, enters the user on the login screen, taps the recovery
 * button and works in the activity that opens next. The first test types the username and e-mail,
 * reads the code the server recorded for that e-mail, tries a wrong code and then the right one,
 * and checks the server's stored password. The other two replace the generic-table and
 * identity-key routes before tapping the recovery button, so the page's requests get lists where
 * the e-mail entry is not first, then pick "E-mail address" and expect the code field.
 */
package ca.com.melvono.celero.pbc.passwordRecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static bankserver.Wire.arr;
import static bankserver.Wire.obj;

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
 * Reset the password: from the login's password page, the customer gives the username and the
 * e-mail address on file, types the code the bank sends there (a wrong one first) with a new
 * password, and the next login needs the new password.
 */
@RunWith(AppRunner.class)
public class ResetPasswordJobTest {

    /**
     * Typed into the e-mail field and also the key under which the server's sent codes are read
     * back.
     */
    private static final String EMAIL = "ann.lee@mail.example";
    /**
     * Typed twice, as password and confirmation, then checked against the server's customer
     * record.
     */
    private static final String NEW_PASSWORD = "Birch#2027";

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        // Kept in the field so tests can read the requests it received and its state.
        server = BankServer.start().useAsHttpsProxy();
    }

    @After
    public void tearDown() {
        // Runs after every test, so each test gets a server of its own.
        server.close();
    }

    @Test
    public void resetsThePasswordByACodeSentToTheEmail() {
        ActivityController<LoginActivity> loginScreen = App.start();
        App.enterUser(loginScreen, App.USER);
        Screens.tap(loginScreen.get(), R.id.recover_access_data_bt);
        ActivityController<Activity> recoveryScreen = Screens.openNext(loginScreen.get());
        Activity recovery = recoveryScreen.get();
        // The recovery button must open PasswordRecoveryActivity; the rest of the test assumes
        // that screen.
        assertEquals(PasswordRecoveryActivity.class, recovery.getClass());

        // Fields are filled only once the page's identity-key request has reached the server, so
        // the typing happens after the page asked for its data.
        Screens.waitFor("the page's data", () -> server.received().contains("POST /public/security/identityKeys"));
        Screens.type(recovery, R.id.username_cetv, App.USER);
        Screens.type(recovery, R.id.email_cetv, EMAIL);
        Screens.show(recovery, "reset-password-1");
        Screens.tap(recovery, R.id.confirm_btn);
        // The code field becoming visible shows that confirming moved the page on to the code
        // step.
        Screens.visible(recovery, R.id.passRecovery_email_token_cetv);
        // Polls until the server holds a code for EMAIL and returns it; the test needs the real
        // code to build a wrong one.
        String code = Screens.waitFor("the code sent", () -> server.state.codesSent.get(EMAIL));

        // The wrong code always differs from the real one: a real "000000" gets "111111", and any
        // other code, say "482913", gets "000000".
        Screens.type(recovery, R.id.passRecovery_email_token_cetv, code.equals("000000") ? "111111" : "000000");
        Screens.type(recovery, R.id.layout_define_password_password, NEW_PASSWORD);
        Screens.type(recovery, R.id.layout_define_password_reenter_password, NEW_PASSWORD);
        Screens.tap(recovery, R.id.passRecovery_confirm_bt);
        // The wrong code must be rejected with the wrong-code message rather than resetting the
        // password.
        Screens.waitForText(recovery, recovery.getString(R.string.password_recovery_wrong_otp));

        // Only the code is retyped; the new password typed before is still in both password
        // fields.
        Screens.type(recovery, R.id.passRecovery_email_token_cetv, code);
        Screens.tap(recovery, R.id.passRecovery_confirm_bt);
        Screens.waitForText(recovery, recovery.getString(R.string.password_recovery_success));
        Screens.show(recovery, "reset-password-2");
        assertTrue(server.received().contains("POST /public/custom/validateEmailRecoverToken"));
        // Proof that the reset reached the bank: the server's record for the user now accepts the
        // new password.
        assertTrue(server.state.customer(App.USER).passwordIs(NEW_PASSWORD));
    }

    @Test
    public void sendsTheChosenWayWhereTheBankListsAnUnusedOneFirst() {
        ActivityController<LoginActivity> loginScreen = App.start();
        App.enterUser(loginScreen, App.USER);
        // Recovery by e-mail and by SMS is on, and the bank lists a way the app does not offer first.
        server.route("public/custom/getGenericTable", call -> obj("Success", true, "Items", arr(call.number("GenericTable") == 8
                ? List.of(obj("EntityId", "1", "Display", "true", "Description", "EMAIL"), obj("EntityId", "2", "Display", "true", "Description", "SMS"))
                : List.of(obj("EntityId", "CA", "Display", "+1", "Description", "Canada")))));
        // QUESTION comes first here, ahead of the EMAIL and PHONE entries.
        server.route("public/security/identityKeys", call -> obj("IdentityKeys", arr(List.of(obj("Key", "QUESTION", "Value", "Security question"),
                obj("Key", "EMAIL", "Value", "E-mail address"), obj("Key", "PHONE", "Value", "Mobile phone")))));
        Screens.tap(loginScreen.get(), R.id.recover_access_data_bt);
        Activity recovery = Screens.openNext(loginScreen.get()).get();

        Screens.tap(recovery, R.id.identification_data_picker);
        // Matches the Value given for the EMAIL key in the route above.
        Screens.tapText(recovery, "E-mail address");
        Screens.type(recovery, R.id.username_cetv, App.USER);
        Screens.type(recovery, R.id.email_cetv, EMAIL);
        Screens.tap(recovery, R.id.confirm_btn);
        // The e-mail code field appearing shows the page acted on the picked entry, not on the
        // first listed one.
        Screens.visible(recovery, R.id.passRecovery_email_token_cetv);
    }

    @Test
    public void showsTheEmailFieldForTheEmailWhereTheBankListsThePhoneFirst() {
        ActivityController<LoginActivity> loginScreen = App.start();
        App.enterUser(loginScreen, App.USER);
        // Recovery by e-mail and by SMS is on, and the bank lists the phone before the e-mail.
        server.route("public/custom/getGenericTable", call -> obj("Success", true, "Items", arr(call.number("GenericTable") == 8
                ? List.of(obj("EntityId", "1", "Display", "true", "Description", "EMAIL"), obj("EntityId", "2", "Display", "true", "Description", "SMS"))
                : List.of(obj("EntityId", "CA", "Display", "+1", "Description", "Canada")))));
        // PHONE is listed before EMAIL, the order this test is about.
        server.route("public/security/identityKeys", call -> obj("IdentityKeys", arr(List.of(obj("Key", "PHONE", "Value", "Mobile phone"),
                obj("Key", "EMAIL", "Value", "E-mail address")))));
        Screens.tap(loginScreen.get(), R.id.recover_access_data_bt);
        Activity recovery = Screens.openNext(loginScreen.get()).get();

        Screens.tap(recovery, R.id.identification_data_picker);
        Screens.tapText(recovery, "E-mail address");
        Screens.type(recovery, R.id.username_cetv, App.USER);
        Screens.type(recovery, R.id.email_cetv, EMAIL);
        Screens.tap(recovery, R.id.confirm_btn);
        // Seeing the e-mail code field means the page followed the picked e-mail entry, not the
        // phone listed first.
        Screens.visible(recovery, R.id.passRecovery_email_token_cetv);
    }
}
