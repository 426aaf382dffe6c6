package ca.com.melvono.celero.pvt.etransfers;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.obledor.com.uicomponents.editTextView.EbkEditTextView;
import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;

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
        // A phone has a keyboard chosen; the amount fields read which one (EditTextFormatter).
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void sendAnETransfer() {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();
        Screens.tapText(activity, "Send e-transfer");
        Screens.waitForText(activity, "Everyday Chequing");
        Screens.tap(activity, R.id.etransfer_send_money_confirm_btn);
        Screens.show(activity, "et-send-1-empty");
        Screens.tap(activity, R.id.etransfer_send_money_contact_cpv);
        Screens.show(activity, "et-send-2-picker");
        Screens.tapText(activity, "Bob Martin");
        Screens.show(activity, "et-send-3-picked");
        typeAmount(activity, R.id.etransfer_send_money_amount_cet, "50");
        Screens.tap(activity, R.id.etransfer_send_money_confirm_btn);
        for (int i = 0; i < 50; i++) Screens.frame();
        Screens.show(activity, "et-send-4-confirm");
        Screens.tapText(activity, "Continue");
        for (int i = 0; i < 50; i++) Screens.frame();
        Screens.show(activity, "et-send-5-done");
        System.out.println("RECEIVED " + server.received());
        dump(activity.getSupportFragmentManager(), "");
    }

    /** Types into an amount field (the app's EbkEditTextView), as the keyboard does. */
    private static void typeAmount(Activity activity, int id, String amount) {
        ((EbkEditTextView) Screens.visible(activity, id)).setText(amount);
        Screens.frame();
    }

    private static void dump(androidx.fragment.app.FragmentManager fm, String indent) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            System.out.println(indent + f.getClass().getName() + " added=" + f.isAdded() + " view=" + (f.getView() != null));
            dump(f.getChildFragmentManager(), indent + "  ");
        }
    }
}
