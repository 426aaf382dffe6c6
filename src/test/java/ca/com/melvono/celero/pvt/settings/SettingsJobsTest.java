/*
 * Sets the profile picture along the whole path the app takes. The photo picker and the cropper
 * are each started for a result, and the test plays the phone's part by answering each request
 * with receiveResult. It then checks the picture the bank kept, by decoding its Base64 PNG, and
 * the picture the profile page shows. nextForResult lets the test skip the permission dialogs the
 * app may start on the way.
 */
package ca.com.melvono.celero.pvt.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Base64;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;

/** The customer's settings from the "More" tab: the profile picture. */
@RunWith(AppRunner.class)
public class SettingsJobsTest {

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

    /** The next screen the activity started for a result that is not the system's permission dialog. */
    private static ShadowActivity.IntentForResult nextForResult(Activity activity) {
        return Screens.waitFor("a screen started for a result", () -> {
            // Takes the next activity started for a result, dropping the permission controller's
            // intents, which name a package and no component.
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            while (next != null && next.intent.getComponent() == null && "org.robolectric.permissioncontroller".equals(next.intent.getPackage())) {
                next = shadowOf(activity).getNextStartedActivityForResult();
            }
            // Null until a wanted screen has been started, which keeps the wait going.
            return next;
        });
    }

    @Test
    public void aPhotoFromThePhoneBecomesTheProfilePicture() throws IOException {
        Activity activity = App.logIn().get();
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "Profile");
        Screens.tapText(activity, "Profile picture");
        Screens.waitForText(activity, "Profile Photo");
        Screens.tap(activity, R.id.profile_add_photo_action);

        // The phone's photo picker: the user picks a photo.
        ShadowActivity.IntentForResult picker = nextForResult(activity);
        // The add-photo action opens a chooser rather than one particular app.
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        File photo = new File(activity.getCacheDir(), "photo.png");
        // A 300 x 300 picture in one colour, so any square the cropper keeps has that colour at
        // its middle.
        Bitmap picked = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.rgb(200, 60, 40));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the chooser as the phone would, with the photo file's Uri as the result data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        // The app's cropper opens on the photo; the user confirms the crop.
        ShadowActivity.IntentForResult crop = nextForResult(activity);
        // The cropper is launched from the intent the app asked for, as the system would start it.
        Activity cropper = Screens.open(crop.intent).get();
        // The confirm button stays disabled until the photo has loaded.
        Screens.waitFor("the photo in the cropper", () -> Screens.visible(cropper, R.id.image_cropper_confirm_btn).isEnabled());
        Screens.show(cropper, "settings-picture-crop");
        Screens.tap(cropper, R.id.image_cropper_confirm_btn);
        // Once the cropper is finishing it has set its result, which the next line hands back to
        // the app's activity.
        Screens.waitFor("the crop", cropper::isFinishing);
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());

        Screens.waitForText(activity, "Your photo was updated.");
        Screens.show(activity, "settings-picture-saved");
        // The bank keeps the cropped photo (150 x 150) as the customer's picture.
        String kept = Screens.waitFor("the picture at the bank", () -> server.state.customer(App.USER).picture);
        byte[] png = Base64.decode(kept, Base64.DEFAULT);
        Bitmap atTheBank = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The 300-pixel photo arrives cropped to 150 pixels wide.
        assertEquals(150, atTheBank.getWidth());
        // 75, 75 is the middle of the 150-pixel picture.
        assertEquals(Color.rgb(200, 60, 40), atTheBank.getPixel(75, 75));

        // The profile shows it.
        Screens.tapText(activity, "More");
        Screens.tapText(activity, "Profile");
        ImageView picture = (ImageView) Screens.visible(activity, R.id.userProfilePictureIv);
        Bitmap shown = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        Screens.show(activity, "settings-picture-profile");
        // The profile page shows the same colour at the middle of its bitmap.
        assertEquals(Color.rgb(200, 60, 40), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }
}
