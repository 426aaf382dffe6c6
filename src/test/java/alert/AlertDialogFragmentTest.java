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
public class AlertDialogFragmentTest {

    @Test
    public void errorAlertGetsItsDefaultTitleAndItsButtonRunsTheCallbackThenCloses() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicInteger retries = new AtomicInteger();
        AlertDialogFragment alert = AlertDialogFragment.newInstance(AlertDialogFragment.AlertType.ERROR.getValue());
        alert.secondMessage = new DialogMessage("The service is not available.");
        alert.firstButtonData = new AlertButtonObject("Retry", retries::incrementAndGet);

        alert.show(activity.getSupportFragmentManager(), AlertDialogFragment.TAG);
        shadowOf(Looper.getMainLooper()).idle();

        View root = alert.getView();
        assertEquals(activity.getString(R.string.general_error), ((TextView) root.findViewById(ResourceIds.title_tv)).getText().toString());
        assertEquals("The service is not available.", ((TextView) root.findViewById(ResourceIds.message_tv)).getText().toString());
        assertEquals(View.GONE, root.findViewById(ResourceIds.second_button).getVisibility());

        EbkButton first = root.findViewById(ResourceIds.first_button);
        first.findViewById(ResourceIds.ebkButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, retries.get());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(AlertDialogFragment.TAG));
    }
}
