/*
 * Makes a transfer between own accounts, saves it as a named favourite from the receipt's floating
 * shortcuts, and finds it in the favourites settings. The shortcut's button is reached through the
 * two helpers below: they search the whole window for a label and tap the round button in the same
 * row. The bank-side record is checked right after the save, and the settings list is then checked
 * for the transfer's amount.
 */
package ca.com.melvono.celero.pvt.settings.customizeFavourites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import bankserver.BankServer;
import bankserver.BankState;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;

/**
 * A transfer's receipt offers its shortcuts (FloatingActionShortcutsManager): the customer keeps
 * the transfer as a favourite under a name, and More > General settings > Customize favourites
 * lists it.
 */
@RunWith(AppRunner.class)
public class FavouritesJobTest {

    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
        App.locationAllowedEarlier();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void aTransferKeptAsAFavouriteFromItsShortcuts() {
        Activity activity = App.logIn().get();
        Screens.tapText(activity, "Move money");
        Screens.tapText(activity, "Transfer between my accounts");
        Screens.waitForText(activity, "Everyday Chequing");
        Screens.tapText(activity, "Select destination account");
        Screens.tapText(activity, "High Interest Savings");
        Screens.type(activity, R.id.transfer_amount, "100");
        Screens.tap(activity, R.id.transfers_confirm_button);
        Screens.tapText(activity, "Continue");
        // The receipt must be showing before its floating button offers the shortcuts.
        Screens.waitForText(activity, "The operation was completed.");

        Screens.tap(activity, R.id.mainFloatingAction);
        Screens.waitForText(activity, "Favourite");
        Screens.show(activity, "favourites-1-shortcuts");
        tapShortcut(activity, "Favourite");
        Screens.type(activity, R.id.input_cetv, "Monthly savings");
        Screens.tap(activity, R.id.confirm_btn);
        Screens.waitForText(activity, "Favourite added successfully.");
        Screens.show(activity, "favourites-2-added");
        BankState.Customer ann = server.state.customer(App.USER);
        assertEquals(1, ann.favourites.size());
        // One favourite at the bank, under the name typed into the dialog.
        assertEquals("Monthly savings", ann.favourites.get(0).name);

        Screens.tapText(activity, "Done");
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "General settings");
        Screens.tapText(activity, "Customize favourites");
        Screens.waitForText(activity, "Monthly savings");
        List<String> listed = Screens.show(activity, "favourites-3-list");
        // The listed favourite carries the transfer's amount of 100, shown as $100.00.
        assertTrue(listed.contains("$100.00"));
    }

    /** Taps the shortcut's round button, beside its label (the label itself takes no tap). */
    private static void tapShortcut(Activity activity, String label) {
        // Searches from the window's root view on every try, so the row is found once the
        // shortcuts have been laid out.
        android.view.View item = Screens.waitFor("the shortcut " + label, () -> row(activity.getWindow().getDecorView(), label));
        // The round button is a child of the row found and is looked up there by its id.
        Screens.tap(activity, item.findViewById(R.id.itemFloatingAction));
    }

    /**
     * Depth-first search for a TextView with the itemDescription id whose text equals the label
     * exactly; it returns that view's parent, the shortcut row, or null when no such label is on
     * screen.
     */
    private static android.view.View row(android.view.View view, String label) {
        if (view instanceof android.widget.TextView && view.getId() == R.id.itemDescription
                && label.equals(((android.widget.TextView) view).getText().toString())) {
            return (android.view.View) view.getParent();
        }
        // Children are visited in order and the first match wins, so of two rows with the same
        // label the earlier one is used.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = row(((android.view.ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null for a view that does not match and has no matching child.
        return null;
    }
}
