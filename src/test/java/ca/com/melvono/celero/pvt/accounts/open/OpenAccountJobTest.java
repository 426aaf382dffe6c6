/*
 * Opens new accounts from the Products tab after App.logIn, against a fresh BankServer per test.
 * Each test checks both the screens and the customer's accounts in server.state. section scrolls
 * the product list until a header is shown and returns that header's parent row; tapAddNew taps
 * the row's Add new button. answerEvery walks the visible view tree and taps every radio button
 * with a given text, so one call answers every question that shares that answer. Each test first
 * submits an amount the form refuses and confirms the open request was never sent, then submits a
 * valid amount and compares the balances.
 */
package ca.com.melvono.celero.pvt.accounts.open;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import bankserver.BankServer;
import bankserver.BankState;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;

/**
 * Open an account from the launcher: the Products tab's "Add new" of a section, the bank's first
 * type of it, the opening questions answered; a deposit the form refuses first; then the account
 * is opened, funded from the chequing account, and listed among the products. A chequing account
 * (no initial deposit first) and a term deposit at the bank's first rate (less than its minimum
 * first).
 */
@RunWith(AppRunner.class)
public class OpenAccountJobTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * The row of the Products tab's section with this header, once the user reads the header
     * (the user swipes the list down to it).
     */
    private static View section(Activity activity, String header) {
        // Until the header text appears, each poll scrolls the list 200 pixels further and returns
        // null so that waitFor tries again; the list is scrolled only if it exists and is shown.
        return Screens.waitFor("the section " + header, () -> {
            if (!Screens.texts(activity).contains(header)) {
                View list = activity.findViewById(R.id.customer_products_rv);
                if (list != null && list.isShown()) {
                    list.scrollBy(0, 200);
                }
                return null;
            }
            ArrayList<View> headers = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(headers, header, View.FIND_VIEWS_WITH_TEXT);
            for (View found : headers) {
                if (found.isShown()) {
                    // The parent of the first shown view whose text contains the header is taken
                    // as the section's row, so the Add new button must share that parent.
                    return (View) found.getParent();
                }
            }
            return null;
        });
    }

    /** Taps "Add new" in the section with this header (the button is in the header's row). */
    private static void tapAddNew(Activity activity, String header) {
        // Calling findViewById on the row limits the search to this section, so no other section's
        // Add new button is tapped.
        Screens.tap(activity, section(activity, header).findViewById(R.id.add_new_product_button_ll));
    }

    /** Checks, in every question shown, the answer with this text (its radio button takes the tap itself). */
    private static void answerEvery(Activity activity, String answer) {
        List<RadioButton> buttons = new ArrayList<>();
        collectRadioButtons(activity.getWindow().getDecorView(), answer, buttons);
        // An empty list fails at once instead of passing with no question answered.
        assertFalse(buttons.isEmpty());
        for (RadioButton button : buttons) {
            Screens.tap(activity, button);
        }
    }

    private static void collectRadioButtons(View view, String text, List<RadioButton> buttons) {
        // A view that is not VISIBLE is skipped along with all of its children, so hidden
        // questions are never answered.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // contentEquals compares the whole text, so "No" does not match a longer label that
        // contains it.
        if (view instanceof RadioButton && text.contentEquals(((RadioButton) view).getText())) {
            buttons.add((RadioButton) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRadioButtons(((ViewGroup) view).getChildAt(i), text, buttons);
            }
        }
    }

    @Test
    public void openChequingAccountFundedFromChequing() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        Screens.tapText(activity, "Products");
        // The header counts the section's accounts: one before the opening and two after it, as
        // the later wait for "Current accounts (2)" confirms.
        tapAddNew(activity, "Current accounts (1)");
        Screens.waitForText(activity, "Unlimited Chequing");
        Screens.show(activity, "open-account-1-types");
        Screens.tapText(activity, "Next");

        Screens.waitForText(activity, "Will anyone other than you use or deposit to this account?");
        Screens.waitForText(activity, "Everyday Chequing");
        answerEvery(activity, "No");
        // No initial deposit: the form refuses it and nothing is sent.
        Screens.tap(activity, R.id.confirm_btn);
        Screens.waitForText(activity, "Please enter a valid initial deposit.");
        Screens.show(activity, "open-account-2-no-deposit");
        // The open request's path is absent from the server log, so the refusal happened in the
        // form.
        assertFalse(server.received().contains("POST /private/custom/accounts/openAccount/"));

        Screens.type(activity, R.id.open_account_initial_deposit_amount_et, "250");
        Screens.tap(activity, R.id.confirm_btn);
        Screens.waitForText(activity, "Chequing account details");
        Screens.tapText(activity, "Continue");
        Screens.waitForText(activity, "Your chequing account is open.");
        Screens.show(activity, "open-account-3-done");
        assertTrue(server.received().contains("POST /private/custom/accounts/openAccount/"));
        BankState.Customer ann = server.state.customer(App.USER);
        // The last account in the customer's list is taken to be the one just opened.
        BankState.Account opened = ann.accounts.get(ann.accounts.size() - 1);
        assertEquals("Unlimited Chequing", opened.name);
        assertEquals(250.00, opened.balance, 0.001);
        // The funding account loses the deposit: 2450.75 minus 250 leaves 2200.75, the $2,200.75
        // that the Products tab shows below.
        assertEquals(2200.75, ann.account("000123450001").balance, 0.001);

        Screens.tapText(activity, "Done");
        Screens.waitForText(activity, "Current accounts (2)");
        Screens.waitForText(activity, "Unlimited Chequing");
        // The Products tab fades in.
        for (int i = 0; i < 30; i++) Screens.frame();
        List<String> products = Screens.show(activity, "open-account-4-products");
        // The new account's number, as the server stored it, must appear in the Products list.
        assertTrue(products.contains(opened.number));
        assertTrue(products.contains("$250.00"));
        assertTrue(products.contains("$2,200.75"));
    }

    @Test
    public void openTermDepositFundedFromChequing() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        Screens.tapText(activity, "Products");
        tapAddNew(activity, "Investment accounts (0)");
        Screens.waitForText(activity, "Guaranteed Investment Certificate");
        Screens.tapText(activity, "Next");

        // The bank's first rate is chosen: its term and minimum amount are filled in.
        Screens.waitForText(activity, "3.25%");
        Screens.waitForText(activity, "Will anyone other than you use or deposit to this account?");
        Screens.waitForText(activity, "Everyday Chequing");
        answerEvery(activity, "No");
        // A second pass taps every Renew answer shown on the term deposit form.
        answerEvery(activity, "Renew");
        // Less than the rate's minimum: the form refuses it and nothing is sent.
        Screens.type(activity, R.id.open_account_initial_deposit_amount_et, "100");
        Screens.tap(activity, R.id.confirm_btn);
        // An amount of 100 is below the rate's 500.00 minimum, so the range message appears and no
        // request is sent.
        Screens.waitForText(activity, "The amount must be between $500.00 and $100,000.00.");
        Screens.show(activity, "open-td-1-below-minimum");
        assertFalse(server.received().contains("POST /private/custom/accounts/openAccount/"));

        Screens.type(activity, R.id.open_account_initial_deposit_amount_et, "1000");
        Screens.tap(activity, R.id.confirm_btn);
        Screens.waitForText(activity, "Term deposit account details");
        Screens.tapText(activity, "Continue");
        Screens.waitForText(activity, "Your term deposit is open.");
        Screens.show(activity, "open-td-2-done");
        BankState.Customer ann = server.state.customer(App.USER);
        BankState.Account opened = ann.accounts.get(ann.accounts.size() - 1);
        assertEquals(17, opened.type);
        assertEquals(1000.00, opened.balance, 0.001);
        // The chequing account loses the deposit: 2450.75 minus 1000 leaves 1450.75.
        assertEquals(1450.75, ann.account("000123450001").balance, 0.001);

        Screens.tapText(activity, "Done");
        // Waiting for the header that now counts one investment account shows that the Products
        // tab was reloaded after Done.
        section(activity, "Investment accounts (1)");
        for (int i = 0; i < 30; i++) Screens.frame();
        List<String> products = Screens.show(activity, "open-td-3-products");
        assertTrue(products.contains("Guaranteed Investment Certificate"));
        assertTrue(products.contains("$1,000.00"));
    }
}
