/*
 * Checks that an operation's receipt reaches the phone's share sheet as a PDF that the fake bank
 * server generated. The test logs in, opens one operation from the history and opens the floating
 * share menu. It picks "Share" from that menu's own window, then unwraps the chooser intent to
 * reach the SEND intent and its stream Uri. Finally it reads the shared file back through the
 * content resolver. The helpers rowOf and shows search view trees depth-first, so the menu row is
 * found apart from the floating button, which carries the same label.
 */
package ca.com.melvono.celero.newbase.pvt.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;

/**
 * An operation's details, from Activity -> Transaction history: its receipt, the PDF the bank
 * makes of it, is handed to the phone's share sheet (mail and the other apps that take a PDF).
 */
@RunWith(AppRunner.class)
public class OperationShareJobTest {

    /**
     * A new server for each test, closed in tearDown; server.received() lists the requests it got.
     */
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
        // FileProvider keeps the roots it read in a static cache; each test has its own data directory.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The field is private; the cleared map drops roots that were resolved against an earlier
        // test's data directory.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void theOperationsReceiptIsShared() throws Exception {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();
        Screens.tapText(activity, "Activity");
        Screens.tapText(activity, "Transaction history");
        Screens.tapText(activity, "Grocery store");
        // The operation's page replaces the history (whose rows show the amount too).
        Screens.waitFor("the operation's page", () -> {
            List<String> texts = Screens.texts(activity);
            // The history rows also show "-$86.35", so the page only counts as open once "Payroll
            // deposit" has gone.
            return texts.contains("-$86.35") && !texts.contains("Payroll deposit");
        });

        // The main floating button opens its items; the item button then opens the share options.
        Screens.tap(activity, R.id.mainFloatingAction);
        Screens.tap(activity, R.id.itemFloatingAction);
        // "View PDF" appearing shows that the options menu is on screen.
        Screens.waitForText(activity, "View PDF");
        Screens.show(activity, "share-1-options");
        // tapText("Share") could hit the floating button's label, so the row is looked up in the
        // menu's list instead.
        tapShareOption(activity, "Share");
        Intent chooser = Screens.nextActivity(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(server.received().contains("POST /private/custom/documents/generateOperationPDF"));
        // EXTRA_STREAM holds the Uri of the PDF that is handed to the receiving app.
        String pdf = pdfText(send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(pdf.contains("Grocery store"));
    }

    /**
     * Taps an option of the share menu (a row of the list in the menu's window: the floating
     * button's own label reads "Share" too).
     */
    private static void tapShareOption(Activity activity, String option) {
        // The lambda gives null until a matching row exists in any window; the row it finally
        // finds is the one tapped.
        View row = Screens.waitFor("the share option " + option, () -> {
            // The menu is drawn in a separate window, so every window the shadow window manager
            // holds is searched, not only the activity's.
            for (View window : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews()) {
                View found = rowOf(window, option);
                if (found != null) {
                    return found;
                }
            }
            return null;
        });
        Screens.tap(activity, row);
    }

    private static View rowOf(View view, String text) {
        // A row must be a direct child of a RecyclerView, have a click listener and show the text
        // somewhere inside it; the floating button meets none of the first two, so it is never
        // chosen.
        if (view.getParent() instanceof RecyclerView && view.hasOnClickListeners() && shows(view, text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowOf(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // getText may return a spanned CharSequence, so the match compares its characters rather
        // than using equals.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Only reached when neither this view nor any descendant holds exactly the text.
        return false;
    }

    /** The document handed to the other app, as text (it must be a PDF). */
    private static String pdfText(Uri uri) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            // ISO_8859_1 turns each byte into one char, so binary content decodes without loss and
            // ASCII text stays searchable.
            String text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(text.startsWith("%PDF-"));
            return text;
        }
    }
}
