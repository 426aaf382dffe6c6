/*
 * Runs the login screen as a state machine over LoginStateType. Each state shows or hides the
 * username and password fields, buttons and hints, and user clicks or presenter callbacks move it
 * to the next state. A typical path runs: username step, login-type and alias-credential lookups,
 * password step, requestDoLogin, onLoginSuccess, an optional SMS one-time code checked by
 * requestTwoFactorAuthentication, then profile selection and startPrivateActivity. Biometric
 * logins first fetch the default biometric credential type, then use either the fingerprint prompt
 * or a challenge, permission check and generic biometric dialog. The fields username, password,
 * isBiometricRequest, groupCredentialSelected and defaultLoginCredentialType are shared by many
 * callbacks, so the order in which they are set matters. Loading and alerts are delegated to the
 * host, and appear only when it is a LoginActivity.
 */
package ca.com.melvono.celero.pbc.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.obledor.com.uicomponents.editTextView.EbkEditText;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import alert.AlertButtonClickListener;
import alert.AlertButtonObject;
import alert.AlertDialogFragment;
import alert.DialogMessage;

import ca.com.melvono.celero.MobileApplicationClass;
import ca.com.melvono.celero.R;
import ca.com.melvono.celero.UriIdlingResource;
import ca.com.melvono.celero.components.CeleroEditText;
import ca.com.melvono.celero.configs.MainConfigs;
import ca.com.melvono.celero.newbase.NewBaseActivity;
import ca.com.melvono.celero.newbase.PrivateActivityWithNavigation;
import ca.com.melvono.celero.newbase.application.ApplicationPageManager;
import ca.com.melvono.celero.pbc.aliasrecovery.AliasRecoveryActivity;
import ca.com.melvono.celero.pbc.firstTimeLogin.FirstTimeLoginActivity;
import ca.com.melvono.celero.pbc.firstTimeLogin.delegate.FirstTimeLoginDelegatePasswordActivity;
import ca.com.melvono.celero.pbc.login.biometrics.LoginGenericBiometricDialogFragment;
import ca.com.melvono.celero.pbc.onBoarding.OnBoardingActivity;
import ca.com.melvono.celero.pbc.passwordRecovery.PasswordRecoveryActivity;
import ca.com.melvono.celero.pbc.preLogin.loginType.LoginTypePresenter;
import ca.com.melvono.celero.pbc.preLogin.loginType.LoginTypeView;
import ca.com.melvono.celero.utils.FormatterUtils;
import ca.com.melvono.celero.utils.MobileCredentialsUtils;
import ca.com.melvono.celero.utils.MobileSessionInformation;
import ca.com.melvono.celero.utils.MobileViewUtils;
import ca.com.melvono.celero.utils.UmbracoUtils;
import ca.com.melvono.celero.utils.enums.UmbracoEnum;

import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.presenters.biometric.fingerprint.FingerprintAuthenticationPresenter;
import com.obledor.android.core.features.presenters.contents.ContentPresenter;
import com.obledor.android.core.features.presenters.login.LoginPresenter;
import com.obledor.android.core.features.presenters.login.SelectProfilePresenter;
import com.obledor.android.core.features.views.biometric.fingerprint.FingerprintAuthenticationView;
import com.obledor.android.core.features.views.contents.ContentView;
import com.obledor.android.core.features.views.login.LoginView;
import com.obledor.android.core.features.views.login.SelectProfileView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.biometric.settings.CheckBiometricPermissionInput;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.input.login.TwoFactorAuthenticationInput;
import com.obledor.android.core.model.input.transactionWorkflow.SendOtpTokenInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.objects.login.UserProfile;
import com.obledor.android.core.model.network.response.contents.ResponseContent;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.output.generic.ChallengeOutput;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.utils.NetworkUtils;
import com.obledor.android.core.utils.biometrics.BiometricManager;
import com.obledor.android.core.utils.biometrics.FingerprintRecognizedListener;

import java.util.ArrayList;
import java.util.List;

import biometric.FailureReason;

import moxy.MvpAppCompatFragment;
import moxy.presenter.InjectPresenter;

import textutils.StringUtils2;

@SuppressLint("ValidFragment")
public class LoginFragment extends MvpAppCompatFragment implements LoginView, FingerprintAuthenticationView, ContentView, SelectProfileView, LoginTypeView {

    public static final String TAG = LoginFragment.class.getSimpleName();
    public static final String USER_ALIAS = "userAlias";
    public static final String OLD_ACCESS_CODE_TAG = "oldAccessCode";
    /**
     * The class hash code goes in the first argument of every presenter input this fragment
     * builds.
     */
    private static final Integer COMPONENT_TAG = LoginFragment.class.hashCode();
    /**
     * Strings read through this field come from the application singleton's context, not from the
     * attached activity.
     */
    private final Context context = MobileApplicationClass.getInstance().getContext();
    @InjectPresenter
    LoginPresenter loginPresenter;
    @InjectPresenter
    FingerprintAuthenticationPresenter fingerprintAuthenticationPresenter;
    @InjectPresenter
    ContentPresenter contentPresenter;
    @InjectPresenter
    SelectProfilePresenter selectProfilePresenter;
    @InjectPresenter
    LoginTypePresenter loginTypePresenter;

    /**
     * Every branch of onCreateView sets this before any click can happen. The switch statements on
     * it need a non-null value, because switching on a null enum throws.
     */
    private LoginStateType currentLoginStateType;

    /**
     * password and username hold the values for the next login request. The fingerprint path sets
     * password to null, and username falls back to the stored login value when its field is
     * hidden.
     */
    private String password = "";
    private String username = "";

    /**
     * Decides whether the password field takes digits or text. getGroupCredentialForPasswordPin
     * may switch it between PIN and PASSWORD, and smsTokenLayout sets it to OTP.
     */
    private int selectedAccessCodeTypeId = MainConfigs.AUTH_CREDENTIAL_TYPE.getTypeId();
    /**
     * Set to true only by allowed-login statuses 3 and 4 and passed to the onboarding and
     * first-time-login screens. Nothing in this class sets it back to false.
     */
    private boolean isSmallBusiness;

    private TextView securityConditionsTv;
    private Button biometricLoginButton;
    private Button recoverAccessButton;
    private Button recoverAccessAliasButton;
    private Button loginButton;
    private Button resendSmsButton;
    private TextView resendSmsHintTv;
    private TextView preLoginHintTv;
    private CeleroEditText usernameCetv;
    private CeleroEditText passwordCetv;

    /**
     * The credential group for the chosen access code type. needToGoToSendSMSToken scans its list,
     * so it must be chosen before a layout picks its button text.
     */
    private GroupCredential groupCredentialSelected;
    private LoginPresenterInput loginPresenterInput;
    private LoginGenericBiometricDialogFragment loginGenericBiometricDialogFragment;
    /**
     * Stays null until onGetDefaultBiometricLoginCredentialSuccess runs. While it is null,
     * updateUIByLoginStateType asks for it instead of updating the biometric button.
     */
    private CredentialType defaultLoginCredentialType = null;
    /**
     * True for fingerprint and generic biometric logins. It picks the credential type in
     * requestDoLogin, turns off the SMS step in needToGoToSendSMSToken, and changes how
     * onLoginFailed and onChallengeFailed react.
     */
    private boolean isBiometricRequest = false;
    /**
     * Set once a biometric login fails while the generic dialog exists, so that the next generic
     * dialog opens in the RETRY state.
     */
    private boolean showRetryScreen = false;
    /**
     * The challenge result from onChallengeSuccess, later handed to the generic biometric dialog.
     */
    private String token = "";

    /**
     * Copied from a successful login result. When true, the login continues to activation instead
     * of profile selection.
     */
    private Boolean needsActivation = false;
    /**
     * onPause keeps the host's goto action while this is true. It starts true and is set true
     * again when the multi-profile selector opens.
     */
    private boolean isInSelectProfile = true;

    /**
     * One-shot flag: the next alias-credentials success goes straight to USER_LOGIN and clears it.
     */
    private boolean isRedirectInputUser = false;


    public LoginFragment() {
    }

    @SuppressLint("ValidFragment")
    public LoginFragment(boolean isRedirectInputUser) {
        this.isRedirectInputUser = isRedirectInputUser;
    }

    public static LoginFragment newInstance(boolean isRedirectInputUser) {
        return new LoginFragment(isRedirectInputUser);
    }

    /**
     * An empty alias only shows an error. Otherwise the presenter is asked and loading is shown,
     * and both alias callbacks hide it again.
     */
    private void callGetAliasAvailableCredentials(String aliasToValidate) {
        if (TextUtils.isEmpty(aliasToValidate)) {
            showTopErrorMessage(getResources().getString(R.string.error_empty_field_username), false);
        } else {
            AliasAvailableCredentialsInput input = new AliasAvailableCredentialsInput(COMPONENT_TAG, null, aliasToValidate, null);
            loginPresenter.getAliasAvailableCredentials(input);
            showLoading();
        }
    }

    /**
     * Same empty check as callGetAliasAvailableCredentials, but no loading is shown. The answer
     * comes back through the view callbacks, not as a return value.
     */
    private void callGetLoginType(String aliasToValidate) {
        if (TextUtils.isEmpty(aliasToValidate)) {
            showTopErrorMessage(getResources().getString(R.string.error_empty_field_username), false);
        } else {
            loginTypePresenter.getLoginType(aliasToValidate);
        }
    }

    /**
     * The biometric button is hidden first and shown again only for USER_LOGIN while the
     * activity's failure count is under the configured limit. In that case the fingerprint prompt
     * opens right away. Every other state asks for the default biometric credential while it is
     * not known yet (its answer calls this method again).
     */
    private void checkAndSetBiometricLoginButtonStateAndText() {
        biometricLoginButton.setVisibility(View.GONE);
        if (currentLoginStateType == LoginStateType.USER_LOGIN) {
            // The cast requires a LoginActivity host. The failure count lives on that activity and
            // is raised by onFailure in showFingerprintLoginDialog.
            LoginActivity loginActivity = (LoginActivity) requireActivity();

            // With a limit of 3 and two failures recorded, 2 < 3, so the button appears and the
            // prompt opens. After a third failure 3 < 3 is false, and the button stays hidden.
            if (loginActivity.failedTriesCount < getResources().getInteger(R.integer.finger_printer_tries_nr_fail)) {
                biometricLoginButton.setText(context.getResources().getText(R.string.login_withFingerprint));
                biometricLoginButton.setVisibility(View.VISIBLE);

                showFingerprintLoginDialog();
            }
        } else if (defaultLoginCredentialType == null) {
            getDefaultBiometricLoginCredential();
        }
    }

    /**
     * Both views are null-checked here, unlike in enableFields.
     */
    private void clearFields() {
        //the username is kept while a stored login value exists
        if (TextUtils.isEmpty(CustomLogin.getValue())) {
            if (usernameCetv != null)
                usernameCetv.setText("");
        }
        if (passwordCetv != null)
            passwordCetv.setText("");
    }

    /**
     * Hides the soft keyboard for whichever view has focus, and does nothing when no view has
     * focus.
     */
    private void clearFocus() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The username field is enabled again only when there is no stored login value, the same rule
     * clearFields uses.
     */
    private void enableFields() {
        if (TextUtils.isEmpty(CustomLogin.getValue()))
            usernameCetv.setEnabled(true);
        passwordCetv.setEnabled(true);
    }

    /**
     * Password-only step that empties both fields. The button reads "continue" when an SMS code
     * will follow, which depends on groupCredentialSelected being chosen before this runs.
     */
    private void firstLoginPasswordLayout() {
        preLoginHintTv.setVisibility(View.VISIBLE);
        preLoginHintTv.setText(context.getResources().getText(R.string.login_enterPasswordValidation));

        usernameCetv.setVisibility(View.GONE);
        passwordCetv.setVisibility(View.VISIBLE);

        usernameCetv.setText("");
        passwordCetv.setText("");

        if (needToGoToSendSMSToken()) {
            loginButton.setText(context.getResources().getText(R.string.celero_continue));
        } else {
            loginButton.setText(context.getResources().getText(R.string.generic_enter));
        }
        recoverAccessButton.setVisibility(View.VISIBLE);
        recoverAccessAliasButton.setVisibility(View.GONE);
    }

    /**
     * Username-only step that offers alias recovery instead of access-data recovery. The hint text
     * keeps whatever was set before, and the argument does not change the layout.
     */
    private void firstLoginUsernameLayout(int containsUsername) {
        preLoginHintTv.setVisibility(View.VISIBLE);

        usernameCetv.setVisibility(View.VISIBLE);
        passwordCetv.setVisibility(View.GONE);

        usernameCetv.setText("");

        loginButton.setText(context.getResources().getText(R.string.celero_continue));
        recoverAccessButton.setVisibility(View.GONE);
        recoverAccessAliasButton.setVisibility(View.VISIBLE);
    }

    private void getDefaultBiometricLoginCredential() {
        loginPresenter.getDefaultBiometricLoginCredential(new BaseInput(COMPONENT_TAG, null));
    }

    /**
     * Tries the configured credential type first, then the other one of PASSWORD and PIN. For
     * example, with PASSWORD configured and no password group but a PIN group present, the result
     * is the PIN group and the PIN type id. If neither group exists, the group stays null and the
     * type id stays the configured one.
     */
    private void getGroupCredentialForPasswordPin() {
        groupCredentialSelected = null;

        groupCredentialSelected = loginPresenter.getCorrectGroupCredential(MainConfigs.AUTH_CREDENTIAL_TYPE.getTypeId());
        selectedAccessCodeTypeId = MainConfigs.AUTH_CREDENTIAL_TYPE.getTypeId();

        if (groupCredentialSelected == null) {
            // Any configured type other than PASSWORD, such as PIN, falls back to PASSWORD in the
            // else branch.
            if (MainConfigs.AUTH_CREDENTIAL_TYPE.getTypeId() == CredentialType.PASSWORD.getTypeId()) {
                groupCredentialSelected = loginPresenter.getCorrectGroupCredential(CredentialType.PIN.getTypeId());
                if (groupCredentialSelected == null) {
                    return;
                }
                selectedAccessCodeTypeId = CredentialType.PIN.getTypeId();
            } else {
                groupCredentialSelected = loginPresenter.getCorrectGroupCredential(CredentialType.PASSWORD.getTypeId());
                if (groupCredentialSelected == null) {
                    return;
                }
                selectedAccessCodeTypeId = CredentialType.PASSWORD.getTypeId();
            }

        }
    }

    /**
     * Builds "<login-as text> <first name>", taking the first name from the stored username.
     */
    private String getOtherUserLogin() {
        return String.format("%s %s", context.getResources().getString(R.string.login_as_user), getUserFirstName());
    }

    /**
     * Asks for the login security content. onGetContentSuccess then wires the security conditions
     * link from the answer.
     */
    private void getSecurityInfo() {
        contentPresenter.getContent(UmbracoUtils.createContentInput(COMPONENT_TAG, UmbracoEnum.LOGIN,
                UmbracoEnum.LOGIN_SECURITY_INFO));
    }

    private String getUserFirstName() {
        return FormatterUtils.getFirstName(CustomLogin.getUsername());
    }

    /**
     * Both fields share one login button, so the field edited last decides whether it is enabled.
     */
    private TextWatcher getWatcher(final Button buttonToDisable) {

        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean containsLetterOrNumber = false;
                for (int i = 0; i < s.length(); i++) {
                    if (Character.isLetterOrDigit(s.charAt(i))) {
                        containsLetterOrNumber = true;
                        break;
                    }
                }
                // Enabled only for text that has at least one letter or digit. "   " and "--" keep
                // the button disabled, while "a-" enables it.
                buttonToDisable.setEnabled(!s.toString().isEmpty() && containsLetterOrNumber);
            }
        };
    }

    /**
     * Returns true when the typed username differs from the stored contract number, or when no
     * contract number is stored. For example, stored "123" with typed "456" gives true. Stored
     * "123" with an empty field skips the first test and returns false.
     */
    private boolean isNewLogin() {
        if (usernameCetv != null && StringUtils2.isNotEmpty(usernameCetv.getText()) &&
                StringUtils2.isNotEmpty(CustomLogin.getContractNumber()) &&
                !usernameCetv.getText().equals(CustomLogin.getContractNumber())) {
            return true;
        }
        return StringUtils2.isEmpty(CustomLogin.getContractNumber());
    }

    /**
     * Returns true only for a non-biometric request whose selected group holds an OTP credential
     * marked primary (byte 1). A null group always gives false.
     */
    private boolean needToGoToSendSMSToken() {
        if ((groupCredentialSelected != null && !isBiometricRequest)) {
            for (CredentialDescription credentialDescription : groupCredentialSelected.getListCredentials()) {
                if (credentialDescription.getAccessCodeTypeId().equals(CredentialType.OTP.getTypeId()) &&
                        credentialDescription.getIsPrimary() == (byte) 1) {
                    return true;
                }
            }
        }
        return false;
    }

    private View.OnClickListener onBiometricLoginButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before the prompt opens so that requestDoLogin later uses the
                // default biometric credential type.
                clearFocus();
                isBiometricRequest = true;
                showFingerprintLoginDialog();
            }
        };
    }

    private View.OnClickListener onLoginButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The idling counter is raised and lowered around the click's synchronous work.
                UriIdlingResource.getUriIdlingResource().increment(getClass());
                clearFocus();
                if (NetworkUtils.isConnected(LoginFragment.this.getActivity())) {
                    // Cleared so that typed credentials use the session's credential type, not the
                    // biometric one.
                    isBiometricRequest = false;
                    validateFieldsAndGoToNextStep();
                } else if (LoginFragment.this.getActivity() instanceof LoginActivity) {
                    ((LoginActivity) LoginFragment.this.getActivity()).showDialogTopAlertMessage(LoginFragment.this.getResources().getString(
                            R.string.error_no_network), true);
                }
                UriIdlingResource.getUriIdlingResource().decrement(getClass());
            }
        };
    }

    private View.OnClickListener onLoginOtherUserButtonClickListener() {
        return v -> {
            clearFocus();
            switch (currentLoginStateType) {
                case USER_LOGIN:
                    // From the stored user's screen, this switches to entering another user's
                    // name.
                    updateUIByLoginStateType(LoginStateType.OTHER_USER_LOGIN_USERNAME);
                    break;
                case OTHER_USER_LOGIN_PASSWORD:
                case OTHER_USER_LOGIN_USERNAME:
                    username = CustomLogin.getValue();
                    // The state is set before the lookup because
                    // onGetAliasAvailableCredentialsSuccess switches on it and maps USER_LOGIN
                    // back to USER_LOGIN.
                    currentLoginStateType = LoginStateType.USER_LOGIN;
                    callGetAliasAvailableCredentials(username);
                    break;
                default:
                    break;
            }
        };
    }

    private View.OnClickListener onRecoverAccessAliasButtonClickListener() {
        return v -> requireActivity().startActivity(new Intent(requireActivity(), AliasRecoveryActivity.class));
    }

    private View.OnClickListener onRecoverAccessDataButtonClickListener() {
        return v -> {
            // The form is reset to the username step before the recovery screen opens.
            updateUIByLoginStateType(LoginStateType.FIRST_LOGIN_USERNAME);
            requireActivity().startActivity(new Intent(requireActivity(), PasswordRecoveryActivity.class));
        };
    }

    private View.OnClickListener onResendSmsClickListener() {
        return v -> sendSmsToken();
    }

    /**
     * Password step for another user, shown with neither recovery button.
     */
    private void otherUserLayout() {
        preLoginHintTv.setVisibility(View.VISIBLE);

        usernameCetv.setVisibility(View.GONE);
        passwordCetv.setVisibility(View.VISIBLE);
        passwordCetv.setText("");

        if (needToGoToSendSMSToken()) {
            loginButton.setText(context.getResources().getText(R.string.celero_continue));
        } else {
            loginButton.setText(context.getResources().getText(R.string.generic_enter));
        }
        recoverAccessButton.setVisibility(View.GONE);
        recoverAccessAliasButton.setVisibility(View.GONE);
    }

    private void requestDoLogin() {
        UriIdlingResource.getUriIdlingResource().increment(this.getClass());
        ArrayList<AuthCredential> authCredentials = new ArrayList<>();
        // A biometric request sends the default biometric type with password null (fingerprint) or
        // the dialog's code. Any other request sends the typed password with the session's
        // credential type.
        AuthCredential authCredential = isBiometricRequest ?
                new AuthCredential(password, null, false, defaultLoginCredentialType) :
                new AuthCredential(password, null, false, SessionInformation.getSingleton().getAuthCredentialType());
        authCredentials.add(authCredential);
        loginPresenterInput = new LoginPresenterInput(COMPONENT_TAG, null, username, authCredentials);
        // Logs only whether a push token is present, never its value.
        Log.d("Firebase", " Token : " + (TextUtils.isEmpty(ConfigData.getSyncPushToken()) ? "missing" : "present"));
        loginPresenter.doLogin(loginPresenterInput);
        showLoading();
    }

    /**
     * The code is read straight from the password field, not from the password member, and is sent
     * as an OTP credential.
     */
    private void requestTwoFactorAuthentication() {
        AuthCredential credential = new AuthCredential(passwordCetv.getText(), null, false,
                CredentialType.OTP.getTypeId());
        ArrayList<AuthCredential> credentialsList = new ArrayList<>();
        credentialsList.add(credential);
        TwoFactorAuthenticationInput input = new TwoFactorAuthenticationInput(COMPONENT_TAG, null, credentialsList);
        loginPresenter.doTwoFactorAuthentication(input);
        showLoading();
    }

    private void sendSmsToken() {
        showLoading();
        // Uses the map the presenter builds for two-factor SMS. This runs after onLoginSuccess and
        // from the resend button.
        SendOtpTokenInput sendOtpTokenInput = new SendOtpTokenInput(COMPONENT_TAG, null, 639,
                loginPresenter.getHashMapForSmsTokenForTwoFactorAuthentication(), null);
        loginPresenter.sendOtpToken(sendOtpTokenInput);
    }

    /**
     * Only ON_BOARDING and FIRST_LOGIN_USERNAME change the username label. A null state or any
     * other state leaves it as it is.
     */
    private void showDebitCardUserName() {
        if (currentLoginStateType != null)
            switch (currentLoginStateType) {
                case ON_BOARDING:
                case FIRST_LOGIN_USERNAME:
                    usernameCetv.setLabelText(getString(R.string.login_username_debit_card));
                    break;
                case USER_LOGIN:
                case FIRST_LOGIN_PASSWORD:
                case OTHER_USER_LOGIN_USERNAME:
                case OTHER_USER_LOGIN_PASSWORD:
                case SMS_TOKEN:
                default:
                    break;
            }
    }

    private void showFingerprintLoginDialog() {
        FingerprintRecognizedListener fingerprintRecognizedListener = new FingerprintRecognizedListener() {
            @Override
            public void onCancel(@NonNull FailureReason dialog, boolean fingerprintRecognized, @Nullable CharSequence cause, int fingerPrinterCode, int errorCode) {
                // Error code 7 is reported as the FINGERPRINT_INACTIVATED alert, which also asks
                // again for the default credential. Other cancels are only logged.
                if (errorCode == 7) {
                    showTopAlertErrorByErrorStatus(LoginErrorStatus.FINGERPRINT_INACTIVATED);
                }
                Log.e(TAG, "Fingerprint dialog canceled");
            }

            @Override
            public void onFailure() {
                Log.e(TAG, "Fingerprint authentication failed");
                ((LoginActivity) getActivity()).failedTriesCount++;
                if (((LoginActivity) getActivity()).failedTriesCount >= getResources().getInteger(R.integer.finger_printer_tries_nr_fail)) {
                    showTopAlertErrorByErrorStatus(LoginErrorStatus.INCORRECT_DATA);
                    biometricLoginButton.setVisibility(View.GONE);
                    showTopErrorMessage(getString(R.string.login_fingerprint_maximum_tries), false);
                }
            }

            @Override
            public void onSuccess() {
                // A recognized fingerprint logs in the stored user, with no password and the
                // default biometric credential type.
                password = null;
                username = CustomLogin.getValue();
                isBiometricRequest = true;
                requestDoLogin();
            }
        };

        BiometricManager biometricManager = new BiometricManager.Builder().setTitle(getString(R.string.fingerprint_description)).build();
        biometricManager.authenticate(this, fingerprintRecognizedListener);
    }

    private void showGenericBiometricLoginDialog(CredentialType credentialType) {
        LoginGenericBiometricDialogFragment.AuthenticationState authenticationState;

        // RETRY is used after an earlier biometric login failed while this dialog existed;
        // otherwise INITIAL.
        authenticationState = showRetryScreen ? LoginGenericBiometricDialogFragment.AuthenticationState.RETRY :
                LoginGenericBiometricDialogFragment.AuthenticationState.INITIAL;

        // Any earlier dialog is dismissed first, so only one is ever shown.
        if (loginGenericBiometricDialogFragment != null) {
            loginGenericBiometricDialogFragment.dismiss();
        }
        loginGenericBiometricDialogFragment = LoginGenericBiometricDialogFragment.newInstance(credentialType, token, authenticationState);
        loginGenericBiometricDialogFragment.setBiometricAuthenticationInterface(new LoginGenericBiometricDialogFragment.BiometricAuthenticationInterface() {
            @Override
            public void onCancel() {
                loginGenericBiometricDialogFragment.dismiss();
            }

            @Override
            public void onRecordingEnded(String voiceBiometricsOtp) {
                // The code from the dialog becomes the password of a biometric login for the
                // stored user.
                password = voiceBiometricsOtp;
                username = CustomLogin.getValue();
                isBiometricRequest = true;
                requestDoLogin();
            }
        });
        loginGenericBiometricDialogFragment.show(getChildFragmentManager(), TAG);
    }

    /**
     * Maps each status to a message and the colour flag passed to the host.
     * FINGERPRINT_INACTIVATED also asks again for the default biometric credential. Nothing is
     * shown unless the host is a LoginActivity.
     */
    private void showTopAlertErrorByErrorStatus(LoginErrorStatus status) {
        String message = "";
        boolean isGreen = false;
        switch (status) {
            case FILL_USERNAME:
                isGreen = false;
                message = context.getResources().getString(R.string.login_errorFillUsername);
                break;

            case FILL_PASSWORD:
                isGreen = false;
                message = context.getResources().getString(R.string.login_errorFillPassword);
                break;

            case FILL_SMS:
                isGreen = false;
                message = context.getResources().getString(R.string.login_errorFillSms);
                break;

            case INCORRECT_DATA:
                isGreen = true;
                message = context.getResources().getString(R.string.login_errorIncorrectData);
                break;

            case FINGERPRINT_INACTIVATED:
                message = context.getResources().getString(R.string.login_fingerprint_maximum_tries);
                getDefaultBiometricLoginCredential();
                isGreen = true;
                break;
        }
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).showDialogTopAlertMessage(message, isGreen);
        }
    }

    private void showTopErrorMessage(String message, boolean isGreen) {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).showDialogTopAlertMessage(message, isGreen);
        }
    }

    private void smsTokenLayout() {
        // Switching to OTP makes updateUIForSelectedCredentialType, which runs at the end of
        // updateUIByLoginStateType, give the field a numeric input type.
        selectedAccessCodeTypeId = CredentialType.OTP.getTypeId();

        preLoginHintTv.setVisibility(View.VISIBLE);
        preLoginHintTv.setText(context.getResources().getText(R.string.login_smsLabel));

        usernameCetv.setVisibility(View.GONE);
        passwordCetv.setVisibility(View.VISIBLE);

        passwordCetv.setLabelText(context.getResources().getString(R.string.login_sms));
        passwordCetv.setText("");

        securityConditionsTv.setVisibility(View.GONE);
        biometricLoginButton.setVisibility(View.GONE);
        // Only this state shows the resend button and its hint; updateUIByLoginStateType hides
        // them for every other state.
        resendSmsButton.setVisibility(View.VISIBLE);
        resendSmsHintTv.setVisibility(View.VISIBLE);
        loginButton.setText(context.getResources().getText(R.string.generic_enter));

        securityConditionsTv.setVisibility(View.GONE);
        recoverAccessButton.setVisibility(View.GONE);
        recoverAccessAliasButton.setVisibility(View.GONE);
    }

    private void startPrivateActivity() {
        //commit the autofill session so the entered credentials can be saved
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AutofillManager autofillManager = getActivity().getSystemService(AutofillManager.class);
            autofillManager.commit();
        }

        // The logged-in flag is set before the private screen starts.
        MobileApplicationClass.getInstance().setIsLoggedIn(true);
        Intent intent = new Intent(getActivity(), PrivateActivityWithNavigation.class);

        // A pending e-transfer deep link is handed on once and then cleared on the activity, so it
        // is not delivered twice.
        if (((LoginActivity) requireActivity()).getETransfer() != null) {
            intent.putExtra("ETRANSFER_DL", ((LoginActivity) getActivity()).getETransfer());
            ((LoginActivity) getActivity()).setETransferDL(null);
        }
        startActivity(intent);

        // The login activity is finished after the private screen starts.
        getActivity().finish();
        enableFields();
    }

    /**
     * A login that needs activation goes to the password delegate screen. A single profile is
     * selected automatically, with the answer arriving in onSelectProfileSuccess. Several profiles
     * make the host show the contract selector.
     */
    private void startPrivateActivityOrMultiUserContractSelectorScreen() {
        if (needsActivation) {
            startRegistrationSingleStep();
        } else if (SessionInformation.getSingleton().isSingleProfile()) {
            SelectProfileInput selectProfileInput = new SelectProfileInput(COMPONENT_TAG, null,
                    (UserProfile) SessionInformation.getSingleton().getUserProfiles().get(0));
            selectProfilePresenter.doSelectProfile(selectProfileInput);
            showLoading();
        } else {
            hideLoading();
            if (getActivity() instanceof LoginActivity) {
                isInSelectProfile = true;
                ((LoginActivity) getActivity()).setCurrentLoginScreenType(LoginActivity.LoginScreenType.MULTI_USER_CONTRACT);
                ((LoginActivity) getActivity()).updateUIByScreenType();
            }
        }
    }

    private void startRegistrationSingleStep() {
        Bundle bundle = new Bundle();
        // The password just used is passed on as the old access code, together with the alias.
        bundle.putString(OLD_ACCESS_CODE_TAG, password);
        bundle.putString(USER_ALIAS, username);
        Intent intent = new Intent(requireActivity(), FirstTimeLoginDelegatePasswordActivity.class);
        intent.putExtras(bundle);
        requireActivity().startActivity(intent);
        requireActivity().finish();
        clearFields();
        enableFields();
    }

    /**
     * Resets the widgets shared by every state, lays out the chosen state, and then sets the
     * password input type. The biometric button is refreshed only once the default credential type
     * is known; otherwise that type is requested first.
     */
    private void updateUIByLoginStateType(LoginStateType loginStateType) {
        UriIdlingResource.getUriIdlingResource().increment(LoginFragment.this.getClass());
        currentLoginStateType = loginStateType;


        if (defaultLoginCredentialType == null) {
            getDefaultBiometricLoginCredential();
        } else {
            checkAndSetBiometricLoginButtonStateAndText();
        }

        loginButton.setVisibility(View.VISIBLE);

        securityConditionsTv.setVisibility(View.VISIBLE);
        resendSmsButton.setVisibility(View.GONE);
        resendSmsHintTv.setVisibility(View.GONE);

        usernameCetv.setLabelText(getString(R.string.login_username_debit_card));

        Bundle bundle = new Bundle();
        switch (loginStateType) {
            case FIRST_LOGIN_USERNAME:
                firstLoginUsernameLayout(View.GONE);
                UriIdlingResource.getUriIdlingResource().decrement(LoginFragment.this.getClass());
                break;
            case OTHER_USER_LOGIN_USERNAME:
                firstLoginUsernameLayout(View.VISIBLE);
                UriIdlingResource.getUriIdlingResource().decrement(LoginFragment.this.getClass());
                break;
            case FIRST_LOGIN_PASSWORD:
                UriIdlingResource.getUriIdlingResource().decrement(LoginFragment.this.getClass());
                firstLoginPasswordLayout();
                break;
            case USER_LOGIN:
                UriIdlingResource.getUriIdlingResource().decrement(LoginFragment.this.getClass());
                // A new login or an other-user session gets the password layout with a hint,
                // instead of the plain returning-user layout.
                if (isNewLogin() || SessionInformation.getSingleton().isOtherUserLogin()) {
                    firstLoginPasswordLayout();
                } else {
                    userLoginLayout();
                }
                break;
            case OTHER_USER_LOGIN_PASSWORD:
                otherUserLayout();
                UriIdlingResource.getUriIdlingResource().decrement(LoginFragment.this.getClass());
                break;
            case SMS_TOKEN:
                smsTokenLayout();
                break;
            case ON_BOARDING:
                // ON_BOARDING and FIRST_TIME_LOGIN leave this screen for a result.
                // onActivityResult handles a RESULT_HIDE_LOADING answer.
                bundle.putString("username", username);
                bundle.putBoolean("isSmallBusiness", isSmallBusiness);
                ApplicationPageManager.navigateToActivityForResult(getActivity(), OnBoardingActivity.class, bundle, null, LoginActivity.LOGIN_ACTIVITY_REQUEST_CODE);
                UriIdlingResource.getUriIdlingResource().decrement(LoginFragment.this.getClass());
                break;
            case FIRST_TIME_LOGIN:
                bundle.putString("username", username);
                bundle.putBoolean("isSmallBusiness", isSmallBusiness);
                ApplicationPageManager.navigateToActivityForResult(getActivity(), FirstTimeLoginActivity.class, bundle, null, LoginActivity.LOGIN_ACTIVITY_REQUEST_CODE);
                UriIdlingResource.getUriIdlingResource().decrement(LoginFragment.this.getClass());
                break;
        }
        updateUIForSelectedCredentialType();
    }

    /**
     * PIN and OTP get a numeric password field, and every other type gets text.
     */
    private void updateUIForSelectedCredentialType() {
        if (selectedAccessCodeTypeId == CredentialType.PIN.getTypeId()
                || selectedAccessCodeTypeId == CredentialType.OTP.getTypeId()) {
            passwordCetv.setInputType(EbkEditText.InputType.passwordNumber);
        } else {
            passwordCetv.setInputType(EbkEditText.InputType.passwordString);
        }
        passwordCetv.refreshUI();
    }

    private void userLoginLayout() {
        preLoginHintTv.setVisibility(View.GONE);

        usernameCetv.setVisibility(View.GONE);
        passwordCetv.setVisibility(View.VISIBLE);

        passwordCetv.setText("");

        if (needToGoToSendSMSToken()) {
            loginButton.setText(context.getResources().getText(R.string.celero_continue));
        } else {
            loginButton.setText(context.getResources().getText(R.string.generic_enter));
        }
        recoverAccessButton.setVisibility(View.VISIBLE);
        recoverAccessAliasButton.setVisibility(View.GONE);
    }

    private void validateFieldsAndGoToNextStep() {
        // A hidden, empty username field keeps the current username. In USER_LOGIN, for example,
        // username stays the stored login value.
        if (!TextUtils.isEmpty(usernameCetv.getText()))
            username = usernameCetv.getText();
        // The same field carries the password and the SMS code, depending on the state.
        password = passwordCetv.getText();
        LoginErrorStatus errorStatus = null;
        // ON_BOARDING and FIRST_TIME_LOGIN do nothing here, because those states leave the screen.
        switch (currentLoginStateType) {
            case USER_LOGIN:
            case OTHER_USER_LOGIN_PASSWORD:
            case FIRST_LOGIN_PASSWORD:
                if (password.isEmpty()) {
                    errorStatus = LoginErrorStatus.FILL_PASSWORD;
                } else {
                    requestDoLogin();
                }
                break;
            case OTHER_USER_LOGIN_USERNAME:
            case FIRST_LOGIN_USERNAME:
                if (username.isEmpty()) {
                    errorStatus = LoginErrorStatus.FILL_USERNAME;
                } else {
                    callGetLoginType(username);
                }
                break;
            case SMS_TOKEN:
                if (password.isEmpty()) {
                    errorStatus = LoginErrorStatus.FILL_SMS;
                } else {
                    requestTwoFactorAuthentication();
                }
                break;
        }

        if (errorStatus != null) {
            showTopAlertErrorByErrorStatus(errorStatus);
        }
    }

    /**
     * Runs from onResume. Only the username field is refreshed after its background change.
     */
    public void changeUsernameAndPasswordBackground() {
        usernameCetv.setBackground(getResources().getDrawable(R.drawable.shape_edittext_login));
        usernameCetv.refreshUI();
        passwordCetv.setBackground(getResources().getDrawable(R.drawable.shape_edittext_login));
    }

    @Override
    public void hasFingerprintRegistered(boolean hasFingerprintRegistered) {
        //Not used
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).onHideLoading();
        }
    }

    @Override
    public void isFingerprintSensorAvailable(boolean isAvailable) {
        //Not used
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Coming back from onboarding or first-time login with the hide-loading result sets the
        // state to other-user username without laying out the screen again.
        if (requestCode == LoginActivity.LOGIN_ACTIVITY_REQUEST_CODE && resultCode == LoginActivity.RESULT_HIDE_LOADING) {
            currentLoginStateType = LoginStateType.OTHER_USER_LOGIN_USERNAME;
            hideLoading();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAllowedLoginFailed(String message, ErrorObj error) {
        showTopErrorMessage(message, false);
    }

    @Override
    public void onAllowedLoginSuccess(int allowedLoginStatus) {
        final LoginStateType correctLoginState;
        // Status 0 starts the alias lookup and lays out USER_LOGIN at once. Statuses 1 and 3 lead
        // to first-time login, 2 and 4 to onboarding, and 3 and 4 also mark a small business. Any
        // other value changes nothing.
        switch (allowedLoginStatus) {
            case 0:
                callGetAliasAvailableCredentials(username);
                correctLoginState = LoginStateType.USER_LOGIN;
                break;
            case 1:
                correctLoginState = LoginStateType.FIRST_TIME_LOGIN;
                break;
            case 2:
                correctLoginState = LoginStateType.ON_BOARDING;
                break;
            case 3:
                isSmallBusiness = true;
                correctLoginState = LoginStateType.FIRST_TIME_LOGIN;
                break;
            case 4:
                isSmallBusiness = true;
                correctLoginState = LoginStateType.ON_BOARDING;
                break;
            default:
                return;
        }
        updateUIByLoginStateType(correctLoginState);
    }

    @Override
    public void onBiometricValidationFailed(String message, ErrorObj error) {
        // Asks for the default credential again and shows the deactivated alert, which asks for it
        // once more.
        hideLoading();
        getDefaultBiometricLoginCredential();
        showTopAlertErrorByErrorStatus(LoginErrorStatus.FINGERPRINT_INACTIVATED);
    }

    public void onChallengeFailed(String message, ErrorObj error) {
        hideLoading();
        // The generic dialog is closed only for a biometric request.
        if (isBiometricRequest & loginGenericBiometricDialogFragment != null) {
            loginGenericBiometricDialogFragment.dismiss();
        }
        showTopAlertErrorByErrorStatus(LoginErrorStatus.INCORRECT_DATA);
    }

    public void onChallengeSuccess(ChallengeOutput message) {
        hideLoading();
        // The challenge result is kept for the generic dialog. The permission check that follows
        // opens that dialog in onMandatoryPermissionsSuccess.
        token = message.getResult();
        loginPresenter.checkBiometricPermission(new CheckBiometricPermissionInput(COMPONENT_TAG,
                null, defaultLoginCredentialType));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout mainLayout = (LinearLayout) inflater.inflate(R.layout.fragment_login2, container, false);

        preLoginHintTv = mainLayout.findViewById(R.id.pre_login_hint_tv);
        usernameCetv = mainLayout.findViewById(R.id.username_cetv);
        passwordCetv = mainLayout.findViewById(R.id.password_cetv);
        loginButton = mainLayout.findViewById(R.id.login_button);
        biometricLoginButton = mainLayout.findViewById(R.id.login_biometric_button);
        recoverAccessButton = mainLayout.findViewById(R.id.recover_access_data_bt);
        recoverAccessAliasButton = mainLayout.findViewById(R.id.recover_access_alias_bt);
        resendSmsButton = mainLayout.findViewById(R.id.resend_sms_button);
        resendSmsHintTv = mainLayout.findViewById(R.id.resend_sms_hint_tv);
        securityConditionsTv = mainLayout.findViewById(R.id.security_conditions_tv);

        loginButton.setOnClickListener(onLoginButtonClickListener());
        biometricLoginButton.setOnClickListener(onBiometricLoginButtonClickListener());
        recoverAccessButton.setOnClickListener(onRecoverAccessDataButtonClickListener());
        recoverAccessAliasButton.setOnClickListener(onRecoverAccessAliasButtonClickListener());
        resendSmsButton.setOnClickListener(onResendSmsClickListener());

        // Only the configured type is known at this point, so only PIN gives a numeric field here.
        if (selectedAccessCodeTypeId == CredentialType.PIN.getTypeId()) {
            passwordCetv.setInputType(EbkEditText.InputType.passwordNumber);
        } else {
            passwordCetv.setInputType(EbkEditText.InputType.passwordString);
        }

        // The login button starts disabled until a watcher sees usable text.
        loginButton.setEnabled(false);
        passwordCetv.addTextChangedListener(getWatcher(loginButton));
        usernameCetv.addTextChangedListener(getWatcher(loginButton));
        // The username is limited to 34 characters.
        MobileViewUtils.defineMaxInputLength(usernameCetv, 34);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            usernameCetv.setAutofillHints(View.AUTOFILL_HINT_USERNAME);
            usernameCetv.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
            passwordCetv.setAutofillHints(View.AUTOFILL_HINT_PASSWORD);
            passwordCetv.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
        }
        //other-user login starts at the username step
        if (SessionInformation.getSingleton().isOtherUserLogin()) {
            updateUIByLoginStateType(LoginStateType.OTHER_USER_LOGIN_USERNAME);
        } else if (!TextUtils.isEmpty(CustomLogin.getValue())) {
            // The state is set here without a layout. onGetAliasAvailableCredentialsSuccess maps
            // USER_LOGIN to itself and draws the screen.
            username = CustomLogin.getValue();
            callGetAliasAvailableCredentials(username);
            currentLoginStateType = LoginStateType.USER_LOGIN;
        } else
            updateUIByLoginStateType(LoginStateType.FIRST_LOGIN_USERNAME);

        // The state is set in every branch above, so this switch always runs.
        showDebitCardUserName();
        getSecurityInfo();

        return mainLayout;
    }

    @Override
    public void onFingerprintAuthenticationFailed(CharSequence message) {
        Log.e(TAG, String.valueOf(message));
        hideLoading();
        showTopAlertErrorByErrorStatus(LoginErrorStatus.INCORRECT_DATA);
    }

    @Override
    public void onFingerprintAuthenticationSuccess() {
        // The fingerprint input stored here is not sent. requestDoLogin replaces it with a new
        // input on the next login.
        AuthCredential authCredential = new AuthCredential(null, null, false, CredentialType.FINGERPRINT);
        ArrayList<AuthCredential> authCredentials = new ArrayList<>();
        authCredentials.add(authCredential);
        loginPresenterInput = new LoginPresenterInput(COMPONENT_TAG, null, null, authCredentials);
        username = CustomLogin.getValue();
        callGetAliasAvailableCredentials(username);
        callGetLoginType(username);
    }

    @Override
    public void onGetAliasAvailableCredentialsFailed(String message, ErrorObj error) {
        hideLoading();
        // The credential group is still chosen, so a later layout can decide about the SMS step.
        getGroupCredentialForPasswordPin();
        showTopErrorMessage(message, true);
    }

    @Override
    public void onGetAliasAvailableCredentialsSuccess(AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput) {
        hideLoading();
        // The group is chosen before any layout runs, because the layouts read it for their button
        // text.
        getGroupCredentialForPasswordPin();

        if (isRedirectInputUser) {
            isRedirectInputUser = false;
            updateUIByLoginStateType(LoginStateType.USER_LOGIN);
        } else {
            final LoginStateType correctLoginState;
            // USER_LOGIN stays as it is, OTHER_USER_LOGIN_USERNAME moves to its password step, and
            // FIRST_LOGIN_USERNAME moves to the password step after a login-type check. Any other
            // state returns without a layout.
            switch (currentLoginStateType) {
                case USER_LOGIN:
                    correctLoginState = LoginStateType.USER_LOGIN;
                    break;
                case OTHER_USER_LOGIN_USERNAME:
                    correctLoginState = LoginStateType.OTHER_USER_LOGIN_PASSWORD;
                    break;
                case FIRST_LOGIN_USERNAME:
                    callGetLoginType(username);
                    correctLoginState = LoginStateType.FIRST_LOGIN_PASSWORD;
                    break;
                default:
                    return;
            }
            updateUIByLoginStateType(correctLoginState);
        }
    }

    @Override
    public void onGetContentFailed(String message, ErrorObj error) {
        //Not in use
    }

    @Override
    public void onGetContentSuccess(ResponseContent content) {
        // Only a non-null result with a title and text is used. Only the "SecurityInfo" title,
        // matched without regard to case, wires the link.
        if (content != null && content.getResult() != null &&
                content.getResult().getTitle() != null && content.getResult().getValueAsText() != null) {
            if (content.getResult().getTitle().equalsIgnoreCase("SecurityInfo")) {
                final String securityUrl = content.getResult().getLink();
                securityConditionsTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link opens only when it matches the web URL pattern; otherwise the
                        // tap does nothing.
                        if (Patterns.WEB_URL.matcher(securityUrl).matches()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(securityUrl));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onGetDefaultBiometricLoginCredentialFailed(String message, ErrorObj error) {
        hideLoading();
        showTopErrorMessage(message, false);
    }

    @Override
    public void onGetDefaultBiometricLoginCredentialSuccess(CredentialType response) {
        // Stores the type and calls checkAndSetBiometricLoginButtonStateAndText again, which now
        // skips the request because the type is known.
        defaultLoginCredentialType = response;
        checkAndSetBiometricLoginButtonStateAndText();
    }

    @Override
    public void onLoginFailed(String message, ErrorObj error) {
        hideLoading();
        // A failed biometric login with the dialog present only sets up the retry screen. Error
        // code "14" shows the deactivated alert. Any other failure shows the server message, and
        // that path reads error, so error must not be null.
        if (isBiometricRequest & loginGenericBiometricDialogFragment != null) {
            showRetryScreen = true;
        } else if (error.getCode().equalsIgnoreCase("14")) {
            showTopAlertErrorByErrorStatus(LoginErrorStatus.FINGERPRINT_INACTIVATED);
        } else {
            showTopErrorMessage(message, false);
        }
    }

    @Override
    public void onLoginSuccess(ResponseLogin response) {
        if (response != null && response.getStatus() != null && response.getResult() != null) {
            ((NewBaseActivity) requireActivity()).getFirebaseAnalytics().setUserId(SessionInformation.getSingleton().getUsername());
            if (response.getStatus().equals("Ok")) {
                //If no menus, the user is not valid
                if (response.getResult().getMenus() != null && response.getResult().getMenus().size() != 0 &&
                        response.getResult().getUserProfiles() != null && response.getResult().getUserProfiles().size() != 0) {
                    // Stored before branching, because
                    // startPrivateActivityOrMultiUserContractSelectorScreen reads it here and
                    // again after a successful SMS step.
                    needsActivation = response.getResult().getNeedsActivation();
                    if (needToGoToSendSMSToken()) {
                        // The SMS layout is drawn before the code is sent, so the field is ready
                        // when the code arrives.
                        updateUIByLoginStateType(LoginStateType.SMS_TOKEN);
                        sendSmsToken();
                    } else {
                        startPrivateActivityOrMultiUserContractSelectorScreen();
                    }
                    return;
                }
                enableFields();
                showTopAlertErrorByErrorStatus(LoginErrorStatus.INCORRECT_DATA);
                return;
            } else {
                enableFields();
                if (response.getError() != null) {
                    // A readable server error is shown as it is. Every other failure ends with the
                    // generic incorrect-data alert.
                    if (response.getError().isVisibleToHuman() && response.getError().getMessage() != null) {
                        showTopErrorMessage(response.getError().getMessage(), true);
                        return;
                    }
                }
            }
        } else {
            enableFields();
        }

        showTopAlertErrorByErrorStatus(LoginErrorStatus.INCORRECT_DATA);
    }

    @Override
    public void onMandatoryPermissionsFailed(String message, ErrorObj error, List<String> permissions) {
        hideLoading();
        // For any default type other than PASSWORD, a dialog offers to run the permission check
        // again. "Go back" only closes the dialog. PASSWORD shows the message at the top.
        if (defaultLoginCredentialType != CredentialType.PASSWORD) {
            AlertButtonClickListener tryAgainListener = new AlertButtonClickListener() {
                @Override
                public void buttonClicked() {
                    loginPresenter.checkBiometricPermission(new CheckBiometricPermissionInput(COMPONENT_TAG,
                            null, defaultLoginCredentialType));
                }
            };
            AlertButtonClickListener goBackListener = new AlertButtonClickListener() {
                @Override
                public void buttonClicked() {
                }
            };

            AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(AlertDialogFragment.AlertType.OTHER.getValue());
            alertDialog.firstMessage = new DialogMessage(getResources().getString(R.string.general_alert));
            alertDialog.secondMessage = new DialogMessage(getResources().getString(R.string.general_errorStartingEnviroment));
            alertDialog.firstButtonData = new AlertButtonObject(getResources().getString(R.string.generic_try_again), tryAgainListener);
            alertDialog.secondButtonData = new AlertButtonObject(getResources().getString(R.string.generic_goBack), goBackListener);
            alertDialog.visibleFlag = false;
            alertDialog.show(getChildFragmentManager(), AlertDialogFragment.TAG);
        } else {
            showTopErrorMessage(message, false);
        }
    }

    @Override
    public void onMandatoryPermissionsSuccess(CredentialType credentialType) {
        hideLoading();
        // Opens the dialog for the stored default type, using the token saved in
        // onChallengeSuccess.
        showGenericBiometricLoginDialog(defaultLoginCredentialType);
    }


    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() instanceof LoginActivity) {
            // The host's goto action is cleared only when the profile selector is not the reason
            // for leaving.
            if (!isInSelectProfile) {
                ((LoginActivity) getActivity()).setGotoAction(null);
            }
        }
    }

    @Override
    public void onResume() {
        changeUsernameAndPasswordBackground();
        // Tells the autofill service about both field values and asks it to fill them, before the
        // super call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AutofillManager autofillManager = getActivity().getSystemService(AutofillManager.class);
            autofillManager.notifyValueChanged(usernameCetv);
            autofillManager.notifyValueChanged(passwordCetv);
            autofillManager.requestAutofill(usernameCetv);
            autofillManager.requestAutofill(passwordCetv);
        }
        super.onResume();
    }

    @Override
    public void onSelectProfileFailed(String message, ErrorObj error) {
        hideLoading();
        showTopErrorMessage(message, false);
    }

    @Override
    public void onSelectProfileSuccess(ResponseSelectProfile response) {
        hideLoading();
        // Small-business status and party id go into the mobile session before the private screen
        // starts.
        MobileSessionInformation.getSingleton().setSmallBusiness(response.getResult().getUserType().getCorporate());
        MobileSessionInformation.getSingleton().setPartyID(MobileCredentialsUtils.getPartyIdFromExtendedProperties(response.getResult().getExtendedProperties()));
        startPrivateActivity();
    }

    @Override
    public void onSendOtpTokenFailed(String message, ErrorObj error) {
        hideLoading();
        showTopErrorMessage(getResources().getString(R.string.sendSMS_errorLabel), false);
    }

    @Override
    public void onSendOtpTokenSuccess(ResponseSendOtpToken response) {
        // The screen is already in SMS_TOKEN, so only the loading indicator is removed.
        hideLoading();
    }

    @Override
    public void onTwoFactorAuthenticationFailed(String message, ErrorObj error) {
        hideLoading();
        showTopAlertErrorByErrorStatus(LoginErrorStatus.INCORRECT_DATA);
    }

    @Override
    public void onTwoFactorAuthenticationSuccess(ResponseGeneric response) {
        hideLoading();
        // A true result continues exactly as a login without an SMS step.
        if (response.getResult()) {
            startPrivateActivityOrMultiUserContractSelectorScreen();
        } else if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).showDialogTopAlertMessage(context.getResources().getString(R.string.error_generic_server_error_message), true);
        }
    }

    @Override
    public void showLoading() {
        if (getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).onShowLoading();
        }
    }

    public void userInvalidateMandatoryPermission(String message, ErrorObj error, List<String> permissions) {
        //not needed in login fragment
    }

    /**
     * The inputs showTopAlertErrorByErrorStatus maps to a message and a colour flag.
     */
    private enum LoginErrorStatus {
        FILL_USERNAME,
        FILL_PASSWORD,
        FILL_SMS,
        INCORRECT_DATA,
        FINGERPRINT_INACTIVATED
    }

    /**
     * Login screen states. ON_BOARDING and FIRST_TIME_LOGIN open other activities instead of a
     * layout.
     */
    private enum LoginStateType {
        FIRST_LOGIN_USERNAME,
        FIRST_LOGIN_PASSWORD,
        USER_LOGIN,
        OTHER_USER_LOGIN_USERNAME,
        OTHER_USER_LOGIN_PASSWORD,
        SMS_TOKEN,
        ON_BOARDING,
        FIRST_TIME_LOGIN
    }
}
