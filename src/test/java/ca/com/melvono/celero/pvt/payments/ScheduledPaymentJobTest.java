/*
 * Two independent tests of scheduled bill payments. The first creates a monthly payment through
 * the recurring form, then checks that the bank stored it without touching the balance and that
 * the scheduled list shows it. The second seeds a scheduled payment into BankState before login
 * and cancels it from its details screen. Both reach the payment pages through PayBillJobTest's
 * helpers, and pickDate answers the system date picker that the form opens.
 */
package ca.com.melvono.celero.pvt.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;

import android.os.SystemClock;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import bankserver.BankServer;
import bankserver.BankState;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.pvt.genericDetails.GenericDetailsActivity;

/**
 * A recurring bill payment from the launcher (the pay-bills page's "Recurring payment" form): it is
 * scheduled, nothing moves yet, and it is listed among the scheduled payments; a scheduled payment
 * cancelled from its details is no longer listed.
 */
@RunWith(AppRunner.class)
public class ScheduledPaymentJobTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** The user turns the system date picker's wheels to the date and taps "OK". */
    private static void pickDate(PrivateActivityWithNavigation activity, int year, int month, int day) {
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().updateDate(year, month, day);
        // The date is set on the dialog shown last, so the end-date tap must come just before; OK
        // then hands the date to the form.
        Screens.tapText(activity, "OK");
    }

    @Test
    public void recurringBillPaymentIsScheduledAndListed() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();

        PayBillJobTest.openPayBills(activity, server);

        // Monthly from the bank's date (Dec. 14, 2026) to June 14, 2027.
        Screens.tapText(activity, "Recurring payment");
        Screens.tap(activity, R.id.pay_bills_recurring_pay_to);
        Screens.tapText(activity, "North Telecom - 55512345");
        // The amount is typed as whole dollars, and the list later shows it as $40.00.
        Screens.type(activity, R.id.pay_bills_recurring_amount, "40");
        Screens.tap(activity, R.id.pay_bills_recurring_select_frequency);
        Screens.tapText(activity, "Monthly");
        Screens.tap(activity, R.id.pay_bills_recurring_end_date);
        // Calendar months count from zero, and the constant takes care of that.
        pickDate(activity, 2027, Calendar.JUNE, 14);
        Screens.show(activity, "mm-recurring-bill-form");
        Screens.tapText(activity, "Continue");
        Screens.waitForText(activity, "Review your payments");
        Screens.show(activity, "mm-recurring-bill-confirm");
        Screens.tapText(activity, "Continue");
        Screens.waitForText(activity, "The operation was completed.");
        // Scheduling moves nothing, so the balance stays at 2450.75.
        assertEquals(2450.75, server.state.customer(App.USER).account("000123450001").balance, 0.001);
        assertEquals(1, server.state.customer(App.USER).scheduled.size());
        // The form's Monthly choice is expected at the bank as periodicity 3.
        assertEquals(Integer.valueOf(3), server.state.customer(App.USER).scheduled.get(0).periodicity);
        // Only the date part is compared, since the bank stores the date with a time.
        assertTrue(server.state.customer(App.USER).scheduled.get(0).endDate.startsWith("2027-06-14"));

        Screens.tapText(activity, "Done");
        PayBillJobTest.openPaymentsTab(activity);
        Screens.tapText(activity, "Scheduled payments");
        // Waits for the amount, since the rows come from the bank's list request.
        List<String> scheduled = Screens.waitForText(activity, "$40.00");
        // The list's rows fade in as they come (the picture once they have).
        long shown = SystemClock.uptimeMillis() + 500;
        Screens.waitFor("the rows to fade in", () -> SystemClock.uptimeMillis() >= shown);
        Screens.show(activity, "mm-scheduled-payments");
        assertTrue(scheduled.contains("North Telecom"));
        assertTrue(server.received().contains("POST /private/custom/payments/getScheduledRecurringPayments"));
    }

    @Test
    public void scheduledBillPaymentIsCancelledFromItsDetails() {
        BankState.Customer ann = server.state.customer(App.USER);
        // Added before login so the scheduled list shows it; its account is the chequing account
        // whose balance the other tests check.
        ann.scheduled.add(new BankState.Scheduled(9002, "000123450001", "P-2", "North Telecom", 40, "CAD",
                "2026-12-20T00:00:00", "2027-06-20T00:00:00", 3, true));
        PrivateActivityWithNavigation activity = App.logIn().get();

        PayBillJobTest.openPaymentsTab(activity);
        Screens.tapText(activity, "Scheduled payments");
        Screens.waitForText(activity, "$40.00");
        Screens.tapText(activity, "North Telecom");
        // Tapping the row starts the details activity, which openNext returns for the taps that
        // follow.
        GenericDetailsActivity details = Screens.<GenericDetailsActivity>openNext(activity).get();
        Screens.tap(details, R.id.cancel_button);
        Screens.waitForText(details, "Delete this recurring payment?");
        Screens.tapText(details, "Delete");

        // Back on the list page, which shows its empty text once the bank has dropped the payment.
        List<String> texts = Screens.waitForText(activity, "No scheduled payments");
        Screens.show(activity, "mm-scheduled-payment-cancelled");
        assertTrue(texts.contains("The scheduled payment of $40.00 to North Telecom was cancelled."));
        assertTrue(server.received().contains("POST /private/custom/payments/cancelScheduledRecurringPayment"));
        // The bank no longer holds any scheduled payment for the customer.
        assertTrue(ann.scheduled.isEmpty());
    }
}
