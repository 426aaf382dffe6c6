/*
 * Tests the Activity tab against a local bank server: each test logs in through App, drives the
 * screens with the Screens helpers, and checks both what is shown and which requests the server
 * received. Some tests replace a server answer with route() to count or shape the requests. The
 * rows "Grocery store" and "Payroll deposit" come from the server's own data unless a route
 * replaces them. Before each test the server is started and FileProvider's static root cache is
 * emptied, and after each test the server is closed.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.obledor.com.uicomponents.pickerView.EbkPickerView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.objects.operations.Operation;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import bankserver.BankServer;
import bankserver.Wire;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.pvt.transactionsHistory.TransactionsHistoryFragment;

/**
 * The Activity tab: the transaction history, one operation's details, and a void cheque of the
 * chequing account as the PDF the bank makes of it.
 */
@RunWith(AppRunner.class)
public class ActivityJobsTest {

    /**
     * One server per test, made in setUp and closed in tearDown.
     */
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
        // FileProvider keeps the roots it read in a static cache; each test has its own data directory.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private, so it must be made accessible; get(null) reads it because it is
        // static.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        // Closing the server after each test keeps one test's server and requests out of the next.
        server.close();
    }

    @Test
    public void historyListsTheOperationsNewestFirst() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();
        Screens.tapText(activity, "Activity");
        Screens.tapText(activity, "Transaction history");
        // The texts returned are compared by position, so the newer "Grocery store" must come
        // before "Payroll deposit".
        List<String> history = Screens.waitForText(activity, "Grocery store");
        Screens.show(activity, "activity-1-history");
        assertTrue(history.indexOf("Grocery store") < history.indexOf("Payroll deposit"));
        assertTrue(server.received().contains("POST /private/operations/customOperationsFilter"));
    }

    @Test
    public void historyInARightToLeftLanguage() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();
        // The language is changed after login and before the history is opened, so the history is
        // built in a right-to-left language; the test passes if the rows still load.
        SessionInformation.getSingleton().setLanguageRegionDefinition(new LanguageRegionDefinition("he", "IL"));
        Screens.tapText(activity, "Activity");
        Screens.tapText(activity, "Transaction history");
        Screens.waitForText(activity, "Grocery store");
    }

    @Test
    public void timelineRowInARightToLeftLanguage() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        SessionInformation.getSingleton().setLanguageRegionDefinition(new LanguageRegionDefinition("he", "IL"));
        // The field names are those of the bank's JSON, and the negative value makes it a debit.
        Operation grocery = new Gson().fromJson("{\"TransactionDescription\":\"Grocery store\",\"TransactionValue\":-86.35,"
                + "\"TransactionCurrency\":\"CAD\",\"CreationDate\":\"2026-12-01T08:00:00\"}", Operation.class);
        NewTransactionsHistoryTimeLineAdapter adapter = new NewTransactionsHistoryTimeLineAdapter(activity,
                R.layout.adapter_transactions_history_timeline, new ArrayList<>(Arrays.asList(grocery)), null);
        // A bare FrameLayout is enough as the parent, and 0 is the view type passed.
        NewTransactionsHistoryListViewAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);

        adapter.onBindViewHolder(row, 0);
        // In a right-to-left language the row's triangle is expected to be turned by 180 degrees.
        assertEquals(180f, row.itemView.findViewById(R.id.triangle).getRotation(), 0f);
    }

    @Test
    public void operationDetails() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();
        Screens.tapText(activity, "Activity");
        Screens.tapText(activity, "Transaction history");
        Screens.tapText(activity, "Grocery store");
        // The operation's page replaces the history (whose rows show the amount too).
        Screens.waitFor("the operation's page", () -> {
            List<String> texts = Screens.texts(activity);
            // The amount shows on the operation's page, and the missing "Payroll deposit" row
            // tells that the history has been replaced rather than just still showing.
            return texts.contains("-$86.35") && !texts.contains("Payroll deposit");
        });
        List<String> details = Screens.show(activity, "activity-2-details");
        assertTrue(details.contains("Grocery store"));
        assertTrue(details.contains("Executed"));
        assertTrue(server.received().contains("POST /private/operations/customoperationdetail"));
    }

    /** A date range chosen in the full history's filter still asks that range on a refresh after an operation's page. */
    @Test
    public void filteredHistoryKeepsItsDatesAfterAnOperationsPage() {
        // The route handler adds to this list while the test's waits read it, so a thread-safe
        // list is used.
        List<String> asked = new CopyOnWriteArrayList<>();
        // Each history request records its initialDate and gets one operation back, so
        // asked.get(0) is the first load, get(1) the filtered one and get(2) the refresh.
        server.route("private/operations/customOperationsFilter", call -> {
            asked.add(call.text("initialDate"));
            return Wire.obj("OperationList", Wire.arr(List.of(Wire.obj("OperationId", "O-2", "TransactionDescription", "Grocery store",
                    "TransactionValue", -86.35, "TransactionCurrency", "CAD", "CreationDate", "2026-12-05T17:20:00"))), "RecordCount", 1, "PageCount", 1);
        });
        PrivateActivityWithNavigation activity = App.logIn().get();
        Screens.tap(activity, R.id.latest_transactions_show_more_tv);
        Screens.waitForText(activity, "Grocery store");
        Screens.tap(activity, R.id.action_search);
        ((EbkPickerView) Screens.visible(activity, R.id.generic_filter_dialog_date_start_date_picker)).setSelectedDate(new DateTime().minusDays(20).toDate());
        // The start date chosen in the picker is 20 days before today; applying the filter asks
        // for the history again.
        Screens.tap(activity, R.id.generic_filter_dialog_apply_bt);
        // Two requests: the unfiltered first load and the filtered one.
        Screens.waitFor("the filtered history", () -> asked.size() == 2);

        Screens.tapText(activity, "Grocery store");
        // The operation's page shows the date built from the CreationDate in the routed answer.
        Screens.waitForText(activity, "Created on Saturday, December 5, 2026");
        activity.onBackPressed();
        Screens.waitForText(activity, "Grocery store");
        // The user pulls the list down to refresh it.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            // onRefresh is called on every TransactionsHistoryFragment found, just as the pull
            // gesture would call it.
            if (page instanceof TransactionsHistoryFragment) {
                ((TransactionsHistoryFragment) page).onRefresh();
            }
        }
        Screens.waitFor("the refreshed history", () -> asked.size() == 3);
        // The refresh must send the same initialDate as the filtered request, not the one from the
        // first load.
        assertEquals(asked.get(1), asked.get(2));
    }

    /** An account that the bank sends without a display number, chosen in the full history's filter, filters nothing. */
    @Test
    public void historyFilteredByAnAccountWithoutADisplayNumber() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        // The route is set after login, so it shapes only the account list asked for by the
        // filter; its one account has a name and a currency but no display number.
        server.route("private/custom/accounts/getAllAccounts", call -> Wire.obj("Accounts", Wire.arr(List.of(Wire.obj(
                "TransactionalAccountNumber", "000123450001", "AccountName", "Everyday Chequing", "Currency", "CAD"))), "Count", 1));
        Screens.tap(activity, R.id.latest_transactions_show_more_tv);
        Screens.waitForText(activity, "Grocery store");
        Screens.tap(activity, R.id.action_search);
        Screens.tap(activity, R.id.generic_filter_dialog_picker);
        // The picker label joins the account name with its display number, which is missing here,
        // so the row is found by the label as it appears.
        Screens.tapText(activity, "Everyday Chequing - null");
        Screens.tap(activity, R.id.generic_filter_dialog_apply_bt);
        // Two history requests: the first load and the one after the account filter is applied.
        Screens.waitFor("the history asked again", () -> Collections.frequency(server.received(), "POST /private/operations/customOperationsFilter") == 2);
        // "Payroll deposit" is still listed, so the account filter removed nothing.
        Screens.waitForText(activity, "Payroll deposit");
    }

    @Test
    public void voidChequeOfTheChequingAccount() throws Exception {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();
        Screens.tapText(activity, "Activity");
        Screens.tapText(activity, "Download a void cheque");
        Screens.waitForText(activity, "10017");
        Screens.show(activity, "activity-3-void-cheque");

        // Export makes the bank generate the PDF and hands it to a viewer through an Intent.
        Screens.tap(activity, R.id.button_export);
        Intent open = Screens.nextActivity(activity);
        assertTrue(server.received().contains("POST /private/custom//documents/generateVoidChequePDF"));
        // The account text must appear in the raw bytes of the PDF the viewer receives.
        assertTrue(pdfText(open.getData()).contains("Account 000123450001"));
    }

    /** The document the app hands to the PDF viewer, as text (it must be a PDF). */
    private static String pdfText(Uri uri) throws Exception {
        // The URI is opened through the content resolver, as the viewer would, and the stream is
        // closed when the block ends.
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            // ISO_8859_1 maps each byte to exactly one char, so binary PDF bytes turn into a
            // searchable string without being rejected.
            String text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            // Every PDF starts with this header.
            assertTrue(text.startsWith("%PDF-"));
            return text;
        }
    }
}
