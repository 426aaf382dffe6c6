package ca.com.melvono.celero.pvt.etransfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import ca.com.melvono.celero.pvt.etransfers.eTransfersContacts.eTransfersContactsPhoneListFragment;

/**
 * The Interac e-Transfer jobs as the customer does them from the launcher: logged in, on the
 * dashboard, then the taps to each e-Transfer page, with one harmless mistake the page checks.
 */
@RunWith(AppRunner.class)
public class ETransferJobsTest {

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
     * Send an e-Transfer from the dashboard's "Send e-transfer" shortcut: Confirm with no amount
     * first (the page asks for it), then Bob Martin and 50, the review, and the bank's answer.
     */
    @Test
    public void sendAnETransfer() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();
        Screens.tapText(activity, "Send e-transfer");
        Screens.waitForText(activity, "Everyday Chequing");

        Screens.tap(activity, R.id.etransfer_send_money_confirm_btn);
        assertTrue(Screens.waitForText(activity, "Enter amount").contains("Enter amount"));
        assertFalse(server.received().contains("POST /private/etransfers/money/send"));

        pick(activity, R.id.etransfer_send_money_contact_cpv, "Bob Martin");
        Screens.type(activity, R.id.etransfer_send_money_amount_cet, "50");
        // The page asks the bank about the contact and shows the contact's security question.
        Screens.waitForText(activity, "Where did we meet?");
        Screens.show(activity, "etransfer-send");
        Screens.tap(activity, R.id.etransfer_send_money_confirm_btn);
        Screens.waitForText(activity, "Continue");
        Screens.show(activity, "etransfer-send-review");
        Screens.tapText(activity, "Continue");

        List<String> done = Screens.waitForText(activity, "The operation was completed.");
        Screens.show(activity, "etransfer-send-done");
        assertTrue(done.contains("$50.00"));
        // The fee check (a simulation), then the send itself.
        assertEquals(2, server.received().stream().filter("POST /private/etransfers/money/send"::equals).count());
        assertEquals(2400.75, server.state.customer(App.USER).account("000123450001").balance, 0.001);
    }

    /**
     * e-Transfer history: Move money, its e-Transfer tab, "e-Transfer history" asks the bank for
     * the customer's e-Transfers.
     */
    @Test
    public void seeTheETransferHistory() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();
        openETransferTab(activity);
        Screens.tapText(activity, "e-Transfer history");
        Screens.waitFor("the history from the bank",
                () -> server.received().contains("GET /private/etransfers/transactions/history"));
        List<String> history = Screens.show(activity, "etransfer-history");
        assertTrue(history.contains("E-transfer transactions"));
        assertTrue(server.unanswered().isEmpty());
    }

    /**
     * Request money: Move money, e-Transfer, "Request money"; Continue with no amount first (the
     * page asks for it), then Carla Diaz and 25, the consent, the review, and the bank's answer.
     */
    @Test
    public void requestMoney() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();
        openETransferTab(activity);
        Screens.tapText(activity, "Request money");
        Screens.show(activity, "etransfer-request");

        tapUntilShown(activity, R.id.e_transfers_request_continue_button, "Enter amount");
        assertFalse(server.received().contains("POST /private/etransfers/money/request"));

        pick(activity, R.id.e_transfers_request_contact, "Carla Diaz");
        Screens.type(activity, R.id.e_transfers_request_amount_input, "25");
        Screens.tap(activity, R.id.agreement_checkbox);
        Screens.show(activity, "etransfer-request-form");
        Screens.tap(activity, R.id.e_transfers_request_continue_button);
        Screens.waitForText(activity, "Confirm");
        Screens.show(activity, "etransfer-request-review");
        Screens.tapText(activity, "Confirm");

        List<String> done = Screens.waitForText(activity, "The operation was completed.");
        Screens.show(activity, "etransfer-request-done");
        assertTrue(done.contains("$25.00"));
        assertEquals(2, server.received().stream().filter("POST /private/etransfers/money/request"::equals).count());
    }

    /**
     * Cancel a sent e-Transfer: the history's pending tab lists the one to Carla Diaz; its page's
     * shortcut "Cancel", the reason page, the review, and the bank puts the $40 back.
     */
    @Test
    public void cancelAPendingETransfer() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();
        openETransferTab(activity);
        Screens.tapText(activity, "e-Transfer history");
        Screens.tapText(activity, "Pending");
        List<String> pending = Screens.waitForText(activity, "carla.diaz@mail.example");
        Screens.show(activity, "etransfer-pending");
        assertTrue(pending.contains("$40.00"));
        Screens.tapText(activity, "carla.diaz@mail.example");
        Screens.waitFor("the e-Transfer's details", () -> {
            List<String> shown = Screens.texts(activity);
            return shown.contains("$40.00") && !shown.contains("History");
        });
        Screens.visible(activity, R.id.mainFloatingAction);
        Screens.show(activity, "etransfer-pending-detail");
        Screens.tap(activity, R.id.mainFloatingAction);
        tapShortcut(activity, "Cancel");
        Screens.visible(activity, R.id.etransfer_transaction_step_1_cancel_confirm_btn);
        Screens.show(activity, "etransfer-cancel");
        Screens.type(activity, R.id.etransfer_transaction_step_1_cancel_message_cet, "Sent twice");
        Screens.tap(activity, R.id.etransfer_transaction_step_1_cancel_confirm_btn);
        Screens.waitForText(activity, "Continue");
        Screens.show(activity, "etransfer-cancel-review");
        Screens.tapText(activity, "Continue");

        List<String> done = Screens.waitForText(activity, "The e-transfer was cancelled.");
        Screens.show(activity, "etransfer-cancel-done");
        assertTrue(done.contains("$40.00"));
        assertTrue(server.received().contains("POST /private/etransfers/transaction/ET7Q2M/cancel"));
        assertEquals(2490.75, server.state.customer(App.USER).account("000123450001").balance, 0.001);
    }

    /**
     * e-Transfer contacts: Move money, e-Transfer, "Manage contacts" (below the screen: the list
     * is scrolled to it) lists the two contacts; Carla Diaz's options, delete, and she is gone.
     */
    @Test
    public void deleteAContact() {
        PrivateActivityWithNavigation activity = openContacts();
        List<String> contacts = Screens.waitForText(activity, "Carla Diaz");
        Screens.show(activity, "etransfer-contacts");
        assertTrue(contacts.contains("Bob Martin"));
        assertFalse(contacts.contains("You have no contacts yet."));

        tapInRow(activity, "Carla Diaz", R.id.etransfers_contact_other_options_ib);
        Screens.tapText(activity, "Delete");
        Screens.waitForText(activity, "Delete this contact?");
        Screens.tapText(activity, "Delete");

        Screens.waitForText(activity, "Contact deleted.");
        Screens.waitFor("the list without Carla Diaz", () -> {
            List<String> shown = Screens.texts(activity);
            return shown.contains("Bob Martin") && !shown.contains("Carla Diaz");
        });
        Screens.show(activity, "etransfer-contacts-deleted");
        assertTrue(server.received().contains("POST /private/etransfers/contact/E-2"));
        assertEquals(1, server.state.customer(App.USER).contacts.size());
    }

    /**
     * Add a contact: the contacts list's toolbar add button opens the form; Continue with nothing
     * filled first (the form marks the name), then Dan Wu, his email, the notification method,
     * the secret question and its answer twice, the review, and the bank lists him.
     */
    @Test
    public void addAContact() {
        PrivateActivityWithNavigation activity = openContacts();
        tapUntilShown(activity, R.id.toolbar_add_iv, "Continue");
        Screens.visible(activity, R.id.etransfers_contact_edit_form_continue_btn);
        Screens.tap(activity, R.id.etransfers_contact_edit_form_continue_btn);
        List<String> empty = Screens.show(activity, "etransfer-contact-add-empty");
        assertFalse(empty.contains("Please confirm the contact details."));

        Screens.type(activity, R.id.etransfers_contact_edit_form_name_et, "Dan Wu");
        Screens.type(activity, R.id.etransfers_contact_edit_form_email_et, "dan.wu@mail.example");
        pick(activity, R.id.etransfers_contact_edit_form_notification_method, "Email");
        Screens.type(activity, R.id.etransfers_contact_edit_form_secret_question_et, "Our street");
        Screens.type(activity, R.id.etransfers_contact_edit_form_answer_et, "Maple");
        Screens.type(activity, R.id.etransfers_contact_edit_form_reenter_answer_et, "Maple");
        Screens.show(activity, "etransfer-contact-add");
        Screens.tap(activity, R.id.etransfers_contact_edit_form_continue_btn);
        Screens.waitForText(activity, "Continue");
        Screens.show(activity, "etransfer-contact-add-review");
        Screens.tapText(activity, "Continue");

        Screens.waitForText(activity, "The operation was completed.");
        Screens.show(activity, "etransfer-contact-add-done");
        assertTrue(server.received().contains("POST /private/etransfers/contact"));
        assertTrue(server.state.customer(App.USER).contacts.stream().anyMatch(c -> "Dan Wu".equals(c.name) && "dan.wu@mail.example".equals(c.email)));
    }

    /** The phone contacts page that its factory makes is the phone contacts page, not the contacts list. */
    @Test
    public void thePhoneContactsFactoryMakesThePhoneContactsPage() {
        assertEquals(eTransfersContactsPhoneListFragment.class, eTransfersContactsPhoneListFragment.newInstance().getClass());
    }

    /**
     * The Interac profile: Move money, e-Transfer, "Interac profile" shows the profile the bank
     * holds (name, email); a new name, the notification method, Continue, the review; the bank
     * asks for the code it e-mails, the customer types it, and the profile is saved.
     */
    @Test
    public void saveTheInteracProfile() {
        PrivateActivityWithNavigation activity = openETransferMenuRow("Interac profile");
        List<String> profile = Screens.waitForText(activity, "ann.lee@mail.example");
        Screens.show(activity, "etransfer-profile");
        assertTrue(profile.contains("Ann Lee"));
        assertTrue(server.received().contains("GET /private/etransfers/profile"));

        Screens.type(activity, R.id.e_transfers_profile_name_input, "Annie Lee");
        pick(activity, R.id.e_transfers_profile_notification_method, "Email");
        tapUntilShown(activity, R.id.e_transfers_profile_continue_button, "Please confirm your profile details.");
        Screens.show(activity, "etransfer-profile-review");
        Screens.tapText(activity, "Continue");

        String code = Screens.waitFor("the code e-mailed to Ann", () -> server.state.codesSent.get("ann.lee@mail.example"));
        Screens.visible(activity, R.id.layout_operation_validate_code_token);
        Screens.show(activity, "etransfer-profile-code");
        Screens.type(activity, R.id.layout_operation_validate_code_token, code);
        Screens.tap(activity, R.id.confirm_button);

        Screens.waitForText(activity, "Your e-transfer profile was saved.");
        Screens.show(activity, "etransfer-profile-saved");
        assertEquals("Annie Lee", server.state.customer(App.USER).interacProfile.get("Name"));
    }

    /**
     * Autodeposit: Move money, e-Transfer, "Autodeposit" lists none yet; the toolbar's add button
     * opens the form; Continue with no email first (the form marks it), then the email and the
     * account, the review, and the bank lists the autodeposit to Everyday Chequing.
     */
    @Test
    public void addAnAutodeposit() {
        PrivateActivityWithNavigation activity = openETransferMenuRow("Autodeposit");
        Screens.waitForText(activity, "No autodeposit settings");
        Screens.show(activity, "etransfer-autodeposit-list");
        assertTrue(server.received().contains("GET /private/etransfers/autodeposit/list"));

        tapUntilShown(activity, R.id.toolbar_add_iv, "Continue");
        pick(activity, R.id.etransfers_autodeposit_add_account, "Everyday Chequing - 000123450001");
        Screens.tap(activity, R.id.etransfers_autodeposit_add_continue_btn);
        Screens.show(activity, "etransfer-autodeposit-no-email");
        assertTrue(activity.findViewById(R.id.etransfers_autodeposit_add_continue_btn).isShown());

        Screens.type(activity, R.id.etransfers_autodeposit_add_email_et, "ann.lee@mail.example");
        Screens.tap(activity, R.id.etransfers_autodeposit_add_continue_btn);
        Screens.waitForText(activity, "Cancel");
        Screens.show(activity, "etransfer-autodeposit-review");
        Screens.tapText(activity, "Continue");

        Screens.waitForText(activity, "e-Transfers sent to ann.lee@mail.example will be deposited to Everyday Chequing.");
        Screens.show(activity, "etransfer-autodeposit-done");
        assertTrue(server.received().contains("POST /private/etransfers/autodeposit/"));
        BankState.Autodeposit added = server.state.customer(App.USER).autodeposits.get(0);
        assertEquals("ann.lee@mail.example", added.contact);
        assertEquals("000123450001", added.account);
    }

    /**
     * Accept an incoming e-Transfer: logged in, the customer taps the link of the bank's notice
     * (bgr://eTransfer, type Receive); the page shows Ben Ortiz's $60, Accept, the account to
     * deposit it to (Everyday Chequing), the review, and the money is there.
     */
    @Test
    public void acceptAnIncomingETransfer() {
        PrivateActivityWithNavigation activity = openIncomingETransferLink();
        tapUntilShown(activity, R.id.accept_button, "Confirm");
        Screens.visible(activity, R.id.confirm_button);
        Screens.show(activity, "etransfer-accept-account");
        pick(activity, R.id.etransfers_request_deposit_to_picker, "Everyday Chequing - 000123450001");
        Screens.tap(activity, R.id.confirm_button);
        Screens.waitForText(activity, "Continue");
        Screens.show(activity, "etransfer-accept-review");
        Screens.tapText(activity, "Continue");

        List<String> done = Screens.waitForText(activity, "Done");
        Screens.show(activity, "etransfer-accept-done");
        assertTrue(done.contains("$60.00"));
        // The check (a simulation) before the review, then the deposit itself.
        assertEquals(2, server.received().stream().filter("POST /private/etransfers/AcceptTransfer"::equals).count());
        assertEquals(2510.75, server.state.customer(App.USER).account("000123450001").balance, 0.001);
    }

    /**
     * Decline an incoming e-Transfer: from the notice's link, Decline, a reason, the review, and
     * the bank takes the decline (nothing is deposited).
     */
    @Test
    public void declineAnIncomingETransfer() {
        PrivateActivityWithNavigation activity = openIncomingETransferLink();
        tapUntilShown(activity, R.id.decline_button, "Confirm");
        Screens.type(activity, R.id.etransfers_accept_decline_message_input_step2, "Not expected");
        Screens.show(activity, "etransfer-decline-reason");
        Screens.tap(activity, R.id.confirm_button);
        Screens.waitForText(activity, "Continue");
        Screens.show(activity, "etransfer-decline-review");
        Screens.tapText(activity, "Continue");

        List<String> done = Screens.waitForText(activity, "Done");
        Screens.show(activity, "etransfer-decline-done");
        assertTrue(done.contains("$60.00"));
        assertTrue(server.received().contains("POST /private/etransfers/DeclineTransfer"));
        assertFalse(server.received().contains("POST /private/etransfers/AcceptTransfer"));
    }

    /**
     * Fulfil a money request: logged in, the customer taps the link of the bank's notice of Ben
     * Ortiz's request (type Fulfill); the page shows his $15; Continue without the consent first
     * (the page asks for it), then the consent, the review, and the money goes from the account.
     */
    @Test
    public void fulfilAMoneyRequest() {
        PrivateActivityWithNavigation activity = openETransferLink("type=Fulfill&paymentId=RQ5T8W", "$15.00");
        List<String> request = Screens.show(activity, "etransfer-fulfil");
        assertFalse(request.contains("Please confirm the details."));
        tapUntilShown(activity, R.id.confirm_button, "Please confirm the details.");
        assertFalse(server.received().contains("POST /private/etransfers/FulfillRequest"));

        Screens.tap(activity, R.id.agreement_checkbox);
        Screens.tap(activity, R.id.confirm_button);
        Screens.waitForText(activity, "Continue");
        Screens.show(activity, "etransfer-fulfil-review");
        Screens.tapText(activity, "Continue");

        List<String> done = Screens.waitForText(activity, "Done");
        Screens.show(activity, "etransfer-fulfil-done");
        assertTrue(done.contains("$15.00"));
        assertEquals(2, server.received().stream().filter("POST /private/etransfers/FulfillRequest"::equals).count());
        assertEquals(2435.75, server.state.customer(App.USER).account("000123450001").balance, 0.001);
    }

    /**
     * Logged in, the customer taps the link of the bank's notice of Ben Ortiz's e-Transfer: the
     * private area opens on its page, which shows the sender and the amount.
     */
    private PrivateActivityWithNavigation openIncomingETransferLink() {
        return openETransferLink("type=Receive&paymentId=CA1MRt7Kp2Qz", "$60.00");
    }

    /** Logged in, the customer taps a bgr://eTransfer link; its page shows Ben Ortiz and the amount. */
    private static PrivateActivityWithNavigation openETransferLink(String query, String amount) {
        PrivateActivityWithNavigation dashboard = App.logIn().get();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bgr://eTransfer?" + query)).addCategory(Intent.CATEGORY_BROWSABLE);
        link.setClassName(dashboard, dashboard.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Activity router = Screens.open(link).get();
        PrivateActivityWithNavigation activity = Screens.<PrivateActivityWithNavigation>openNext(router).get();
        List<String> shown = Screens.waitForText(activity, "Ben Ortiz");
        Screens.show(activity, "etransfer-link");
        assertTrue(shown.contains(amount));
        return activity;
    }

    /** Move money, e-Transfer, "Manage contacts". */
    private static PrivateActivityWithNavigation openContacts() {
        PrivateActivityWithNavigation activity = openETransferMenuRow("Manage contacts");
        Screens.waitForText(activity, "Bob Martin");
        return activity;
    }

    /** Move money, e-Transfer, and the row of its menu. */
    private static PrivateActivityWithNavigation openETransferMenuRow(String row) {
        PrivateActivityWithNavigation activity = App.logIn().get();
        openETransferTab(activity);
        Screens.tapText(activity, row);
        return activity;
    }

    /** Move money, and its e-Transfer tab: the pager slides to the tab's page. */
    private static void openETransferTab(PrivateActivityWithNavigation activity) {
        Screens.tapText(activity, "Move money");
        Screens.tapText(activity, "e-Transfer");
        Screens.waitForText(activity, "e-Transfer history");
        Screens.show(activity, "etransfer-menu");
    }

    /**
     * Taps the control and looks for the page's answer (the text): a page makes its controls
     * work once the bank's answers have come, and a tap before that changes nothing on the
     * screen, so the user taps again.
     */
    private static void tapUntilShown(PrivateActivityWithNavigation activity, int id, String answer) {
        for (int tries = 0; tries < 20; tries++) {
            List<String> before = Screens.texts(activity);
            Screens.tap(activity, id);
            for (int look = 0; look < 60; look++) {
                List<String> now = Screens.texts(activity);
                if (now.contains(answer) && !now.equals(before)) {
                    return;
                }
                Screens.frame();
                pause();
            }
        }
        Screens.waitForText(activity, answer);
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Opens the picker (once the page has its choices a tap opens them) and taps the choice. */
    private static void pick(PrivateActivityWithNavigation activity, int pickerId, String choice) {
        tapUntilShown(activity, pickerId, choice);
        Screens.tapText(activity, choice);
    }

    /** Taps the view with this id in the list row that shows the text. */
    private static void tapInRow(PrivateActivityWithNavigation activity, String text, int id) {
        View button = Screens.waitFor("\"" + text + "\" in a row", () -> inRow(activity.getWindow().getDecorView(), text, id));
        Screens.tap(activity, button);
    }

    private static View inRow(View view, String text, int id) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
                View found = row.findViewById(id);
                if (found != null) {
                    return found;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = inRow(group.getChildAt(i), text, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the item of the page's shortcut menu (its floating button's, open) that has this label. */
    private static void tapShortcut(PrivateActivityWithNavigation activity, String label) {
        View item = Screens.waitFor("the shortcut " + label, () -> shortcut(activity.getWindow().getDecorView(), label));
        Screens.tap(activity, item);
    }

    private static View shortcut(View view, String label) {
        if (view.getId() == R.id.itemDescription && view.getVisibility() == View.VISIBLE
                && label.equals(((TextView) view).getText().toString())) {
            return ((View) view.getParent()).findViewById(R.id.itemFloatingAction);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shortcut(group.getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
