/*
 * Tests the cheque deposit page reached from the dashboard shortcut against a test BankServer: a
 * confirm with nothing filled in, then the account, both photos and the amount, a review, and the
 * final confirmation. A capture intent is registered so a camera resolves, and photograph plays
 * the roles of the photo page and the camera for one side: it writes a real JPEG where the photo
 * page asked for it and hands the page's result back to the deposit activity. The last assertion
 * reads the balance from the server's stored state rather than from the screen.
 */
package ca.com.melvono.celero.pvt.chequeDeposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import bankserver.BankServer;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.launch.App;
import ca.com.melvono.celero.launch.AppRunner;
import ca.com.melvono.celero.launch.Screens;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.pvt.chequeDeposit.takePhoto.TakePhotoActivity;

/**
 * Mobile cheque deposit from the dashboard's shortcut: the account, both sides of the cheque
 * photographed with the phone's camera and the amount are read by the bank and shown for review, and
 * the confirmed deposit is added to the account; a first "Confirm" with nothing captured is held
 * back on the page.
 */
@RunWith(AppRunner.class)
public class ChequeDepositJobsTest {

    /**
     * A new server for every test, started in setUp and closed in tearDown.
     */
    private BankServer server;

    @Before
    public void setUp() throws Exception {
        server = BankServer.start().useAsHttpsProxy();
        // A phone has a camera app.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // FileProvider keeps the roots it read in a static cache; each test has its own data directory.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so it is made accessible before the map is read and cleared.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void chequeDepositedFromTheDashboardShortcut() throws Exception {
        ActivityController<PrivateActivityWithNavigation> area = App.logIn();
        PrivateActivityWithNavigation activity = area.get();
        Screens.tapText(activity, "Deposit cheque");
        Screens.visible(activity, R.id.cheque_deposit_capture_cheque_image_front_button);
        Screens.show(activity, "mdc-1-capture");

        // Confirm with no photo and no amount: the page shows what is missing and sends nothing.
        Screens.tap(activity, R.id.cheque_deposit_confirm_btn);
        Screens.show(activity, "mdc-2-missing");
        // The page names the missing account; the photos and the amount are also missing at this
        // point.
        assertTrue(Screens.texts(activity).contains("Choose an account"));
        // preProcessMDC is the call the full confirm makes, and it must not have been sent yet.
        assertFalse(server.received().contains("POST /private/custom/MDC/preProcessMDC"));

        // The account picker is tapped through its string resource, which is the text the button
        // shows.
        Screens.tapText(activity, activity.getString(R.string.transactions_select_destination_account));
        Screens.show(activity, "mdc-2b-accounts");
        Screens.tapText(activity, "Everyday Chequing");
        photograph(activity, R.id.cheque_deposit_capture_cheque_image_front_button);
        photograph(activity, R.id.cheque_deposit_capture_cheque_image_back_button);
        // The amount is typed only after both photos, each of which returns to this activity
        // through photograph.
        Screens.type(activity, R.id.cheque_deposit_amount_input, "125.00");
        Screens.tap(activity, R.id.cheque_deposit_confirm_btn);
        // confirm_btn showing means the review page has been reached, after the server processed
        // the deposit.
        Screens.visible(activity, R.id.confirm_btn);
        Screens.show(activity, "mdc-3-review");
        assertTrue(server.received().contains("POST /private/custom/MDC/preProcessMDC"));

        // The amount comes back formatted with a currency sign and two decimals.
        assertTrue(Screens.texts(activity).contains("$125.00"));

        Screens.tap(activity, R.id.confirm_btn);
        List<String> done = Screens.waitForText(activity, "Success");
        Screens.show(activity, "mdc-4-done");
        assertTrue(done.contains("$125.00"));
        assertTrue(server.received().contains("POST /private/custom/MDC/confirmMDC"));
        // The account started at 2450.75, so the stored balance must be 2450.75 + 125.00 =
        // 2575.75, within 0.001.
        assertEquals(2450.75 + 125.00, server.state.customer(App.USER).account("000123450001").balance, 0.001);
    }

    /**
     * Taps a side's capture button: the app's photo page opens the camera, which writes the
     * picture into the file the page gave it and answers OK; the page's answer goes back to the app.
     */
    private static void photograph(Activity activity, int button) throws Exception {
        Screens.tap(activity, button);
        // The intent the capture button fired must name TakePhotoActivity; it is used as is to
        // build that page.
        Intent toPhoto = Screens.nextActivity(activity);
        assertEquals(TakePhotoActivity.class.getName(), toPhoto.getComponent().getClassName());
        // setup runs the page through create, start and resume, which is where it has already
        // started the camera.
        ActivityController<TakePhotoActivity> photoPage = Robolectric.buildActivity(TakePhotoActivity.class, toPhoto).setup();
        ShadowActivity photo = shadowOf(photoPage.get());
        // The camera request the page started for a result carries the output URI it chose.
        Intent toCamera = photo.getNextStartedActivityForResult().intent;
        Uri output = toCamera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The first path segment of the URI names a directory in the cache and the last names the
        // file: a URI with path /cheques/a.jpg gives cacheDir/cheques/a.jpg.
        File file = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), output.getPathSegments().get(0)),
                output.getLastPathSegment());
        // A 320 by 144 grey picture compressed as JPEG at quality 80, so a readable image lies
        // where the page expects it.
        Bitmap picture = Bitmap.createBitmap(320, 144, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The camera answers OK with no data intent; the page has to read the file it named.
        photo.receiveResult(toCamera, Activity.RESULT_OK, null);
        // RESULT_OK shows that the page accepted the photo.
        assertEquals(Activity.RESULT_OK, photo.getResultCode());
        // The page's code and data are delivered to the deposit activity as the answer to its own
        // request.
        shadowOf(activity).receiveResult(toPhoto, photo.getResultCode(), photo.getResultIntent());
        // The photo page is taken down so it does not stay alive into the next side's capture.
        photoPage.pause().stop().destroy();
        // One frame so the deposit page takes in the returned photo before the next step.
        Screens.frame();
    }
}
