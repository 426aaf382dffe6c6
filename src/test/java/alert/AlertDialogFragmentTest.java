/*
 * Robolectric tests that show dialogs through a real AppCompatActivity's fragment manager and idle
 * the main looper, so that show and dismiss transactions run before anything is asserted. One test
 * checks an ERROR AlertDialogFragment's texts, its button visibility and its callback. The other
 * shows an EbkBottomSheetDialog that was built with no items.
 */
package alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import app.ids.R;
import app.ids.ResourceIds;
import ca.com.melvono.celero.components.bottomSheet.EbkBottomSheetDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlertDialogFragmentTest {

    @Test
    public void errorAlertGetsItsDefaultTitleAndItsButtonRunsTheCallbackThenCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicInteger retries = new AtomicInteger();
        // newInstance takes the type's int value; the message and first button are then set on
        // public fields before show.
        AlertDialogFragment alert = AlertDialogFragment.newInstance(AlertDialogFragment.AlertType.ERROR.getValue());
        alert.secondMessage = new DialogMessage("The service is not available.");
        alert.firstButtonData = new AlertButtonObject("Retry", retries::incrementAndGet);

        alert.show(activity.getSupportFragmentManager(), AlertDialogFragment.TAG);
        // Idling runs the pending show transaction, so getView is non-null afterwards.
        shadowOf(Looper.getMainLooper()).idle();

        View root = alert.getView();
        // No title was set, so the ERROR type supplies the general_error string.
        assertEquals(activity.getString(R.string.general_error), ((TextView) root.findViewById(ResourceIds.title_tv)).getText().toString());
        assertEquals("The service is not available.", ((TextView) root.findViewById(ResourceIds.message_tv)).getText().toString());
        // Only firstButtonData was given, so the second button stays GONE.
        assertEquals(View.GONE, root.findViewById(ResourceIds.second_button).getVisibility());

        EbkButton first = root.findViewById(ResourceIds.first_button);
        // The click goes to the inner view with id ebkButton, not to the EbkButton wrapper.
        first.findViewById(ResourceIds.ebkButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // One click ran the callback exactly once.
        assertEquals(1, retries.get());
        // The fragment is gone from the manager, so the same click also dismissed the dialog.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(AlertDialogFragment.TAG));
    }

    @Test
    public void bottomSheetRebuiltWithoutItemsShowsAnEmptyList() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The framework rebuilds the sheet after a configuration change through this constructor.
        EbkBottomSheetDialog sheet = new EbkBottomSheetDialog();

        sheet.show(activity.getSupportFragmentManager(), "sheet");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = sheet.getView().findViewById(ca.com.melvono.celero.R.id.bottom_sheet_rv);
        // The adapter exists but holds nothing; a null adapter would end the test with a
        // NullPointerException here.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
