/*
 * Exercises the home-screen product widget end to end. The app is driven through its screens
 * against a local BankServer that receives its HTTPS traffic. The widget is then placed with
 * Robolectric's ShadowAppWidgetManager and read back from its rendered views. The bank-side state
 * in server.state is shared with the server's threads, so the tests seed or change the customer's
 * widgets directly. Both tests call newProviderForEachUpdate first, so each later refresh builds a
 * fresh WidgetProvider. Results arrive asynchronously, so checks go through Screens.waitFor.
 */
package ca.com.melvono.celero.widgetModule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

import bankserver.BankServer;
import bankserver.BankState;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroPickerView;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;

/**
 * The home-screen widget: the customer turns on the products widget and adds her chequing account
 * to it in the app's widget settings, then adds the app's widget to the home screen; it shows the
 * account's balance as the bank gives it.
 */
@RunWith(AppRunner.class)
public class WidgetJobTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        // useAsHttpsProxy sends the app's HTTPS requests to this server, so server.received()
        // lists them as method and path, in order.
        server = BankServer.start().useAsHttpsProxy();
        App.locationAllowedEarlier();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * On a phone the system makes a new instance of a manifest receiver for each broadcast;
     * Robolectric keeps the one it made at start-up. The widget's provider keeps the refresh state
     * it read in its fields, so the update the app asks for (its APPWIDGET_UPDATE broadcast) goes to
     * a new provider here, as on a phone.
     */
    private static void newProviderForEachUpdate() {
        Application app = ApplicationProvider.getApplicationContext();
        // Unregisters every WidgetProvider registered for the update action. After that, only the
        // relay below handles the action, and no update reaches a provider holding fields from an
        // earlier refresh.
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE))) {
            if (receiver instanceof WidgetProvider) {
                app.unregisterReceiver(receiver);
            }
        }
        // The relay builds a new WidgetProvider for each broadcast and hands it the same context
        // and intent. It is registered exported so that the activity's own sendBroadcast reaches
        // it.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                new WidgetProvider().onReceive(context, intent);
            }
        }, new IntentFilter(AppWidgetManager.ACTION_APPWIDGET_UPDATE), Context.RECEIVER_EXPORTED);
    }

    /** The text the widget on the home screen shows in the view, once it shows one. */
    private static String widgetText(ShadowAppWidgetManager host, int widgetId, int viewId) {
        View view = host.getViewFor(widgetId).findViewById(viewId);
        // A hidden view counts as showing nothing, and the cast to TextView is made only for a
        // visible view. Empty text also becomes null, so null always means no text yet.
        CharSequence text = view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() : null;
        return text == null || text.length() == 0 ? null : text.toString();
    }

    @Test
    public void theWidgetShowsTheBalanceOfTheAccountAdded() {
        newProviderForEachUpdate();
        Activity activity = App.logIn().get();
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "General settings");
        Screens.tapText(activity, "Home widgets");
        Screens.tap(activity, R.id.widget_settings_products_switch);
        Screens.tap(activity, R.id.widget_add_account_icon);
        Screens.type(activity, R.id.widget_manage_name_cetv, "My chequing");
        CeleroPickerView accounts = (CeleroPickerView) Screens.visible(activity, R.id.account_chooser);
        // Waits until the picker holds accounts, since they arrive from the bank after the screen
        // opens.
        Screens.waitFor("the accounts to choose from", () -> accounts.getListItems() != null && !accounts.getListItems().isEmpty());
        Screens.tap(activity, R.id.account_chooser);
        // The entry joins the account's name with its full number as the bank gives them.
        Screens.tapText(activity, "Everyday Chequing - 000123450001");
        Screens.show(activity, "widget-1-add");
        Screens.tap(activity, R.id.widgets_settings_add_button);
        // The customer's record at the bank gains a widget only once the insert request has been
        // handled, so this waits for the save to finish.
        Screens.waitFor("the widget kept at the bank", () -> !server.state.customer(App.USER).widgets.isEmpty());
        Screens.visible(activity, R.id.widget_settings_products_switch);
        Screens.show(activity, "widget-2-added");

        // The launcher adds the app's widget to the home screen.
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(activity));
        // createWidget inflates widget_layout for a new widget id and runs the provider's update
        // for it, which starts the fetch of the widget's data.
        int widgetId = host.createWidget(WidgetProvider.class, R.layout.widget_layout);
        // The bank's balance appears with a thousands separator, as 2,450.75.
        assertEquals("2,450.75", Screens.waitFor("the balance on the widget", () -> widgetText(host, widgetId, R.id.widget_account_balance)));
        assertEquals("My chequing", widgetText(host, widgetId, R.id.widget_account_name_tv));
        // The number view masks all but the last four digits: 000123450001 becomes **** 0001.
        assertEquals("**** 0001", widgetText(host, widgetId, R.id.widget_account_number_tv));
        // The widgets were fetched from the bank after the account was added.
        List<String> received = server.received();
        // Only requests from the insert onward are searched. If no insert was sent, indexOf gives
        // -1 and subList throws, which also fails the test.
        assertTrue(received.subList(received.indexOf("POST /private/widgets/insertWidget"), received.size())
                .contains("POST /public/widgets/getWidgets"));
    }

    /**
     * The customer has moved the widget on to her second account; by the next periodic refresh
     * that account is no longer among the widget's products at the bank, so the widget shows the
     * first one.
     */
    @Test
    public void thePeriodicRefreshShowsTheFirstAccountWhenTheOneShownIsGone() {
        newProviderForEachUpdate();
        BankState.Customer customer = server.state.customer(App.USER);
        List<BankState.Widget> widgets = customer.widgets;
        // Both widgets exist at the bank before login, one per account, so the widget has two
        // products to page through.
        widgets.add(new BankState.Widget(901, "My chequing", 0, "000123450001", true, true, null));
        widgets.add(new BankState.Widget(902, "My savings", 0, "000123450002", true, true, null));
        Activity activity = App.logIn().get();
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "General settings");
        Screens.tapText(activity, "Home widgets");
        Screens.tap(activity, R.id.widget_settings_products_switch);
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(activity));
        int widgetId = host.createWidget(WidgetProvider.class, R.layout.widget_layout);
        Screens.waitFor("the first account on the widget", () -> "My chequing".equals(widgetText(host, widgetId, R.id.widget_account_name_tv)));
        // The next arrow moves the widget from the first product to the second.
        host.getViewFor(widgetId).findViewById(R.id.widget_arrow_next).performClick();
        Screens.waitFor("the second account on the widget", () -> "My savings".equals(widgetText(host, widgetId, R.id.widget_account_name_tv)));

        synchronized (customer) {
            // The savings widget is removed under the customer's lock, because the server reads
            // this list on its own threads.
            widgets.remove(1);
        }
        // The refresh period is over (the widget's own clock is the wall clock, so the test
        // stores a status whose period has passed).
        WidgetStatus periodOver = new WidgetStatus(0);
        periodOver.updateDone();
        // The stored status is what the next provider reads when deciding whether a refresh is
        // due.
        WidgetStorage.setObledorWidgetProductStatus(periodOver);
        // The broadcast names only this widget id and goes to the relay, so a new provider handles
        // it.
        activity.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{widgetId}));
        // While the name is still My savings, the lambda gives null and the wait goes on. The
        // first other name is returned and must be My chequing.
        assertEquals("My chequing", Screens.waitFor("the widget refreshed", () -> {
            String name = widgetText(host, widgetId, R.id.widget_account_name_tv);
            return "My savings".equals(name) ? null : name;
        }));
    }
}
