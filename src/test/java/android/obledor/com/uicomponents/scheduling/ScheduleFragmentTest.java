/*
 * Robolectric test that attaches a ScheduleFragment, given a list of frequencies, to a real
 * activity. It then switches between recurrent and one-off scheduling, checking which pickers are
 * shown and that the occurrences count must be above zero. Public fields of the fragment give the
 * test direct access to its radios, pickers and count field.
 */
package android.obledor.com.uicomponents.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.obledor.com.uicomponents.pickerView.adapters.SelectionItem;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScheduleFragmentTest {

    @Test
    public void recurrentScheduleShowsItsFieldsAndNeedsAPositiveNumberOfTimes() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A default input method is set, as in the text field tests, before the fragment builds
        // its fields.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.android.inputmethod.latin/.LatinIME");
        ArrayList<SelectionItem> frequencies = new ArrayList<>();
        frequencies.add(new SelectionItem("Weekly"));
        frequencies.add(new SelectionItem("Monthly"));
        Bundle args = new Bundle();
        // The frequency list reaches the fragment only through its arguments Bundle.
        args.putSerializable("FREQUENCIES_LIST_TAG", frequencies);
        ScheduleFragment schedule = new ScheduleFragment();
        schedule.setArguments(args);
        // commitNow attaches the fragment at once so its views exist, and idling runs any work it
        // posted.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, schedule).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // Recurrent mode hides the single date picker and shows the frequency and end pickers; the
        // count field stays hidden until an end option asks for it.
        schedule.recurrentRadio.setChecked(true);
        assertEquals(View.GONE, schedule.transactionDatePicker.getVisibility());
        assertEquals(View.VISIBLE, schedule.frequencyPicker.getVisibility());
        assertEquals(View.VISIBLE, schedule.transactionEndPicker.getVisibility());
        assertEquals(View.GONE, schedule.occurrencesEditText.getVisibility());

        // "After a number of times" asks for the count.
        schedule.transactionEndPicker.selectOption(1);
        assertEquals(View.VISIBLE, schedule.occurrencesEditText.getVisibility());
        // A count of 0 fails validation and 12 passes.
        schedule.occurrencesEditText.setText("0");
        assertFalse(schedule.occurrencesEditText.validateText());
        schedule.occurrencesEditText.setText("12");
        assertTrue(schedule.occurrencesEditText.validateText());

        // Going back to one-off restores the date picker and hides the count field, even though it
        // was showing.
        schedule.oneOffRadio.setChecked(true);
        assertEquals(View.VISIBLE, schedule.transactionDatePicker.getVisibility());
        assertEquals(View.GONE, schedule.occurrencesEditText.getVisibility());
    }
}
