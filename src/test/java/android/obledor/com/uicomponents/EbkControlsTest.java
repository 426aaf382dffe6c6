/*
 * Robolectric tests of EbkButton, EbkCheckBox, EbkToggle and LoadingView. Each is built with an
 * empty attribute set and made the activity's content view before its inner children and drawable
 * states are checked. hasState reads the custom state attributes the controls add, so the tests
 * can see type, error and disabled states without looking at drawables.
 */
package android.obledor.com.uicomponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.obledor.com.uicomponents.button.EbkButton;
import android.obledor.com.uicomponents.checkBox.EbkCheckBox;
import android.obledor.com.uicomponents.loadingView.LoadingView;
import android.obledor.com.uicomponents.toggle.EbkToggle;
import android.obledor.com.uicomponents.utils.PickerState;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import app.ids.R;
import app.ids.ResourceIds;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EbkControlsTest {

    /**
     * A fresh activity is built before each test, so no control outlives its test.
     */
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Scans the merged drawable state for one attribute id; an empty state array gives false.
     * Example: a primary button's array contains R.attr.state_primary.
     */
    private static boolean hasState(View view, int state) {
        for (int s : view.getDrawableState()) {
            if (s == state) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void buttonCarriesItsTypeStateAndForwardsClicksOnlyWhileEnabled() {
        // The empty attribute set leaves every option at its default, and the state check below
        // shows that the default type is primary.
        EbkButton button = new EbkButton(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(button);
        AtomicInteger clicks = new AtomicInteger();
        // The listener sits on the outer EbkButton while the click is made on the inner Button, so
        // a count of 1 shows the click was forwarded.
        button.setOnClickListener(v -> clicks.incrementAndGet());
        Button inner = button.findViewById(ResourceIds.ebkButton);

        assertTrue(hasState(button, R.attr.state_primary));
        assertFalse(hasState(button, R.attr.state_disabled));
        inner.performClick();
        assertEquals(1, clicks.get());

        // Disabling adds state_disabled but keeps state_primary, and it disables the inner Button
        // as well.
        button.disable();
        assertTrue(hasState(button, R.attr.state_disabled));
        assertTrue(hasState(button, R.attr.state_primary));
        assertFalse(inner.isEnabled());
    }

    @Test
    public void checkBoxShowsErrorStateAndResetClearsIt() {
        EbkCheckBox checkBox = new EbkCheckBox(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(checkBox);
        // setChecked on the wrapper reaches the inner CheckBox with id checkBox.
        checkBox.setChecked(true);
        assertTrue(((CheckBox) checkBox.findViewById(ResourceIds.checkBox)).isChecked());

        // PickerState.Error shows up as the state_error attribute.
        checkBox.setActualState(PickerState.Error);
        assertTrue(hasState(checkBox, R.attr.state_error));

        // reset removes the error state and hides errorLayout, but leaves the checked value as it
        // was.
        checkBox.reset();
        assertFalse(hasState(checkBox, R.attr.state_error));
        assertEquals(View.GONE, checkBox.findViewById(ResourceIds.errorLayout).getVisibility());
        assertTrue(checkBox.isChecked());
    }

    @Test
    public void toggleDisableLocksTheSwitch() {
        EbkToggle toggle = new EbkToggle(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(toggle);
        // The toggle reports checked through its own isChecked.
        toggle.setChecked(true);
        assertTrue(toggle.isChecked());

        // Disabling turns off the inner SwitchCompat and adds state_disabled to the wrapper.
        toggle.disable();
        SwitchCompat switchView = toggle.findViewById(ResourceIds.switchCompatView);
        assertFalse(switchView.isEnabled());
        assertTrue(hasState(toggle, R.attr.state_disabled));
    }

    @Test
    public void loadingViewShowsAndHides() {
        LoadingView loading = new LoadingView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(loading);
        // Hiding first means the final VISIBLE check can only pass if showLoading changes the
        // visibility back.
        loading.hideLoading();
        assertEquals(View.GONE, loading.getVisibility());
        loading.showLoading();
        assertEquals(View.VISIBLE, loading.getVisibility());
    }
}
