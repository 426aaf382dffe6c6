package ca.com.melvono.celero.pvt.chequeDeposit.takePhoto;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes the photo of one side of a cheque with the device camera. It is started with "photo_type"
 * (front_camera / back_camera), "EXTRA_TITLE" and "EXTRA_SUBTITLE", and returns "photo_type" and
 * the bundle "bundle_photo" whose "photo_bitmap" is the path of the saved image (RESULT_CANCELED
 * when no photo was taken).
 */
public class TakePhotoActivity extends AppCompatActivity {

    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final String STATE_PHOTO_PATH = "STATE_PHOTO_PATH";

    private String photoType;
    private String photoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoType = getIntent().getStringExtra("photo_type");
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        if (title != null) {
            setTitle(title);
        }

        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString(STATE_PHOTO_PATH);
            return;
        }

        File directory = new File(getCacheDir(), "cheques");
        directory.mkdirs();
        File photoFile = new File(directory, (photoType != null ? photoType : "cheque") + "_" + System.currentTimeMillis() + ".jpg");
        photoPath = photoFile.getAbsolutePath();

        Uri photoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", photoFile);
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(captureIntent, REQUEST_IMAGE_CAPTURE);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PHOTO_PATH, photoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE_CAPTURE) {
            return;
        }
        File photoFile = photoPath != null ? new File(photoPath) : null;
        if (resultCode == RESULT_OK && photoFile != null && photoFile.length() > 0) {
            Bundle photoBundle = new Bundle();
            photoBundle.putString("photo_bitmap", photoPath);
            Intent result = new Intent();
            result.putExtra("photo_type", photoType);
            result.putExtra("bundle_photo", photoBundle);
            setResult(RESULT_OK, result);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
