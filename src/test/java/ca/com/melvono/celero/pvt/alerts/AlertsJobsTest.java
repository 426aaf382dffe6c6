/*
 * Drives the alert settings of the logged-in app against a test BankServer and checks both what
 * the screens show and what the server recorded or stored. Each test enters a section through
 * openAlertSettings, taps through it with the Screens helpers, then asserts on server.received()
 * or on server.state. The channel switches have no id to tap by, so channelSwitch, find and
 * switchIn walk the view tree from a label's text up to its EbkToggle and down to the switch
 * inside it. A new server is started for every test, so a route set in one test belongs to that
 * test's server only.
 */
package ca.com.melvono.celero.pvt.alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;

/** Alert settings from the "More" tab: the security alerts and the language the bank sends alerts in. */
@RunWith(AppRunner.class)
public class AlertsJobsTest {

    /**
     * Replaced in every setUp and closed in tearDown; the tests read its recorded requests and
     * stored state.
     */
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so the requests checked with received() are only those of the
        // running test.
        server = BankServer.start().useAsHttpsProxy();
        // Set before any login, since every test logs in inside openAlertSettings.
        App.locationAllowedEarlier();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void alertsAreSentInTheLanguageChosen() {
        // Section "Alert language"; no language has been saved for this user yet.
        Activity activity = openAlertSettings("Alert language");
        // No language chosen yet: the phone's language is offered.
        Screens.waitForText(activity, "English");
        Screens.show(activity, "alerts-language");
        // The shown language is tapped first, and only then is Français among the texts to tap.
        Screens.tapText(activity, "English");
        Screens.tapText(activity, "Fran\u00e7ais");
        Screens.tap(activity, R.id.generalSettingsSaveBt);
        // The request is checked only after the confirmation text, so the save has reached the
        // server by then.
        Screens.waitForText(activity, "The notification language was changed.");
        Screens.show(activity, "alerts-language-saved");
        assertTrue(server.received().contains("POST /private/notifications/InsertCustomerData"));

        // Opened again, the page shows the language the bank keeps.
        Screens.tapText(activity, "More");
        // Going back through More and the menu reloads the page, so the language shown is the one
        // the server kept rather than the one left on screen.
        Screens.tapText(activity, "Alert settings");
        Screens.tapText(activity, "Alert language");
        // The lambda returns the texts only once Français shows and English is gone, and null
        // until then, so the wait goes on.
        List<String> again = Screens.waitFor("the saved language", () -> {
            List<String> shown = Screens.texts(activity);
            return shown.contains("Fran\u00e7ais") && !shown.contains("English") ? shown : null;
        });
        // "Save" among the same texts shows that the settings page itself is back, not only a list
        // of languages.
        assertTrue(again.contains("Save"));
    }

    /** The switch of the alert's channel the label names (an EbkToggle: label and switch). */
    private static android.view.View channelSwitch(Activity activity, String label) {
        // The texts are scanned first, so the tree walk runs only once the label is on screen.
        // find locates the label's TextView, the loop climbs its parents to the first EbkToggle,
        // and switchIn returns the first SwitchCompat inside it. A label without an EbkToggle
        // ancestor gives null, so the wait goes on.
        return Screens.waitFor("the " + label + " switch", () -> {
            for (String shown : Screens.texts(activity)) {
                if (shown.equals(label)) {
                    android.view.View toggle = find(activity.getWindow().getDecorView(), label);
                    while (toggle != null && !(toggle instanceof android.obledor.com.uicomponents.toggle.EbkToggle)) {
                        // The decor view's parent is not a View, so the climb stops there with
                        // null instead of failing on a cast.
                        toggle = toggle.getParent() instanceof android.view.View ? (android.view.View) toggle.getParent() : null;
                    }
                    return toggle == null ? null : switchIn(toggle);
                }
            }
            return null;
        });
    }

    /**
     * Depth-first search in child order for the first visible TextView whose trimmed text equals
     * the given text. A view that is not VISIBLE is skipped together with its whole subtree.
     */
    private static android.view.View find(android.view.View view, String text) {
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return null;
        }
        // CompoundButton is left out because a switch or check box is itself a TextView and could
        // carry the same text as the label.
        if (view instanceof android.widget.TextView && !(view instanceof android.widget.CompoundButton) && text.equals(((android.widget.TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first search for the first SwitchCompat at or under the view. Unlike find, visibility
     * is not checked here.
     */
    private static android.view.View switchIn(android.view.View view) {
        if (view instanceof androidx.appcompat.widget.SwitchCompat) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = switchIn(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void securityAlertsGoByTheChannelChosen() {
        Activity activity = openAlertSettings("Security alerts");
        Screens.waitForText(activity, "Password changed");
        Screens.show(activity, "alerts-security");
        // The alert's row is tapped first; the Email switch is looked up only after that.
        Screens.tapText(activity, "Password changed");
        Screens.tap(activity, channelSwitch(activity, "Email"));
        Screens.show(activity, "alerts-security-email");
        Screens.tap(activity, R.id.alert_save_changes);
        Screens.waitForText(activity, "Your security alerts were saved.");
        // Subscribing to a security alert posts to notifications/subscribe.
        assertTrue(server.received().contains("POST /private/notifications/subscribe"));
        // The list, from the bank's subscriptions again, shows the alert going by e-mail.
        List<String> list = Screens.waitFor("the alert subscribed", () -> {
            List<String> shown = Screens.texts(activity);
            int alert = shown.indexOf("Password changed");
            // The text after "Password changed" is the row's channel summary. The bound check
            // keeps get(alert + 1) inside the list when the alert is the last text, and the wait
            // goes on while the summary still reads "No notifications set".
            return alert >= 0 && alert + 1 < shown.size() && !shown.get(alert + 1).equals("No notifications set") ? shown : null;
        });
        Screens.waitWhileLoading(activity);
        Screens.show(activity, "alerts-security-saved");
        // The list captured inside the wait is checked again, so the summary must be exactly
        // "Email".
        assertEquals("Email", list.get(list.indexOf("Password changed") + 1));
    }

    /** A security alert turned off: the bank refuses it once, and the second save reaches the bank. */
    @Test
    public void aSecurityAlertTurnedOffAgainAfterARefusalReachesTheBank() {
        // The first save goes through the server's default subscribe handling, before any route is
        // set, and leaves the alert on Email.
        Activity activity = openAlertSettings("Security alerts");
        Screens.tapText(activity, "Password changed");
        Screens.tap(activity, channelSwitch(activity, "Email"));
        Screens.tap(activity, R.id.alert_save_changes);
        Screens.waitForText(activity, "Your security alerts were saved.");
        Screens.waitWhileLoading(activity);

        // A one-element array, because the lambda can only capture an effectively final variable
        // and still needs a counter it can change.
        int[] asked = {0};
        server.route("private/notifications/subscribe", call -> {
            // Post-increment compares the old value: the first call sees 0 and throws, the second
            // sees 1 and returns a result. After both calls asked[0] is 2.
            if (asked[0]++ == 0) {
                // The BankError's message is the text the test then waits for on screen.
                throw new bankserver.BankError("ALR:9", "The alerts could not be saved now.");
            }
            return com.google.gson.JsonParser.parseString("{\"Result\":true}");
        });
        Screens.tapText(activity, "Password changed");
        // Tapping the Email switch again turns the alert off, and this change is what the server
        // refuses.
        Screens.tap(activity, channelSwitch(activity, "Email"));
        Screens.tap(activity, R.id.alert_save_changes);
        Screens.waitForText(activity, "The alerts could not be saved now.");
        Screens.waitWhileLoading(activity);
        // The second save is tapped without touching the switch again, so the change that was
        // refused must still be pending on the page.
        Screens.tap(activity, R.id.alert_save_changes);
        Screens.waitForText(activity, "Your security alerts were saved.");
        // 2 means both saves after the route was set reached the server: the refused one and the
        // accepted one.
        assertEquals(2, asked[0]);
    }

    /** An account's low-balance alert turned on by e-mail, with its amount (none first). */
    @Test
    public void anAccountAlertIsTurnedOnWithItsAmount() {
        Activity activity = openAlertSettings("Account alerts");
        Screens.waitForText(activity, "****0001");
        Screens.waitForText(activity, "Low balance");
        Screens.show(activity, "alerts-account");
        Screens.tapText(activity, "Low balance");
        Screens.tap(activity, channelSwitch(activity, "Email"));
        Screens.tap(activity, R.id.alert_save_changes);
        // With Email on and no amount, the page stops the save itself: the message is shown and no
        // alert registration is sent.
        Screens.waitForText(activity, "Invalid amount.");
        assertFalse(server.received().contains("POST /private/custom/alerts/registerexternalalerts"));

        Screens.type(activity, R.id.amount_cetv, "500");
        Screens.show(activity, "alerts-account-amount");
        Screens.tap(activity, R.id.alert_save_changes);
        Screens.waitForText(activity, "Your alerts were saved.");
        List<String> received = server.received();
        int registered = received.indexOf("POST /private/custom/alerts/registerexternalalerts");
        // registerexternalalerts must be recorded before subscribe. If subscribe is missing,
        // indexOf returns -1 and registered < -1 fails, so the check also requires the subscribe
        // call.
        assertTrue(registered >= 0 && registered < received.indexOf("POST /private/notifications/subscribe"));
        // The first subscription the server stored for the key "1/000123450001" of the logged-in
        // customer.
        com.google.gson.JsonObject alert = server.state.customer(App.USER).alertSubscriptions.get("1/000123450001").get(0).getAsJsonObject();
        assertEquals(101, alert.get("NotificationId").getAsInt());
        assertEquals(500.0, alert.get("Value").getAsDouble(), 0.001);
        // The first channel the server stored for this alert has Id 2.
        assertEquals(2, alert.getAsJsonArray("Channels").get(0).getAsJsonObject().get("Id").getAsInt());
        // The list, from the bank's subscriptions again, shows the alert going by e-mail.
        Screens.waitFor("the alert subscribed", () -> {
            List<String> shown = Screens.texts(activity);
            int row = shown.indexOf("Low balance");
            // The wait ends only when the text right after "Low balance" is exactly "Email".
            return row >= 0 && row + 1 < shown.size() && shown.get(row + 1).equals("Email") ? shown : null;
        });
        Screens.waitWhileLoading(activity);
        Screens.show(activity, "alerts-account-saved");
    }

    /** Logs in and opens this section of the alert settings from More. */
    private static Activity openAlertSettings(String section) {
        // Every step of a test then works on this one activity; the sections open inside it.
        Activity activity = App.logIn().get();
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "Alert settings");
        Screens.tapText(activity, section);
        return activity;
    }
}
