/*
 * Checks that a campaign pop-up shown on a plain fragment activity comes back with its title after
 * Robolectric recreates that activity. Idling the main looper runs the pending fragment
 * transactions both after the show and after the recreation.
 */
package ca.com.melvono.celero.newbase.components.campaigns.modal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.newbase.components.campaigns.CampaignMediaType;
import ca.com.melvono.celero.newbase.objects.CampaignObject;

/**
 * The campaign pop-up on a screen that the system makes anew (the phone turned) while it shows.
 */
@RunWith(AppRunner.class)
public class ModalCampaignsDialogTest {

    @Test
    public void theCampaignShowsAgainWhenTheScreenIsMadeAnew() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        CampaignObject campaign = new CampaignObject("https://api.bank.example/spring.png", "Spring offer",
                null, null, null, null, null, 29, 7);
        // show() only queues a fragment transaction, so the dialog exists only after the looper is
        // idled.
        ModalCampaignsDialog.newInstance(campaign, CampaignMediaType.CUSTOM_MEDIA, null)
                .show(screen.get().getSupportFragmentManager(), ModalCampaignsDialog.TAG);
        shadowOf(Looper.getMainLooper()).idle();

        // recreate() destroys the activity and builds a new one from its saved state, and the test
        // does not show the dialog again.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The lookup by TAG finds the instance the fragment manager restored, so the title it
        // shows must be the one given to newInstance.
        ModalCampaignsDialog shown = (ModalCampaignsDialog) screen.get().getSupportFragmentManager()
                .findFragmentByTag(ModalCampaignsDialog.TAG);
        TextView title = shown.requireDialog().findViewById(R.id.modal_title_tv);
        assertEquals("Spring offer", title.getText().toString());
    }
}
