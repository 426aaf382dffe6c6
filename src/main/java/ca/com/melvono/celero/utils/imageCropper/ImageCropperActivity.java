/*
 * Reads crop settings from the launching Intent, titles the toolbar, lets the close button finish
 * the screen, and shows an ImageCropperFragment built from those settings in content_frame.
 */
package ca.com.melvono.celero.utils.imageCropper;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.SessionActivity;
import ca.com.melvono.celero.controller.AutoResizeTextView;

public class ImageCropperActivity extends SessionActivity {

    /**
     * These keys name the Intent extras that callers set when starting this screen; the image path
     * extra must hold a Parcelable Uri.
     */
    public final static String IMAGE_PATH_TAG = "imagePath";
    public final static String IMAGE_WIDTH_TAG = "imageWidth";
    public final static String IMAGE_HEIGHT_TAG = "imageHeight";
    public static final String CROP_TYPE_TITLE = "crop_type_title";
    /**
     * Width and height become -1 when the caller omits them, and the fragment receives that value
     * unchanged.
     */
    public static final int DEFAULT_VALUE = -1;
    public final static String CROP_AS_CIRCLE_TAG = "cropAsCircle";
    public static final String IMAGE_IS_TO_SAVE = "imageIsToSave";
    private final static String TAG = "ImageCropperActivity";

    //region ==============================    Life Cycle    ==============================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_cropper);

        //region Init data
        Uri croppingImagePath = getIntent().getParcelableExtra(IMAGE_PATH_TAG);
        int imageWidth = getIntent().getIntExtra(IMAGE_WIDTH_TAG, DEFAULT_VALUE);
        int imageHeight = getIntent().getIntExtra(IMAGE_HEIGHT_TAG, DEFAULT_VALUE);
        boolean cropAsCircle = getIntent().getBooleanExtra(CROP_AS_CIRCLE_TAG, false);
        // If these extras are absent, the crop is not circular and imageIsToSave is true.
        boolean imageIsToSave = getIntent().getBooleanExtra(IMAGE_IS_TO_SAVE,true);
        //endregion
        AutoResizeTextView toolbarTitle = findViewById(R.id.dialog_container_toolbar_title_tv);
        if(toolbarTitle != null) {
            // Unit 2 is TypedValue.COMPLEX_UNIT_SP, so the title is 18sp.
            toolbarTitle.setTextSize(2,18);
            // The CROP_TYPE_TITLE extra is read as an int and passed to setText(int), so it must
            // be a string resource id.
            toolbarTitle.setText(getIntent().hasExtra(CROP_TYPE_TITLE) ? getIntent().getIntExtra(CROP_TYPE_TITLE,-1) : R.string.personalization_image_croper_title);
        }
        ImageView closeButton = findViewById(R.id.close_button);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen without calling setResult here.
                finish();
            }
        });

        // NewBaseActivity saves no fragment, so a remade screen has none and adds it again.
        if (getSupportFragmentManager().findFragmentById(R.id.content_frame) == null) {
            ImageCropperFragment imageCropperFragment = ImageCropperFragment.newInstance(croppingImagePath, imageWidth, imageHeight, cropAsCircle, imageIsToSave);
            // The fragment gets the values read above, and commit() schedules the transaction
            // rather than running it at once.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, imageCropperFragment).commit();
        }

    }

}
