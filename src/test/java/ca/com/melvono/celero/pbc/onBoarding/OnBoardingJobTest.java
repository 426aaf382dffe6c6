package ca.com.melvono.celero.pbc.onBoarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import bankserver.BankError;
import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.pbc.login.LoginActivity;

/**
 * Onboarding: a member new to online banking gives the card number as the username; the bank
 * sends the app to the onboarding, where the member gives the date of birth and proves an e-mail
 * address with a code (confirming before proving it is refused first), chooses a username and a
 * password, reviews the details and is registered.
 */
@RunWith(AppRunner.class)
public class OnBoardingJobTest {

    private static final String CARD = "4519000087654321";
    private static final String EMAIL = "lea.tran@mail.example";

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
    public void aMemberRegistersWithTheCardAndDateOfBirth() {
        Activity onboarding = toTheReview();

        // Step 3: the review, then the registration.
        Screens.tapText(onboarding, onboarding.getString(R.string.first_time_login_create_user_profile));
        Screens.waitForText(onboarding, onboarding.getString(R.string.on_boarding_step4_success_message));
        Screens.show(onboarding, "onboarding-2");
        assertTrue(server.state.customer("lea.tran").passwordIs("Willow#2026"));
        assertFalse(server.state.members.containsKey(CARD));
    }

    @Test
    public void aRefusedRegistrationShowsItsFailurePage() {
        Activity onboarding = toTheReview();
        // Someone else takes the username between its check and the registration.
        Screens.waitForText(onboarding, onboarding.getString(R.string.first_time_login_create_user_profile));
        server.state.register("lea.tran", "Cedar#2026", "Sam Roy", "sam.roy@mail.example");
        Screens.tapText(onboarding, onboarding.getString(R.string.first_time_login_create_user_profile));
        Screens.waitForText(onboarding, "Please call us to finish your registration.");
        Screens.waitForText(onboarding, onboarding.getString(R.string.error_retry));
        assertTrue(server.state.members.containsKey(CARD));
    }

    @Test
    public void aRegistrationEndsOnItsSuccessPageWhenTheTextsDidNotLoad() {
        server.route("public/contentByGroup", call -> {
            throw new BankError("CNT:1", "The content service is unavailable.");
        });
        Activity onboarding = toTheReview();
        Screens.tapText(onboarding, onboarding.getString(R.string.first_time_login_create_user_profile));
        Screens.waitForText(onboarding, onboarding.getString(R.string.on_boarding_step4_success_message));
        assertTrue(server.state.customer("lea.tran").passwordIs("Willow#2026"));
    }

    /** Steps 1 and 2 of the onboarding, up to the review of step 3. */
    private Activity toTheReview() {
        ActivityController<LoginActivity> loginScreen = App.start();
        Screens.tap(loginScreen.get(), R.id.login_button);
        Screens.type(loginScreen.get(), R.id.username_cetv, CARD);
        Screens.tap(loginScreen.get(), R.id.login_button);
        Activity onboarding = Screens.openNext(loginScreen.get()).get();
        assertEquals(OnBoardingActivity.class, onboarding.getClass());

        // Step 1: the date of birth, then an e-mail address proved with the code the bank sends.
        Screens.tap(onboarding, R.id.date_of_birth);
        DatePickerDialog birthDate = Screens.waitFor("the date dialog", () -> (DatePickerDialog) ShadowDialog.getLatestDialog());
        birthDate.updateDate(1990, 4, 12);
        Screens.tap(onboarding, birthDate.getButton(DialogInterface.BUTTON_POSITIVE));
        Screens.tap(onboarding, R.id.email_radio_button);
        Screens.type(onboarding, R.id.validate_contacts_email_input, EMAIL);
        Screens.tap(onboarding, R.id.confirm_button);
        Screens.waitForText(onboarding, onboarding.getString(R.string.first_time_login_phone_email_confirm));
        Screens.show(onboarding, "onboarding-1");

        Screens.tap(onboarding, R.id.validate_contacts_confirm_email_gray);
        Screens.visible(onboarding, R.id.token);
        Screens.type(onboarding, R.id.token, server.state.codesSent.get(EMAIL));
        Screens.tap(onboarding, R.id.confirm_btn);
        Screens.visible(onboarding, R.id.validate_contacts_confirmed_email_green);
        Screens.tap(onboarding, R.id.confirm_button);

        // Step 2: username, password and the agreement.
        Screens.type(onboarding, R.id.username, "lea.tran");
        Screens.type(onboarding, R.id.layout_define_password_password, "Willow#2026");
        Screens.type(onboarding, R.id.layout_define_password_reenter_password, "Willow#2026");
        Screens.tap(onboarding, R.id.agreement_checkbox);
        Screens.tap(onboarding, R.id.confirm_button);
        return onboarding;
    }
}
