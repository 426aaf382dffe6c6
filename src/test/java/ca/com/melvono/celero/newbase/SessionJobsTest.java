/*
 * Drives the logged-in app against a local BankServer to check both ways a private session ends:
 * the customer taps Log out on the profile page, or no touch arrives for long enough. A new server
 * is started as the HTTPS proxy before each test and closed after it, so the requests it records
 * belong to that test only. Both tests end the same way. The next activity must be LoginActivity,
 * the private activity must be finishing, and the LOGOUT request must reach the server; that last
 * check is polled with waitFor instead of asserted at once.
 */
package ca.com.melvono.celero.newbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import bankserver.BankServer;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.pbc.login.LoginActivity;

/**
 * The end of a session in the private area: the customer logs out from the profile page of
 * "More", or leaves the app untouched for 15 minutes (a touch starts the count again). Either way
 * the bank is told (logout) and the login screen comes back.
 */
@RunWith(AppRunner.class)
public class SessionJobsTest {

    /**
     * The exact request line looked for in server.received(), so method and path must both match.
     */
    private static final String LOGOUT = "POST /private/customer/logout";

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
    public void theCustomerLogsOutFromTheProfilePage() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "Profile");
        Screens.show(activity, "session-profile");
        Screens.tapText(activity, "Log out");

        Intent next = Screens.nextActivity(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        Screens.waitFor("the logout at the bank", () -> server.received().contains(LOGOUT));
    }

    /** The user's finger swipes up the screen (a scroll, not a tap). */
    private static void swipe(Activity activity) {
        // The gesture is stamped with the current uptime, which Robolectric's shadowed clock
        // provides, so it lies on the same clock the idle countdown is advanced on.
        long now = SystemClock.uptimeMillis();
        // Down at y=300, move to y=200 after 50 ms, up at y=200 after 100 ms: a 100-pixel upward
        // drag that keeps the same x, so it reads as a scroll rather than a tap.
        MotionEvent[] gesture = {
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 160, 300, 0),
                MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 160, 200, 0),
                MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 160, 200, 0)};
        for (MotionEvent event : gesture) {
            activity.dispatchTouchEvent(event);
            // Each event goes back to MotionEvent's pool once dispatched, since obtain took it
            // from there.
            event.recycle();
        }
        // Lets the app handle the dispatched touch before the clock moves again.
        Screens.frame();
    }

    @Test
    public void fifteenIdleMinutesEndTheSession() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();

        // 14 idle minutes, a swipe, then 14 more: the touch restarted the countdown.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(14));
        // After each clock jump a frame runs so pending timers and messages due by then are
        // processed.
        Screens.frame();
        swipe(activity);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(14));
        Screens.frame();
        // 14 + 14 = 28 idle minutes in all, well past 15, so a live session here shows the swipe
        // restarted the count.
        assertFalse(activity.isFinishing());
        assertFalse(server.received().contains(LOGOUT));

        // One more minute makes 15 since the swipe, which ends the session.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        Intent next = Screens.nextActivity(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        Screens.waitFor("the logout at the bank", () -> server.received().contains(LOGOUT));
        // The login intent is opened so the expiry message it carries can be seen on the login
        // screen.
        LoginActivity login = Screens.<LoginActivity>open(next).get();
        Screens.waitForText(login, "Your session has expired. Please log in again.");
        Screens.show(login, "session-expired");
    }
}
