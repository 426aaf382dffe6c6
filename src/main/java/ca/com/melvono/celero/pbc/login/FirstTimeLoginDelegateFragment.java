/*
 * Screen for first-time delegate registration. onCreate reads the channel flag, contact, SMS token
 * map and old access code from its arguments. When the view is built, it asks either the
 * transaction-workflow presenter (SMS) or the email token presenter to send a token, then wires
 * the inputs and buttons. Confirm validates the token field and the new password from
 * DefinePasswordView, encrypts token, old and new access codes and passes them to
 * RegisterDelegatePresenter. A successful result hands a REGISTRATION login-workflow request to
 * the manager fragment. Presenter callbacks drive the loading overlay and error dialogs, and
 * callbacks the screen does not use are empty.
 */
package ca.com.melvono.celero.pbc.login;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.DefinePasswordCallbackInterface;
import ca.com.melvono.celero.components.DefinePasswordView;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.customNetwork.ResponseObjectResult;
import ca.com.melvono.celero.customNetwork.ResponseObjectResultDefault;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.pbc.login.BaseLoginManagerFragment;
import ca.com.melvono.celero.newbase.pbc.login.LoginManagerFragment;
import ca.com.melvono.celero.pbc.firstTimeLogin.delegate.register.RegisterDelegateInput;
import ca.com.melvono.celero.pbc.firstTimeLogin.delegate.register.RegisterDelegatePresenter;
import ca.com.melvono.celero.pbc.firstTimeLogin.delegate.register.RegisterDelegateView;
import ca.com.melvono.celero.pbc.firstTimeLogin.token.EmailAnonymousTokenPresenter;
import ca.com.melvono.celero.pbc.firstTimeLogin.token.EmailAnonymousTokenResponse;
import ca.com.melvono.celero.pbc.firstTimeLogin.token.EmailAnonymousTokenView;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;
import ca.com.melvono.celero.utils.enums.AccessCodeTypeEnum;

import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.features.presenters.login.SelectProfilePresenter;
import com.obledor.android.core.features.presenters.transactionWorkflow.TransactionWorkflowPresenter;
import com.obledor.android.core.features.views.login.SelectProfileView;
import com.obledor.android.core.features.views.transationWorkflow.TransactionWorkflowView;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginWorkflowInput;
import com.obledor.android.core.model.input.transactionWorkflow.SendOtpTokenInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.generic.ResponseGenericParameter;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.network.response.operations.ResponseOperationDetail;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.output.transactionWorkflow.TransactionAuthenticationServiceOutput;
import com.obledor.android.core.security.FetchSecretTask;

import validation.GenericValidator;
import validation.ValidationRule;

import rules.ComparisonRule;

import java.util.ArrayList;
import java.util.HashMap;

import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

/**
 * Acts as the view for four presenters and as the callback target of DefinePasswordView; the
 * presenter fields are filled by FirstTimeLoginDelegateFragment$$PresentersBinder.
 */
public class FirstTimeLoginDelegateFragment extends NewBaseFragment
        implements DefinePasswordCallbackInterface, TransactionWorkflowView, RegisterDelegateView, SelectProfileView,
        EmailAnonymousTokenView {

    /**
     * Bundle keys written by newInstance and read back in onCreate; both places must use the same
     * constants.
     */
    private static final String IS_SMS_TAG = "IS_SMS";
    private static final String MOBILE_CONTACT_TAG = "MOBILE_CONTACT";
    private static final String HASH_MAP_TOKEN_TAG = "HASH_MAP_TOKEN";
    private static final String OLD_ACCESS_CODE_TAG = "OLD_ACCESS_CODE";

    /**
     * Identification is what used to identify the requests and responses for this fragment,
     * so it is always necessary to have different ids for different request/response.
     */
    private final static Integer COMPONENT_TAG = FirstTimeLoginDelegateFragment.class.hashCode();

    /////////////////////////////////////////UI_View_Start///////////////////////////////////////////
    private BaseLoginManagerFragment managerFragment;
    /**
     * Inflated root; its loading overlay is shown while a token send or the register call is
     * pending and hidden by the matching callbacks.
     */
    private SuperRelativeLayout rootView;
    /**
     * Chooses the channel everywhere. True means an SMS OTP through hashMapForSmsToken, a masked
     * phone number and the SMS_TOKEN access code type. False means an email token, a masked email
     * and HARD_TOKEN.
     */
    private boolean isSms = false;
    /**
     * Holds a phone number or an email depending on isSms; it is only ever shown masked.
     */
    private String mobileContact = null;
    /**
     * Passed unchanged into SendOtpTokenInput; while it is null, sendSmsToken sends nothing.
     */
    private HashMap<String, String> hashMapForSmsToken = null;
    private String oldAccessCode = null;
    /**
     * token and newAccessCode are set by validateCommonFields just before the register input is
     * built, and stay null until a confirm passes the token check.
     */
    private String token = null;
    private String newAccessCode = null;

    private CeleroEditText registrationTokenCetv;
    private DefinePasswordView definePasswordView;
    ////////////////////////////////////////UI_View_Finish///////////////////////////////////////////

    /////////////////////////////////////Presenter_Start/////////////////////////////////////////////
    @InjectPresenter
    RegisterDelegatePresenter registerDelegatePresenter;
    /**
     * The presenter fields are package-private because the binder class in the same package
     * assigns them directly; making them private would break that binding.
     */
    @InjectPresenter
    SelectProfilePresenter selectProfilePresenter;
    @InjectPresenter
    EmailAnonymousTokenPresenter emailAnonymousTokenPresenter;
    @InjectPresenter
    TransactionWorkflowPresenter transactionWorkflowPresenter;
    ///////////////////////////////////////Presenter_Finish//////////////////////////////////////////

    public FirstTimeLoginDelegateFragment() {
    }

    /**
     * Creates a new instance of FirstTimeLoginDelegateFragment, providing "isSms",
     * "mobileContact", "hashMapToken" and "oldAccessCode" as arguments.
     *
     * @param baseLoginManagerFragment the manager fragment driving the login flow.
     * @return A new instance of FirstTimeLoginDelegateFragment.
     */
    public static FirstTimeLoginDelegateFragment newInstance(BaseLoginManagerFragment baseLoginManagerFragment,
                                                             boolean isSms, String mobileContact,
                                                             HashMap<String, String> hashMapToken, String oldAccessCode) {
        // The manager fragment cannot go into a Bundle, so it is set directly on the instance;
        // only the four values below are kept in the arguments.
        FirstTimeLoginDelegateFragment fragment = new FirstTimeLoginDelegateFragment();
        fragment.setBaseManagerFragment(baseLoginManagerFragment);
        Bundle args = new Bundle();
        args.putBoolean(IS_SMS_TAG, isSms);
        args.putString(MOBILE_CONTACT_TAG, mobileContact);
        // The map travels as a Serializable and comes back through an unchecked cast in onCreate.
        args.putSerializable(HASH_MAP_TOKEN_TAG, hashMapToken);
        args.putString(OLD_ACCESS_CODE_TAG, oldAccessCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: the email channel and a null contact,
        // map and old access code.
        if (getArguments() != null) {
            Bundle args = getArguments();
            isSms = args.getBoolean(IS_SMS_TAG);
            mobileContact = args.getString(MOBILE_CONTACT_TAG);
            hashMapForSmsToken = (HashMap<String, String>) args.getSerializable(HASH_MAP_TOKEN_TAG);
            oldAccessCode = args.getString(OLD_ACCESS_CODE_TAG);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes the back event by returning true; only inside LoginActivity does it
        // navigate to the pre-login screen, and elsewhere back does nothing.
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).goToPreLoginFragment();
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_registration_singlestep, container, false);

        setupDefaultToolbar();

        rootView.hideLoadingView();

        // Send token.
        if (isSms) {
            // The token request is issued before the views are wired; initializeElementsFromUI
            // ends by hiding the loading view again.
            sendSmsToken();
        } else {
            sendEmailToken();
        }

        initializeElementsFromUI();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() != null) {
            NewBaseActivity.setStatusBarGradient(getActivity());
            // Clearing only the light-status-bar bit with AND-NOT keeps every other system UI flag
            // as it was, after the gradient status bar is restored.
            int flags = getActivity().getWindow().getDecorView().getSystemUiVisibility();
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            getActivity().getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    private void initializeElementsFromUI() {
        TextView resendTokenTv = rootView.findViewById(R.id.resend_token_tv);
        TextView cetvTokenHintTv = rootView.findViewById(R.id.registration_hint_tv);

        resendTokenTv.setText(getResendTokenText());

        // For SMS the phone number is masked, with the visible digit count taken from resources
        // and the crossed character from a string resource. For email, FormatterUtils masks the
        // address. Either result is placed into the channel's title string.
        String formattedMobileContact = (isSms) ?
                getString(R.string.registration_sms_title, FormatterUtils.formatStringToMaskedPhoneNumber(getResources().getInteger(R.integer.mobile_phone_digits_to_show),
                        getString(R.string.transactions_validation_sms_crossed), mobileContact))
                : getString(R.string.registration_email_title, FormatterUtils.formatStringToMaskedEmail(mobileContact));
        cetvTokenHintTv.setText(formattedMobileContact);

        //////////////////////InitializeInputs START///////////////////////
        definePasswordView = rootView.findViewById(R.id.ftl_delegate_password_define_new_password);
        definePasswordView.setCallback(this);
        registrationTokenCetv = rootView.findViewById(R.id.registration_token_cetv);

        // This single comparison rule (GreaterThan, 0) is the only validation on the token field;
        // validateCommonFields applies it through validateText.
        ComparisonRule comparisonRule = new ComparisonRule(ValidationRule.ComparisonOperator.GreaterThan, 0, null);
        ArrayList<ValidationRule> arrayList = new ArrayList<>();
        arrayList.add(comparisonRule);

        //Click Listener
        resendTokenTv.setOnClickListener(view -> sendToken());

        //warning messages
        registrationTokenCetv.setGenericValidator(new GenericValidator(arrayList));
        //////////////////////InitializeInputs FINISH///////////////////////

        EbkButton registrationConfirmEbkb = rootView.findViewById(R.id.registration_confirm_bt);
        // Confirm builds and sends the register request only after validateCommonFields succeeds.
        registrationConfirmEbkb.setOnClickListener(getConfirmRegistrationClickEventListener());

        EbkButton cancelBtn = rootView.findViewById(R.id.cancel_btn);
        // Cancel needs managerFragment set, so the fragment must be created through newInstance or
        // given one with setBaseManagerFragment.
        cancelBtn.setOnClickListener(view -> {
            managerFragment.doLogoutAndGoToLogin();
        });

        rootView.hideLoadingView();
    }

    /**
     * @return the OnClickListener for the confirm button.
     */
    private View.OnClickListener getConfirmRegistrationClickEventListener() {
        // The input holds the username, the encrypted token, the channel's access code type id,
        // and the encrypted old and new access codes with PASSWORD as the new code's type. The
        // loading view is shown after the call, and onRegisterDelegateSuccess or
        // onRegisterDelegateFailed hides it.
        return view -> {
            RegisterDelegateInput input;
            if (validateCommonFields()) {
                input = new RegisterDelegateInput(COMPONENT_TAG,
                        SessionInformation.getSingleton().getUsername(),
                        FetchSecretTask.encryptPasswordInteractionID(token),
                        ((isSms) ? AccessCodeTypeEnum.SMS_TOKEN : AccessCodeTypeEnum.HARD_TOKEN).getId(),
                        FetchSecretTask.encryptPasswordInteractionID(oldAccessCode),
                        FetchSecretTask.encryptPasswordInteractionID(newAccessCode),
                        AccessCodeTypeEnum.PASSWORD.getId()
                );
                registerDelegatePresenter.register(input);
                rootView.showLoadingView();
            }
        };
    }

    private void cleanAllFields() {
        // Only the on-screen inputs are cleared; the stored token and newAccessCode keep their
        // last values until the next successful validation.
        registrationTokenCetv.setText("");
        definePasswordView.cleanFields();

    }

    private void cleanAllErrors() {
        // Only the token field's error is cleared; password messages arrive as dialogs through
        // warningMessage.
        registrationTokenCetv.hideErrorMessage();
    }


    /**
     * Builds the resend token text, coloring and underlining its highlighted part.
     *
     * @return The string to be set in the according button.
     */
    private SpannableString getResendTokenText() {
        int positionStart, positionEnd;

        String resendTokenTextString = (isSms) ? getString(R.string.registration_resend_sms) : getString(R.
                string.registration_resend_email);
        // The same highlighted fragment is used for both the SMS and the email text, so both
        // resource strings must contain it.
        String coloredTextFragmentString = getString(R.string.registration_resend_sms_colored);

        SpannableString resendTokenTextSpan;

        // The span covers the fragment's first occurrence. For example, with the text "Not
        // received? Resend" and the fragment "Resend", start is 14 and end is 20.
        positionStart = resendTokenTextString.indexOf(coloredTextFragmentString);
        positionEnd = positionStart + coloredTextFragmentString.length();
        resendTokenTextSpan = new SpannableString(resendTokenTextString);
        // EXCLUSIVE_INCLUSIVE lets text inserted at the end of the range take the color, while the
        // underline is set with flags 0.
        resendTokenTextSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTertiary)),
                positionStart, positionEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        resendTokenTextSpan.setSpan(new UnderlineSpan(), positionStart, positionEnd, 0);
        return resendTokenTextSpan;
    }

    // region SMS Token
    private void sendToken() {
        // Shared by the resend link and swapTab so that both resend on the channel chosen at
        // creation.
        if (isSms) {
            sendSmsToken();
        } else {
            sendEmailToken();
        }
    }

    @Override
    public void onSendOtpTokenSuccess(ResponseSendOtpToken result) {
        // The success result is not read; reaching this callback only ends the loading state.
        rootView.hideLoadingView();
    }

    @Override
    public void onSendOtpTokenFailed(String errorMessage, ErrorObj errorObj) {
        rootView.hideLoadingView();
        showDialogTopErrorMessageNoTitle(errorMessage, errorObj);
    }

    /**
     * Sends the token via SMS.
     */
    private void sendSmsToken() {
        rootView.showLoadingView();
        if (hashMapForSmsToken == null) {
            return;
        }
        // The caller's map is sent unchanged together with the other values given here; the reply
        // comes back through onSendOtpTokenSuccess or onSendOtpTokenFailed.
        SendOtpTokenInput input = new SendOtpTokenInput(COMPONENT_TAG, null, 1479, hashMapForSmsToken, null);
        transactionWorkflowPresenter.sendOtpToken(input);
    }
    // endregion

    // region Email Token
    private void sendEmailToken() {
        rootView.showLoadingView();

        // The email request carries only the component tag, with no contact and no map.
        BaseInput input = new BaseInput(COMPONENT_TAG, null);
        emailAnonymousTokenPresenter.sendEmailToken(input);
    }

    @Override
    public void onSendAnonymousEmailTokenSuccess(ResponseObjectResult<EmailAnonymousTokenResponse> result) {
        rootView.hideLoadingView();
    }

    @Override
    public void onSendAnonymousEmailTokenFailed(String errorMessage, ErrorObj errorObj) {
        rootView.hideLoadingView();
        showDialogTopErrorMessageNoTitle(errorMessage, errorObj);
    }
    // endregion

    // region Common Fields
    private boolean validateCommonFields() {
        // Checks run in order: token field first, then password. The general "fill all" warning is
        // shown only when the token check fails. The token is stored as soon as its check passes,
        // even if the password then fails. The password's value is read a second time when storing
        // it.
        cleanAllErrors();
        if (registrationTokenCetv.validateText()) {
            token = registrationTokenCetv.getText();
            if (StringUtils2.isNotEmpty(definePasswordView.getValidPassword(SessionInformation.getSingleton().getUsername()))) {
                newAccessCode = definePasswordView.getValidPassword(SessionInformation.getSingleton().getUsername());
                return true;
            }
            return false;
        }

        showDialogTopWarningMessage(getResources().getString(R.string.error_fill_all));
        return false;
    }
    // endregion

    // region RegisterDelegate
    @Override
    public void onRegisterDelegateSuccess(ResponseObjectResultDefault resultData) {
        rootView.hideLoadingView();
        // Only a non-null result that reports success moves the flow on; a null result or a
        // failure flag shows the manager's generic server error instead.
        if (resultData.getResult() != null && resultData.getResult().isSuccess()) {
            // REGISTRATION tells the manager fragment which workflow screen finished so it can run
            // the next login step.
            LoginWorkflowInput info = new LoginWorkflowInput(COMPONENT_TAG, null, null, null, LoginWorkflowScreenType.REGISTRATION);
            managerFragment.executeRequest(info);
        } else {
            rootView.hideLoadingView();
            managerFragment.showTopAlertErrorByErrorStatus(LoginManagerFragment.LoginErrorStatus.GENERIC_SERVER);
        }
    }

    @Override
    public void onRegisterDelegateFailed(String errorMessage, ErrorObj errorObj) {
        rootView.hideLoadingView();
        showDialogTopErrorMessage(errorMessage, errorObj);
    }
    // endregion

    // region SelectProfileView
    @Override
    public void onSelectProfileSuccess(ResponseSelectProfile resultData) {
        // Stores the corporate flag from the user type as small-business status, and the party id
        // taken from the extended properties, in the mobile session singleton.
        MobileSessionInformation.getSingleton().setSmallBusiness(resultData.getResult().getUserType().getCorporate());
        MobileSessionInformation.getSingleton().setPartyID(MobileCredentialsUtils.getPartyIdFromExtendedProperties(resultData.getResult().getExtendedProperties()));
    }

    /**
     * A profile selection failure is ignored and shows nothing.
     */
    @Override
    public void onSelectProfileFailed(String errorMessage, ErrorObj errorObj) {

    }
    // endregion

    // region Transaction Workflow
    @Override
    public void onTransactionIdAvailable() {

    }

    /**
     * These transaction-workflow callbacks are empty, so such responses leave this screen
     * unchanged.
     */
    @Override
    public void onTransactionIdValidationFailed(String errorMessage, ErrorObj errorObj) {

    }

    @Override
    public void onTransactionIdNotAvailable() {

    }

    @Override
    public void onGetTransferPeriodicitiesSuccess(ResponseGenericParameter resultData) {

    }

    @Override
    public void onGetTransferPeriodicitiesFailed(String errorMessage, ErrorObj errorObj) {

    }

    @Override
    public void onMatrixTokenRequiredPositionsSuccess(ArrayList<String> resultData) {

    }

    @Override
    public void onMatrixTokenRequiredPositionsFailed(String errorMessage, ErrorObj errorObj) {

    }

    @Override
    public void onTransactionConfigurationSuccess(TransactionConfigurationItem resultData) {

    }

    @Override
    public void onTransactionConfigurationFailed(String errorMessage, ErrorObj errorObj) {

    }

    @Override
    public void onTransactionAuthenticationServiceSuccess(TransactionAuthenticationServiceOutput resultData) {

    }

    @Override
    public void onTransactionAuthenticationServiceFailed(String errorMessage, ErrorObj errorObj) {

    }

    @Override
    public void onGetOperationDetailsSuccess(ResponseOperationDetail resultData) {

    }

    @Override
    public void onGetOperationDetailsFailed(String errorMessage, ErrorObj errorObj) {

    }
    // endregion

    public void setBaseManagerFragment(BaseLoginManagerFragment baseLoginManagerFragment) {
        // Sets the manager that cancel and the register-success path call into; nothing else on
        // this screen assigns it.
        managerFragment = baseLoginManagerFragment;
    }

    /**
     * Clears the inputs and the token error, then requests a new token on the same channel, since
     * isSms is not changed here.
     */
    public void swapTab() {
        cleanAllFields();
        cleanAllErrors();
        sendToken();
    }

    @Override
    public void warningMessage(String warningMessage) {
        // Warnings from DefinePasswordView are shown as untitled error dialogs with no ErrorObj.
        showDialogTopErrorMessageNoTitle(warningMessage, null);
    }

}
