/*
 * Screen where the user replaces or resets two pictures: their round profile picture and the
 * full-screen background behind the navigation activity. Six click listeners set
 * editingCustomerPicture (the background pick listeners also set imageType), run a permission
 * check, and then ask LoadPhotoHelper to capture or select a photo. Activity results are forwarded
 * to that helper, and its capture or select callbacks start a crop whose result, onImageCropped,
 * branches on that flag. Profile pictures are scaled, PNG-encoded to Base64 and sent to the
 * customer-image presenter. Backgrounds are written to a file in app storage, and the file path
 * goes to the background presenter.
 */
package ca.com.melvono.celero.pvt.settings.customizePictures;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.utils.ImagePersonalizationUtils;
import ca.com.melvono.celero.utils.ImagerClassUtils;
import ca.com.melvono.celero.utils.LoadPhotoHelper;
import ca.com.melvono.celero.utils.MobileSessionInformation;
import ca.com.melvono.celero.utils.UnitConverterClass;

import com.obledor.android.core.features.presenters.backgroundImageManagement.BackgroundImageManagementPresenter;
import com.obledor.android.core.features.presenters.configurations.SettingsConfigurationsPresenter;
import com.obledor.android.core.features.presenters.customerImageManagement.CustomerImageManagementPresenter;
import com.obledor.android.core.features.views.backgroundImageManagement.BackgroundImageManagementView;
import com.obledor.android.core.features.views.configurations.SettingsConfigurationView;
import com.obledor.android.core.features.views.customerImageManagement.CustomerImageManagementView;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.backgroundImageManagement.BackgroundImageSetPathInput;
import com.obledor.android.core.model.input.customerImageManagement.UpdateCustomerImageInput;
import com.obledor.android.core.model.network.NetworkService;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.LanguageRegionDefinition;
import com.obledor.android.core.model.network.response.generic.ResponseBase64;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.permissions.ValidatePermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import moxy.presenter.InjectPresenter;

import org.joda.time.DateTime;

public class CustomizePicturesFragment extends NewBaseFragment
        implements BackgroundImageManagementView, CustomerImageManagementView, SettingsConfigurationView,
        LoadPhotoHelper.LoadPhotoListener {

    /**
     * Crop target in dp for profile pictures. cropSelectedImage requests a 60 by 60 square from
     * these two constants.
     */
    public static final int PROFILE_DEFAULT_HEIGHT_DP = 60;
    public static final int PROFILE_DEFAULT_WIDTH_DP = 60;
    private static final String TAG = CustomizePicturesFragment.class.getSimpleName();
    /**
     * This value comes from the Class object, so every instance of this fragment passes the same
     * number as the first argument of each presenter input it builds.
     */
    private static final Integer COMPONENT_TAG = CustomizePicturesFragment.class.hashCode();

    private SuperRelativeLayout rootView;
    private CircleImageView profilePictureCiv;

    /**
     * Only the background take and upload listeners assign this field. setBackgroundImage uses it
     * as the prefix of the saved file name.
     */
    private ImagePersonalizationUtils.ImageType imageType;

    /**
     * These three fields are filled in by the companion PresentersBinder, which assigns them from
     * another class, so they must stay package-visible.
     */
    @InjectPresenter
    SettingsConfigurationsPresenter settingsConfigurationsPresenter;

    @InjectPresenter
    BackgroundImageManagementPresenter backgroundImageManagementPresenter;

    @InjectPresenter
    CustomerImageManagementPresenter customerImageManagementPresenter;

    private LoadPhotoHelper loadPhotoHelper;

    /**
     * Filled by onGetLanguageRegionDefinitionSuccess after the locale request made in onCreate.
     * onResume reads its locale.
     */
    private LanguageRegionDefinition languageRegionDefinition;

    /**
     * Path reported by the background presenter. A null value makes setBackgroundImageLayout show
     * the bundled default background.
     */
    private String backgroundImagePath;
    /**
     * Read lazily and cached on the first background crop.
     */
    private DisplayMetrics displayMetrics;

    /**
     * Base64 PNG of the last profile picture sent for update, or null after a reset.
     * onUpdateCustomerImageSuccess reads this together with customerProfilePicture to decide what
     * to display, so both must be set before the update request goes out.
     */
    private String encodedPicture;
    /**
     * Selects the branch in cropSelectedImage and onImageCropped. Profile listeners set it to true
     * and background listeners set it to false. It starts as false.
     */
    private boolean editingCustomerPicture = false;
    private Bitmap customerProfilePicture = null;

    public CustomizePicturesFragment() {
        // Required empty public constructor
    }

    public static CustomizePicturesFragment newInstance() {
        Bundle args = new Bundle();
        CustomizePicturesFragment fragment = new CustomizePicturesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The answer to this request comes back through onGetLanguageRegionDefinitionSuccess.
        settingsConfigurationsPresenter.getLocale(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_customize_pictures, container, false);

        // The fragment is passed as both the second and third argument. Its LoadPhotoListener
        // callbacks carry the flow from capture or selection to cropping.
        loadPhotoHelper = new LoadPhotoHelper(getActivity(), this, this);

        // initLayoutUI assigns profilePictureCiv and wires the six buttons. It must run before
        // getCustomerProfilePicture, because that request's callbacks draw into profilePictureCiv.
        initLayoutUI();

        ((PrivateActivityWithNavigation) requireActivity()).setBackgroundImageForEntireScreen(ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.background_image, null));

        // The default background set just above stays until onGetBackgroundImagePathResult
        // replaces it with a stored image.
        getBackgroundImage();
        getCustomerProfilePicture();

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results must be forwarded here so LoadPhotoHelper can continue the
        // capture or selection it started.
        loadPhotoHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() != null) {
            // The light status bar flag draws dark status icons, suited to the app background
            // color applied below.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Window window = getActivity().getWindow();
            // Translucent status has to be cleared and system bar background drawing enabled for
            // setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.appBackgroundColor));
        }
    }

    private void initLayoutUI() {
        profilePictureCiv = rootView.findViewById(R.id.profile_picture);

        // Profile buttons, in order: take, upload and reset.
        rootView.findViewById(R.id.profile_take_picture_action).setOnClickListener(customerTakePictureListener);
        rootView.findViewById(R.id.profile_add_photo_action).setOnClickListener(customerUploadPictureListener);
        rootView.findViewById(R.id.profile_reset_picture_action).setOnClickListener(customerResetPictureListener);

        // Background buttons, in the same order as the profile buttons.
        rootView.findViewById(R.id.background_take_picture_action).setOnClickListener(backgroundTakePictureListener);
        rootView.findViewById(R.id.background_add_picture_action).setOnClickListener(backgroundUploadPictureListener);
        rootView.findViewById(R.id.background_reset_picture_action).setOnClickListener(backgroundResetPictureListener);
    }

    private void getBackgroundImage() {
        // The input carries only COMPONENT_TAG. The stored path comes back in
        // onGetBackgroundImagePathResult.
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        backgroundImageManagementPresenter.getBackgroundImagePath(baseInput);
    }

    private void getCustomerProfilePicture() {
        BaseInput baseInput = new BaseInput(COMPONENT_TAG, null);
        // The picture comes back as Base64 in onCustomerImageSuccess. Otherwise
        // onCustomerImageFailed shows the default avatar.
        customerImageManagementPresenter.getCustomerImage(baseInput);
    }

    private void showSuccessMessage(String message) {
        showDialogTopSuccessMessage(message);
    }

    private void showErrorMessage(String message, ErrorObj errorObj) {
        showDialogTopErrorMessage(message, errorObj);
    }

    @Override
    public void hideLoading() {
        rootView.hideLoadingView();
    }

    @Override
    public void showLoading() {
        rootView.showLoadingView();
    }

    @Override
    public void onCameraPermissionMissing() {

    }

    @Override
    public void onImageCropped(Bitmap bmp) {
        // Receives the final cropped bitmap. editingCustomerPicture, set by whichever listener
        // began the flow, decides whether the bitmap becomes the screen background or the profile
        // picture. The success message appears right away, without waiting for any presenter
        // result.
        int successMessageResource;
        //Background storing
        if (!editingCustomerPicture) {
            // The background is applied to the activity at once, then written to a file whose path
            // is sent to the presenter.
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bmp);
            ((PrivateActivityWithNavigation) requireActivity()).setBackgroundImageForEntireScreen(bitmapDrawable);
            setBackgroundImage(bmp);
            successMessageResource = R.string.personalization_take_background_update_success;
            //Customer profile picture storing
        } else {
            // The profile view is not updated here. onUpdateCustomerImageSuccess shows the new
            // picture once the update succeeds.
            setCustomerProfileImage(bmp);
            successMessageResource = R.string.personalization_take_picture_update_success;
        }
        showDialogTopSuccessMessage(getString(successMessageResource));
    }

    private void cropSelectedImage() {
        // A profile crop asks for a fixed 60 by 60 dp square. A background crop asks for the full
        // screen size, with width and height converted from pixels to dp.
        if (editingCustomerPicture) {
            Point size = new Point(PROFILE_DEFAULT_WIDTH_DP, PROFILE_DEFAULT_HEIGHT_DP);
            loadPhotoHelper.cropPicture(
                    size.x,
                    size.y,
                    true,
                    R.string.personalization_take_picture_edit_photo);
        } else {
            if (displayMetrics == null) {
                displayMetrics = getResources().getDisplayMetrics();
            }

            // Point takes ints, so Math.round here must receive a float, whose int result becomes
            // each dp dimension.
            Point size = new Point(Math.round(UnitConverterClass.convertPxToDp(displayMetrics.widthPixels, getActivity())),
                    Math.round(UnitConverterClass.convertPxToDp(displayMetrics.heightPixels, getActivity())));
            loadPhotoHelper.cropPicture(
                    size.x,
                    size.y,
                    false,
                    R.string.personalization_take_picture_edit_background);
        }
    }

    @Override
    public void onImageCaptured(Uri imageUri) {
        // The URI is not read here. Capture and selection both continue with the same crop step.
        cropSelectedImage();
    }

    @Override
    public void onImageSelected(Uri imagePath) {
        cropSelectedImage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Builds a configuration carrying the locale received from the settings presenter and
        // creates a context from it. Then NetworkService's cache is cleared and the action bar
        // title refreshed.
        Configuration conf = new Configuration();
        conf.setLocale(languageRegionDefinition.getLocale());
        getActivity().getApplicationContext().createConfigurationContext(conf);
        NetworkService.cleanCache();
        setActionBarTitle(getTitleCurrentPage());
    }

    //region Presenters

    @Override
    public void onGetBackgroundImagePathResult(String result) {
        // The path is stored first because setBackgroundImageLayout reads the field, not a
        // parameter.
        this.backgroundImagePath = result;
        setBackgroundImageLayout();
    }


    @Override
    public void onSetBackgroundImagePathResult(Boolean result) {

    }

    @Override
    public void onGetLanguageRegionDefinitionSuccess(LanguageRegionDefinition result) {
        // Kept for onResume, which applies its locale.
        this.languageRegionDefinition = result;
    }

    @Override
    public void onSetLanguageRegionDefinitionSuccess(Boolean result) {

    }

    @Override
    public void onCustomerImageSuccess(ResponseBase64 result) {
        setCustomerProfilePictureLayout(result);
    }

    @Override
    public void onCustomerImageFailed(String message, ErrorObj errorObj) {
        // Null makes the layout fall back to the default avatar before the error is shown.
        setCustomerProfilePictureLayout(null);
        showErrorMessage(message, errorObj);
    }

    @Override
    public void onUpdateCustomerImageSuccess(ResponseGeneric result) {
        // A null result leaves both the view and the session untouched. Otherwise, a null
        // encodedPicture means a reset, and the view gets the avatar resource for small-business
        // or regular users. In every non-null case, SessionInformation and CustomLogin receive
        // customerProfilePicture as set by setCustomerProfileImage.
        if (result != null) {
            if (encodedPicture == null) {
                if (MobileSessionInformation.getSingleton().isSmallBusiness()) {
                    profilePictureCiv.setImageResource(R.drawable.business_photo_avatar);
                } else {
                    profilePictureCiv.setImageResource(R.drawable.ic_user_picture);
                }
            } else {
                profilePictureCiv.setImageBitmap(customerProfilePicture);
            }
            SessionInformation.getSingleton().setProfilePicture(customerProfilePicture);
            CustomLogin.setPicture(customerProfilePicture);
        }
    }

    @Override
    public void onUpdateCustomerImageFailed(String message, ErrorObj errorObj) {
        // The presenter's message is replaced by a fixed localized one, while errorObj is still
        // passed on.
        showErrorMessage(getResources().getString(R.string.personalization_photo_error_message), errorObj);
    }

    @Override
    public void onGetOAuthSuccess(boolean useOAuth) {

    }

    @Override
    public void onSetOAuthSuccess(Boolean result) {

    }

    @Override
    public void onGetEncryptedBodySuccess(boolean encryptBody) {

    }

    @Override
    public void onSetEncryptedBodySuccess(Boolean result) {

    }

    @Override
    public void onGetOfflineModeSuccess(boolean encryptBody) {

    }

    @Override
    public void onSetOfflineModeSuccess(Boolean result) {

    }

    @Override
    public void onGetEndpointSuccess(String endpoint) {

    }

    @Override
    public void onSetEndpointSuccess(Boolean result) {

    }

    //endregion

    //region Layout related

    private void setCustomerProfilePictureLayout(ResponseBase64 response) {
        // Decodes the Base64 text with flag 0, which is Base64.DEFAULT. The bitmap is shown only
        // if decoding yields an image and a session singleton exists; otherwise the view keeps its
        // current picture. A null response shows the avatar chosen by isSmallBusiness.
        if (response != null) {
            byte[] decodedBytes = Base64.decode(response.getBase64Result(), 0);
            if (decodedBytes != null) {
                Bitmap proPic = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                if (proPic != null && SessionInformation.getSingleton() != null) {
                    profilePictureCiv.setImageBitmap(proPic);
                }
            }
        } else {
            if (MobileSessionInformation.getSingleton().isSmallBusiness()) {
                profilePictureCiv.setImageResource(R.drawable.business_photo_avatar);
            } else {
                profilePictureCiv.setImageResource(R.drawable.ic_user_picture);
            }
        }
    }

    private void setBackgroundImageLayout() {
        // A null path shows the bundled default drawable. Any other path is decoded from the file
        // and wrapped in a BitmapDrawable for the activity.
        Drawable drawable = null;
        Bitmap bitmap = BitmapFactory.decodeFile(backgroundImagePath);
        if (backgroundImagePath == null) {
            ((PrivateActivityWithNavigation) requireActivity()).setBackgroundImageForEntireScreen(ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.background_image, null));
        } else {
            drawable = new BitmapDrawable(getResources(), bitmap);
            ((PrivateActivityWithNavigation) requireActivity()).setBackgroundImageForEntireScreen(drawable);
        }
    }

    @Override
    public void onDestroyView() {
        ((PrivateActivityWithNavigation) requireActivity()).resetBackground();
        // resetBackground runs before super.onDestroyView, so the activity drops the backgrounds
        // this screen applied.
        super.onDestroyView();
    }

    //endregion

    //region Customer
    private void setCustomerProfileImage(Bitmap proPic) {
        if (proPic != null) {
            // Every picture is scaled to 150 by 150 before encoding, whatever the 60 dp crop
            // target was. PNG is lossless, so the quality value of 100 has no effect.
            Bitmap scaledPicture = ImagerClassUtils.scaledImage(proPic, 150, 150);
            //---compress to png----
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            scaledPicture.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byte[] byteArrayImage = byteArrayOutputStream.toByteArray();
            // Both fields are set before the request below, because onUpdateCustomerImageSuccess
            // reads them.
            customerProfilePicture = scaledPicture;
            // Base64.DEFAULT inserts line breaks into the encoded text.
            encodedPicture = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
        } else {
            // On reset, customerProfilePicture becomes a bundled bitmap chosen by the
            // small-business flag. encodedPicture becomes null, and that null is what the update
            // request sends.
            if (MobileSessionInformation.getSingleton() != null && MobileSessionInformation.getSingleton().isSmallBusiness()) {
                customerProfilePicture = BitmapFactory.decodeResource(getResources(), R.drawable.business_photo_avatar);
            } else {
                customerProfilePicture = BitmapFactory.decodeResource(getResources(), R.drawable.user_photo_small);
            }
            encodedPicture = null;
        }

        UpdateCustomerImageInput updateCustomerImageInput = new UpdateCustomerImageInput(COMPONENT_TAG, null, encodedPicture);
        customerImageManagementPresenter.updateCustomerImage(updateCustomerImageInput);
    }
    //endregion

    //region Background
    private void setBackgroundImage(Bitmap bmp) {
        // The file goes in the app's private files directory. Appending the current time in
        // milliseconds gives each save a new name: prefix P at 12345 ms gives P12345.
        final File fileDir = getActivity().getFilesDir();
        final String timeStamp = String.valueOf(DateTime.now().getMillis());
        File file = new File(fileDir, imageType.getFilename() + timeStamp);

        try {
            FileOutputStream out = new FileOutputStream(file);
            // The bitmap is written as lossless PNG. An IOException is only logged, and the path
            // is still sent to the presenter below.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            logging.Logger.logError(TAG, "Error saving background: " + e.getMessage());
        }

        BackgroundImageSetPathInput input = new BackgroundImageSetPathInput(COMPONENT_TAG, null, file.getAbsolutePath());
        backgroundImageManagementPresenter.setBackgroundImagePath(input);
    }
    //endregion

    //region Background Image Management
    private final View.OnClickListener backgroundTakePictureListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The flag and imageType are set before the permission check, because onImageCropped
            // and setBackgroundImage read them only after the capture and crop finish.
            editingCustomerPicture = false;
            imageType = ImagePersonalizationUtils.ImageType.Background;

            ValidatePermissions.ValidatePermissionsListener validatePermissionsListener =
                    new ValidatePermissions.ValidatePermissionsListener() {
                        @Override
                        public void onPermissionsValid() {
                            loadPhotoHelper.capturePicture();
                        }

                        @Override
                        public void onMandatoryPermissionDenied(String permission, List<String> permissions) {
                            logging.Logger.log("onPermissionsDenied: " + permissions.toString());
                            logging.Logger.log("onPermissionsDenied: " + permissions.toString());
                            showErrorMessage(permission, null);
                        }
                    };

            // The permission validator comes from the customer-image presenter even for background
            // edits. CAMERA is added as mandatory. A denial shows the denied permission string as
            // the error message.
            customerImageManagementPresenter.getValidatePermissions()
                    .addMandatoryPermissions(Manifest.permission.CAMERA)
                    .setListener(validatePermissionsListener)
                    .checkPermissions();
        }
    };

    private final View.OnClickListener backgroundUploadPictureListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            editingCustomerPicture = false;
            imageType = ImagePersonalizationUtils.ImageType.Background;

            ValidatePermissions.ValidatePermissionsListener validatePermissionsListener =
                    new ValidatePermissions.ValidatePermissionsListener() {
                        @Override
                        public void onPermissionsValid() {
                            loadPhotoHelper.selectPicture();
                        }

                        @Override
                        public void onMandatoryPermissionDenied(String permission, List<String> permissions) {
                            logging.Logger.log("onPermissionsDenied: WRITE_EXTERNAL_STORAGE");
                        }
                    };

            // Unlike the take-picture listener, this one adds no mandatory permission before the
            // check. On success, the gallery picker opens.
            customerImageManagementPresenter.getValidatePermissions()
                    .setListener(validatePermissionsListener)
                    .checkPermissions();
        }
    };

    private final View.OnClickListener backgroundResetPictureListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the flag is set here. The confirmation dialog's positive button performs the
            // reset.
            editingCustomerPicture = false;

            CeleroDialogBuilder dialogBuilder = new CeleroDialogBuilder();
            dialogBuilder.setMessage(getString(R.string.personalization_take_picture_reset_title));
            dialogBuilder.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((PrivateActivityWithNavigation) requireActivity()).setBackgroundImageForEntireScreen(ResourcesCompat.getDrawable(requireContext().getResources(), R.drawable.background_image, null));

                    // A null path is sent as the new background path. The default drawable is
                    // already showing, and the success message does not wait for
                    // onSetBackgroundImagePathResult.
                    BackgroundImageSetPathInput input = new BackgroundImageSetPathInput(COMPONENT_TAG, null, null);
                    backgroundImageManagementPresenter.setBackgroundImagePath(input);

                    showSuccessMessage(getString(R.string.personalization_take_background_update_success));
                }
            });

            dialogBuilder.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            dialogBuilder.setNegativeButtonText(getString(R.string.general_no));
            dialogBuilder.setPositiveButtonText(getString(R.string.general_yes_reset));
            dialogBuilder.build().show(getFragmentManager(), TAG);
        }
    };
    //endregion

    //region Customer Image Management
    private final View.OnClickListener customerTakePictureListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Profile edits leave imageType as it is, since only background files use it.
            editingCustomerPicture = true;
            ValidatePermissions.ValidatePermissionsListener validatePermissionsListener =
                    new ValidatePermissions.ValidatePermissionsListener() {
                        @Override
                        public void onPermissionsValid() {
                            loadPhotoHelper.capturePicture();
                        }

                        @Override
                        public void onMandatoryPermissionDenied(String permission, List<String> permissions) {
                            logging.Logger.log("onPermissionsDenied: " + permissions.toString());
                            logging.Logger.log("onPermissionsDenied: " + permissions.toString());
                        }
                    };

            // Same CAMERA check as the background capture, but a denial is only logged.
            customerImageManagementPresenter.getValidatePermissions()
                    .addMandatoryPermissions(Manifest.permission.CAMERA)
                    .setListener(validatePermissionsListener)
                    .checkPermissions();
        }
    };

    private final View.OnClickListener customerUploadPictureListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            editingCustomerPicture = true;

            ValidatePermissions.ValidatePermissionsListener validatePermissionsListener =
                    new ValidatePermissions.ValidatePermissionsListener() {
                        @Override
                        public void onPermissionsValid() {
                            loadPhotoHelper.selectPicture();
                        }

                        @Override
                        public void onMandatoryPermissionDenied(String permission, List<String> permissions) {
                            logging.Logger.log("onPermissionsDenied: WRITE_EXTERNAL_STORAGE");
                        }
                    };

            // As with the background upload, no mandatory permission is added before checking.
            customerImageManagementPresenter.getValidatePermissions()
                    .setListener(validatePermissionsListener)
                    .checkPermissions();
        }
    };

    private final View.OnClickListener customerResetPictureListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The reset path calls setCustomerProfileImage directly rather than going through
            // onImageCropped.
            editingCustomerPicture = true;

            CeleroDialogBuilder dialogBuilder = new CeleroDialogBuilder();
            dialogBuilder.setMessage(getString(R.string.customizePictures_reset_profile_picture));
            dialogBuilder.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The success message is shown before the update request starts.
                    // setCustomerProfileImage(null) then sends a null picture, and
                    // onUpdateCustomerImageSuccess puts the avatar back on screen.
                    showSuccessMessage(getString(R.string.personalization_photo_reset_success_message));
                    setCustomerProfileImage(null);
                }
            });

            dialogBuilder.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            dialogBuilder.setNegativeButtonText(getString(R.string.general_no));
            dialogBuilder.setPositiveButtonText(getString(R.string.general_yes_reset));
            dialogBuilder.build().show(getChildFragmentManager(), TAG);
        }
    };
    //endregion
}
