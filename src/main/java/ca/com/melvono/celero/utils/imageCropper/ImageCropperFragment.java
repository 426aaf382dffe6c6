/*
 * Shows the image at the given URI in a CropImageView, loads it through EbkGlideHelper with this
 * fragment as the bitmap listener, and returns the crop to the host activity. The arguments set by
 * newInstance are read once in onCreate. initView then sets the crop mode and ratio before
 * starting the load. The load callbacks toggle the loading overlay and enable the confirm button
 * only once a bitmap is shown. Confirming runs OnImageCroppedAsyncTask, which saves the cropped
 * bitmap off the main thread and finishes the activity with RESULT_OK and the file URI under the
 * "cropResult" extra.
 */
package ca.com.melvono.celero.utils.imageCropper;

import static ca.com.melvono.celero.utils.imageCropper.ImageCropperActivity.CROP_AS_CIRCLE_TAG;
import static ca.com.melvono.celero.utils.imageCropper.ImageCropperActivity.IMAGE_HEIGHT_TAG;
import static ca.com.melvono.celero.utils.imageCropper.ImageCropperActivity.IMAGE_IS_TO_SAVE;
import static ca.com.melvono.celero.utils.imageCropper.ImageCropperActivity.IMAGE_PATH_TAG;
import static ca.com.melvono.celero.utils.imageCropper.ImageCropperActivity.IMAGE_WIDTH_TAG;

import android.app.Activity;
import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.application.ApplicationPageTag;
import ca.com.melvono.celero.utils.LoadPhotoHelper;
import ca.com.melvono.celero.utils.glide.EbkGlideCustomTargetBitmapListener;
import ca.com.melvono.celero.utils.glide.EbkGlideHelper;

import com.isseiaoki.simplecropview.CropImageView;

public class ImageCropperFragment extends NewBaseFragment implements EbkGlideCustomTargetBitmapListener{

    private Uri imageToCropUri;
    private int desiredWidth;
    private int desiredHeight;
    private boolean cropAsCircle;
    private boolean imageIsToSave;
    private SuperRelativeLayout rootView;
    private CropImageView cropImageView;
    private EbkButton confirmBtn;

    //region ============================    Views and Init    ==============================

    public static ImageCropperFragment newInstance(Uri imageToCropUri, int imageAssignedWidth, int imageAssignedHeight, boolean cropAsCircle, boolean imageIsToSave) {
        // The values travel in the fragment's argument Bundle, so the framework can hand them back
        // if it recreates the fragment.
        ImageCropperFragment fragment = new ImageCropperFragment();

        Bundle args = new Bundle();
        args.putParcelable(IMAGE_PATH_TAG,imageToCropUri);
        args.putInt(IMAGE_WIDTH_TAG,imageAssignedWidth);
        args.putInt(IMAGE_HEIGHT_TAG,imageAssignedHeight);
        args.putBoolean(CROP_AS_CIRCLE_TAG,cropAsCircle);
        args.putBoolean(IMAGE_IS_TO_SAVE,imageIsToSave);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null){
            imageToCropUri = bundle.getParcelable(IMAGE_PATH_TAG);
            // No default is given, so a missing size reads as 0.
            desiredWidth = bundle.getInt(IMAGE_WIDTH_TAG);
            desiredHeight = bundle.getInt(IMAGE_HEIGHT_TAG);
            cropAsCircle = bundle.getBoolean(CROP_AS_CIRCLE_TAG,false);
            imageIsToSave = bundle.getBoolean(IMAGE_IS_TO_SAVE,true);
        }
        // The instance, with its fields, is kept across configuration changes, and onCreate is not
        // called again for it then.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_image_cropper, container, false);

        initView();

        return rootView;
    }

    private void initView() {
        rootView.hideLoadingView();
        cropImageView = rootView.findViewById(R.id.crop_image_view);
        // The minimum frame is the rounded square root of width plus height. For example, 300 and
        // 200 give sqrt(500) ≈ 22.4, so 22 dp.
        cropImageView.setMinFrameSizeInDp((int)Math.round(Math.sqrt(desiredWidth + desiredHeight)));

        // Circle mode sets no custom ratio. Only the rectangular mode gets the reduced
        // width:height ratio.
        if(cropAsCircle){
            cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
        } else {
            cropImageView.setCropMode(CropImageView.CropMode.CUSTOM);
            calculateAndSetCustomRatio();
        }

        // The load starts before confirmBtn is looked up below, which is why onResourceReady
        // checks it for null.
        loadImageToCrop();

        confirmBtn = rootView.findViewById(R.id.image_cropper_confirm_btn);
        confirmBtn.setOnClickListener(v-> {
            // getCroppedBitmap runs on the main thread. Only saving the bitmap happens in the
            // task.
            new OnImageCroppedAsyncTask().execute(cropImageView.getCroppedBitmap());
        });

        EbkButton cancelBtn = rootView.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(v->{
            // Cancelling reports RESULT_CANCELED explicitly before closing the host activity.
            getActivity().setResult(Activity.RESULT_CANCELED);
            getActivity().finish();
        });

        formatToolbarIcons();

    }

    private void loadImageToCrop() {
        String pictureToCrop = imageToCropUri.toString();
        // Results arrive through the EbkGlideCustomTargetBitmapListener callbacks in the Event
        // Handlers region.
        EbkGlideHelper.loadBitmapFromResource(pictureToCrop,this);
    }

    /**
     * Reduces the target size to lowest terms so the crop frame keeps its proportions. For
     * example, 1200 by 800 gives a divisor of 400 and a 3:2 ratio.
     */
    private void calculateAndSetCustomRatio() {
        int ratioDivisor;
        // The larger dimension is passed first.
        if(desiredWidth > desiredHeight){
            ratioDivisor = gcd(desiredWidth, desiredHeight);
        } else {
            ratioDivisor = gcd(desiredHeight, desiredWidth);
        }
        cropImageView.setCustomRatio((desiredWidth / ratioDivisor),(desiredHeight / ratioDivisor));
    }

    /**
     * Euclid's algorithm recurses on (b, a mod b) until b is 0. For example, gcd(1200, 800) →
     * gcd(800, 400) → gcd(400, 0) = 400.
     */
    private int gcd(int a, int b) {
        if (b == 0)
            return a;
        return gcd(b, a%b);
    }

    //endregion


    //region ==============================    Event Handlers    ==============================
    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        rootView.hideLoadingView();
        // The OK button does nothing beyond dismissing the alert, leaving the user on the cropper.
        AlertButtonClickListener celeroOkListener = new AlertButtonClickListener(){
            @Override
            public void buttonClicked(){

            }
        };
        AlertButtonClickListener celeroHomePageListener = new AlertButtonClickListener(){
            @Override
            public void buttonClicked(){
                goToPage(ApplicationPageTag.GOTO_HOMEPAGE);
            }
        };
        AlertButtonObject alertButtonOk = new AlertButtonObject(getResources().getString(R.string.celero_ok), celeroOkListener);
        AlertButtonObject alertButtonHomePage = new AlertButtonObject(getResources().getString(R.string.general_transactions_empty_list_dashboard), celeroHomePageListener);

        // The title is null, so the alert shows only the error message and the OK and home page
        // buttons.
        showAlertWithTwoButtons(null,getResources().getString(R.string.error_image_cropper),alertButtonOk, alertButtonHomePage , AlertDialogFragment.AlertType.ERROR.getValue(), true);

    }

    @Override
    public void onLoadingCancelled(@Nullable Drawable placeholder) {
        rootView.hideLoadingView();
        // The confirm button is disabled so no crop can be confirmed without a loaded image.
        confirmBtn.setEnabled(false);
    }

    @Override
    public void onLoadingStarted() {
        rootView.showLoadingView();
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource) {
        // The shared UriIdlingResource is incremented before placing the bitmap and decremented
        // after, keyed by this class.
        UriIdlingResource.getUriIdlingResource().increment(getClass());
        cropImageView.setImageBitmap(resource);
        rootView.hideLoadingView();
        UriIdlingResource.getUriIdlingResource().decrement(getClass());
        // A bitmap delivered during loadImageToCrop arrives before initView has assigned
        // confirmBtn, so the button is looked up here in that case.
        if(confirmBtn == null)
            confirmBtn = rootView.findViewById(R.id.image_cropper_confirm_btn);
        confirmBtn.setEnabled(true);
    }


    //endregion


    //region ===========================    Async Task Handlers    ============================

    class OnImageCroppedAsyncTask extends AsyncTask<Bitmap, Void, Intent>{

        /**
         * Captured on the main thread in onPreExecute, so doInBackground never calls getActivity
         * from the worker thread.
         */
        private Activity hostActivity;

        @Override
        protected Intent doInBackground(Bitmap... params) {
            Intent resultIntent = new Intent();
            // The save goes through LoadPhotoHelper with the imageIsToSave flag chosen by the
            // caller.
            Uri croppedImagePath = LoadPhotoHelper.saveBitmapAsFile(hostActivity, params[0],imageIsToSave);
            // The bitmap is recycled once written and must not be used afterwards.
            params[0].recycle();
            resultIntent.putExtra("cropResult",croppedImagePath);
            return resultIntent;
        }

        @Override
        protected void onPostExecute(Intent resultIntent) {
            rootView.hideLoadingView();
            Activity activity = getActivity();
            // The fragment may have been detached while the task ran. In that case no result is
            // set and nothing finishes.
            if (activity == null) {
                return;
            }
            activity.setResult(Activity.RESULT_OK, resultIntent);
            activity.finish();
        }

        @Override
        protected void onPreExecute() {
            hostActivity = getActivity();
            rootView.showLoadingView();
        }
    }

    //endregion


}
