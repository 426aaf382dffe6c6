/*
 * Drives the app as a user would from launch. start reads the launcher intent from the manifest,
 * builds the splash activity, and follows the intents it starts to the login. enterUser,
 * enterPassword and allowPermissions tap and type on the login through Screens, and logIn chains
 * them into the private area. Every activity built here goes through track into OPENED, a static
 * list that closeAll empties in reverse after each test, so these calls rely on AppRunner. start
 * must come first: it pauses the choreographer that Screens.frame replaces, and it grants the
 * install-time permissions.
 */
package ca.com.melvono.celero.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.model.permissions.ValidatePermissionsActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.pbc.SplashScreenActivity;
import ca.com.melvono.celero.pbc.login.LoginActivity;
import ca.com.melvono.celero.pbc.login.LoginFragment;

/**
 * The app started as a phone starts it, under AppRunner, against the bank server stand-in
 * (bankserver.BankServer, started by the test and set as the HTTPS proxy): the Application from
 * the manifest, the launcher activity, and the user's taps from there.
 */
public final class App {

    /** The customer the bank server stand-in seeds. */
    public static final String USER = "ann.lee";
    /**
     * Paired with USER; LauncherTest first sends a different password to get a refusal, then this
     * one.
     */
    public static final String PASSWORD = "Maple#2026";

    /** The screens the test opened, closed when it ends, as a new process would start without them. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private App() {
    }

    /**
     * Returns the controller unchanged so that it can wrap a buildActivity(...).setup() call
     * inline; every screen recorded here is later closed by closeAll.
     */
    static <A extends Activity> ActivityController<A> track(ActivityController<A> screen) {
        OPENED.add(screen);
        return screen;
    }

    /**
     * Destroys the screens the test left open (AppRunner calls it after each test): else their
     * presenters and timers would go on in the next test, against a server that does not know
     * their session. What a screen throws as it closes is printed, not taken for the test's
     * outcome: the test has checked its job by then.
     */
    static void closeAll() {
        // Closes the newest screens first, so a screen opened over another goes before the one
        // under it.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            // Only screens that are still alive are closed; the ones already destroyed are left
            // alone.
            if (!OPENED.get(i).get().isDestroyed()) {
                try {
                    OPENED.get(i).close();
                } catch (RuntimeException e) {
                    System.out.println("== closing " + OPENED.get(i).get().getClass().getSimpleName() + ": " + e);
                }
            }
        }
        // The list is cleared even when a close threw, so the next test starts with no screens
        // recorded.
        OPENED.clear();
    }

    /** Starts the app from its launcher; the splash screen leads to the login, which is returned. */
    public static ActivityController<LoginActivity> start() {
        // With the choreographer paused, frames are drawn only when Screens.frame draws them, one
        // at a time.
        ShadowChoreographer.setPaused(true);
        Application context = ApplicationProvider.getApplicationContext();
        // The package installer grants the manifest's install-time permissions on a phone.
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        // A phone has a keyboard; the app's amount fields read which one.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails fast if the manifest's launcher is not the splash screen, because the steps below
        // assume it is.
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = track(Robolectric.buildActivity(SplashScreenActivity.class, launch).setup()).get();
        Screens.show(splash, "1-splash");
        // Waits frame by frame until the splash screen starts its next activity.
        Intent toLogin = Screens.nextActivity(splash);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Screens.open builds, tracks and draws the login screen from the intent.
        return Screens.open(toLogin);
    }

    /** The user allowed the location at an earlier login: this login does not ask for it. */
    public static void locationAllowedEarlier() {
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * On the pre-login screen: taps "Log in" and gives the user name; the password is asked next.
     * The first time, the login asks for the location (optional) through the system's permission
     * dialog, and the user answers "Allow".
     */
    public static void enterUser(ActivityController<LoginActivity> loginScreen, String user) {
        LoginActivity login = loginScreen.get();
        // Read before the taps: once allowPermissions has granted the location, this check could
        // no longer tell whether the dialog came.
        boolean asks = login.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED;
        // The first tap on login_button leads to the user-name field; the second, after typing,
        // submits the name.
        Screens.tap(login, R.id.login_button);
        Screens.type(login, R.id.username_cetv, user);
        Screens.tap(login, R.id.login_button);
        if (asks) {
            allowPermissions(loginScreen);
        }
        Screens.visible(login, R.id.password_cetv);
        // The page shows the password field as soon as the user may log in, and draws it again
        // (empty) when the user's credentials come: the user types the password after that.
        Screens.waitFor("the user's credentials", () -> !BaseModel.existPendingTasks(LoginFragment.class.hashCode()));
    }

    /** Gives the password and taps "Log in". */
    public static void enterPassword(ActivityController<LoginActivity> loginScreen, String password) {
        Screens.type(loginScreen.get(), R.id.password_cetv, password);
        Screens.tap(loginScreen.get(), R.id.login_button);
    }

    /**
     * Starts the app from its launcher and logs in as the seeded customer: the private area, on
     * the dashboard once it shows the customer's products and its set-up spinner is gone.
     */
    public static ActivityController<PrivateActivityWithNavigation> logIn() {
        ActivityController<LoginActivity> loginScreen = start();
        enterUser(loginScreen, USER);
        enterPassword(loginScreen, PASSWORD);
        // openNext waits for the intent the login starts, then opens and tracks that screen.
        ActivityController<PrivateActivityWithNavigation> privateArea = Screens.openNext(loginScreen.get());
        // The account name is expected only once the customer's products have been loaded and
        // drawn.
        Screens.waitForText(privateArea.get(), "Everyday Chequing");
        Screens.waitWhileLoading(privateArea.get());
        return privateArea;
    }

    /**
     * The user answers "Allow" to the system's permission dialog and comes back to the screen that
     * asked. A second request made meanwhile finds the permissions granted and ends at once, as
     * on a phone.
     */
    public static void allowPermissions(ActivityController<?> screen) {
        // nextActivity skips Robolectric's own permission-controller intent, so the first intent
        // returned here is the app's permission screen.
        Intent request = Screens.nextActivity(screen.get());
        // The asking screen is paused while the dialog is over it, and resumed only after every
        // request has been answered.
        screen.pause();
        while (request != null) {
            // Intents without a component, such as the permission controller's, are drained from
            // the queue without opening a screen.
            if (request.getComponent() != null) {
                assertEquals(ValidatePermissionsActivity.class.getName(), request.getComponent().getClassName());
                ActivityController<ValidatePermissionsActivity> dialog = Robolectric.buildActivity(ValidatePermissionsActivity.class, request).setup();
                ShadowActivity.PermissionsRequest asked = shadowOf(dialog.get()).getLastRequestedPermission();
                // A request made after the permissions were already granted may finish at once; it
                // is then only torn down.
                if (asked != null && !dialog.get().isFinishing()) {
                    System.out.println("== the system asks for " + String.join(", ", asked.requestedPermissions) + ": Allow");
                    // The permissions are granted on the application first, so later
                    // checkSelfPermission calls see them; the dialog's callback then receives the
                    // same grants.
                    shadowOf(dialog.get().getApplication()).grantPermissions(asked.requestedPermissions);
                    int[] answers = new int[asked.requestedPermissions.length];
                    Arrays.fill(answers, PackageManager.PERMISSION_GRANTED);
                    dialog.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
                }
                // The dialog is torn down here and never tracked, so closeAll does not see it.
                dialog.pause().stop().destroy();
            }
            // Any further intent the screen started meanwhile, such as a second request, goes
            // through the loop too; null ends it.
            request = shadowOf(screen.get()).getNextStartedActivity();
        }
        screen.resume();
    }

    /** The first fragment of the given type among these fragments and the ones they hold. */
    public static <T extends Fragment> T fragment(List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Depth-first: a fragment's children are searched before its later siblings, and null
            // comes back only when nothing matches anywhere in the tree.
            T inner = fragment(fragment.getChildFragmentManager().getFragments(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
