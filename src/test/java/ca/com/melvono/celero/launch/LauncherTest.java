/*
 * One end-to-end test. Before each test a BankServer starts and is set as the HTTPS proxy, and
 * after each test it is closed. The test launches the app through App, sends a wrong password and
 * then the right one, and ends on the dashboard, saving each step with Screens.show. AppRunner
 * resets statics before the test and closes its screens before tearDown stops the server, so
 * requests made while the screens close are still answered.
 */
package ca.com.melvono.celero.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import bankserver.BankServer;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.pbc.login.LoginActivity;

/**
 * The app as a phone starts it (the Application from the manifest, then the launcher activity)
 * against the bank server stand-in, and the user's taps from the splash screen through the login
 * (one wrong password first) into the private area, its dashboard with the customer's accounts.
 * Each screen's texts are printed and its picture is written to target/screens.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        // The app's requests reach this server for the whole test; tearDown closes it only after
        // AppRunner has closed the screens.
        server = BankServer.start().useAsHttpsProxy();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void fromTheLauncherThroughLoginIntoThePrivateArea() {
        ActivityController<LoginActivity> loginScreen = App.start();
        LoginActivity login = loginScreen.get();
        Screens.show(login, "2-pre-login");

        App.enterUser(loginScreen, App.USER);
        Screens.show(login, "3-login-username");

        App.enterPassword(loginScreen, "not-my-password");
        // waitForText returns the screen's readable texts at the moment the refusal first appears.
        List<String> refused = Screens.waitForText(login, "The username or password is not correct.");
        Screens.show(login, "4-login-refused");
        assertTrue(refused.contains("The username or password is not correct."));

        App.enterPassword(loginScreen, App.PASSWORD);
        // After the right password, the login starts the private area; its class is checked before
        // it is opened.
        Intent toPrivate = Screens.nextActivity(login);
        assertEquals(PrivateActivityWithNavigation.class.getName(), toPrivate.getComponent().getClassName());
        // received() holds request lines of the form "METHOD path"; profile selection must already
        // have been requested by the time the private area is started.
        assertTrue(server.received().contains("POST /public/selectProfile"));

        Activity privateArea = Screens.open(toPrivate).get();
        // Waiting for a balance amount means the products call has been answered and drawn.
        Screens.waitForText(privateArea, "$2,450.75");
        // Waits for the spinner to go so that the screenshot and the text list show the settled
        // dashboard.
        Screens.waitWhileLoading(privateArea);
        List<String> dashboard = Screens.show(privateArea, "5-dashboard");
        assertTrue(dashboard.contains("Hi, Ann"));
        assertTrue(dashboard.contains("Everyday Chequing"));
        assertTrue(server.received().contains("POST /private/customer/getCustomerProducts"));
    }
}
