package ca.com.melvono.celero.pvt.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.obledor.android.core.model.network.objects.accounts.AccountTransaction;
import com.obledor.android.core.model.network.objects.cards.Card;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.adapters.AccountTransactionsListViewAdapter;
import ca.com.melvono.celero.adapters.DetailsGenericAdapter;
import ca.com.melvono.celero.components.DetailsAdapterFragment;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.pvt.accounts.chequesImage.ShowChequeActivity;

/**
 * An account's page, opened by its card on the dashboard: its transactions (filtered by a cheque
 * number), the pictures of a cheque it wrote, and its Details tab.
 */
@RunWith(AppRunner.class)
public class AccountJobsTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Taps the account page's tab with this title (the toolbar's title may show the same text): the tab takes the touch. */
    private static void tapTab(Activity activity, String title) {
        View tab = Screens.waitFor("the tab " + title, () -> {
            ArrayList<View> found = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (view.getId() == R.id.tab_fragment_tv && view.isShown()) {
                    return view;
                }
            }
            return null;
        });
        Screens.tap(activity, tab);
    }

    @Test
    public void detailsTabShowsTheAccount() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        // The account's card on the dashboard opens the account's page.
        Screens.tapText(activity, "Everyday Chequing");
        Screens.waitForText(activity, "Payroll deposit");

        tapTab(activity, "Details");
        Screens.waitForText(activity, "Available balance");
        // The tab's page fades in.
        for (int i = 0; i < 30; i++) Screens.frame();
        List<String> details = Screens.show(activity, "acc-details");
        assertTrue(details.contains("Current accounts"));
        assertTrue(details.contains("Mar. 2, 2020"));
        assertFalse(details.contains("Payroll deposit"));
        assertTrue(server.received().contains("POST /private/currentAccount/accountDetail"));

        // A card list that reaches the tab (the account's card in it) is taken in without a crash.
        DetailsAdapterFragment detailsTab = App.fragment(activity.getSupportFragmentManager().getFragments(), DetailsAdapterFragment.class);
        Card card = new Gson().fromJson("{\"Id\":\"A-1\",\"CardNumber\":\"000123450001\",\"Currency\":\"CAD\"}", Card.class);
        detailsTab.onGetCreditCardsSuccess(Collections.singletonList(card));
        Screens.frame();
        assertTrue(detailsTab.isAdded());
    }

    @Test
    public void transactionsFilteredByChequeNumber() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        // The account's card on the dashboard opens the account's page.
        Screens.tapText(activity, "Everyday Chequing");
        List<String> all = Screens.waitForText(activity, "Payroll deposit");
        assertTrue(all.contains("Cheque #104"));

        Screens.tap(activity, R.id.filter_transactions_icon);
        Screens.waitForText(activity, "All transactions");
        Screens.tapText(activity, "All transactions");
        Screens.tapText(activity, "Cheque number");
        Screens.type(activity, R.id.generic_filter_dialog_statement_filter_description, "104");
        Screens.show(activity, "acc-filter-cheque");
        Screens.tap(activity, R.id.generic_filter_dialog_apply_bt);

        List<String> filtered = Screens.waitFor("the cheque alone", () -> {
            List<String> texts = Screens.texts(activity);
            return texts.contains("Cheque #104") && !texts.contains("Payroll deposit") ? texts : null;
        });
        Screens.show(activity, "acc-transactions-filtered");
        assertTrue(filtered.contains("-$150.00"));
    }

    @Test
    public void chequeImagesOfAChequeTheAccountWrote() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        // The account's card on the dashboard opens the account's page.
        Screens.tapText(activity, "Everyday Chequing");
        Screens.waitForText(activity, "Cheque #104");

        // The cheque's row (the only cheque in the list) shows the cheque image button.
        Screens.tap(activity, R.id.account_transaction_cheque_iv);
        ActivityController<ShowChequeActivity> cheque = Screens.openNext(activity);
        List<String> shown = Screens.waitForText(cheque.get(), "Cheque");
        Screens.show(cheque.get(), "acc-cheque-images");
        assertTrue(shown.contains("Front"));
        assertTrue(shown.contains("Back"));
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) Screens.visible(cheque.get(), R.id.show_cheque_image_viewpager)).getAdapter().getCount());
        assertTrue(server.received().contains("POST /private/custom/accounts/getChequeImages"));

        // The page's Close closes it, back to the account.
        Screens.tapText(cheque.get(), "Close");
        assertTrue(cheque.get().isFinishing());
    }

    /** A transaction whose second description line comes without a value is listed with its first line. */
    @Test
    public void transactionWithAnEmptyDescriptionLineIsListed() {
        AccountTransaction deposit = new AccountTransaction("000123450001", "O-1", "2026-12-01T08:00:00", "2026-12-01T08:00:00",
                "Payroll deposit", "3200.00", "CAD", "3200.00", "1", null, null, Arrays.asList(
                        new ExtendedPropertie("ExtDescLine1", "ExtDescLine1", "String", "Payroll deposit"),
                        new ExtendedPropertie("ExtDescLine2", "ExtDescLine2", "String", null)));
        AccountTransactionsListViewAdapter adapter = new AccountTransactionsListViewAdapter(R.layout.adapter_account_transactions,
                new ArrayList<>(Arrays.asList(deposit)), null);
        AccountTransactionsListViewAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);

        adapter.onBindViewHolder(row, 0);
        assertEquals("Payroll deposit", ((TextView) row.itemView.findViewById(R.id.account_transaction_description_tv)).getText().toString());
    }

    /** A title in the details list is shown as its row. */
    @Test
    public void detailsTitleRowShowsTheTitle() {
        DetailsGenericAdapter adapter = new DetailsGenericAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList("Balances")));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));

        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.title).getVisibility());
    }
}
