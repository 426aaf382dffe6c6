/*
 * Tests TakePhotoActivity alone, with no server: it starts a camera request whose output is a file
 * under cache/cheques of the app's provider. When the camera answers, the page finishes with the
 * file's path and its side, or with RESULT_CANCELED if no file was written. installCamera clears
 * FileProvider's cached roots and registers a camera before every test, capture builds the page
 * for one side, and fileOf maps the output URI back to the file on disk.
 */
package ca.com.melvono.celero.pvt.chequeDeposit.takePhoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;

import com.obledor.android.core.testsupport.TestCoreApplication;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * Cheque deposit, capture of one side: the page hands the camera a file of the app's provider and
 * returns the saved photo's path with its side; a capture left without a photo returns nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestCoreApplication.class)
// The same sandbox as the launcher tests: the app's native keys library loads in one sandbox only.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakePhotoActivityTest {

    @Before
    public void installCamera() throws Exception {
        // FileProvider keeps the roots it read in a static cache, and every test has its own data
        // directory: forget the roots of an earlier test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so it is made accessible before the map is read and cleared.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();

        // Without an activity for ACTION_IMAGE_CAPTURE, a query for the capture intent has nothing
        // to resolve to.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /**
     * setup takes the page through create, start and resume, so the camera request is already
     * started when capture returns.
     */
    private static ActivityController<TakePhotoActivity> capture(String side) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakePhotoActivity.class);
        intent.putExtra("photo_type", side);
        intent.putExtra("EXTRA_TITLE", "Front of the cheque");
        return Robolectric.buildActivity(TakePhotoActivity.class, intent).setup();
    }

    /** The file behind a "cheques" URI of the provider: cache/cheques/<name>. */
    private static File fileOf(Uri output) {
        // Anything other than the cheques directory fails here, before a file is looked for.
        assertEquals("cheques", output.getPathSegments().get(0));
        return new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "cheques"), output.getLastPathSegment());
    }

    @Test
    public void theCameraWritesTheSideIntoTheProviderAndThePathComesBack() throws Exception {
        TakePhotoActivity activity = capture("front_camera").get();
        ShadowActivity shadow = shadowOf(activity);
        // The first activity started for a result must be the camera request.
        Intent camera = shadow.getNextStartedActivityForResult().intent;

        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI belongs to the app's own provider, not to a plain file path.
        assertEquals("ca.com.melvono.celero.provider", output.getAuthority());

        File photo = fileOf(output);
        // The file name starts with the side passed in, followed by an underscore.
        assertTrue(photo.getName().startsWith("front_camera_"));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A few bytes are written so the file exists when the camera answers; the next test
            // answers without any file.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        // The camera answers OK with no data intent, so the page has only its own file to go by.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("front_camera", result.getStringExtra("photo_type"));
        // The bundle holds the absolute path of the file the camera wrote, under the key
        // "photo_bitmap".
        assertEquals(photo.getAbsolutePath(), result.getBundleExtra("bundle_photo").getString("photo_bitmap"));
    }

    @Test
    public void aCaptureLeftWithoutAPhotoReturnsNothing() {
        TakePhotoActivity activity = capture("back_camera").get();
        ShadowActivity shadow = shadowOf(activity);
        Intent camera = shadow.getNextStartedActivityForResult().intent;

        // The camera says OK but nothing was written to the file.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);

        assertTrue(activity.isFinishing());
        // With no file the page answers RESULT_CANCELED with no intent, even though the camera
        // said OK.
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
        assertNull(shadow.getResultIntent());
    }
}
