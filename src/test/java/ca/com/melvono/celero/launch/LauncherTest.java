package ca.com.melvono.celero.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.test.core.app.ApplicationProvider;

import com.obledor.android.core.model.permissions.ValidatePermissionsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.List;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.pbc.SplashScreenActivity;
import ca.com.melvono.celero.pbc.login.LoginActivity;

/**
 * The app as a phone starts it (the Application from the manifest, then the launcher activity)
 * against the bank server stand-in, and the user's taps from the splash screen through the login
 * (one wrong password first) into the private area. Each screen's texts are printed and its
 * picture is written to target/screens.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
    }

    @After
    public void tearDown() {
        server.close();
    }

    private static void type(Activity activity, int id, String text) {
        ((CeleroEditText) Screens.visible(activity, id)).setText(text);
    }

    /**
     * The login asks for the location (optional) through the system's permission dialog; the
     * user answers "Allow" and comes back to the login screen. A second request made meanwhile
     * finds the permissions granted and ends at once, as on a phone.
     */
    private static void allowPermissions(ActivityController<?> screen) {
        Intent request = Screens.nextActivity(screen.get());
        screen.pause();
        while (request != null) {
            if (request.getComponent() != null) {
                assertEquals(ValidatePermissionsActivity.class.getName(), request.getComponent().getClassName());
                ActivityController<ValidatePermissionsActivity> dialog = Robolectric.buildActivity(ValidatePermissionsActivity.class, request).setup();
                ShadowActivity.PermissionsRequest asked = shadowOf(dialog.get()).getLastRequestedPermission();
                if (asked != null && !dialog.get().isFinishing()) {
                    System.out.println("== the system asks for " + String.join(", ", asked.requestedPermissions) + ": Allow");
                    shadowOf(dialog.get().getApplication()).grantPermissions(asked.requestedPermissions);
                    int[] answers = new int[asked.requestedPermissions.length];
                    Arrays.fill(answers, PackageManager.PERMISSION_GRANTED);
                    dialog.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
                }
                dialog.pause().stop().destroy();
            }
            request = shadowOf(screen.get()).getNextStartedActivity();
        }
        screen.resume();
    }

    @Test
    public void fromTheLauncherThroughLoginIntoThePrivateArea() {
        Application context = ApplicationProvider.getApplicationContext();
        // The package installer grants the manifest's install-time permissions on a phone.
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        Screens.show(splash, "1-splash");
        Intent toLogin = Screens.nextActivity(splash);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        ActivityController<LoginActivity> loginScreen = Robolectric.buildActivity(LoginActivity.class, toLogin).setup();
        Activity login = loginScreen.get();
        Screens.show(login, "2-pre-login");
        Screens.tap(login, R.id.login_button);
        Screens.show(login, "3-login-username");

        type(login, R.id.username_cetv, "ann.lee");
        Screens.tap(login, R.id.login_button);
        Screens.waitFor("the password field", () -> Screens.visible(login, R.id.password_cetv));

        type(login, R.id.password_cetv, "not-my-password");
        Screens.tap(login, R.id.login_button);
        allowPermissions(loginScreen);
        List<String> refused = Screens.waitFor("the refusal", () ->
                Screens.texts(login).contains("The username or password is not correct.") ? Screens.texts(login) : null);
        Screens.show(login, "4-login-refused");
        assertTrue(refused.contains("The username or password is not correct."));

        type(login, R.id.password_cetv, "Maple#2026");
        Screens.tap(login, R.id.login_button);
        Intent toPrivate = Screens.nextActivity(login);
        assertEquals(PrivateActivityWithNavigation.class.getName(), toPrivate.getComponent().getClassName());

        // The login has opened the private area. Drawing it (PrivateActivityWithNavigation and its
        // dashboard) is the next step: it stops on the layout of StateHandlingViewFragment now.
        assertTrue(server.received().contains("POST /public/selectProfile"));
    }
}
