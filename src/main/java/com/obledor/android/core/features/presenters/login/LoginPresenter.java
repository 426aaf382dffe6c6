package com.obledor.android.core.features.presenters.login;

import android.Manifest;
import android.text.TextUtils;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.models.BaseModel;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.features.views.login.LoginView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.BaseInput;
import com.obledor.android.core.model.input.biometric.settings.CheckBiometricPermissionInput;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.login.ResetUserInfoInput;
import com.obledor.android.core.model.input.login.TwoFactorAuthenticationInput;
import com.obledor.android.core.model.input.transactionWorkflow.SendOtpTokenInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.CredentialDescription;
import com.obledor.android.core.model.network.objects.login.GroupCredential;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.login.ResponseListGroupCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.output.login.AliasAvailableCredentialsOutput;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import core.BiometricModel;
import core.LoginModel;
import core.TransactionWorkflowModel;

import app.network.api.AppResources;

import biometric.BiometricHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.InjectViewState;

import retrofit2.Response;

/**
 * Generic over the view type so that subclasses can bind a LoginView subtype. It implements the
 * login, alias, two-factor and OTP listener interfaces, so LoginModel and TransactionWorkflowModel
 * report results straight back to this instance.
 */
@InjectViewState
public class LoginPresenter<T extends LoginView> extends BasePresenter<T> implements LoginModel.LoginListener, LoginModel.AliasCredentialsListener, LoginModel.TwoFactorListener,
        TransactionWorkflowModel.SendOtpTokenListener {

    private static final String TAG = "LoginPresenter";
    /**
     * Most entry points recreate this model with the current componentTag. The resetUserInfo
     * overloads only create it when it is null, so they reuse whatever model an earlier request
     * built.
     */
    private LoginModel loginModel;
    /**
     * The permission callbacks read this field, not their input, so it holds the value set by the
     * most recent entry point. The silent modes fill it from ConfigData instead of from the
     * caller.
     */
    private String username;
    /**
     * Created lazily by getDefaultLoginBiometricCredential or deleteInvalidFingerprintKey,
     * whichever runs first, and then reused by both.
     */
    private BiometricModel biometricSettingsManagerModel;
    /**
     * Passed to BaseModel.existPendingTasks both when loading is shown and when it is hidden.
     * Every callback reads the value left by the latest request.
     */
    private Integer componentTag;
    /**
     * Credentials of the current login. The device-authentication and fingerprint steps overwrite
     * their passwords with encrypted values before the model sends them.
     */
    private List<AuthCredential> authCredentials;
    /**
     * Kept so that later steps, the watch alias continuation and the fingerprint encryption
     * callback, can call loginModel.login without a parameter. It is set by login() and by the
     * watch flow.
     */
    private LoginPresenterInput loginPresenterInput;
    /**
     * True only from the start of a watch silent login until the first alias callback. While set,
     * that callback either continues into login or reports its failure as a login failure, and it
     * clears the flag.
     */
    private boolean isSilentLoginForWatch = false;
    /**
     * Holds the last keystore preparation error. The anonymous permission listeners write it
     * through LoginPresenter.this, and the field also keeps the code-8 error built in
     * onLoginSuccess.
     */
    private ErrorObj errorObj;
    /**
     * Set when fingerprint key preparation fails. onEncryptSuccessResult checks it and skips the
     * login call when it is true.
     */
    private boolean hasFingerprintLoginError = false;
    /**
     * When true, login() leaves the model call to the asynchronous fingerprint encryption callback
     * instead of making it directly.
     */
    private boolean isFingerprintLogin = false;
    /**
     * Validation failures use these strings as both the code and the message of the ErrorObj, with
     * INVALID_DATA_ERROR_TYPE as its type and true as the last flag.
     */
    private static final String INVALID_DATA_ERROR_TYPE = "INVALID_DATA";
    private static final String ERROR_EMPTY_USERNAME = "errorEmptyUserName";
    private static final String ERROR_EMPTY_PASSWORD = "errorEmptyPassword";
    private static final String ERROR_EMPTY_CREDENTIAL_TYPE = "errorEmptyCredentialType";
    private static final String ERROR_ACCESS_CODE_TYPE_ID_NOT_AUTHORIZED = "errorAccessCodeTypeIDNotAuthorized";
    /**
     * The credential whose password onEncryptSuccessResult fills in. It is set when a fingerprint
     * credential is found and reset to null at the start of each login().
     */
    private AuthCredential fingerprintAuthCredential;


    /**
     * Fetches the credential groups that exist for an alias. A null input or an empty alias fails
     * at once with code 5, before any loading is shown. Otherwise the request goes out only after
     * the permission check passes, and the outcome arrives in
     * onGetAliasAvailableCredentialsSuccess or onGetAliasAvailableCredentialsFailed.
     */
    public void getAliasAvailableCredentials(AliasAvailableCredentialsInput aliasAvailableCredentialsInput) {
        if (aliasAvailableCredentialsInput == null || TextUtils.isEmpty(aliasAvailableCredentialsInput.getAliasValue())) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetAliasAvailableCredentialsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = aliasAvailableCredentialsInput.getComponentTag();
        this.username = aliasAvailableCredentialsInput.getAliasValue();
        // A new model per request ties it to this call's componentTag. The presenter is passed
        // three times, as the login, alias and two-factor listener.
        loginModel = new LoginModel(this, this, this, componentTag);
        // Loading is shown only when no task is pending for this tag, and the callbacks apply the
        // same test before hiding it.
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {

                // Tests the shared field rather than the input, so the username of the latest
                // entry point decides. An empty value returns without any view callback.
                if (TextUtils.isEmpty(username)) {
                    return;
                }
                loginModel.getAliasAvailableCredentials(aliasAvailableCredentialsInput);
            }

            @Override
            public void onMandatoryPermissionDenied(String msgFailure, List<String> failedMandatoryPermissions) {
                // A refused mandatory permission is reported with code 13 through
                // onMandatoryPermissionsFailed, together with the list of refused permissions. The
                // other permission listeners in this class use the same pattern.
                ErrorObj errorObj = new ErrorObj("13", null, msgFailure, null, false);
                getViewState().onMandatoryPermissionsFailed(msgFailure, errorObj, failedMandatoryPermissions);
            }
        };
        ValidatePermissions.Builder validatePermissionBuilder = getValidatePermissions().setListener(validatePermissionsListener);
        // Coarse and fine location are optional here, so refusing them does not block the request.
        // Only a refused mandatory permission reaches onMandatoryPermissionDenied.
        validatePermissionBuilder.setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();
    }

    /**
     * Logs in with the username stored in ConfigData rather than one entered by the user. A null
     * input becomes a code-5 login failure.
     */
    public void doLoginInSilentMode(LoginPresenterInput loginPresenterInput) {
        if (loginPresenterInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onLoginFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = loginPresenterInput.getComponentTag();
        loginInSilentMode(loginPresenterInput);
    }

    /**
     * Watch variant that also asks for the optional location permissions.
     */
    public void doLoginInSilentModeForWatch(LoginPresenterInput loginPresenterInput) {
        doLoginInSilentModeForWatch(loginPresenterInput, true);
    }

    /**
     * Same watch flow, but only mandatory permissions are checked, because no optional location
     * permissions are added.
     */
    public void doLoginInSilentModeForWatchWithoutLocationPermissions(LoginPresenterInput loginPresenterInput) {
        doLoginInSilentModeForWatch(loginPresenterInput, false);
    }

    /**
     * Interactive login. The checks on username and credentials run inside login() after the
     * permission check.
     */
    public void doLogin(LoginPresenterInput loginPresenterInput) {
        this.componentTag = loginPresenterInput.getComponentTag();
        login(loginPresenterInput);
    }

    /**
     * Two-stage silent login. It first fetches alias credentials for the configured username.
     * onGetAliasAvailableCredentialsSuccess then continues into
     * doLoginInSilentModeForWatchAfterSuccessAliasCredentials, which encrypts the passwords and
     * logs in. The flag set below is what links the two stages.
     */
    private void doLoginInSilentModeForWatch(LoginPresenterInput loginPresenterInput, boolean locationPermissions) {
        if (loginPresenterInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onLoginFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        isSilentLoginForWatch = true;

        // Replaces any username in the input with the configured one, so the alias lookup and the
        // later login use the same value.
        this.username = ConfigData.getConfigUsername();
        loginPresenterInput.setUsername(username);
        componentTag = loginPresenterInput.getComponentTag();
        authCredentials = loginPresenterInput.getAuthCredentials();
        // Stored because the login step runs later, from the alias callback, and takes no
        // parameter.
        this.loginPresenterInput = loginPresenterInput;

        loginModel = new LoginModel(this, this, this, componentTag);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {

                if (TextUtils.isEmpty(username)) {
                    return;
                }

                // Builds the alias request from the configured username and the input's alias
                // extended properties; the second constructor argument is passed as null.
                AliasAvailableCredentialsInput aliasAvailableCredentialsInput = new AliasAvailableCredentialsInput(componentTag, null, username,
                        loginPresenterInput.getAliasExtendedProperties());
                loginModel.getAliasAvailableCredentials(aliasAvailableCredentialsInput);
            }

            @Override
            public void onMandatoryPermissionDenied(String msgFailure, List<String> failedMandatoryPermissions) {
                ErrorObj errorObj = new ErrorObj("13", null, msgFailure, null, false);
                getViewState().onMandatoryPermissionsFailed(msgFailure, errorObj, failedMandatoryPermissions);
            }
        };
        ValidatePermissions.Builder validatePermissionBuilder = getValidatePermissions().setListener(validatePermissionsListener);
        // The only difference between the two public watch entry points is whether these optional
        // permissions are added before the check.
        if (locationPermissions) {
            validatePermissionBuilder.setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .checkPermissions();
        } else {
            validatePermissionBuilder.checkPermissions();
        }
    }

    /**
     * Sends the second-factor step through a new LoginModel. No permission check is made on this
     * path. The outcome arrives in onTwoFactorAuthenticationSuccess or
     * onTwoFactorAuthenticationFailed.
     */
    public void doTwoFactorAuthentication(TwoFactorAuthenticationInput twoFactorAuthenticationInput) {
        if (twoFactorAuthenticationInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onTwoFactorAuthenticationFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = twoFactorAuthenticationInput.getComponentTag();
        loginModel = new LoginModel(this, this, this, componentTag);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        loginModel.twoFactorAuthentication(twoFactorAuthenticationInput);
    }

    /**
     * Builds a TransactionWorkflowModel with only the OTP listener set (first argument null) and
     * without a tag. The componentTag from the input decides whether loading is shown and hidden
     * here.
     */
    public void sendOtpToken(SendOtpTokenInput sendOtpTokenInput) {
        if (sendOtpTokenInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onSendOtpTokenFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = sendOtpTokenInput.getComponentTag();
        TransactionWorkflowModel sendOtpTokenModel = new TransactionWorkflowModel(null, this);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }
        sendOtpTokenModel.sendOtpToken(sendOtpTokenInput);
    }

    /**
     * Works out which credential type the login screen should offer by default. The answer arrives
     * through onGetDefaultBiometricLoginCredentialSuccess.
     */
    public void getDefaultBiometricLoginCredential(BaseInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onGetDefaultBiometricLoginCredentialFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }
        componentTag = baseInput.getComponentTag();
        getDefaultLoginBiometricCredential();
    }

    /**
     * Returns a new empty map on every call; the presenter keeps no reference to it.
     */
    public HashMap<String, String> getHashMapForSmsTokenForTwoFactorAuthentication() {
        return new HashMap<>();
    }

    /**
     * Searches the alias result cached by onGetAliasAvailableCredentialsSuccess and returns the
     * first group holding a credential with this type id. It returns null when nothing is cached
     * or no group matches. Example: groups [[4,6],[6]] with id 6 return the first group.
     */
    public GroupCredential getCorrectGroupCredential(int accessCodeTypeId) {
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();

        if (aliasAvailableCredentialsOutput != null) {
            List<GroupCredential> groupCredentials = aliasAvailableCredentialsOutput.getGroupCredentials();

            for (GroupCredential groupCredential : groupCredentials) {
                List<CredentialDescription> credentialDescriptions = groupCredential.getListCredentials();
                for (CredentialDescription credentialDescription : credentialDescriptions) {
                    if (credentialDescription.getAccessCodeTypeId().equals(accessCodeTypeId)) {
                        return groupCredential;
                    }
                }
            }
        }

        return null;
    }

    /**
     * True when any cached group holds a credential with this type id. It runs the same search as
     * getCorrectGroupCredential but returns only whether a match exists.
     */
    public boolean hasCredential(int accessCodeTypeId) {
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        if (aliasAvailableCredentialsOutput != null) {
            List<GroupCredential> groupCredentials = aliasAvailableCredentialsOutput.getGroupCredentials();
            for (GroupCredential groupCredential : groupCredentials) {
                List<CredentialDescription> credentialDescriptions = groupCredential.getListCredentials();
                for (CredentialDescription credentialDescription : credentialDescriptions) {
                    if (credentialDescription.getAccessCodeTypeId().equals(accessCodeTypeId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * True only when the id sits in a group of exactly one credential. Example: groups [[4,6],[4]]
     * with id 4 match on the second group and give true. [[4,6]] alone gives false, because the
     * only group that holds 4 has two entries.
     */
    public boolean hasCredentialOnSingleGroup(int accessCodeTypeId) {
        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = SessionInformation.getSingleton().getAliasAvailableCredentialsOutput();
        if (aliasAvailableCredentialsOutput != null) {
            List<GroupCredential> groupCredentials = aliasAvailableCredentialsOutput.getGroupCredentials();

            for (GroupCredential groupCredential : groupCredentials) {
                List<CredentialDescription> credentialDescriptions = groupCredential.getListCredentials();
                for (CredentialDescription credentialDescription : credentialDescriptions) {
                    if (credentialDescription.getAccessCodeTypeId().equals(accessCodeTypeId)) {
                        if (groupCredential.getListCredentials().size() == 1) {
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Builds an AliasAvailableCredentialsOutput from the body's error, status and headers and the
     * result's extended properties and groups. It caches that output and always tells the view of
     * the success, even in the watch flow, before any continuation runs.
     */
    @Override
    public void onGetAliasAvailableCredentialsSuccess(Response<ResponseListGroupCredential> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        AliasAvailableCredentialsOutput aliasAvailableCredentialsOutput = new AliasAvailableCredentialsOutput(
                response.body().getError(),
                response.body().getStatus(),
                response.body().getResult().getExtendedProperties(),
                response.body().getHeaders(),
                response.body().getResult().getGroupCredentials()
        );

        // Must be cached before the watch continuation runs, because hasCredentialOnSingleGroup
        // reads this cached value.
        SessionInformation.getSingleton().setAliasAvailableCredentialsOutput(aliasAvailableCredentialsOutput);

        getViewState().onGetAliasAvailableCredentialsSuccess(aliasAvailableCredentialsOutput);

        // The flag is cleared before continuing, so a later alias lookup that is not part of a
        // watch login is not treated as part of this flow.
        if (isSilentLoginForWatch) {
            isSilentLoginForWatch = false;
            doLoginInSilentModeForWatchAfterSuccessAliasCredentials();
        }
    }

    /**
     * In the watch flow the view asked for a login, so an alias failure is sent to onLoginFailed
     * instead of the alias failure callback.
     */
    @Override
    public void onGetAliasAvailableCredentialsFailed(String msgFailure, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        if (isSilentLoginForWatch) {
            isSilentLoginForWatch = false;
            getViewState().onLoginFailed(msgFailure, errorObj);
        } else {
            getViewState().onGetAliasAvailableCredentialsFailed(msgFailure, errorObj);
        }
    }

    /**
     * Copies profile, user type and menu data into SessionInformation, then forwards the body to
     * the view. A missing body or result becomes a code-8 generic server error instead. Session
     * data is written only when the status equals "Ok". Any other status is still forwarded
     * through onLoginSuccess with the body as received.
     */
    @Override
    public void onLoginSuccess(Response<ResponseLogin> response) {
        if (response.body() == null || response.body().getResult() == null) {
            errorObj = new ErrorObj("8", null, CoreApplicationClass.getInstance().getContext().getResources().getString(R.string.error_generic_server_error_message), null, false);
            getViewState().onLoginFailed(errorObj.getMessage(), errorObj);
            return;
        }

        if (response.body().getStatus() != null &&
                response.body().getResult() != null &&
                response.body().getStatus().equals("Ok")) {

            // The profile count sets singleProfile. More than one sets it false, exactly one sets
            // it true, and an empty list leaves the previous value in place.
            if (response.body().getResult().getUserProfiles() != null) {
                SessionInformation.getSingleton().setUserProfiles(new ArrayList<>(response.body().getResult().getUserProfiles()));
                if (response.body().getResult().getUserProfiles().size() > 1) {
                    SessionInformation.getSingleton().setSingleProfile(false);
                } else if (response.body().getResult().getUserProfiles().size() == 1) {
                    SessionInformation.getSingleton().setSingleProfile(true);
                }
            }

            if (response.body().getResult().getUserType() != null) {
                // Each user-type value is copied only when present, so a null field keeps the
                // value from a previous login.
                if (response.body().getResult().getUserType().getCorporate() != null)
                    SessionInformation.getSingleton().setIsCorporate(response.body().getResult().getUserType().getCorporate());

                if (response.body().getResult().getUserType().getAliasType() != null)
                    SessionInformation.getSingleton().setAliasType(response.body().getResult().getUserType().getAliasType());
            }

            // Menus are replaced only when the response contains at least one. The flat list is
            // set to null so that no list derived from the earlier menus remains.
            if (response.body().getResult().getMenus() != null && response.body().getResult().getMenus().size() != 0) {
                SessionInformation.getSingleton().setMenus(new ArrayList<>(response.body().getResult().getMenus()));
                SessionInformation.getSingleton().setMenusFlatList(null);
            }

        }
        getViewState().onLoginSuccess(response.body());
    }

    /**
     * Called by the model and also directly by the validation code in the login paths, so local
     * validation errors get the same loading handling as server failures.
     */
    @Override
    public void onLoginFailed(String msgFailure, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();

        getViewState().onLoginFailed(msgFailure, errorObj);
    }

    @Override
    public void onTwoFactorAuthenticationSuccess(Response<ResponseGeneric> response) {
        getViewState().onTwoFactorAuthenticationSuccess(response.body());
    }

    /**
     * Two-factor failures hide loading under the usual pending-task test before they reach the
     * view.
     */
    @Override
    public void onTwoFactorAuthenticationFailed(String msgFailure, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onTwoFactorAuthenticationFailed(msgFailure, errorObj);
    }

    /**
     * Both OTP callbacks come from the TransactionWorkflowModel built in sendOtpToken and use the
     * componentTag that sendOtpToken stored.
     */
    @Override
    public void onSendOtpTokenSuccess(Response<ResponseSendOtpToken> response) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onSendOtpTokenSuccess(response.body());
    }

    @Override
    public void onSendOtpTokenFailed(String msgFailure, ErrorObj errorObj) {
        if (!BaseModel.existPendingTasks(componentTag))
            getViewState().hideLoading();
        getViewState().onSendOtpTokenFailed(msgFailure, errorObj);
    }

    /**
     * Behaves the same as the BaseInput overload, but takes a ResetUserInfoInput; only its
     * component tag is read.
     */
    @Deprecated
    public void resetUserInfo(ResetUserInfoInput resetUserInfoInput) {
        if (resetUserInfoInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onLoginFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = resetUserInfoInput.getComponentTag();
        // Reuses an existing model when there is one. A new model gets only the login listener and
        // no component tag.
        if (loginModel == null) {
            loginModel = new LoginModel((LoginModel.LoginListener) this);
        }

        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                // Session data is cleared only after the permissions pass, and no success callback
                // goes to the view from here.
                loginModel.clearSessionData();
            }

            @Override
            public void onMandatoryPermissionDenied(String msgFailure, List<String> failedMandatoryPermissions) {
                ErrorObj errorObj = new ErrorObj("13", null, msgFailure, null, false);
                getViewState().onMandatoryPermissionsFailed(msgFailure, errorObj, failedMandatoryPermissions);
            }
        };
        getValidatePermissions().setListener(validatePermissionsListener)
                .setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();
    }

    /**
     * Clears stored session data after the permission check. A null input is reported through
     * onLoginFailed with code 5, and the model is created only if none exists yet.
     */
    public void resetUserInfo(BaseInput baseInput) {
        if (baseInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onLoginFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        this.componentTag = baseInput.getComponentTag();
        if (loginModel == null) {
            loginModel = new LoginModel((LoginModel.LoginListener) this);
        }

        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                loginModel.clearSessionData();
            }

            @Override
            public void onMandatoryPermissionDenied(String msgFailure, List<String> failedMandatoryPermissions) {
                ErrorObj errorObj = new ErrorObj("13", null, msgFailure, null, false);
                getViewState().onMandatoryPermissionsFailed(msgFailure, errorObj, failedMandatoryPermissions);
            }
        };
        getValidatePermissions().setListener(validatePermissionsListener)
                .setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();
    }

    /**
     * A null input is reported as a mandatory-permission failure with an empty permission list,
     * because this request has no separate failure callback.
     */
    public void checkBiometricPermission(CheckBiometricPermissionInput checkBiometricPermissionInput) {
        if (checkBiometricPermissionInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onMandatoryPermissionsFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input),
                    errorObj, new ArrayList<>());
            return;
        }
        componentTag = checkBiometricPermissionInput.getComponentTag();
        checkForPermissions(checkBiometricPermissionInput.getBiometricType());
    }

    /**
     * Reports only whether the keystore keys pass validation; biometric hardware and enrollment
     * are not checked here.
     */
    public boolean canUseBiometrics() {
        return NewKeyStoreHelper.getInstance().validateKeys();
    }

    /**
     * Interactive login. After the permission check it validates the username, then each
     * credential in order, stopping at the first one with a null type or an empty password.
     * Device-authentication and fingerprint credentials have their passwords replaced by
     * keystore-encrypted values. Password and device-authentication logins are sent straight to
     * the model; a fingerprint login is sent from the encryption callback.
     */
    private void login(LoginPresenterInput loginPresenterInput) {
        if (loginPresenterInput == null) {
            ErrorObj errorObj = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onLoginFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), errorObj);
            return;
        }

        componentTag = loginPresenterInput.getComponentTag();
        username = loginPresenterInput.getUsername();
        authCredentials = loginPresenterInput.getAuthCredentials();
        this.loginPresenterInput = loginPresenterInput;
        // Without this reset, an isFingerprintLogin left true by an earlier attempt would stop a
        // password login from ever calling loginModel.login. A stale hasFingerprintLoginError
        // would likewise block the fingerprint callback.
        isFingerprintLogin = false;
        hasFingerprintLoginError = false;
        fingerprintAuthCredential = null;

        loginModel = new LoginModel(this, this, this, componentTag);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                ErrorObj errorObj;

                // An empty username skips the whole block and falls through to the
                // errorEmptyUserName failure at the end.
                if (!TextUtils.isEmpty(username)) {

                    if (authCredentials != null && authCredentials.size() > 0) {
                        for (AuthCredential authCredential : authCredentials) {
                            // The null type is checked first, because the next check calls equals
                            // on this id.
                            if (authCredential.getAccessCodeTypeId() == null) {
                                errorObj = new ErrorObj(ERROR_EMPTY_CREDENTIAL_TYPE, null, ERROR_EMPTY_CREDENTIAL_TYPE, INVALID_DATA_ERROR_TYPE, true);
                                onLoginFailed(ERROR_EMPTY_CREDENTIAL_TYPE, errorObj);
                                return;
                            }

                            // A password-type credential needs a non-empty password. Calling the
                            // presenter's own onLoginFailed also hides loading.
                            if (authCredential.getAccessCodeTypeId().equals(CredentialType.PASSWORD.getTypeId()) && TextUtils.isEmpty(authCredential.getPassword())) {
                                errorObj = new ErrorObj(ERROR_EMPTY_PASSWORD, null, ERROR_EMPTY_PASSWORD, INVALID_DATA_ERROR_TYPE, true);
                                onLoginFailed(ERROR_EMPTY_PASSWORD, errorObj);
                                return;
                            }

                            if (authCredential.getAccessCodeTypeId() == CredentialType.DEVICE_AUTHENTICATION.getTypeId()) {
                                // The error is stored in the shared field. Code 21 goes to
                                // onBiometricValidationFailed and any other code to onLoginFailed,
                                // and either ends the attempt before the model is called.
                                LoginPresenter.this.errorObj = checkAndSetAuthCredentialPasswordForDeviceAuthenticationKey(authCredential);
                                if (LoginPresenter.this.errorObj != null) {
                                    if (LoginPresenter.this.errorObj.getCode().equals("21")) {
                                        getViewState().onBiometricValidationFailed(LoginPresenter.this.errorObj.getMessage(), LoginPresenter.this.errorObj);
                                    } else {
                                        getViewState().onLoginFailed(LoginPresenter.this.errorObj.getMessage(), LoginPresenter.this.errorObj);
                                    }
                                    return;
                                }
                            }

                            // Fingerprint encryption is asynchronous, so the credential is
                            // remembered and the login call is left to onEncryptSuccessResult. If
                            // preparation fails, hasFingerprintLoginError stops that later call
                            // and the error goes to the view by its code.
                            if (authCredential.getAccessCodeTypeId() == CredentialType.FINGERPRINT.getTypeId()) {
                                isFingerprintLogin = true;
                                fingerprintAuthCredential = authCredential;
                                LoginPresenter.this.errorObj = checkAndSetAuthCredentialPasswordForFingerprintKey();
                                if (LoginPresenter.this.errorObj != null) {
                                    hasFingerprintLoginError = true;
                                    if (LoginPresenter.this.errorObj.getCode().equals("21")) {
                                        getViewState().onBiometricValidationFailed(LoginPresenter.this.errorObj.getMessage(), LoginPresenter.this.errorObj);
                                    } else {
                                        getViewState().onLoginFailed(LoginPresenter.this.errorObj.getMessage(), LoginPresenter.this.errorObj);
                                    }
                                }
                            }
                        }
                    }

                    // For fingerprint logins only onEncryptSuccessResult calls the model, once the
                    // encrypted password exists, so the request is not sent from here as well.
                    if (!isFingerprintLogin) {
                        loginModel.login(loginPresenterInput);
                    }
                    return;
                }
                errorObj = new ErrorObj(ERROR_EMPTY_USERNAME, null, ERROR_EMPTY_USERNAME, INVALID_DATA_ERROR_TYPE, true);
                onLoginFailed(ERROR_EMPTY_USERNAME, errorObj);
            }

            @Override
            public void onMandatoryPermissionDenied(String msgFailure, List<String> failedMandatoryPermissions) {
                ErrorObj errorObj = new ErrorObj("13", null, msgFailure, null, false);
                getViewState().onMandatoryPermissionsFailed(msgFailure, errorObj, failedMandatoryPermissions);
            }
        };
        getValidatePermissions().setListener(validatePermissionsListener)
                .setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();
    }


    /**
     * Silent login with the configured username. It runs the same username and credential checks
     * as login(), but with no fingerprint handling, and it does not store the input in
     * loginPresenterInput. The input captured by the listener is the one sent to the model.
     */
    private void loginInSilentMode(LoginPresenterInput loginPresenterInput) {
        this.username = ConfigData.getConfigUsername();
        loginPresenterInput.setUsername(this.username);
        this.componentTag = loginPresenterInput.getComponentTag();
        this.authCredentials = loginPresenterInput.getAuthCredentials();

        loginModel = new LoginModel(this, this, this, componentTag);
        if (!BaseModel.existPendingTasks(componentTag)) {
            getViewState().showLoading();
        }

        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                ErrorObj errorObj;

                if (!TextUtils.isEmpty(username)) {

                    if (authCredentials != null && authCredentials.size() > 0) {
                        for (AuthCredential authCredential : authCredentials) {

                            if (authCredential.getAccessCodeTypeId() == null) {
                                errorObj = new ErrorObj(ERROR_EMPTY_CREDENTIAL_TYPE, null, ERROR_EMPTY_CREDENTIAL_TYPE, INVALID_DATA_ERROR_TYPE, true);
                                onLoginFailed(ERROR_EMPTY_CREDENTIAL_TYPE, errorObj);
                                return;
                            }

                            if (authCredential.getAccessCodeTypeId().equals(CredentialType.PASSWORD.getTypeId()) && TextUtils.isEmpty(authCredential.getPassword())) {
                                errorObj = new ErrorObj(ERROR_EMPTY_PASSWORD, null, ERROR_EMPTY_PASSWORD, INVALID_DATA_ERROR_TYPE, true);
                                onLoginFailed(ERROR_EMPTY_PASSWORD, errorObj);
                                return;
                            }

                            // Any error from device-authentication preparation, whatever its code,
                            // is reported through onBiometricValidationFailed.
                            if (authCredential.getAccessCodeTypeId() == CredentialType.DEVICE_AUTHENTICATION.getTypeId()) {
                                LoginPresenter.this.errorObj = checkAndSetAuthCredentialPasswordForDeviceAuthenticationKey(authCredential);
                                if (LoginPresenter.this.errorObj != null) {
                                    getViewState().onBiometricValidationFailed(LoginPresenter.this.errorObj.getMessage(), LoginPresenter.this.errorObj);
                                }
                            }
                        }
                    }
                    // Reached after the loop for any non-empty username. The model receives the
                    // input whose credentials were handled above.
                    loginModel.login(loginPresenterInput);
                    return;
                }
                errorObj = new ErrorObj(ERROR_EMPTY_USERNAME, null, ERROR_EMPTY_USERNAME, INVALID_DATA_ERROR_TYPE, true);
                onLoginFailed(ERROR_EMPTY_USERNAME, errorObj);
            }

            @Override
            public void onMandatoryPermissionDenied(String msgFailure, List<String> failedMandatoryPermissions) {
                ErrorObj errorObj = new ErrorObj("13", null, msgFailure, null, false);
                getViewState().onMandatoryPermissionsFailed(msgFailure, errorObj, failedMandatoryPermissions);
            }
        };
        getValidatePermissions().setListener(validatePermissionsListener)
                .setOptionalPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .checkPermissions();


    }

    /**
     * Runs once the alias credentials are cached. Each credential must have a type, and the cached
     * groups must hold a single-credential group for device authentication, or the login fails
     * with code 15. Each password is then replaced with the encrypted value for its type, and the
     * stored input is sent to the model.
     */
    private void doLoginInSilentModeForWatchAfterSuccessAliasCredentials() {
        ErrorObj errorObj;
        if (authCredentials != null && authCredentials.size() > 0) {
            for (AuthCredential authCredential : authCredentials) {
                if (authCredential.getAccessCodeTypeId() == null) {
                    errorObj = new ErrorObj(ERROR_EMPTY_CREDENTIAL_TYPE, null, ERROR_EMPTY_CREDENTIAL_TYPE, INVALID_DATA_ERROR_TYPE, true);
                    onLoginFailed(ERROR_EMPTY_CREDENTIAL_TYPE, errorObj);
                    return;
                }

                if (!hasCredentialOnSingleGroup(CredentialType.DEVICE_AUTHENTICATION.getTypeId())) {
                    errorObj = new ErrorObj("15", null, ERROR_ACCESS_CODE_TYPE_ID_NOT_AUTHORIZED, null, false);
                    getViewState().onLoginFailed(errorObj.getMessage(), errorObj);
                    return;
                }

                //encrypt password
                String newPassword = "";
                // The plain value is the type id followed by the trimmed omnichannel code and
                // device id. Example: id 4, " AB " and "d1" give "4ABd1". If either config value
                // is empty, the plain value stays empty.
                if (!TextUtils.isEmpty(ConfigData.getOmnichannelCode()) && !TextUtils.isEmpty(ConfigData.getDeviceId())) {
                    newPassword = authCredential.getAccessCodeTypeId() + ConfigData.getOmnichannelCode().trim() + ConfigData.getDeviceId().trim();
                }

                NewKeyStoreHelper keyStoreHelper = NewKeyStoreHelper.getInstance();
                // The key comes from getFingerprintOrDeviceKeystoreType for this credential's type
                // id.
                KeyStoreType keyStoreType = getFingerprintOrDeviceKeystoreType(keyStoreHelper, authCredential.getAccessCodeTypeId());
                authCredential.setPassword(keyStoreHelper.encrypt(keyStoreType, newPassword));
            }
        }

        // Sends the input stored when the watch flow began.
        loginModel.login(this.loginPresenterInput);
    }

    /**
     * Encrypts the derived plain value and writes it into the credential's password, using the
     * device-authentication key, or the general authentication key when that key is missing.
     * Returns null on success. It returns code 14 with the generic server message when neither key
     * exists, and code 14 with an empty message when key validation fails.
     */
    private ErrorObj checkAndSetAuthCredentialPasswordForDeviceAuthenticationKey(AuthCredential authCredential) {
        String newPassword = "";
        if (!TextUtils.isEmpty(ConfigData.getOmnichannelCode()) && !TextUtils.isEmpty(ConfigData.getDeviceId())) {
            newPassword = authCredential.getAccessCodeTypeId() + ConfigData.getOmnichannelCode().trim() + ConfigData.getDeviceId().trim();
        }

        NewKeyStoreHelper keyStoreHelper = NewKeyStoreHelper.getInstance();
        if (keyStoreHelper.validateKeys()) {
            final KeyStoreType keyStoreType = getFingerprintOrDeviceKeystoreType(keyStoreHelper, authCredential.getAccessCodeTypeId());
            if (keyStoreType != null) {
                final String finalNewPassword = keyStoreHelper.encrypt(keyStoreType, newPassword);
                authCredential.setPassword(finalNewPassword);
            } else {
                return new ErrorObj("14", null, CoreApplicationClass.getInstance().getContext().getString(R.string.error_generic_server_error_message), null, false);
            }

        } else {
            return new ErrorObj("14", null, "", null, false);
        }

        return null;

    }

    /**
     * Fingerprint variant: encryption runs through encryptForFingerprintKeyStore and finishes in a
     * callback, so a null return means only that the request was started. On completion the
     * encrypted password goes onto fingerprintAuthCredential and, unless hasFingerprintLoginError
     * is set, the login is sent. A missing key returns code 21 and a failed key validation code
     * 14; both first reset the stored fingerprint biometric.
     */
    private ErrorObj checkAndSetAuthCredentialPasswordForFingerprintKey() {
        String newPassword = "";
        if (!TextUtils.isEmpty(ConfigData.getOmnichannelCode()) && !TextUtils.isEmpty(ConfigData.getDeviceId())) {
            newPassword = fingerprintAuthCredential.getAccessCodeTypeId() + ConfigData.getOmnichannelCode().trim() + ConfigData.getDeviceId().trim();
        }

        NewKeyStoreHelper keyStoreHelper = NewKeyStoreHelper.getInstance();
        if (keyStoreHelper.validateKeys()) {
            final KeyStoreType keyStoreType = getFingerprintOrDeviceKeystoreType(keyStoreHelper, fingerprintAuthCredential.getAccessCodeTypeId());
            if (keyStoreType != null) {
                // newPassword is reassigned above, so it is not effectively final. This copy lets
                // the anonymous callback use it when it retries.
                final String finalNewPassword = newPassword;
                keyStoreHelper.encryptForFingerprintKeyStore(newPassword,
                        new NewKeyStoreHelper.KeyStoreHelperEncryptInterface() {
                            @Override
                            public void onEncryptSuccessResult(String encryptPass) {
                                fingerprintAuthCredential.setPassword(encryptPass);
                                if (!hasFingerprintLoginError) {
                                    loginModel.login(loginPresenterInput);
                                }
                            }

                            @Override
                            public void onAuthenticateRequiredWithSuccess() {
                                // After a required authentication succeeds, the same encryption is
                                // started again with this listener, so the success path above runs
                                // on the retry.
                                keyStoreHelper.encryptForFingerprintKeyStore(finalNewPassword, this, keyStoreType);
                            }
                        }, keyStoreType);
            } else {
                deleteInvalidFingerprintKey();
                return new ErrorObj("21", null, "", null, false);

            }
        } else {
            deleteInvalidFingerprintKey();
            return new ErrorObj("14", null, "", null, false);
        }
        return null;
    }

    /**
     * Picks the dedicated key for a fingerprint or device-authentication id when that key exists,
     * and otherwise falls back to AUTHENTICATION_KEY if it exists. It returns null when neither
     * key exists or the id is of another type. Example: a fingerprint id with no FINGERPRINT_KEY
     * but an AUTHENTICATION_KEY gives AUTHENTICATION_KEY.
     */
    private KeyStoreType getFingerprintOrDeviceKeystoreType(NewKeyStoreHelper keyStoreHelper, int accessCodeTypeId) {
        KeyStoreType keyStoreType = null;
        boolean useDefaultKey = false;

        if (accessCodeTypeId == CredentialType.FINGERPRINT.getTypeId()) {
            if (keyStoreHelper.keyExists(KeyStoreType.FINGERPRINT_KEY)) {
                keyStoreType = KeyStoreType.FINGERPRINT_KEY;
            } else {
                useDefaultKey = true;
            }
        }

        if (accessCodeTypeId == CredentialType.DEVICE_AUTHENTICATION.getTypeId()) {
            if (keyStoreHelper.keyExists(KeyStoreType.DEVICE_AUTHENTICATION_KEY)) {
                keyStoreType = KeyStoreType.DEVICE_AUTHENTICATION_KEY;
            } else {
                useDefaultKey = true;
            }
        }

        if (useDefaultKey) {
            if (keyStoreHelper.keyExists(KeyStoreType.AUTHENTICATION_KEY)) {
                keyStoreType = KeyStoreType.AUTHENTICATION_KEY;
            }
        }

        return keyStoreType;
    }

    /**
     * Calls the listener directly with the default credential type held in SessionInformation. The
     * answer reaches the view within this call, without a model request.
     */
    private void getDefaultLoginBiometricCredential() {
        if (biometricSettingsManagerModel == null) {
            biometricSettingsManagerModel = new BiometricModel(getBiometricSettingsManagerListener());
        }
        biometricSettingsManagerModel.listener.onGetDefaultBiometric(SessionInformation.getSingleton().getDefaultLoginCredentialType());
    }

    private BiometricModel.BiometricListener getBiometricSettingsManagerListener() {
        return new BiometricModel.BiometricListener() {
            @Override
            public void onGetBiometricSettingsItemMap(HashMap<CredentialType, BiometricSettingsItem> biometricSettingsItemHashMap) {
                //empty
            }

            @Override
            public void onGetDefaultBiometric(CredentialType credentialType) {
                // A fingerprint default becomes PASSWORD when fingerprint hardware is missing or
                // no fingerprint is enrolled, and the stored fingerprint biometric is reset first.
                // Any other type is passed through unchanged.
                if (credentialType == CredentialType.FINGERPRINT && !(BiometricHelper.isFingerprintHardwareAvailable() & BiometricHelper.hasEnrolledFingerprints())) {
                    deleteInvalidFingerprintKey();
                    getViewState().onGetDefaultBiometricLoginCredentialSuccess(CredentialType.PASSWORD);
                } else
                    getViewState().onGetDefaultBiometricLoginCredentialSuccess(credentialType);
            }
        };
    }

    /**
     * Checks only mandatory permissions, with no optional ones, and on success passes the
     * requested biometric type back to the view.
     */
    private void checkForPermissions(CredentialType biometricType) {
        ValidatePermissions.ValidatePermissionsListener validatePermissionsListener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onPermissionsValid() {
                getViewState().onMandatoryPermissionsSuccess(biometricType);
            }

            @Override
            public void onMandatoryPermissionDenied(String msgFailure, List<String> failedMandatoryPermissions) {
                ErrorObj errorObj = new ErrorObj("13", null, msgFailure, null, false);
                getViewState().onMandatoryPermissionsFailed(msgFailure, errorObj, failedMandatoryPermissions);
            }
        };
        getValidatePermissions().setListener(validatePermissionsListener).checkPermissions();
    }

    /**
     * Resets the fingerprint biometric through the lazily created BiometricModel that
     * getDefaultLoginBiometricCredential also uses, creating it here if needed.
     */
    private void deleteInvalidFingerprintKey() {
        if (biometricSettingsManagerModel == null) {
            biometricSettingsManagerModel = new BiometricModel(getBiometricSettingsManagerListener());
        }
        biometricSettingsManagerModel.resetBiometric(CredentialType.FINGERPRINT);
    }
}
