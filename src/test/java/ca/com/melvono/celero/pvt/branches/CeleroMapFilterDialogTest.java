package ca.com.melvono.celero.pvt.branches;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.interfaces.BranchesFilterInterface;

/**
 * The branches filter dialog recreated with its screen (the phone turned while it is open) still
 * reports the user's choice to the screen that opened it when it is closed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CeleroMapFilterDialogTest {

    /** The screen that opens the filter, as the branches page does. */
    public static class Opener extends Fragment implements BranchesFilterInterface {
        static boolean[] closed;

        @Override
        public void onFilterClose(boolean isBranchesToShow, boolean isAtmsToShow) {
            closed = new boolean[]{isBranchesToShow, isAtmsToShow};
        }
    }

    @Test
    public void aRecreatedFilterReportsTheChoiceToItsOpener() {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        Opener opener = new Opener();
        screen.get().getSupportFragmentManager().beginTransaction().add(opener, "opener").commitNow();
        CeleroMapFilterDialog.newInstance(false, false, opener).show(screen.get().getSupportFragmentManager(), "DIALOGTAG");
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate();
        CeleroMapFilterDialog dialog = (CeleroMapFilterDialog) screen.get().getSupportFragmentManager().findFragmentByTag("DIALOGTAG");
        dialog.getView().findViewById(R.id.branches_filter_close).performClick();
        assertArrayEquals(new boolean[]{false, false}, Opener.closed);
    }
}
