package ca.com.melvono.celero.pbc.firstTimeLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.pbc.login.LoginActivity;

/**
 * First-time login: a member not yet registered gives the card number as the username; the bank
 * sends the app to the registration, where the member proves the card with the access code (a
 * wrong one first), chooses a username and a password, and proves an e-mail address with the code
 * the bank sends to it.
 */
@RunWith(AppRunner.class)
public class FirstTimeLoginJobTest {

    private static final String CARD = "4519000012345678";
    private static final String EMAIL = "sam.roy@mail.example";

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
    public void aMemberProvesTheCardAndGoesOnToRegister() {
        ActivityController<LoginActivity> loginScreen = App.start();
        Screens.tap(loginScreen.get(), R.id.login_button);
        Screens.type(loginScreen.get(), R.id.username_cetv, CARD);
        Screens.tap(loginScreen.get(), R.id.login_button);
        Activity registration = Screens.openNext(loginScreen.get()).get();
        assertEquals(FirstTimeLoginActivity.class, registration.getClass());
        Screens.show(registration, "first-time-login-1");

        // The page has its texts from the bank before the member types.
        Screens.waitFor("the page's texts", () -> server.received().stream().filter("POST /public/contentByGroup"::equals).count() >= 2);
        for (int i = 0; i < 60; i++) {
            Screens.frame();
        }
        Screens.type(registration, R.id.pac, "1357");
        Screens.tap(registration, R.id.confirm_button);
        Screens.waitForText(registration, registration.getString(R.string.on_boarding_step1_error_message,
                registration.getString(R.string.credit_union_phone_number)));

        Screens.type(registration, R.id.pac, "2468");
        Screens.tap(registration, R.id.confirm_button);
        Screens.visible(registration, R.id.username);
        Screens.show(registration, "first-time-login-2");
        assertTrue(server.received().contains("POST /public/custom/legacyLogin"));

        // The member chooses a username and a password and accepts the agreement.
        Screens.type(registration, R.id.username, "sam.roy");
        Screens.type(registration, R.id.layout_define_password_password, "Spruce#2026");
        Screens.type(registration, R.id.layout_define_password_reenter_password, "Spruce#2026");
        Screens.tap(registration, R.id.agreement_checkbox);
        Screens.tap(registration, R.id.confirm_button);

        // Then proves an e-mail address with the code the bank sends to it.
        Screens.tap(registration, R.id.email_radio_button);
        Screens.type(registration, R.id.validate_contacts_email_input, EMAIL);
        Screens.tap(registration, R.id.validate_contacts_confirm_email_gray);
        Screens.visible(registration, R.id.token);
        Screens.type(registration, R.id.token, server.state.codesSent.get(EMAIL));
        Screens.tap(registration, R.id.confirm_btn);
        Screens.visible(registration, R.id.validate_contacts_confirmed_email_green);
        Screens.show(registration, "first-time-login-3");
        assertTrue(server.received().contains("POST /public/custom/verifyAlias"));
        assertTrue(server.received().contains("POST /public/custom/validateContact"));
    }

    @Test
    public void theFirstStepComesBackWithTheCardWhenTheScreenIsMadeAnew() {
        ActivityController<LoginActivity> loginScreen = App.start();
        Screens.tap(loginScreen.get(), R.id.login_button);
        Screens.type(loginScreen.get(), R.id.username_cetv, CARD);
        Screens.tap(loginScreen.get(), R.id.login_button);
        ActivityController<FirstTimeLoginActivity> registration = Screens.openNext(loginScreen.get());
        Screens.visible(registration.get(), R.id.pac);

        // The system ends the app while it is in the background and makes the screen anew on return.
        Bundle saved = new Bundle();
        registration.pause().stop().saveInstanceState(saved).destroy();
        try (ActivityController<FirstTimeLoginActivity> again = Robolectric.buildActivity(FirstTimeLoginActivity.class, registration.getIntent()).setup(saved)) {
            assertEquals(CARD, ((CeleroEditText) Screens.visible(again.get(), R.id.pan)).getText());
        }
    }
}
