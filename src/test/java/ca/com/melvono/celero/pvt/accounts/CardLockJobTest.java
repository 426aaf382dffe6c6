/*
 * Checks the debit card lock page and two pieces behind it. The first test logs in, opens More >
 * Manage debit cards, flips the whole-card lock switch, waits for the saved message, and checks
 * that the switch stays on after the message is closed. The second binds one view holder of the
 * lock list to a locked item and then to an unlocked one, and expects no lock callback. The third
 * builds SMS-token requests for operation 21 from a change request and from a stored operation
 * detail, and compares their labels. The switch is always found through toggle(), which searches
 * the view with the full-lock id for its first CompoundButton.
 */
package ca.com.melvono.celero.pvt.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.obledor.android.core.model.network.objects.operations.OperationDetail;
import com.obledor.android.core.model.network.request.changeCreditLimit.RequestChangeCreditLimit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.LockNBlockFragment;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.adapters.LockNBlockListSettingAdapter;
import ca.com.melvono.celero.newbase.pvt.more.lockNBlock.getCardSettings.objects.LockType;
import ca.com.melvono.celero.pvt.transactionsEngine.helper.SendSmsTokenHelper;

/**
 * More > Manage debit cards: the debit card and its settings; the user locks the whole card and
 * closes the message that says so.
 */
@RunWith(AppRunner.class)
public class CardLockJobTest {

    /**
     * Set up before and closed after each test, as in the other job tests.
     */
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
     * Looks the switch up anew on every call instead of holding one reference across the test.
     */
    private static CompoundButton toggle(PrivateActivityWithNavigation activity) {
        // If the view holds no CompoundButton, find returns null and the caller's isChecked throws
        // NullPointerException.
        return (CompoundButton) find(Screens.visible(activity, R.id.full_lock_debitcard_toggle));
    }

    /**
     * Depth-first search: the view itself first, then each child in order, returning the first
     * CompoundButton met, or null.
     */
    private static View find(View view) {
        if (view instanceof CompoundButton) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached for a leaf that is not a CompoundButton, or for a group with none below it.
        return null;
    }

    @Test
    public void lockTheWholeDebitCard() {
        PrivateActivityWithNavigation activity = App.logIn().get();
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "Manage debit cards");
        List<String> settings = Screens.waitForText(activity, "Lock the whole card");
        Screens.show(activity, "card-settings");
        // The card is shown by its masked number ending 4455.
        assertTrue(settings.contains("**** 4455"));
        // The switch must start off, so that the tap below turns the lock on.
        assertFalse(toggle(activity).isChecked());

        // The finger on the switch (the page sends the lock only for a pressed switch).
        Screens.tap(activity, toggle(activity));
        Screens.waitForText(activity, "Your card settings were saved.");
        Screens.show(activity, "card-locked");
        assertTrue(toggle(activity).isChecked());
        // The checked switch alone is not enough; the lock request must also have reached the
        // server.
        assertTrue(server.received().contains("POST /private/custom/card/setFullCardLock"));

        // The user closes the message.
        Screens.tapText(activity, "Your card settings were saved.");
        // Closing is confirmed by the message text leaving the screen.
        Screens.waitFor("the message closed", () -> !Screens.texts(activity).contains("Your card settings were saved."));
        // Closing the message must leave the lock on.
        assertTrue(toggle(activity).isChecked());
    }

    /** A row of a lock list shown in a recycled holder reports no lock the user did not touch. */
    @Test
    public void aRecycledLockListRowChangesNoLock() {
        // A plain activity only supplies a context for the holder's parent layout.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LockType locked = new LockType();
        locked.setStatus(true);
        LockType unlocked = new LockType();
        // One item locked and one unlocked, so rebinding the same holder turns its switch from
        // checked to unchecked.
        unlocked.setStatus(false);
        // Collects every item passed to onSetListLock; only this callback records anything.
        List<LockType> reported = new ArrayList<>();
        LockNBlockListSettingAdapter adapter = new LockNBlockListSettingAdapter(Arrays.asList(locked, unlocked), "MCC",
                new LockNBlockFragment.SetLockInterface() {
                    @Override
                    public void onSetListLock(LockType item, String code, boolean isChecked) {
                        reported.add(item);
                    }

                    @Override
                    public void onSetLockLimit(LockType item, int transOutstanding) {
                    }

                    @Override
                    public void onSetSimpleLock(LockType item, boolean isChecked) {
                    }
                });

        LockNBlockListSettingAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        // The same holder is bound to item 0 and then to item 1, as happens when a list recycles a
        // row.
        adapter.onBindViewHolder(holder, 1);

        assertTrue(reported.isEmpty());
        // Rebinding must not write item 1's off state back onto item 0.
        assertEquals(Boolean.TRUE, locked.getStatus());
    }

    /** The SMS code for a stored card limit change (operation 21) carries what the request path puts in it. */
    @Test
    public void theSmsCodeForAStoredCardLimitChangeMatchesTheRequest() {
        // A stored detail with three label values under ids 1, 2 and 3: the card number, 5000.00
        // and CAD.
        OperationDetail stored = new Gson().fromJson("{\"ContactDetailValuesField\":[{\"ContactDetailValueIdField\":1,\"LabelValueField\":\"4520123456784455\"},"
                + "{\"ContactDetailValueIdField\":2,\"LabelValueField\":\"5000.00\"},{\"ContactDetailValueIdField\":3,\"LabelValueField\":\"CAD\"}]}", OperationDetail.class);
        // Only getLabels() is compared, so other parts of the two built requests may differ.
        assertEquals(SendSmsTokenHelper.getSendSmsTokenRequest(21, new RequestChangeCreditLimit("4520123456784455", "5000.00", "3000.00", "CAD", null)).getLabels(),
                SendSmsTokenHelper.getSendSmsTokenOperation(21, stored).getLabels());
    }
}
