/*
 * Robolectric tests of EbkPickerView over a shared list of three SelectionItem accounts. The
 * picker updates the same SelectionItem objects the test holds, so the tests can read isChecked
 * flags straight from the accounts list. One test checks the multi-option label; the other opens
 * the single-option dialog, taps a row and checks the selection, the label and that the dialog
 * closed.
 */
package android.obledor.com.uicomponents.pickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.ebankit.com.uicomponents.pickerView.PickerDialogFragment;
import android.ebankit.com.uicomponents.superRecyclerView.SuperRecyclerView;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.ids.R;
import app.ids.ResourceIds;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EbkPickerViewTest {

    private AppCompatActivity activity;
    private EbkPickerView picker;
    private ArrayList<SelectionItem> accounts;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        picker = new EbkPickerView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(picker);
        accounts = new ArrayList<>();
        accounts.add(new SelectionItem("Chequing"));
        accounts.add(new SelectionItem("Savings"));
        accounts.add(new SelectionItem("Credit card"));
        // The picker works on these same objects, as the isChecked checks below rely on.
        picker.setListItems(accounts);
    }

    @Test
    public void multiOptionLabelSummarisesTheSelection() {
        picker.setPickerType(EbkPickerView.PickerType.multiOption);

        // With one of three selected, the label is that item's text.
        picker.selectOption(0);
        assertEquals("Chequing", picker.getLabelText().toString());

        // Two of three selected gives the general_pickerMultipleLabel text.
        picker.selectOption(2);
        assertEquals(activity.getString(R.string.general_pickerMultipleLabel), picker.getLabelText().toString());
        assertEquals(2, picker.getSelectedItems().size());

        // Selecting the last remaining item makes all three chosen, so the label switches to
        // general_pickerAllLabel.
        picker.selectOption(1);
        assertEquals(activity.getString(R.string.general_pickerAllLabel), picker.getLabelText().toString());
    }

    @Test
    public void tappingAnItemInTheDialogSelectsOnlyThatItem() {
        picker.setPickerType(EbkPickerView.PickerType.singleOption);
        // Item 0 starts checked, so the tap below has to clear it.
        accounts.get(0).isChecked = true;

        // Tapping picker_main_layout opens PickerDialogFragment under EbkPickerView.TAG, and
        // idling runs that transaction.
        picker.findViewById(ResourceIds.picker_main_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PickerDialogFragment dialog = (PickerDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(EbkPickerView.TAG);
        SuperRecyclerView list = dialog.getView().findViewById(R.id.picker_dialog_super_recycler_view);
        RecyclerView recyclerView = list.getRecyclerView();
        // Without an explicit measure and layout the RecyclerView has no bound view holders, and
        // findViewHolderForAdapterPosition would return null.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);

        // Tapping row 1 is a tap on "Savings".
        recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Single-option mode clears the earlier choice, sets the tapped one, updates the label and
        // dismisses the dialog.
        assertFalse(accounts.get(0).isChecked);
        assertTrue(accounts.get(1).isChecked);
        assertEquals("Savings", picker.getLabelText().toString());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(EbkPickerView.TAG));
    }
}
