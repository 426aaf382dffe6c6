package ca.com.melvono.celero.pbc.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import bankserver.BankServer;
import bankserver.BankState;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.pbc.SettingsActivity;
import ca.com.melvono.celero.pbc.SplashScreenActivity;
import ca.com.melvono.celero.pbc.passwordRecovery.PasswordRecoveryActivity;
import com.obledor.android.core.utils.LocaleUtils;
import com.obledor.android.core.utils.oauth.AuthManager;
import com.obledor.android.core.utils.oauth.resultManager.OAuthCallbackActivity;

import net.openid.appauth.AuthorizationManagementActivity;

import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowPackageManager;

/** The pre-login and login jobs, from the launcher as the user reaches them. */
@RunWith(AppRunner.class)
public class LoginJobsTest {

    /**
     * Fresh for each test; its state is set before App.start, and received() is checked
     * afterwards.
     */
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
    }

    @After
    public void tearDown() {
        // The statics below outlive the test in the same process, unlike the server.
        server.close();
        // The next test starts the app as a new process does: no identity server state.
        AuthManager.resetInstance();
        // A listener left from an earlier test would still receive the next test's sign-in result.
        AuthManager.resultListener = null;
    }

    @Test
    public void preLoginLandingShowsTheServiceNoticeAndTheOffers() {
        // Set before start, so the banner request already returns this notice.
        server.state.loginBannerTitle = "Planned maintenance";
        server.state.loginBannerText = "Online banking pauses Sunday from 2 to 4 a.m.";
        LoginActivity login = App.start().get();
        // The offers arrive later than the banner, so waiting for one of them also covers the
        // banner.
        Screens.waitForText(login, "Save more this winter");
        List<String> landing = Screens.show(login, "pl-landing");
        assertTrue(landing.contains("Planned maintenance"));
        assertTrue(landing.contains("Log in"));
        assertTrue(server.received().contains("POST /public/custom/getLoginBanner"));
        assertTrue(server.received().contains("POST /public/contentByGroup"));
    }

    @Test
    public void backFromTheLogInPageShowsThePreLoginLandingAgain() {
        LoginActivity login = App.start().get();
        Screens.tap(login, R.id.login_button);
        Screens.visible(login, R.id.username_cetv);
        // Back is called directly, so the test drives the activity's own handling of it.
        login.onBackPressed();
        Screens.waitForText(login, "Save more this winter");
    }

    @Test
    public void withTheIdentityServerOnLogInOpensItsSignInPageAndItsAnswerReturnsToTheApp() {
        // The flag is a string on the server; with this value, Log in leads to the identity
        // server's sign-in, as the steps below check.
        server.state.securityCenterEnabled = "FALSE";
        Application phone = ApplicationProvider.getApplicationContext();
        // The phone has a web browser, where the identity server's sign-in page opens.
        ShadowPackageManager packages = shadowOf(phone.getPackageManager());
        // A made-up browser whose filter takes VIEW of http and https, so the sign-in page has
        // somewhere to open.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        // AppAuth reads the browser package's signatures when it picks a browser, so the made-up
        // browser is given one.
        packages.getInternalMutablePackageInfo(browser.getPackageName()).signatures =
                new android.content.pm.Signature[]{new android.content.pm.Signature("b10b5e")};

        LoginActivity login = App.start().get();
        Screens.tapText(login, "Log in");
        // Started intents are polled until one has a component; the sign-in request starts first.
        Intent hop = Screens.waitFor("the sign-in request", () -> {
            Intent started = shadowOf(phone).getNextStartedActivity();
            return started != null && started.getComponent() != null ? started : null;
        });
        // The discovery document is fetched before the request is built.
        assertEquals(OAuthCallbackActivity.class.getName(), hop.getComponent().getClassName());
        assertTrue(server.received().contains("GET /.well-known/openid-configuration"));
        // Each hop is opened as an activity, and the intent it starts is the next hop: callback,
        // then AppAuth's management activity, then the browser's page.
        Intent authorization = Screens.nextActivity(Screens.open(hop).get());
        assertEquals(AuthorizationManagementActivity.class.getName(), authorization.getComponent().getClassName());
        Intent page = Screens.nextActivity(Screens.open(authorization).get());
        Uri signIn = page.getData();
        assertEquals("identity.bank.example", signIn.getHost());
        assertEquals("/connect/authorize", signIn.getPath());
        assertEquals("bgr:/idsCallback", signIn.getQueryParameter("redirect_uri"));

        // The identity server sends the browser back to the app with the code.
        Activity router = openLink("bgr:/idsCallback?code=c0de&state=" + signIn.getQueryParameter("state"));
        Intent answer = Screens.nextActivity(router);
        assertEquals(AuthorizationManagementActivity.class.getName(), answer.getComponent().getClassName());
        assertEquals("c0de", answer.getData().getQueryParameter("code"));
    }

    @Test
    public void fingerprintLoginIsOfferedOnThePasswordPage() {
        // The phone has a fingerprint enrolled.
        Application phone = ApplicationProvider.getApplicationContext();
        // The biometric service reports a strong sensor that can authenticate.
        ShadowBiometricManager sensor = org.robolectric.shadow.api.Shadow.extract(phone.getSystemService(android.hardware.biometrics.BiometricManager.class));
        sensor.setCanAuthenticate(true);
        sensor.setAuthenticatorType(android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG);
        App.locationAllowedEarlier();
        ActivityController<LoginActivity> loginScreen = App.start();
        App.enterUser(loginScreen, App.USER);
        Screens.waitForText(loginScreen.get(), "Log in with fingerprint");
        // The phone's fingerprint prompt opens at once, with the app's request.
        android.hardware.biometrics.BiometricPrompt prompt = Screens.waitFor("the fingerprint prompt", ShadowBiometricPrompt::getCurrentPrompt);
        Screens.show(loginScreen.get(), "pl-fingerprint");
        assertEquals("Touch the sensor to continue.", String.valueOf(prompt.getTitle()));
    }

    @Test
    public void customerWithTwoProfilesChoosesTheBusiness() {
        ActivityController<LoginActivity> loginScreen = App.start();
        App.enterUser(loginScreen, "raj.patel");
        App.enterPassword(loginScreen, "Cedar#2026");
        Screens.waitForText(loginScreen.get(), "Patel Design Inc.");
        Screens.show(loginScreen.get(), "pl-profiles");
        // The carousel opens on the first profile by name, the business; the user selects it.
        Screens.tapText(loginScreen.get(), "Select");
        Intent toPrivate = Screens.nextActivity(loginScreen.get());
        assertEquals(PrivateActivityWithNavigation.class.getName(), toPrivate.getComponent().getClassName());
        assertTrue(server.received().contains("POST /public/selectProfile"));
    }

    @Test
    public void preLoginSettingsAreConfirmedAndTheAppRestartsAtTheSplash() {
        LoginActivity login = App.start().get();
        Screens.tap(login, R.id.options_iv);
        Screens.tap(login, R.id.toolbar_pre_login_options_settings_iv);
        Intent toSettings = Screens.nextActivity(login);
        assertEquals(SettingsActivity.class.getName(), toSettings.getComponent().getClassName());
        Activity settings = Screens.open(toSettings).get();
        List<String> shown = Screens.show(settings, "pl-settings");
        // This build offers English only (PublicActivity.setAppAvailableLanguagues leaves French out).
        assertTrue(shown.contains("English"));
        // The confirmation restarts the app at once (the settings screen is recreated and closed).
        // Clicked, not tapped: the frames a tap lets pass run Robolectric's recreate() of the
        // finished screen, which fails there (ActivityController.windowFocusChanged), not on a phone.
        Screens.visible(settings, R.id.options_confirm_btn).performClick();
        // The restart is read from the intents the settings screen started, not from the
        // application.
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
        // The chosen locale stays English after the confirm.
        assertEquals("en", LocaleUtils.getCurrentLocale().getLanguage());
    }

    @Test
    public void releaseNotesOfANewerVersionAreShownAfterTheSplash() {
        // The server reports this version, and the app shows its release notes after the splash.
        server.state.latestAppVersion = "18.3.0";
        LoginActivity login = App.start().get();
        List<String> notes = Screens.waitForText(login, "Faster transfers");
        Screens.show(login, "pl-release-notes");
        assertTrue(notes.contains("Move money between your accounts in two taps."));
        Screens.tapText(login, "Remind me later");
        // The notes leave the screen once they are put off.
        assertFalse(Screens.texts(login).contains("Faster transfers"));
    }

    @Test
    public void passwordRecoveryLinkOpensTheRecovery() {
        App.start();
        // The link is opened while the app process is alive on the login page.
        Activity router = openLink("bgr://recoverPwd");
        Intent next = Screens.nextActivity(router);
        assertEquals(PasswordRecoveryActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void eTransferLinkWhileLoggedOutGoesThroughTheSplashToTheLogin() {
        // The app was started before (its process is alive, on the login page) when the user taps the link.
        App.start();
        // The router passes the link's host and its encoded query to the splash as extras.
        Activity router = openLink("bgr://eTransfer?requestId=42");
        Intent next = Screens.nextActivity(router);
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("eTransfer", next.getStringExtra("host"));
        assertEquals("requestId=42", next.getStringExtra("encodedquery"));
        Activity splash = Screens.open(next).get();
        Intent toLogin = Screens.nextActivity(splash);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The splash carries the e-transfer link on to the login as this extra.
        assertTrue(toLogin.hasExtra("ETRANSFER_DL"));
    }

    @Test
    public void newTermsOfTheBankAreAcceptedAtTheNextFingerprintLogin() {
        Application phone = ApplicationProvider.getApplicationContext();
        // The phone has a fingerprint enrolled; the user allowed the location at an earlier login.
        shadowOf(phone).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.USE_FINGERPRINT, android.Manifest.permission.USE_BIOMETRIC);
        // The older fingerprint service and the biometric service both report one enrolled
        // fingerprint.
        shadowOf(phone.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = org.robolectric.shadow.api.Shadow.extract(phone.getSystemService(android.hardware.fingerprint.FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        ShadowBiometricManager biometrics = org.robolectric.shadow.api.Shadow.extract(phone.getSystemService(android.hardware.biometrics.BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(android.hardware.biometrics.BiometricManager.Authenticators.BIOMETRIC_STRONG);

        // The user turns fingerprint login on from the dashboard and logs out.
        Activity dashboard = App.logIn().get();
        Screens.tapText(dashboard, "Set");
        Screens.tap(dashboard, R.id.biometric_details_activate_button);
        Screens.tap(dashboard, R.id.terms_dialog_accept_bt);
        Screens.waitForText(dashboard, "Fingerprint login is on.");
        Screens.tapText(dashboard, "More");
        Screens.tapText(dashboard, "Profile");
        Screens.tapText(dashboard, "Log out");
        // Meanwhile the bank publishes new terms every customer has to accept.
        server.state.consents.add(new BankState.Consent(7, 2, "DefaultArea", "Electronic communications",
                "<p>Statements and notices are sent to you electronically.</p>", "I agree to receive my statements electronically.", true));

        // Logging out started the login screen; that is the activity opened here.
        LoginActivity login = Screens.<LoginActivity>openNext(dashboard).get();
        Screens.tapText(login, "Log in with fingerprint");
        Screens.waitFor("the fingerprint prompt", ShadowBiometricPrompt::getCurrentPrompt);
        // The shadow reports success for the current prompt, as a recognised touch would.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        List<String> terms = Screens.waitForText(login, "I agree to receive my statements electronically.");
        // The terms fade in (the page's animation) before the user reads them.
        android.view.View page = Screens.visible(login, R.id.dialog_scrollView);
        // Without an animation, or once it ended, the page is fully shown for the screenshot.
        Screens.waitFor("the terms faded in", () -> page.getAnimation() == null || page.getAnimation().hasEnded());
        Screens.show(login, "pl-consents");
        assertTrue(server.received().contains("POST /private/Consent/getConsents"));
        Screens.tap(login, R.id.consent_accept_bt);

        ActivityController<PrivateActivityWithNavigation> privateArea = Screens.openNext(login);
        Screens.waitForText(privateArea.get(), "Everyday Chequing");
        assertTrue(server.received().contains("POST /private/Consent/Insert"));
        // The answer is stored under "7/2", built from the consent's first two numbers, and the
        // accept button records TRUE.
        assertEquals(Boolean.TRUE, server.state.customer(App.USER).consentAnswers.get("7/2"));
    }

    /** The phone hands a bgr:// link to the activity the manifest names for it. */
    private static Activity openLink(String uri) {
        // Uses the application context, since the link comes from outside any activity.
        Application context = ApplicationProvider.getApplicationContext();
        // The package installer grants the manifest's install-time permissions on a phone.
        shadowOf(context).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving with no flags finds the activity whose manifest filter takes the link, just as
        // the phone would.
        String handler = context.getPackageManager().resolveActivity(link, 0).activityInfo.name;
        assertEquals(EbkRedirectUriReceiverCustomActivity.class.getName(), handler);
        // The class is set so that Screens.open starts exactly the resolved handler.
        link.setClassName(context, handler);
        return Screens.open(link).get();
    }
}
