/*
 * Shows the details of one biometric credential, passed in through the arguments, and lets the
 * user activate or deactivate it. When the item is not locked, onCreate loads the detail text
 * through the content presenter. Activation goes through several steps: a fingerprint registration
 * check, then terms content, then the terms dialog, then a permission check, and finally a status
 * change with ACTIVATE. Deactivation sends DEACTIVATE directly. The isDetailsContents flag tells
 * the shared content callbacks which request they answer. Each outcome is reported to the host
 * through BiometricSettingsDetailsInterface, which must be set with the setter.
 */
package ca.com.melvono.celero.pvt.settings.biometrics;

import android.content.Intent;
import android.obledor.com.uicomponents.button.EbkButton;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroDialog;
import ca.com.melvono.celero.components.CeleroDialogBuilder;
import ca.com.melvono.celero.components.topAlert.TopAlertTextObject;
import ca.com.melvono.celero.components.topAlert.TopAlertView;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.BiometricSettingsDetailsPresenter;
import com.obledor.android.core.features.presenters.biometric.fingerprint.FingerprintAuthenticationPresenter;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.views.biometric.BiometricSettingsDetailsView;
import com.obledor.android.core.features.views.biometric.fingerprint.FingerprintAuthenticationView;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.model.input.biometric.settings.ChangeBiometricStatusInput;
import com.obledor.android.core.model.input.biometric.settings.CheckBiometricPermissionInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.output.biometric.ChangeBiometricStatusOutput;
import com.obledor.android.core.utils.NetworkUtils;

import java.io.Serializable;
import java.util.List;

import moxy.presenter.InjectPresenter;

/**
 * Implements the three view interfaces so that each presenter injected below can call back into
 * this fragment. The generated binder assigns the presenter fields.
 */
public class BiometricSettingsDetailsFragment extends NewBaseFragment implements ContentView,
        BiometricSettingsDetailsView, FingerprintAuthenticationView {

    /**
     * Also used as the tag when the terms dialog is shown.
     */
    public static String TAG = BiometricSettingsDetailsFragment.class.getSimpleName();
    /**
     * Identity hash of the class object, passed as the first argument of every content, permission
     * and status input sent from here. All instances share it, and it is not guaranteed to stay
     * the same across process runs.
     */
    private final static Integer COMPONENT_TAG = BiometricSettingsDetailsFragment.class.hashCode();
    /**
     * Bundle key used by newInstance to store the item and by onCreate to read it back.
     */
    private static String BIOMETRIC_SETTINGS_ITEM_TAG = "BIOMETRIC_SETTINGS_ITEM_TAG";

    /**
     * Assigned by the generated presenter binder rather than by this class, so these fields must
     * not be read before the binder has run.
     */
    @InjectPresenter
    ContentPresenter contentPresenter;
    @InjectPresenter
    BiometricSettingsDetailsPresenter biometricSettingsDetailsPresenter;
    @InjectPresenter
    FingerprintAuthenticationPresenter fingerprintAuthenticationPresenter;

    /**
     * Looked up in onCreateView and null before it, so createUI and the callbacks that touch these
     * views depend on the view having been created.
     */
    private ImageView biometricDetailsIconIv;
    private TextView biometricDetailsBoldTv;
    private TextView biometricDetailsNormalTv;
    private EbkButton activateButton;
    private EbkButton deactivateButton;
    private ConstraintLayout mainLayout;
    private FrameLayout enrolFrameLayout;

    /**
     * Null until onCreateView. showLoading and hideLoading check it, so when onCreate calls
     * getDetailsContents, the loading call does nothing on screen.
     */
    private SuperRelativeLayout rootView;
    private TopAlertView topAlertView;
    /**
     * Set only through the setter. Some calls below check it for null and others do not: the
     * dialog negative buttons, the not-registered branch of hasFingerprintRegistered and error
     * code 19. So it must be set before those paths can run.
     */
    private BiometricSettingsDetailsInterface biometricSettingsDetailsInterface;
    private TermsAndConditionsDialog termsAndConditionsDialog;
    /**
     * Read from the arguments in onCreate. createUI and the click handlers dereference it, so the
     * fragment needs to be built through newInstance.
     */
    private BiometricSettingsItem biometricSettingsItem;

    /**
     * True while the pending content request is for the detail text and false while it is for the
     * terms. onGetContentSuccess and the retry dialog read it to decide what to show or
     * re-request.
     */
    private boolean isDetailsContents = false;
    /**
     * Set when the user was sent away because no fingerprint is registered, so that onResume
     * repeats the check when they come back.
     */
    private boolean isInFingerprintDeviceSettings = false;

    /**
     * For a fingerprint item, sets the icon and button labels and, when locked, replaces the title
     * and body with locked strings. The lock and active state then decide the buttons. For
     * example, an unlocked active item shows only Deactivate, and a locked item shows neither
     * button.
     */
    private void createUI() {
        hideLoading();

        switch (biometricSettingsItem.getBiometricType()) {
            case FINGERPRINT:
                biometricDetailsIconIv.setImageDrawable(getResources().getDrawable(R.drawable.fingerprint_enrolment, null));
                activateButton.setText(getResources().getText(R.string.biometricFingerprintEnrolment_activateButton));
                deactivateButton.setText(getResources().getText(R.string.biometricFingerprintEnrolment_deactivateButton));

                if (biometricSettingsItem.isLocked()) {
                    biometricDetailsBoldTv.setText(getResources().getString(R.string.fingerprint_lockedTitle));
                    biometricDetailsNormalTv.setText(getResources().getString(R.string.biometric_lockedBody));
                }

                break;
            default:

                break;
        }

        if (biometricSettingsItem.isLocked()) {
            activateButton.setVisibility(View.GONE);
            deactivateButton.setVisibility(View.GONE);

            hideLoading();
        } else {
            if (biometricSettingsItem.isActive()) {
                activateButton.setVisibility(View.GONE);
                deactivateButton.setVisibility(View.VISIBLE);
            } else {
                activateButton.setVisibility(View.VISIBLE);
                deactivateButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The request carries the class-wide tag and two enum keys that select the detail content.
     * Types other than FINGERPRINT send no request.
     */
    private void getDetailsContents() {
        showLoading();
        isDetailsContents = true;

        switch (biometricSettingsItem.getBiometricType()) {
            case FINGERPRINT:
                contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.SETTINGS, UmbracoEnum.SETTINGS_FINGER_PRINT_ENROLL));
                break;
            default:

                break;
        }
    }

    /**
     * Clears isDetailsContents so the next content success opens the terms dialog. Unlike
     * details, a type other than FINGERPRINT sends no request and hides loading again.
     */
    private void getTermsAndConditionsContents() {
        showLoading();
        isDetailsContents = false;

        switch (biometricSettingsItem.getBiometricType()) {
            case FINGERPRINT:
                contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.TERMS_AND_CONDITIONS, UmbracoEnum.TERMS_AND_CONDITIONS_FINGER_PRINT_TERMS));
                break;
            default:
                hideLoading();
                break;
        }
    }

    /**
     * Accept needs a network connection. With one, it starts the permission check. Without one, it
     * reports a decline to the host and shows the activation error alert. Decline only notifies
     * the host, if one is set.
     */
    private TermsAndConditionsDialog.TermsAndConditionsInterface getTermsInterface() {
        return new TermsAndConditionsDialog.TermsAndConditionsInterface() {
            @Override
            public void onAccept() {
                if (NetworkUtils.isConnected(getContext())) {
                    requestCheckForPermissions();
                } else {
                    if (biometricSettingsDetailsInterface != null) {
                        biometricSettingsDetailsInterface.onDeclineTerms();
                    }
                    showTopAlertMessage(getResources().getString(R.string.biometricFingerprintEnrolment_activateErrorMessage));
                }
            }

            @Override
            public void onDecline() {
                if (biometricSettingsDetailsInterface != null) {
                    biometricSettingsDetailsInterface.onDeclineTerms();
                }
            }
        };
    }

    /**
     * The item is stored as a Serializable argument, so it survives recreation of the fragment,
     * and onCreate restores it from there.
     */
    public static BiometricSettingsDetailsFragment newInstance(BiometricSettingsItem biometricSettingsItem) {
        BiometricSettingsDetailsFragment biometricSettingsDetailsFragment = new BiometricSettingsDetailsFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(BIOMETRIC_SETTINGS_ITEM_TAG, biometricSettingsItem);

        biometricSettingsDetailsFragment.setArguments(bundle);

        return biometricSettingsDetailsFragment;
    }

    /**
     * The only caller, onMandatoryPermissionsSuccess, passes a null challenge together with
     * ACTIVATE. The second input parameter is always null here.
     */
    private void requestActivateBiometric(CredentialType biometricType, String biometricChallenge, ChangeBiometricStatusInput.BiometricStatusType type) {
        showLoading();

        biometricSettingsDetailsPresenter.changeBiometricStatus(new ChangeBiometricStatusInput(COMPONENT_TAG, null, biometricType, biometricChallenge, type));
    }

    private void requestCheckForPermissions() {
        showLoading();

        biometricSettingsDetailsPresenter.checkBiometricPermission(new CheckBiometricPermissionInput(COMPONENT_TAG, null, biometricSettingsItem.getBiometricType()));
    }

    /**
     * Uses the item's own type with a null challenge. The result comes back through
     * onChangeBiometricStatusSuccess or onChangeBiometricStatusFailed.
     */
    private void requestDeactivateBiometric() {
        showLoading();

        biometricSettingsDetailsPresenter.changeBiometricStatus(new ChangeBiometricStatusInput(COMPONENT_TAG, null, biometricSettingsItem.getBiometricType(), null, ChangeBiometricStatusInput.BiometricStatusType.DEACTIVATE));
    }

    /**
     * Try again re-requests whichever content isDetailsContents points at, so the flag must still
     * hold the failed request's kind. Go back reports a decline to the host.
     */
    private void showAlertErrorLoadingUmbracoContent() {
        CeleroDialogBuilder celeroDialogBuilder = new CeleroDialogBuilder();
        celeroDialogBuilder.setTitle(getString(R.string.general_alert));
        celeroDialogBuilder.setMessage(getString(R.string.umbraco_error_loading_content));
        celeroDialogBuilder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDetailsContents) {
                    getDetailsContents();
                } else {
                    getTermsAndConditionsContents();
                }
            }
        });
        celeroDialogBuilder.setPositiveButtonText(getString(R.string.generic_try_again));
        celeroDialogBuilder.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                biometricSettingsDetailsInterface.onDeclineTerms();
            }
        });
        celeroDialogBuilder.setNegativeButtonText(getString(R.string.generic_goBack));
        CeleroDialog dialog = celeroDialogBuilder.build();
        dialog.setBlockDialog(true);
        dialog.show(getFragmentManager(), CeleroDialog.class.getSimpleName());
    }

    /**
     * The positive button opens the system app-details settings screen for this package, built
     * from a "package" scheme URI with the app's package name. Cancel reports a decline to the
     * host.
     */
    private void showAlertErrorMissingPermissions() {
        CeleroDialogBuilder celeroDialogBuilder = new CeleroDialogBuilder();
        celeroDialogBuilder.setMessage(getString(R.string.general_appPermissions));
        celeroDialogBuilder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
        });
        celeroDialogBuilder.setPositiveButtonText(getString(R.string.general_goToAppSettings));
        celeroDialogBuilder.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                biometricSettingsDetailsInterface.onDeclineTerms();
            }
        });
        celeroDialogBuilder.setNegativeButtonText(getString(R.string.celero_cancel));
        CeleroDialog dialog = celeroDialogBuilder.build();
        dialog.setBlockDialog(true);
        dialog.show(getFragmentManager(), CeleroDialog.class.getSimpleName());
    }

    /**
     * Dismisses any alert this fragment is already showing, so only one of its error alerts is
     * visible at a time. The title is always the general alert string.
     */
    private void showTopAlertMessage(String errorText) {
        if (topAlertView != null) topAlertView.dismiss();

        topAlertView = TopAlertView.createTopAlert(TopAlertView.TopAlertType.ERROR.id(), new TopAlertTextObject(errorText));
        topAlertView.mTitleInfo = new TopAlertTextObject(getResources().getString(R.string.general_alert));
        topAlertView.show(getChildFragmentManager(), TopAlertView.TAG);
    }

    @Override
    public void hasFingerprintRegistered(boolean hasFingerprint) {
        if (hasFingerprint) {
            isInFingerprintDeviceSettings = false;

            getTermsAndConditionsContents();
        } else {
            isInFingerprintDeviceSettings = true;

            biometricSettingsDetailsInterface.onFingerprintNotRegistered();
        }
    }

    @Override
    public void hideLoading() {
        if (rootView != null) {
            rootView.hideLoadingView();
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void isFingerprintSensorAvailable(boolean isAvailable) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            biometricSettingsItem = (BiometricSettingsItem) getArguments().getSerializable(BIOMETRIC_SETTINGS_ITEM_TAG);
        }

        if (biometricSettingsItem != null && !biometricSettingsItem.isLocked()) {
            getDetailsContents();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_biometric_settings_details, container, false);
        rootView.hideLoadingView();

        mainLayout = (ConstraintLayout) rootView.findViewById(R.id.biometric_details_main_layout);
        biometricDetailsIconIv = (ImageView) rootView.findViewById(R.id.biometric_image_iv);
        biometricDetailsBoldTv = (TextView) rootView.findViewById(R.id.biometric_details_bold_text);
        biometricDetailsNormalTv = (TextView) rootView.findViewById(R.id.biometric_details_normal_text);
        activateButton = (EbkButton) rootView.findViewById(R.id.biometric_details_activate_button);
        deactivateButton = (EbkButton) rootView.findViewById(R.id.biometric_details_deactivate_button);
        enrolFrameLayout = (FrameLayout) rootView.findViewById(R.id.biometric_details_frame_layout);
        enrolFrameLayout.setVisibility(View.GONE);

        createUI();

        activateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (biometricSettingsItem.getBiometricType() == CredentialType.FINGERPRINT) {
                    fingerprintAuthenticationPresenter.hasFingerprintRegistered();
                } else {
                    getTermsAndConditionsContents();
                }
            }
        });

        deactivateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestDeactivateBiometric();
            }
        });

        return rootView;
    }

    @Override
    public void onFingerprintAuthenticationFailed(CharSequence remainingAttempts) {

    }

    @Override
    public void onFingerprintAuthenticationSuccess() {

    }

    @Override
    public void onGetContentFailed(String headerMessage, ErrorObj errorObj) {
        hideLoading();
        showAlertErrorLoadingUmbracoContent();
    }

    @Override
    public void onGetContentSuccess(ResponseContent responseContent) {
        hideLoading();

        if (isDetailsContents) {
            if (responseContent.getResult() != null) {
                biometricDetailsBoldTv.setText(responseContent.getResult().getTitle());
                biometricDetailsNormalTv.setText(responseContent.getResult().getValueAsText());
            }
        } else {
            if (responseContent.getResult() != null) {
                TermsAndConditionsDialog dialog = TermsAndConditionsDialog.newInstance(biometricSettingsItem.getBiometricType(), responseContent.getResult().getValueAsText(), responseContent.getResult().getLink());
                dialog.setTermsAndConditionsInterface(getTermsInterface());
                dialog.show(getFragmentManager(), TAG);
            } else {
                showDialogTopErrorMessage(getResources().getString(R.string.error_server_timeout), null);
            }
        }
    }

    @Override
    public void onChangeBiometricStatusFailed(String headerMessage, ErrorObj errorObj) {
        hideLoading();

        if (errorObj.getCode().equalsIgnoreCase("18")) { //no biometrics registered
            if (biometricSettingsDetailsInterface != null) {
                biometricSettingsDetailsInterface.onFingerprintNotRegistered();
            }
        }else {
            String message = headerMessage;

            if (errorObj.getCode().equalsIgnoreCase("19")) { //activation failed
                switch (biometricSettingsItem.getBiometricType()) {
                    case FINGERPRINT:
                        biometricSettingsDetailsInterface.onDeclineTerms();
                        message = getResources().getString(R.string.biometricFingerprintEnrolment_activateErrorMessage);
                        break;
                    default:
                        return;
                }
            } else if (errorObj.getCode().equalsIgnoreCase("20")) { //deactivation failed
                switch (biometricSettingsItem.getBiometricType()) {
                    case FINGERPRINT:
                        message = getResources().getString(R.string.biometricFingerprintEnrolment_deactivateErrorMessage);
                        break;
                    default:
                        return;
                }
            }

            showTopAlertMessage(message);
        }
    }

    @Override
    public void onChangeBiometricStatusSuccess(ChangeBiometricStatusOutput changeBiometricStatusOutput) {
        hideLoading();

        if (biometricSettingsDetailsInterface != null) {
            if (changeBiometricStatusOutput.isActive()) {
                biometricSettingsDetailsInterface.onActivateWithSuccess();
            } else {
                biometricSettingsDetailsInterface.onDeactivateWithSuccess();
            }
        }
    }

    @Override
    public void onMandatoryPermissionsFailed(String headerMessage, ErrorObj errorObj, List<String> invalidMandatoryPermissionList) {
        hideLoading();
        showAlertErrorMissingPermissions();
    }

    @Override
    public void onMandatoryPermissionsSuccess(CredentialType biometricType) {
        hideLoading();

        mainLayout.setVisibility(View.GONE);

        if (biometricSettingsDetailsInterface != null) {
            biometricSettingsDetailsInterface.onEnrolmentProcessStarted();
        }

        switch (biometricType) {
            case FINGERPRINT:
                requestActivateBiometric(CredentialType.FINGERPRINT, null, ChangeBiometricStatusInput.BiometricStatusType.ACTIVATE);
                break;
            default:

                break;
        }

        enrolFrameLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isInFingerprintDeviceSettings) {
            fingerprintAuthenticationPresenter.hasFingerprintRegistered();
        }
    }

    /**
     * The host keeps this reference only in the field. It is not put into the arguments, so a
     * recreated fragment has none until this is called again.
     */
    public void setBiometricSettingsDetailsInterface(BiometricSettingsDetailsInterface biometricSettingsDetailsInterface) {
        this.biometricSettingsDetailsInterface = biometricSettingsDetailsInterface;
    }

    @Override
    public void showLoading() {
        if (rootView != null) {
            rootView.showLoadingView();
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public void userInvalidateMandatoryPermission(String headerMessage, ErrorObj errorObj, List<String> invalidMandatoryPermissionList) {

    }

    /**
     * Callback contract for an enrolment flow: cancel, or end with the resulting challenge key
     * string.
     */
    public interface BiometricEnrolmentInterface extends Serializable {
        void onCancel();

        void onEnrolmentEnded(String biometricChallengeKey);
    }

    /**
     * Callbacks to the host. The success pair comes from the status result. onDeclineTerms comes
     * from a declined or offline accept, the dialogs' back or cancel buttons and error 19.
     * onEnrolmentProcessStarted comes from the permission success. onFingerprintNotRegistered
     * comes from the registration check and error 18.
     */
    public interface BiometricSettingsDetailsInterface extends Serializable {
        void onActivateWithSuccess();
        void onCancel();
        void onDeactivateWithSuccess();
        void onDeclineTerms();
        void onEnrolmentProcessStarted();
        void onFingerprintNotRegistered();
    }
}
