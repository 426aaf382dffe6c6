/*
 * Runs the second step of password recovery. The user gets a code by email or by SMS, but only the
 * channel that matches the recovery identity is enabled. They then type the code and a new
 * password, and the fragment passes the request to the parent manager fragment. onCreate registers
 * a result callback on the parent. onCreateView builds the views and auto-selects the channel,
 * which sends the token. The confirm button validates, then submits. isEmailAuthMode decides which
 * token field is checked, which resend call runs and which request shape is built.
 */
package ca.com.melvono.celero.pbc.passwordRecovery;

import android.obledor.com.uicomponents.button.EbkButton;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ca.com.melvono.celero.R;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.components.DefinePasswordCallbackInterface;
import ca.com.melvono.celero.components.DefinePasswordView;
import ca.com.melvono.celero.controller.SuperRelativeLayout;
import ca.com.melvono.celero.newbase.NewBaseFragment;
import ca.com.melvono.celero.newbase.basetransactions.ResponseManagerResult;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileViewUtils;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.output.passwordRecovery.PasswordRecoveryOutput;
import com.obledor.android.core.security.FetchSecretTask;

import java.util.ArrayList;

import textutils.StringUtils2;

/**
 * Implements DefinePasswordCallbackInterface so the embedded password view can report problems
 * through warningMessage.
 */
public class PasswordRecoveryStep2Fragment extends NewBaseFragment implements DefinePasswordCallbackInterface {

    private SuperRelativeLayout rootView;
    private CeleroEditText passRecoverySmsTokenCetv;
    private CeleroEditText passRecoveryEmailTokenCetv;
    private DefinePasswordView definePasswordView;
    private boolean lengthRequirement;
    private boolean characterRequirement;
    private Button emailAuth,smsAuth;
    private LinearLayout emailInput,smsInput;
    private TextView emailInputSubtitle,smsInputSubtitle;
    /**
     * Filled by validateFields from the password view and read by callDoLoginRecoverPassword, so
     * it holds the current entry only after a validation pass.
     */
    private String passwordString;
    /**
     * Starts true but is overwritten when formatAuthenticationMode performs a click on the enabled
     * mode button.
     */
    private boolean isEmailAuthMode = true;
    PasswordRecoveryManagerFragment passwordRecoveryManagerFragment;
    /**
     * Parent fragment that supplies the recovery data and username, sends tokens and submits the
     * new password; most methods here dereference it.
     */
    private PasswordRecoveryManagerFragment managerFragment;


    public PasswordRecoveryStep2Fragment newInstance(){
        return new PasswordRecoveryStep2Fragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Wired here rather than in onCreateView; rootView already exists because onCreateView
        // runs first.
        Button passRecoveryBtn = rootView.findViewById(R.id.passRecovery_confirm_bt);
        passRecoveryBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // validateFields shows its own field errors and warnings, so nothing is submitted
                // unless it returns true.
                if(validateFields())
                    callDoLoginRecoverPassword();
                else {
                    final String warningFieldsMessage = getResources().getString(R.string.warning_incorrect_fields);
                }

            }
        });
        EbkButton btnCancel = rootView.findViewById(R.id.cancel_btn);
        btnCancel.setOnClickListener(v -> showMessageCancel());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance and its fields, such as the mode and view references, across
        // configuration changes.
        setRetainInstance(true);
        // The parent must be a PasswordRecoveryManagerFragment; registering the callback here
        // routes the manager's recovery responses back to this fragment.
        managerFragment = ((PasswordRecoveryManagerFragment) getParentFragment());
        if(managerFragment != null)
            managerFragment.setOnPasswordRecoverResult(getPasswordRecoverManagerResult());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (SuperRelativeLayout) inflater.inflate(R.layout.fragment_password_recovery_step_2, container, false);

        rootView.hideLoadingView();

        TextView resendRegistrationEmail = rootView.findViewById(R.id.passRecovery_resend_email_tv);
        TextView resendRegistrationSms = rootView.findViewById(R.id.passRecovery_resend_sms_tv);

        // Both resend labels highlight the same phrase, and either one resends through whichever
        // mode is active when tapped.
        colorEmailOrSmsRetryText(resendRegistrationEmail, getString(R.string.registration_resend_email));
        colorEmailOrSmsRetryText(resendRegistrationSms, getString(R.string.registration_resend_sms));
        passRecoverySmsTokenCetv = rootView.findViewById(R.id.passRecovery_sms_token_cetv);
        passRecoveryEmailTokenCetv = rootView.findViewById(R.id.passRecovery_email_token_cetv);

        int maxLength = 7;

        MobileViewUtils.defineMaxInputLength(passRecoverySmsTokenCetv,maxLength);
        MobileViewUtils.defineMaxInputLength(passRecoveryEmailTokenCetv,maxLength);

        definePasswordView = rootView.findViewById(R.id.password_define_new_password);
        // Lets the password view call back into warningMessage.
        definePasswordView.setCallback(this);

        // Must run after the token fields are found, because the click it performs toggles the
        // input sections' visibility.
        formatAuthenticationMode();

        return rootView;
    }

    private void formatAuthenticationMode() {
        emailAuth = rootView.findViewById(R.id.email_sms_auth_email);
        emailInput = rootView.findViewById(R.id.validate_contacts_email_input);
        emailInputSubtitle = rootView.findViewById(R.id.email_input_subtitle);

        smsAuth = rootView.findViewById(R.id.email_sms_auth_sms);
        smsInput = rootView.findViewById(R.id.sms_input);
        smsInputSubtitle = rootView.findViewById(R.id.sms_input_subtitle);

        emailAuth.setOnClickListener(getAuthModeClickListener());
        smsAuth.setOnClickListener(getAuthModeClickListener());

        String identityValue = getFormattedIdentityValue(managerFragment.getRecoverDataItem().getIdentityValue());

        // The identity key is compared case-insensitively with "EMAIL"; any other key is treated
        // as a phone. Disabling the other button locks the user into one channel.
        if(managerFragment.getRecoverDataItem().getIdentityKey().equalsIgnoreCase("EMAIL")){
            smsAuth.setClickable(false);
            smsAuth.setEnabled(false);
            emailInputSubtitle.setText(getString(R.string.passwordRecovery_accessCode_change_access_code_subtitle_email,identityValue));
            // performClick runs the listener at once, so opening the screen styles the button,
            // sends an email token and shows the email input.
            emailAuth.performClick();
        }else{
            emailAuth.setClickable(false);
            emailAuth.setEnabled(false);
            smsInputSubtitle.setText(getString(R.string.passwordRecovery_accessCode_change_access_code_subtitle, identityValue));
            smsAuth.performClick();
        }
    }

    /**
     * Masks the identity for display. An email is masked only when it contains "@", and any other
     * identity only when it is longer than 5 characters. For example, a 4-character value comes
     * back unchanged.
     */
    private String getFormattedIdentityValue(String identityValue) {
        if(managerFragment.getRecoverDataItem().getIdentityKey().equalsIgnoreCase("EMAIL")){
            if(identityValue.contains("@")){
                return FormatterUtils.formatStringToMaskedEmail(identityValue);
            }
        }else if(identityValue.length()>5){
            return FormatterUtils.formatStringToMaskedPhoneNumber(getResources().getInteger(R.integer.mobile_phone_digits_to_show), getString(R.string.transactions_validation_sms_crossed), identityValue);
        }

        return identityValue;
    }

    /**
     * Returns a new listener on each call; both mode buttons get the same logic and are told apart
     * by view id.
     */
    private View.OnClickListener getAuthModeClickListener(){
        return new View.OnClickListener() {
            // Puts both buttons back to the disabled look so that only the clicked one ends up
            // highlighted.
            private void resetPaymentModeButtons(){
                emailAuth.setBackground(getResources().getDrawable(R.drawable.mode_item_start_disabled_background));
                smsAuth.setBackground(getResources().getDrawable(R.drawable.mode_item_end_disabled_background));
                emailAuth.setTextColor(getResources().getColor(R.color.light_blue));
                smsAuth.setTextColor(getResources().getColor(R.color.light_blue));
            }

            @Override
            public void onClick(View view) {

                resetPaymentModeButtons();

                switch (view.getId()){
                    case R.id.email_sms_auth_email:
                        emailAuth.setBackground(getResources().getDrawable(R.drawable.mode_item_start_enabled_background));
                        emailAuth.setTextColor(getResources().getColor(R.color.white));
                        managerFragment.sendEmailToken();
                        break;
                    case R.id.email_sms_auth_sms:
                        smsAuth.setBackground(getResources().getDrawable(R.drawable.mode_item_end_enabled_background));
                        smsAuth.setTextColor(getResources().getColor(R.color.white));
                        managerFragment.sendSmsToken();
                        break;
                }

                // Mode is derived from the clicked id after the token request; only the two mode
                // buttons carry this listener.
                isEmailAuthMode = (view.getId() == R.id.email_sms_auth_email);

                emailInput.setVisibility(view.getId() == R.id.email_sms_auth_email ? View.VISIBLE : View.GONE);
                smsInput.setVisibility(view.getId() == R.id.email_sms_auth_email ? View.GONE : View.VISIBLE);

            }
        };
    }


    /**
     * Checks only the token field for the active mode and marks it with an error if empty. The
     * password is read from the view on every call, using the username, so passwordString is
     * refreshed even when the token is missing.
     */
    private boolean validateFields() {
        boolean validFields = true;

        if(StringUtils2.isEmpty(passRecoverySmsTokenCetv.getText()) && !isEmailAuthMode){
            passRecoverySmsTokenCetv.showErrorMessage();
            validFields = false;
        }

        if(StringUtils2.isEmpty(passRecoveryEmailTokenCetv.getText()) && isEmailAuthMode){
            passRecoveryEmailTokenCetv.showErrorMessage();
            validFields = false;
        }

        passwordString = definePasswordView.getValidPassword(managerFragment.getUsername());
        // An empty password returns before the top warning, so in that case a missing token shows
        // only its field error.
        if(StringUtils2.isEmpty(passwordString))
            return false;

        if(!validFields){
            final String warningFieldsMessage = getResources().getString(R.string.warning_incorrect_fields);
            showDialogTopWarningMessage(warningFieldsMessage);
            return false;
        } else
            return true;
    }

    /**
     * The email path trims the token, encrypts it and the new password with FetchSecretTask, and
     * sends them as a ValidateEmailRecoverTokenRequest. The SMS path sends unencrypted credentials
     * instead: the password, typed by the session's credential type, then the OTP.
     */
    private void callDoLoginRecoverPassword() {
        if(isEmailAuthMode){
            String token = FetchSecretTask.encryptPasswordInteractionID(passRecoveryEmailTokenCetv.getText().trim());
            String newAccessCode = FetchSecretTask.encryptPasswordInteractionID(passwordString);
            ValidateEmailRecoverTokenRequest validateEmailRecoverTokenRequest = new ValidateEmailRecoverTokenRequest(token,newAccessCode);
            managerFragment.customLoginRecoverPassword(validateEmailRecoverTokenRequest);
        }else{
            ArrayList<AuthCredential> authCredentials = new ArrayList<>();

            AuthCredential authCredentialOTP = new AuthCredential(passRecoverySmsTokenCetv.getText().trim(),null,false, CredentialType.OTP);
            AuthCredential authCredentialPassword = new AuthCredential(passwordString,null,false, SessionInformation.getSingleton().getAuthCredentialType());
            authCredentials.add(authCredentialPassword);
            authCredentials.add(authCredentialOTP);
            managerFragment.loginRecoverPassword(authCredentials);
        }
    }

    /**
     * Attaches the resend handler and colors a fixed phrase inside wholeText. The phrase must
     * occur in wholeText, because otherwise indexOf returns -1 and the span range is invalid. For
     * example, a phrase of length 6 starting at index 15 is colored from 15 to 21.
     */
    private void colorEmailOrSmsRetryText(TextView textView, String wholeText) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isEmailAuthMode){
                    managerFragment.sendEmailToken();
                }else {
                    managerFragment.sendSmsToken();
                }

            }
        });
        final String sendEmailOrSmsHtml = getString(R.string.registration_resend_sms_colored);
        int startIndex = wholeText.indexOf(sendEmailOrSmsHtml);
        int finalIndex = startIndex + sendEmailOrSmsHtml.length();
        SpannableString spannableString = new SpannableString(wholeText);
        // With SPAN_EXCLUSIVE_INCLUSIVE, text inserted at the span's end takes the color, but text
        // inserted at its start does not.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorTertiary)), startIndex, finalIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        textView.setText(spannableString);
    }

    @Override
    public void warningMessage(String warning) {
        showDialogTopErrorMessageNoTitle(warning, null);
    }

    /**
     * Both outcomes hide the loading view. The flow finishes only when the output reports isOk; a
     * success response that is not ok shows a generic error.
     */
    private ResponseManagerResult<PasswordRecoveryOutput> getPasswordRecoverManagerResult() {
        return new ResponseManagerResult<PasswordRecoveryOutput>() {

            @Override
            public void onInterfaceResultFailed(String message, ErrorObj error) {
                hideLoading();
                showDialogTopErrorMessage(message, error);
            }

            @Override
            public void onInterfaceResultSuccess(PasswordRecoveryOutput passwordRecoveryOutput) {
                hideLoading();
                if(passwordRecoveryOutput.isOk()) {
                    managerFragment.finishRecoverPasswordWithSuccess();
                } else {
                    final String genericErrorMessage = getResources().getString(R.string.error_generic_title);
                    showDialogTopErrorMessage(genericErrorMessage, null);
                }
            }
        };
    }

}
