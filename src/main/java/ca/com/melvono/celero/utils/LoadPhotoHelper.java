/*
 * Starts camera capture, gallery selection and an in-app crop screen from whichever host it was
 * built with (an activity, a DialogFragment or a NewBaseFragment), then turns the host's forwarded
 * activity results into listener callbacks. The shared field selectedImageUri links the steps.
 * Capture sets it to a FileProvider Uri before launching the camera, and a gallery result replaces
 * it. cropPicture then hands that Uri to the cropper. The host must pass its onActivityResult
 * calls to this helper, and cropping only makes sense after a capture or selection has set the
 * Uri.
 */
package ca.com.melvono.celero.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.imageCropper.ImageCropperActivity;

import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LoadPhotoHelper {

    /**
     * Defaults copied into the per-instance request-code fields below. onActivityResult compares
     * against those instance fields, so setCustomRequestCodes fully replaces these numbers.
     */
    private static final int CAPTURE_PICTURE = 54;
    private static final int SELECT_PICTURE = 55;
    private static final int CROP_PICTURE = 56;
    /**
     * These are evaluated once, when the class is first loaded, from the session singleton's app
     * name. A later change to that name does not affect them.
     */
    private static final String BANK_PREFIX = SessionInformation.getSingleton().getAppName() + "_";
    private static final String PICTURE_FILENAME = SessionInformation.getSingleton().getAppName() + "_pic";
    private static final String BANK_FOLDER = SessionInformation.getSingleton().getAppName();
    /**
     * Extra key under which the crop screen returns the Uri of the cropped file; getCroppedBitmap
     * reads it.
     */
    public static final String CROP_RESULT_TAG = "cropResult";

    /**
     * Holds the camera target Uri from before launch, or the picked image Uri after a gallery
     * result; the crop step reads it.
     */
    private Uri selectedImageUri;

    private Context context;
    private NewBaseFragment newBaseFragment;
    private int pendingOperation = -1;
    private DialogFragment dialogFragment;
    private LoadPhotoListener loadPhotoListener;
    private int capturePictureRequestCode = CAPTURE_PICTURE;
    private int selectPictureRequestCode = SELECT_PICTURE;
    private int cropPictureRequestCode = CROP_PICTURE;
    private AppCompatActivity activity;
    /**
     * Set only by the activity constructor. When it is false, a non-null dialogFragment is used
     * before newBaseFragment to launch intents.
     */
    private boolean useActivity = false;
    private Boolean isToSave = true;


    public LoadPhotoHelper(Context context, DialogFragment dialogFragment, LoadPhotoListener loadPhotoListener) {
        this.context = context;
        this.dialogFragment = dialogFragment;
        this.loadPhotoListener = loadPhotoListener;
    }

    public LoadPhotoHelper(Context context, NewBaseFragment newBaseFragment, LoadPhotoListener loadPhotoListener) {
        this.context = context;
        this.newBaseFragment = newBaseFragment;
        this.loadPhotoListener = loadPhotoListener;
    }

    public LoadPhotoHelper(AppCompatActivity context, LoadPhotoListener loadPhotoListener) {
        this.context = context;
        this.activity = context;
        this.loadPhotoListener = loadPhotoListener;
        this.useActivity = true;
    }

    /**
     * Uses the app-named folder under the internal files dir or under public Pictures, depending
     * on the two storage checks. If that folder cannot be created, it switches to an app-named
     * folder in the external cache dir. The file name is the app prefix, a yyyyMMdd_HHmmss
     * timestamp and ".jpg". The file itself is not created here; the camera writes it.
     */
    private File createImageFile() {
        File dir;
        if (!isExternalStorageAvailable() || isExternalStorageReadOnly()) {
            dir = new File(context.getFilesDir(), BANK_FOLDER);
        } else
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), BANK_FOLDER);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                dir = new File(context.getExternalCacheDir(), BANK_FOLDER);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        return new File(dir.getPath() + File.separator + BANK_PREFIX + timeStamp + ".jpg");
    }

    private static boolean isExternalStorageAvailable() {
        return Environment.isExternalStorageRemovable();
    }

    private static boolean isExternalStorageReadOnly() {
        return Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment.getExternalStorageState());
    }

    /**
     * Always uses the same file name in the internal files dir, so each write replaces the
     * previous picture. It writes PNG, for which the quality value is ignored. With deleteIfExists
     * false nothing is written, and the Uri of that fixed path is returned whether or not the file
     * exists. Any exception during writing yields null.
     */
    public static Uri saveBitmapAsFile(Context context, Bitmap bitmap, boolean deleteIfExists) {
        try {
            File dir = context.getFilesDir();
            File file = new File(dir, PICTURE_FILENAME);
            if (deleteIfExists) {
                FileOutputStream fOut = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                fOut.flush();
                fOut.close();
            }
            return Uri.fromFile(file);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The camera intent is built only after the CAMERA permission check reports success. A denial
     * reaches the empty callback, so no intent is launched.
     */
    public void capturePicture() {
        new ValidatePermissions.Builder(Manifest.permission.CAMERA)
                .setListener(new ValidatePermissions.ValidatePermissionsListener() {
                    @Override
                    public void onMandatoryPermissionDenied(String permission, List<String> deniedPermissions) {

                    }

                    @Override
                    public void onPermissionsValid() {
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // A null resolution means no installed app handles image capture, and the
                        // method then does nothing.
                        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
                            File photoFile = createImageFile();
                            // The authority is the application package name plus ".provider",
                            // which has to match a FileProvider declared with that authority, or
                            // getUriForFile throws.
                            selectedImageUri = FileProvider.getUriForFile(context,
                                    context.getApplicationContext().getPackageName() + ".provider",
                                    photoFile);
                            // Read and write access is granted to every activity that can answer
                            // the intent, so whichever camera app the user picks can write into
                            // the content Uri.
                            List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                            for (ResolveInfo resolveInfo : resInfoList) {
                                String packageName = resolveInfo.activityInfo.packageName;
                                context.grantUriPermission(packageName, selectedImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            // With EXTRA_OUTPUT the camera writes the image to this Uri, so the
                            // capture result is taken from selectedImageUri rather than from the
                            // returned intent.
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri);
                            if (useActivity)
                                activity.startActivityForResult(takePictureIntent, capturePictureRequestCode);
                            else {
                                if (dialogFragment != null)
                                    dialogFragment.startActivityForResult(takePictureIntent, capturePictureRequestCode);
                                else
                                    newBaseFragment.startActivityForResult(takePictureIntent, capturePictureRequestCode);
                            }
                        }
                    }
                }).checkPermissions();
    }

    /**
     * Passes the current selectedImageUri, the target size, the circle flag and a title selector
     * to ImageCropperActivity. The result comes back through onActivityResult under
     * cropPictureRequestCode.
     */
    public void cropPicture(int width, int height, boolean asCircle, int cropType) {
        Intent cropIntent = new Intent(context, ImageCropperActivity.class);
        cropIntent.putExtra("imagePath", selectedImageUri);
        cropIntent.putExtra("imageWidth", width);
        cropIntent.putExtra("imageHeight", height);
        cropIntent.putExtra("cropAsCircle", asCircle);
        cropIntent.putExtra("crop_type_title", cropType);
        if (useActivity)
            activity.startActivityForResult(cropIntent, cropPictureRequestCode);
        else {
            (dialogFragment == null ? newBaseFragment : dialogFragment).startActivityForResult(cropIntent, cropPictureRequestCode);
        }
    }

    /**
     * Only RESULT_OK results are handled; cancelled or failed results and unknown request codes
     * are ignored with no callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == capturePictureRequestCode) {
                //picture taken by camera
                loadPhotoListener.onImageCaptured(selectedImageUri);
            } else if (requestCode == selectPictureRequestCode) {
                //picture selected from gallery
                selectedImageUri = data.getData();
                // A gallery result replaces the camera Uri, so a later cropPicture works on the
                // picked image.
                loadPhotoListener.onImageSelected(selectedImageUri);
            } else if (requestCode == cropPictureRequestCode) {
                //picture cropped
                Bitmap bitmap;
                // Returns null when the result intent is null, and BitmapFactory.decodeFile also
                // gives null when the file cannot be decoded, so onImageCropped may receive null.
                bitmap = getCroppedBitmap(data);
                loadPhotoListener.onImageCropped(bitmap);
            }
        }
    }

    /**
     * Decodes the file at the path of the Uri stored under CROP_RESULT_TAG, which therefore has to
     * be a file-path Uri.
     */
    public Bitmap getCroppedBitmap(Intent data) {
        if (data != null) {
            return BitmapFactory.decodeFile((((Uri) data.getParcelableExtra(CROP_RESULT_TAG))).getPath());
        }
        return null;
    }

    public void selectPicture() {
        Intent intent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent = new ActivityResultContracts.PickVisualMedia().createIntent(context, new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
            if (useActivity)
                activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), selectPictureRequestCode);
            else {
                (dialogFragment == null ? newBaseFragment : dialogFragment).startActivityForResult(Intent.createChooser(intent, "Select Picture"), selectPictureRequestCode);
            }
        } else {
            intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            if (useActivity)
                activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), selectPictureRequestCode);
            else {
                (dialogFragment == null ? newBaseFragment : dialogFragment).startActivityForResult(Intent.createChooser(intent, "Select Picture"), selectPictureRequestCode);
            }
        }
    }

    /**
     * The argument order is select, capture, crop, which differs from the field order; call this
     * before launching anything so results match the codes used.
     */
    public void setCustomRequestCodes(int selectPictureRequestCode, int capturePictureRequestCode, int cropPictureRequestCode) {
        this.selectPictureRequestCode = selectPictureRequestCode;
        this.capturePictureRequestCode = capturePictureRequestCode;
        this.cropPictureRequestCode = cropPictureRequestCode;
    }

    /**
     * Fluent setter returning this, so it can be chained after a constructor.
     */
    public LoadPhotoHelper isToSaveFileOnCrop(boolean isToSave) {
        this.isToSave = isToSave;
        return this;
    }

    /**
     * onImageCaptured, onImageSelected and onImageCropped are invoked from onActivityResult.
     */
    public interface LoadPhotoListener extends Serializable {
        void onImageCaptured(Uri uri);

        void onImageSelected(Uri uri);

        void onImageCropped(Bitmap bitmap);

        void onCameraPermissionMissing();
    }
}
