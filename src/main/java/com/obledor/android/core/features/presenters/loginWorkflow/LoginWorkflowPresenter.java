/*
 * Drives a multi-step login for a Moxy view: each execute call carries one step type and a JSON
 * body, which is parsed and routed to the start, authentication, registration, profile selection
 * or follow-up handlers. Those handlers chain model requests (alias credentials, login,
 * two-factor, OTP sending, profile selection, transaction configuration) through
 * RequestFinishedInterface callbacks. Every step ends in returnSuccess or returnError, which
 * report to the view. Status, error, headers and extended properties from each response are
 * gathered in shared fields, which are cleared at the start of each step. Fields such as
 * loginAuthenticationOutput, credentialsRequested and loginWorkflowOutput persist across steps, so
 * later steps depend on the order in which earlier ones ran.
 */
package com.obledor.android.core.features.presenters.loginWorkflow;

import com.google.gson.Gson;

import android.Manifest;
import android.text.TextUtils;

import com.obledor.android.core.R;
import com.obledor.android.core.features.constants.CredentialType;
import com.obledor.android.core.features.constants.LoginWorkflowScreenType;
import com.obledor.android.core.features.presenters.BasePresenter;
import com.obledor.android.core.features.presenters.biometric.objects.BiometricSettingsItem;
import com.obledor.android.core.features.views.loginWorkflow.LoginWorkflowView;
import com.obledor.android.core.model.database.ConfigData;
import com.obledor.android.core.model.database.CustomLogin;
import com.obledor.android.core.model.database.SessionInformation;
import com.obledor.android.core.model.input.login.AliasAvailableCredentialsInput;
import com.obledor.android.core.model.input.login.LoginPresenterInput;
import com.obledor.android.core.model.input.login.SelectProfileInput;
import com.obledor.android.core.model.input.login.TwoFactorAuthenticationInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginAuthenticationInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginRegistrationInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginStartInput;
import com.obledor.android.core.model.input.loginWorkflow.LoginWorkflowInput;
import com.obledor.android.core.model.input.transactionConfiguration.TransactionConfigurationInput;
import com.obledor.android.core.model.input.transactionWorkflow.SendOtpTokenInput;
import com.obledor.android.core.model.network.objects.generic.ErrorObj;
import com.obledor.android.core.model.network.objects.generic.ExtendedPropertie;
import com.obledor.android.core.model.network.objects.generic.ExtendedProperty;
import com.obledor.android.core.model.network.objects.login.AuthCredential;
import com.obledor.android.core.model.network.objects.login.PendingTasks;
import com.obledor.android.core.model.network.objects.transactionConfiguration.TransactionConfigurationItem;
import com.obledor.android.core.model.network.response.generic.ResponseGeneric;
import com.obledor.android.core.model.network.response.generic.ResponseObject;
import com.obledor.android.core.model.network.response.login.ResponseListGroupCredential;
import com.obledor.android.core.model.network.response.login.ResponseLogin;
import com.obledor.android.core.model.network.response.login.ResponseSelectProfile;
import com.obledor.android.core.model.network.response.securityTokens.OtpReceiverTypeEnum;
import com.obledor.android.core.model.network.response.securityTokens.ResponseSendOtpToken;
import com.obledor.android.core.model.network.response.transationConfiguration.ResponseAllTransactionConfiguration;
import com.obledor.android.core.model.output.loginWorkflow.LoginAuthenticationOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginDashboardOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginRegistrationOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginSelectProfileOutput;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowCredentialType;
import com.obledor.android.core.model.output.loginWorkflow.LoginWorkflowOutput;
import com.obledor.android.core.model.permissions.ValidatePermissions;
import com.obledor.android.core.utils.KeyStoreType;
import com.obledor.android.core.utils.NewKeyStoreHelper;
import com.obledor.android.core.utils.collections.CollectionUtils;
import com.obledor.android.core.utils.oauth.AuthManager;
import com.obledor.android.core.utils.oauth.resultManager.OAuthRequestResultListener;

import core.BiometricModel;
import core.LoginModel;
import core.SelectProfileModel;
import core.TransactionConfigurationModel;
import core.TransactionWorkflowModel;

import app.network.api.AppResources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moxy.InjectViewState;

import net.openid.appauth.AuthorizationException;

import retrofit2.Response;

/**
 * Moxy injects the view state, so getViewState() calls reach every attached view. One presenter
 * instance keeps state between execute calls, so it must serve a whole login sequence rather than
 * a single step.
 */
@InjectViewState
public class LoginWorkflowPresenter<T extends LoginWorkflowView> extends BasePresenter<T> {

    /**
     * Transaction id sent with the OTP request for the second authentication level, and used again
     * when the user asks to resend that token.
     */
    protected static final int AUTHENTICATE_TRANSACTION_ID = 639;
    /**
     * Transaction id sent with the OTP request when pending tasks require activation, and used
     * again for a registration resend.
     */
    protected static final int REGISTER_TRANSACTION_ID = 1479;
    /**
     * Copied from each execute input and passed into every request built during that step.
     */
    protected int componentTag;
    /**
     * Cleared at the start of every step. Alias and OTP responses refill it, each request sends
     * it, and returnSuccess puts it in the output, so a step starts with null until some response
     * fills it.
     */
    protected List<ExtendedPropertie> extendedProperties;
    /**
     * baseError, headers and baseStatus are filled only by setBaseOutputParameters and cleared
     * with extendedProperties at the start of each step.
     */
    private ErrorObj baseError;
    private HashMap<String, List<String>> headers;
    private HashMap<String, String> customHeaders;
    private String baseStatus;
    /**
     * Created by the start step, replaced with the second-level credential list before an OTP
     * send, and written by sendOtpToken, so it must be non-null whenever an OTP send succeeds with
     * a result.
     */
    private LoginAuthenticationOutput loginAuthenticationOutput;
    /**
     * Set to true by the start step for a first or other-user login. Nothing in this class sets it
     * back to false, so it stays true for the presenter's lifetime.
     */
    private boolean isFirstLogin = false;
    /**
     * Login and two-factor steps append to it, and checkRegistration reads it to find the password
     * for the default credential type. Nothing here clears it, so credentials from several steps
     * add up.
     */
    private List<AuthCredential> credentialsRequested = new ArrayList<>();
    /**
     * This is set when a fingerprint credential arrives without a password, so its password can be
     * filled in from the keystore. returnSuccess and returnError clear it, so it only lives for one
     * step.
     */
    protected AuthCredential fingerprintAuthCredential;
    /**
     * The last output sent through returnSuccess. A non-null value is what allows a resend request
     * to be treated as a resend.
     */
    private LoginWorkflowOutput loginWorkflowOutput;
    /**
     * Computed in doLogin and copied into the dashboard output when a profile is selected.
     */
    private boolean userNeedReset = false;
    private LoginDashboardOutput loginDashboardOutput;
    /**
     * Set synchronously by getDefaultBiometricLoginCredential before its callback runs. When it is
     * null, the alias credential path treats the default as PASSWORD.
     */
    private CredentialType defaultCredentialType;

    /**
     * Runs a permission check with both location permissions marked optional. Only a denied
     * mandatory permission leads to onError, with code 13, and a valid result leads to onSuccess.
     * The credentialType argument is not used in the check.
     */
    private void checkForPermissions(CredentialType credentialType, RequestFinishedInterface requestFinishedInterface) {
        ValidatePermissions.ValidatePermissionsListener listener = new ValidatePermissions.ValidatePermissionsListener() {
            @Override
            public void onMandatoryPermissionDenied(String message, List<String> missingPermissions) {
                ErrorObj baseError = new ErrorObj("13", null, message, null, false);
                requestFinishedInterface.onError(message, baseError, null);
            }

            @Override
            public void onPermissionsValid() {
                requestFinishedInterface.onSuccess();
            }
        };

        String[] permissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        getValidatePermissions().setListener(listener).setOptionalPermissions(permissions).checkPermissions();
    }

    /**
     * Selects a profile and builds the dashboard output from the result, using userNeedReset from
     * the latest doLogin. When configured, it then loads every transaction configuration before it
     * reports success, so the caller only continues after both requests finish.
     */
    private void doSelectProfile(SelectProfileInput selectProfileInput, RequestFinishedInterface requestFinishedInterface) {
        SelectProfileModel selectProfileModel = new SelectProfileModel(new SelectProfileModel.SelectProfileListener() {
            @Override
            public void onSelectProfileFailed(String response, ErrorObj error) {
                requestFinishedInterface.onError(response, error, null);
            }

            @Override
            public void onSelectProfileSuccess(Response<ResponseSelectProfile> response) {
                // When the body is null, loginDashboardOutput keeps its earlier value, and the
                // flow still goes on to the configuration load or success.
                if (response.body() != null) {
                    setBaseOutputParameters(response.body());


                    ResponseSelectProfile.ResponseSelectProfileResult responseSelectProfileResult = response.body().getResult();
                    loginDashboardOutput = new LoginDashboardOutput(
                            responseSelectProfileResult.getAccessCodeTypes(),
                            responseSelectProfileResult.getAccounts(),
                            responseSelectProfileResult.getConfigIds(),
                            responseSelectProfileResult.getTransactionsPermissions(),
                            responseSelectProfileResult.getOperationsIds(),
                            responseSelectProfileResult.getCorporateName(),
                            responseSelectProfileResult.getCustomerId(),
                            responseSelectProfileResult.getDefaultAccount(),
                            responseSelectProfileResult.getDefaultAccountCurrency(),
                            responseSelectProfileResult.getInteractionId(),
                            responseSelectProfileResult.getLastSignonData(),
                            responseSelectProfileResult.getName(),
                            responseSelectProfileResult.getShortName(),
                            responseSelectProfileResult.getToken(),
                            responseSelectProfileResult.getTotalMessages(),
                            responseSelectProfileResult.getUnreadMessages(),
                            responseSelectProfileResult.getUserType(),
                            responseSelectProfileResult.getWasMigrated(),
                            responseSelectProfileResult.getProfileType(),
                            responseSelectProfileResult.getSubscriptionObjects(),
                            responseSelectProfileResult.getKyc(),
                            responseSelectProfileResult.getExtendedProperties(),
                            userNeedReset);
                }
                // A configuration load failure reaches the caller's onError, so profile selection
                // counts as failed even though the profile response succeeded.
                if(ConfigData.getCallAllTransactionConfigServiceAfterLogin()) {
                    TransactionConfigurationInput transactionConfigurationInput = new TransactionConfigurationInput(
                            componentTag,
                            null,
                            customHeaders,
                            0);
                    getAllTransactionConfiguration(transactionConfigurationInput, new RequestFinishedInterface() {
                        @Override
                        public void onSuccess() {
                            requestFinishedInterface.onSuccess();
                        }

                        @Override
                        public void onError(String customError, ErrorObj errorObj, AuthorizationException callback) {
                            requestFinishedInterface.onError(customError, errorObj, callback);
                        }
                    });
                } else {
                    requestFinishedInterface.onSuccess();
                }
            }
        });

        selectProfileModel.selectProfile(selectProfileInput, false);
    }

    /**
     * Sends the second-factor credentials. On success it records only the base response fields,
     * because the next step comes from the helper, not from this response.
     */
    private void doTwoFactorAuthentication(TwoFactorAuthenticationInput twoFactorAuthenticationInput, RequestFinishedInterface requestFinishedInterface) {
        LoginModel loginModel = new LoginModel(new LoginModel.TwoFactorListener() {
            @Override
            public void onTwoFactorAuthenticationFailed(String response, ErrorObj error) {
                requestFinishedInterface.onError(response, error, null);
            }

            @Override
            public void onTwoFactorAuthenticationSuccess(Response<ResponseGeneric> response) {
                if (response.body() != null) {
                    setBaseOutputParameters(response.body());
                }

                requestFinishedInterface.onSuccess();
            }
        });

        loginModel.twoFactorAuthentication(twoFactorAuthenticationInput);
    }

    /**
     * Runs the permission check first and requests the alias's available credentials only after it
     * passes. On success the authentication screen gets the first-level credential types, the
     * alias as username, the stored custom full name and the first-login flag.
     */
    private void getAliasAvailableCredentials(AliasAvailableCredentialsInput aliasAvailableCredentialsInput) {
        final LoginModel loginModel = new LoginModel(new LoginModel.AliasCredentialsListener() {
            @Override
            public void onGetAliasAvailableCredentialsFailed(String reponse, ErrorObj error) {
                returnError(reponse, error, null);
            }

            @Override
            public void onGetAliasAvailableCredentialsSuccess(Response<ResponseListGroupCredential> response) {
                if (response.body() != null && response.body().getResult() != null) {
                    if (response.body().getResult().getExtendedProperties() != null) {
                        // Only a non-null list replaces the step's extended properties, so the
                        // earlier value stays when the response has none.
                        extendedProperties = response.body().getResult().getExtendedProperties();
                    }
                    setBaseOutputParameters(response.body());
                }

                // The start step normally creates the output. This guard covers a level-0
                // authentication call that comes before any start step.
                if (loginAuthenticationOutput == null)
                    loginAuthenticationOutput = new LoginAuthenticationOutput();

                loginAuthenticationOutput.setLoginCredentialTypeList(LoginWorkflowHelper.getListCredentialsFirstLevel());
                loginAuthenticationOutput.setUsername(aliasAvailableCredentialsInput.getAliasValue());
                loginAuthenticationOutput.setCustomUserFullName(CustomLogin.getUsername());
                loginAuthenticationOutput.setFirstLogin(isFirstLogin);

                Gson serializer = new Gson();
                returnSuccess(serializer.toJson(loginAuthenticationOutput), LoginWorkflowScreenType.AUTHENTICATION);

            }
        });
        CredentialType credentialType = defaultCredentialType != null ? defaultCredentialType : CredentialType.PASSWORD;
        checkForPermissions(credentialType, new RequestFinishedInterface() {
            @Override
            public void onError(String customError, ErrorObj errorObj, AuthorizationException callback) {
                // The permission error is wrapped again with code 13 and the original error object
                // is dropped, but the message and OAuth exception are kept.
                ErrorObj baseError = new ErrorObj("13", null, customError, null, false);
                returnError(customError, baseError, callback);
            }

            @Override
            public void onSuccess() {
                loginModel.getAliasAvailableCredentials(aliasAvailableCredentialsInput);
            }
        });
    }

    /**
     * Loads all transaction configurations into the session singleton. Only the callback that
     * carries the full response does any work here.
     */
    private void getAllTransactionConfiguration(TransactionConfigurationInput transactionConfigurationInput, RequestFinishedInterface requestFinishedInterface) {
        TransactionConfigurationModel transactionConfigurationModel = new TransactionConfigurationModel(new TransactionConfigurationModel.TransactionConfigurationCallback() {
            public void onTransactionIdNotAvailable() {

            }

            public void onTransactionIdAvailable() {
            }

            @Override
            public void onTransactionConfigurationFailed(String response, ErrorObj error) {
                requestFinishedInterface.onError(response, error, null);
            }

            @Override
            public void onTransactionConfigurationSuccess(int id) {
            }

            @Override
            public void onTransactionConfigurationSuccess(Response<ResponseAllTransactionConfiguration> response) {
                if (response != null && response.body() != null) {
                    // The items are copied into a new list before being stored in the session, and
                    // the loop that follows walks the response's own list.
                    SessionInformation.getSingleton().setTransactionConfigurationItems(new ArrayList<>(response.body().getResult().getItems()));
                    // The cart flag is set to true at the first item whose allowToCart is true and
                    // the loop stops there. This method never sets the flag to false, so an
                    // earlier true stays. For example, items with allowToCart null, false, true
                    // give true at the third item.
                    for (TransactionConfigurationItem item : response.body().getResult().getItems())
                        if (item.getAllowToCart() != null && item.getAllowToCart()) {
                            SessionInformation.getSingleton().setShouldDisplayCart(true);
                            break;
                        }
                    setBaseOutputParameters(response.body());
                }
                requestFinishedInterface.onSuccess();
            }
        });
        transactionConfigurationModel.loadTransactionConfiguration(transactionConfigurationInput);
    }

    /**
     * Non-OAuth authentication. The helper maps the input to a level: -1 reports a generic error,
     * 0 requests alias credentials, 1 logs in, and 2 runs two-factor authentication. For a null
     * input or any other level, nothing is reported to the view.
     */
    private void handleOldAuthenticationStep(final LoginAuthenticationInput input) {
        if (input != null) {
            int authenticationLevel = LoginWorkflowHelper.getAuthenticationLevelForCustomLogin(input);
            if (authenticationLevel == -1) {
                returnError(null, null, null);
                return;
            }

            switch (authenticationLevel) {
                case 0: // credentials available for the user's alias
                    getAliasAvailableCredentials(new AliasAvailableCredentialsInput(componentTag, extendedProperties, customHeaders, input.getUsername(), input.getAliasAvailableCredentialsExtendedProperties()));
                    break;
                case 1: // login
                    // Reuses the username from an earlier alias step when this input has none, so
                    // the second call does not need to repeat it.
                    if (loginAuthenticationOutput != null && !TextUtils.isEmpty(loginAuthenticationOutput.getUsername())
                            && TextUtils.isEmpty(input.getUsername())) {
                        input.setUsername(loginAuthenticationOutput.getUsername());
                    }
                    credentialsRequested.addAll(input.getAuthCredentials());
                    doLogin(new LoginPresenterInput(componentTag, extendedProperties,
                                    customHeaders,
                                    LoginWorkflowHelper.getUsernameForAuthentication(input),
                                    input.getAuthCredentials()),
                            new RequestFinishedInterface() {
                                @Override
                                public void onError(String customError, ErrorObj errorObj, AuthorizationException callback) {
                                    returnError(customError, errorObj, callback);
                                }

                                @Override
                                public void onSuccess() {
                                    List<LoginWorkflowCredentialType> listCredentialsSecondLevel = LoginWorkflowHelper.getListCredentialsSecondLevel(input.getSelectedWorkflowCredentialType());
                                    // The step goes straight to the next screen when a fingerprint
                                    // credential was used, when the helper gives no second-level
                                    // types, or when the first type is optional and the input asks
                                    // to skip optional credentials. Otherwise an OTP is sent and
                                    // the second-level list is shown.
                                    if (fingerprintAuthCredential != null || listCredentialsSecondLevel == null
                                            || listCredentialsSecondLevel.isEmpty()
                                            || (!listCredentialsSecondLevel.get(0).isMandatory() && input.isAvoidNonMandatoryCredentials())) {
                                        checkAndReturnNextStepAfterAuthentication(input, LoginWorkflowScreenType.AUTHENTICATION);
                                    } else {
                                        // The output must be replaced before sendOtpToken, because
                                        // the OTP success callback writes receiver and type into
                                        // this object.
                                        loginAuthenticationOutput = new LoginAuthenticationOutput();
                                        loginAuthenticationOutput.setLoginCredentialTypeList(listCredentialsSecondLevel);
                                        sendOtpToken(new SendOtpTokenInput(componentTag, extendedProperties, customHeaders, AUTHENTICATE_TRANSACTION_ID, new HashMap<String, String>(), null), new RequestFinishedInterface() {
                                            @Override
                                            public void onError(String customError, ErrorObj errorObj, AuthorizationException callback) {
                                                // The OTP error message and object are dropped here,
                                                // so returnError falls back to its generic message
                                                // and code 5.
                                                returnError(null, null, callback);
                                            }

                                            @Override
                                            public void onSuccess() {
                                                Gson serializer = new Gson();
                                                returnSuccess(serializer.toJson(loginAuthenticationOutput), LoginWorkflowScreenType.AUTHENTICATION);
                                            }
                                        });
                                    }
                                }
                            });
                    break;
                // Credentials are added to credentialsRequested before the request, so a failed
                // attempt still leaves them in the list.
                case 2: // two factor authentication
                    credentialsRequested.addAll(input.getAuthCredentials());
                    doTwoFactorAuthentication(new TwoFactorAuthenticationInput(componentTag, extendedProperties, customHeaders, input.getAuthCredentials()),
                            new RequestFinishedInterface() {
                                @Override
                                public void onError(String customError, ErrorObj errorObj, AuthorizationException callback) {
                                    returnError(customError, errorObj, callback);
                                }

                                @Override
                                public void onSuccess() {
                                    checkAndReturnNextStepAfterAuthentication(input, LoginWorkflowScreenType.AUTHENTICATION);
                                }
                            });
                    break;
            }
        }
    }

    /**
     * Clears the shared response fields and then sends the step to its handler. START and
     * AUTHENTICATION bodies are parsed into their input classes, SECURITY_QUESTIONS and CONSENTS
     * only ask the helper for the next step, and SELECT_PROFILE runs profile selection.
     */
    private void parseInputToLoginObject(LoginWorkflowInput loginInput) {
        cleanBaseOutputParameters();

        Gson serializer = new Gson();
        switch (loginInput.getType()) {
            case START:
                handleStartStep(serializer.fromJson(loginInput.getBody(), LoginStartInput.class));
                break;
            case AUTHENTICATION:
                handleAuthenticationStep(serializer.fromJson(loginInput.getBody(), LoginAuthenticationInput.class));
                break;
            case REGISTRATION:
                parseInputToLoginObjectRegistration(loginInput);
                break;
            case SECURITY_QUESTIONS:
            case CONSENTS:
                checkAndReturnNextStepAfterAuthentication(null, loginInput.getType());
                break;
            case SELECT_PROFILE: {
                SelectProfileInput selectProfileInput = serializer.fromJson(loginInput.getBody(), SelectProfileInput.class);
                // The break is inside this if, so a body that parses to null falls through to
                // default and reports the generic error.
                if (selectProfileInput != null) {
                    doSelectProfile(selectProfileInput, new RequestFinishedInterface() {
                        @Override
                        public void onError(String customError, ErrorObj errorObj, AuthorizationException callback) {
                            // Every profile selection error from this step is re-coded as 26,
                            // keeping the message and OAuth exception.
                            ErrorObj baseError = new ErrorObj("26", null, customError, null, false);
                            returnError(customError, baseError, callback);
                        }

                        @Override
                        public void onSuccess() {
                            Gson serializer = new Gson();
                            returnSuccess(serializer.toJson(loginDashboardOutput), LoginWorkflowScreenType.DASHBOARD);
                        }
                    });
                    break;
                }
            }
            default: // not a step handled by this presenter
                returnError(null, null, null);
                break;
        }
    }

    /**
     * Clears the fingerprint credential and reports a failure. A null message becomes the
     * invalid-input string, and a null error becomes code 5 with that message. For example,
     * returnError(null, null, null) reports the invalid-input text with code 5.
     */
    void returnError(String customError, ErrorObj error, AuthorizationException callback) {
        fingerprintAuthCredential = null;
        if (customError == null) {
            customError = AppResources.getAppResources().getString(R.string.error_invalid_presenter_input);
        }

        if (error == null) {
            error = new ErrorObj("5", null, customError, null, false);
        }

        getViewState().onExecuteFailed(customError, error, callback);
    }

    /**
     * Clears the fingerprint credential, wraps the base fields captured during this step together
     * with the JSON body and target screen, and keeps the result for later resend checks.
     */
    private void returnSuccess(String jsonResult, LoginWorkflowScreenType loginWorkflowScreenType) {
        fingerprintAuthCredential = null;
        this.loginWorkflowOutput = new LoginWorkflowOutput(baseError, baseStatus, extendedProperties, headers, jsonResult, loginWorkflowScreenType);
        getViewState().onExecuteSuccess(loginWorkflowOutput);
    }

    /**
     * On success it copies OTP delivery details into loginAuthenticationOutput before calling
     * onSuccess. On failure it reports code 25 to the view itself and does not call the onError of
     * the interface passed in.
     */
    private void sendOtpToken(SendOtpTokenInput sendOtpTokenInput, RequestFinishedInterface requestFinishedInterface) {
        TransactionWorkflowModel transactionWorkflowModel = new TransactionWorkflowModel(new TransactionWorkflowModel.SendOtpTokenListener() {
            @Override
            public void onSendOtpTokenFailed(String response, ErrorObj error) {
                ErrorObj baseError = new ErrorObj("25", null, response, null, false);
                returnError(response, baseError, null);
            }

            @Override
            public void onSendOtpTokenSuccess(Response<ResponseSendOtpToken> response) {
                if (response.body() != null) {
                    ResponseSendOtpToken.ResponseSendOtpTokenResult result = response.body().getResult();
                    if (result!=null) {
                        // Only a non-empty list replaces the step's extended properties.
                        if (CollectionUtils.isNotEmpty(result.getExtendedProperties())) {
                            LoginWorkflowPresenter.this.extendedProperties = response.body().getResult().getExtendedProperties();
                        }
                        loginAuthenticationOutput.setOtpType(OtpReceiverTypeEnum.getReceiverTypeById(result.getDeliveryTypeId()));
                        loginAuthenticationOutput.setOtpReceiver(result.getOtpMessageReceiver());
                        // The masked receiver is stored only when a plain receiver is present. For
                        // example, an empty receiver leaves the masked value unset even if the
                        // response has one.
                        if (!TextUtils.isEmpty(result.getOtpMessageReceiver())) {
                            loginAuthenticationOutput.setMaskedOtpReceiver(result.getMaskedOtpReceiver());
                        }
                    }
                    setBaseOutputParameters(response.body());
                }

                requestFinishedInterface.onSuccess();
            }
        });

        transactionWorkflowModel.sendOtpToken(sendOtpTokenInput);
    }

    /**
     * Asks the helper which screen comes after screenType and reports it. DASHBOARD,
     * SECURITY_QUESTIONS, CONSENTS and NO_PENDING_TASKS return success with no body. For any value
     * not listed, the view receives no callback. The loginAuthentication argument is not read
     * here.
     */
    public void checkAndReturnNextStepAfterAuthentication(LoginAuthenticationInput loginAuthentication, LoginWorkflowScreenType screenType) {
        switch (LoginWorkflowHelper.getNextStepOfAuthentication(screenType)) {
            case DASHBOARD:
                returnSuccess(null, LoginWorkflowScreenType.DASHBOARD);
                break;
            case SECURITY_QUESTIONS:
                returnSuccess(null, LoginWorkflowScreenType.SECURITY_QUESTIONS);
                break;
            case CONSENTS:
                returnSuccess(null, LoginWorkflowScreenType.CONSENTS);
                break;
            case NO_PENDING_TASKS:
                returnSuccess(null, LoginWorkflowScreenType.NO_PENDING_TASKS);
                break;
            case SELECT_PROFILE:
                // With a single profile the selection runs at once and the dashboard is returned.
                // With several, the view gets the profile list so the user can choose.
                if (LoginWorkflowHelper.isSingleProfile()) {
                    doSelectProfile(new SelectProfileInput(componentTag, extendedProperties, customHeaders, LoginWorkflowHelper.getSingleProfileData()), new RequestFinishedInterface() {
                        @Override
                        public void onError(String customError, ErrorObj errorObj, AuthorizationException callback) {
                            returnError(customError, errorObj, callback);
                        }

                        @Override
                        public void onSuccess() {
                            Gson serializer = new Gson();
                            returnSuccess(serializer.toJson(loginDashboardOutput), LoginWorkflowScreenType.DASHBOARD);
                        }
                    });
                } else {
                    LoginSelectProfileOutput loginSelectProfileOutput = new LoginSelectProfileOutput((ArrayList) LoginWorkflowHelper.getMultiProfileData());
                    Gson serializer = new Gson();
                    returnSuccess(serializer.toJson(loginSelectProfileOutput), LoginWorkflowScreenType.SELECT_PROFILE);
                }
                break;
            case REGISTRATION:
                // checkRegistration reports its own success or failure, so nothing else is
                // returned here.
                checkRegistration();
                break;
            case ERROR:
                returnError(null, null, null);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the value to encrypt by joining the fingerprint credential's access code type id with
     * the trimmed omnichannel code and device id. For example, id 3, code " X1 " and device "d9"
     * give "3X1d9". If either config value is empty, the data stays as the empty string. It
     * returns code 21 when the helper finds no key type, and code 14 after deleting the key when
     * the keys are not valid. Otherwise it returns null once encryption has started.
     */
    public ErrorObj checkAndSetAuthCredentialPasswordForFingerprintKey() {
        String data = "";

        ErrorObj error = null;

        // fingerprintAuthCredential must be non-null here, because doLogin assigns it before it
        // calls this method.
        if (!TextUtils.isEmpty(ConfigData.getOmnichannelCode()) && !TextUtils.isEmpty(ConfigData.getDeviceId())) {
            data = fingerprintAuthCredential.getAccessCodeTypeId() + ConfigData.getOmnichannelCode().trim() + ConfigData.getDeviceId().trim();
        }

        final String finalData = data;
        final NewKeyStoreHelper keyStoreHelper = NewKeyStoreHelper.getInstance();
        // returnError can clear the field before a delayed encryption result arrives.
        final AuthCredential credential = fingerprintAuthCredential;

        if (keyStoreHelper.validateKeys()) {
            final KeyStoreType keyType = LoginWorkflowHelper.getFingerprintOrDeviceKeystoreType(keyStoreHelper, fingerprintAuthCredential.getAccessCodeTypeId());
            if (keyType != null) {
                keyStoreHelper.encryptForFingerprintKeyStore(data, new NewKeyStoreHelper.KeyStoreHelperEncryptInterface() {
                    @Override
                    public void onEncryptSuccessResult(String encryptedData) {
                        // The password is filled in asynchronously, so the returned null only
                        // means that encryption was started.
                        credential.setPassword(encryptedData);
                    }

                    @Override
                    public void onAuthenticateRequiredWithSuccess() {
                        // After the user authenticates, encryption runs again with the same data,
                        // listener and key type.
                        keyStoreHelper.encryptForFingerprintKeyStore(finalData, this, keyType);
                    }
                }, keyType);
            } else {
                error = new ErrorObj("21", null, "", null, false);
            }
        } else {
            LoginWorkflowHelper.deleteInvalidFingerprintKey();
            error = new ErrorObj("14", null, "", null, false);
        }
        return error;
    }

    /**
     * For an OAuth fingerprint login, the stored biometric refresh token is decrypted with the
     * fingerprint OAuth key. BiometricRefreshTokenDecryptCallback then continues with the refresh
     * and login. Key errors use the same codes as in the non-OAuth fingerprint path.
     */
    public void checkFingerprintForOauthKeyAndGetRefreshToken(LoginAuthenticationInput loginAuthentication) {
        ErrorObj error = null;
        final NewKeyStoreHelper keyStoreHelper = NewKeyStoreHelper.getInstance();
        if (keyStoreHelper.validateKeys()) {
            KeyStoreType keyStoreType = KeyStoreType.FINGERPRINT_OAUTH_KEY;
            if (keyStoreHelper.keyExists(keyStoreType)) {
                final String data = ConfigData.getOAuthBiometricRefreshToken();
                keyStoreHelper.decryptLongData(data, new BiometricRefreshTokenDecryptCallback(this, loginAuthentication, keyStoreHelper), keyStoreType);
            } else {
                error = new ErrorObj("21", null, "", null, false);
            }
        } else {
            LoginWorkflowHelper.deleteInvalidFingerprintKey();
            error = new ErrorObj("14", null, "", null, false);
        }
        // Only key problems are reported here. When decryption starts, the decrypt callback
        // reports the outcome.
        if (error != null) {
            returnError(error.getMessage(), error, null);
        }
    }

    /**
     * With no pending tasks the user goes to NO_PENDING_TASKS. Otherwise the registration screen
     * gets the password from the requested credentials and both task flags, and an OTP is sent
     * first when activation is required.
     */
    public void checkRegistration() {
        PendingTasks pendingTasks = LoginWorkflowHelper.getLoginPendingTasks();
        if (pendingTasks == null) {
            returnSuccess(null, LoginWorkflowScreenType.NO_PENDING_TASKS);
        } else {
            LoginRegistrationOutput registrationOutput = new LoginRegistrationOutput(
                    LoginWorkflowHelper.getPasswordForDefaultCredentialType(credentialsRequested),
                    pendingTasks.getRequiresActivation(),
                    pendingTasks.getRequiresCredentialUpdate());
            if (pendingTasks.getRequiresActivation()) {
                sendOtpToken(new SendOtpTokenInput(componentTag, extendedProperties, customHeaders, REGISTER_TRANSACTION_ID,
                                new HashMap<String, String>(), null),
                        new RequestFinishedInterface() {
                            @Override
                            public void onError(String customError, ErrorObj errorObj, AuthorizationException callback) {
                                returnError(customError, errorObj, callback);
                            }

                            @Override
                            public void onSuccess() {
                                Gson serializer = new Gson();
                                returnSuccess(serializer.toJson(registrationOutput), LoginWorkflowScreenType.REGISTRATION);
                            }
                        });
            } else {
                Gson serializer = new Gson();
                returnSuccess(serializer.toJson(registrationOutput), LoginWorkflowScreenType.REGISTRATION);
            }
        }
    }

    /**
     * Called at the start of each step, so returnSuccess only reports data from responses received
     * during that step.
     */
    public void cleanBaseOutputParameters() {
        baseError = null;
        baseStatus = null;
        headers = null;
        extendedProperties = null;
    }

    /**
     * Logs in and reports through requestFinishedInterface. With OAuth the login carries the
     * input's token as the Authorization header unless a bearer token is already configured.
     * Without OAuth, any fingerprint credential with an empty password first gets its password
     * from the keystore.
     */
    public void doLogin(LoginPresenterInput input, RequestFinishedInterface requestFinishedInterface) {
        ErrorObj errorCheckAuthCredentialFingerprint = null;

        // Needs a non-null username whenever a custom login is stored. For example, stored login
        // "u1" with input "u2" gives true, and no stored login gives false.
        userNeedReset = CustomLogin.getValue() != null && !input.getUsername().equals(CustomLogin.getValue());

        LoginModel loginModel = new LoginModel(new LoginModel.LoginListener() {
            @Override
            public void onLoginFailed(String response, ErrorObj error) {
                requestFinishedInterface.onError(response, error, null);
            }

            @Override
            public void onLoginSuccess(Response<ResponseLogin> response) {
                if (response.body() != null) {
                    setBaseOutputParameters(response.body());
                }

                requestFinishedInterface.onSuccess();
            }
        });

        if (LoginWorkflowHelper.isOAuthAuthentication()) {
            HashMap<String, String> headers = new HashMap<>();
            if (!ConfigData.hasBearerHeaderToken()) {
                headers.put("Authorization", input.getToken());
            }
            loginModel.loginWithHeaders(headers, input);
        } else {
            if (input.getAuthCredentials() != null) {
                for (AuthCredential authCredential : input.getAuthCredentials()) {
                    // When several fingerprint credentials lack a password, each one overwrites
                    // the field and the error, so only the last one decides.
                    if (authCredential.getAccessCodeTypeId() == CredentialType.FINGERPRINT.getTypeId()
                            && TextUtils.isEmpty(authCredential.getPassword())) {
                        fingerprintAuthCredential = authCredential;
                        errorCheckAuthCredentialFingerprint = checkAndSetAuthCredentialPasswordForFingerprintKey();
                    }
                }
            }

            // On a keystore error the view gets the failure directly through returnError, so
            // requestFinishedInterface is not called and no login request is sent.
            if (errorCheckAuthCredentialFingerprint != null && fingerprintAuthCredential != null) {
                returnError(errorCheckAuthCredentialFingerprint.getMessage(), errorCheckAuthCredentialFingerprint, null);
            } else {
                loginModel.login(input);
            }
        }
    }

    /**
     * Entry point for every step. A null input fails with code 5 and the invalid-input message.
     * Otherwise the headers and component tag are saved before dispatch so that every request in
     * the step uses them.
     */
    public void execute(LoginWorkflowInput loginInput) {
        if (loginInput == null) {
            ErrorObj error = new ErrorObj("5", null, AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), null, false);
            getViewState().onExecuteFailed(AppResources.getAppResources().getString(R.string.error_invalid_presenter_input), error, null);
        } else {
            customHeaders = loginInput.getCustomExtraHeaders();
            componentTag = loginInput.getComponentTag();
            parseInputToLoginObject(loginInput);
        }
    }

    public List<AuthCredential> getCredentialsRequested() {
        return credentialsRequested;
    }

    public HashMap<String, String> getCustomHeaders() {
        return customHeaders;
    }

    /**
     * Finds the default login credential type from session information. No request is made: the
     * listener is called directly, so requestFinishedInterface.onSuccess runs before this method
     * returns.
     */
    public void getDefaultBiometricLoginCredential(RequestFinishedInterface requestFinishedInterface) {
        BiometricModel biometricModel = new BiometricModel(new BiometricModel.BiometricListener() {
            @Override
            public void onGetBiometricSettingsItemMap(HashMap<CredentialType, BiometricSettingsItem> map) {
            }

            @Override
            public void onGetDefaultBiometric(CredentialType defaultCredentialType) {
                // When the default is fingerprint and the helper's fingerprint check returns true,
                // the key is deleted and the default comes from the helper instead of the session.
                if (defaultCredentialType == CredentialType.FINGERPRINT && LoginWorkflowHelper.validateFingerprintExistence()) {
                    LoginWorkflowHelper.deleteInvalidFingerprintKey();
                    LoginWorkflowPresenter.this.defaultCredentialType = LoginWorkflowHelper.getDefaultCredentialType();
                } else {
                    LoginWorkflowPresenter.this.defaultCredentialType = defaultCredentialType;
                }
                requestFinishedInterface.onSuccess();
            }
        });
        biometricModel.listener.onGetDefaultBiometric(SessionInformation.getSingleton().getDefaultLoginCredentialType());
    }

    public LoginWorkflowOutput getLoginWorkflowOutput() {
        return loginWorkflowOutput;
    }

    /**
     * Resend wins when asked for and an output already exists. Otherwise OAuth logins use either
     * the fingerprint refresh token or a full auth request, and non-OAuth logins go through the
     * level-based handler.
     */
    public void handleAuthenticationStep(LoginAuthenticationInput loginAuthentication) {
        if (loginAuthentication != null && loginAuthentication.isResendSmsToken() && loginWorkflowOutput != null) {
            // resend sms token
            resendOtpToken(AUTHENTICATE_TRANSACTION_ID);
        } else if (LoginWorkflowHelper.isOAuthAuthentication()) {
            if (loginAuthentication != null && LoginWorkflowHelper.hasFingerprintCredentials(loginAuthentication.getAuthCredentials())) {
                checkFingerprintForOauthKeyAndGetRefreshToken(loginAuthentication);
            } else {
                AuthManager.getInstance(new AuthManager.GetInstanceCallBack() {
                    @Override
                    public void onGetInstance(AuthManager authManager) {

                        authManager.performAuthRequest(new OAuthRequestResultListener() {
                            @Override
                            public void onSuccess(String jwtToken, String refreshToken) {
                                // With no input the login is sent with an empty credential list,
                                // and the JWT and refresh token from the auth request go into the
                                // login input.
                                final List<AuthCredential> authCredentials = loginAuthentication != null ? loginAuthentication.getAuthCredentials() : new ArrayList<AuthCredential>();
                                doLogin(new LoginPresenterInput(componentTag, extendedProperties,
                                        customHeaders, jwtToken, refreshToken, authCredentials),
                                        new RequestFinishedInterface() {
                                            @Override
                                            public void onError(String customError, ErrorObj errorObj, AuthorizationException callback) {
                                                returnError(customError, errorObj, callback);
                                            }

                                            @Override
                                            public void onSuccess() {
                                                checkAndReturnNextStepAfterAuthentication(loginAuthentication, LoginWorkflowScreenType.AUTHENTICATION);
                                            }
                                        });
                            }

                            @Override
                            public void onError(ErrorObj errorObj, String customError, AuthorizationException callback) {
                                // Any OAuth request failure clears the other-user-login flag in
                                // the session before the error is reported.
                                SessionInformation.getSingleton().setOtherUserLogin(false);
                                returnError(customError, errorObj, callback);
                            }
                        }, loginAuthentication != null ? loginAuthentication.getExtraParameters() : null);
                    }

                    @Override
                    public void onError(ErrorObj errorObj, String customError) {
                        returnError(customError, errorObj, null);
                    }
                });
            }
        } else {
            this.handleOldAuthenticationStep(loginAuthentication);
        }
    }

    /**
     * Decides the first screen. A first login, or a login as another user, shows the
     * authentication screen marked as first login. A known user gets the default biometric type
     * and profile picture, then either an OAuth-ready screen or the alias's available credentials.
     */
    public void handleStartStep(LoginStartInput loginStart) {
        boolean isLoginWithOtherUser = false;
        // This local variable hides the field of the same name, which is why the alias request
        // below refers to the field through LoginWorkflowPresenter.this.
        List<ExtendedProperty> extendedProperties = null;
        if (loginStart != null) {
            isLoginWithOtherUser = loginStart.isLoginWithOtherUser();
            extendedProperties = loginStart.getAliasAvailableCredentialsExtendedProperties();
        }
        loginAuthenticationOutput = new LoginAuthenticationOutput();
        if (isLoginWithOtherUser || !LoginWorkflowHelper.hasCustomLogin()) {
            isFirstLogin = true;
            loginAuthenticationOutput.setFirstLogin(true);

            if (LoginWorkflowHelper.isOAuthAuthentication()) {
                AuthManager.getInstance(new AuthManager.GetInstanceCallBack() {
                    @Override
                    public void onGetInstance(AuthManager authManager) {
                        // On this OAuth first-login path the body is the empty string rather than
                        // the serialized output.
                        LoginWorkflowPresenter.this.returnSuccess("", LoginWorkflowScreenType.AUTHENTICATION);
                    }

                    @Override
                    public void onError(ErrorObj errorObj, String customError) {
                        returnError(customError, errorObj, null);
                    }
                }, null);
            } else {
                Gson serializer = new Gson();
                returnSuccess(serializer.toJson(loginAuthenticationOutput), LoginWorkflowScreenType.AUTHENTICATION);
            }
        } else {
            // A final copy is needed so the anonymous callback can capture the local list.
            List<ExtendedProperty> finalExtendedProperties = extendedProperties;
            getDefaultBiometricLoginCredential(new RequestFinishedInterface() {
                @Override
                public void onError(String customError, ErrorObj errorObj, AuthorizationException callback) {
                    // dead code
                }

                @Override
                public void onSuccess() {
                    // defaultCredentialType is already set here, because
                    // getDefaultBiometricLoginCredential assigns it before it calls onSuccess.
                    loginAuthenticationOutput.setBiometricType(LoginAuthenticationOutput.BiometricType.getCredentialType(defaultCredentialType.getTypeId()));
                    loginAuthenticationOutput.setUserPicture(LoginWorkflowHelper.getUserProfilePicture());

                    if (LoginWorkflowHelper.isOAuthAuthentication()) {
                        AuthManager.getInstance(new AuthManager.GetInstanceCallBack() {
                            @Override
                            public void onGetInstance(AuthManager authManager) {
                                // The token is set to the empty string before serialization, and
                                // the stored custom login is passed to the AuthManager instance
                                // request.
                                loginAuthenticationOutput.setToken("");
                                Gson serializer = new Gson();
                                returnSuccess(serializer.toJson(loginAuthenticationOutput), LoginWorkflowScreenType.AUTHENTICATION);
                            }

                            @Override
                            public void onError(ErrorObj errorObj, String customError) {
                                returnError(customError, errorObj, null);
                            }
                        }, CustomLogin.getValue());
                    } else {
                        getAliasAvailableCredentials(new AliasAvailableCredentialsInput(componentTag, LoginWorkflowPresenter.this.extendedProperties, customHeaders, LoginWorkflowHelper.getCustomLogin(), finalExtendedProperties));
                    }
                }
            });
        }
    }

    /**
     * A resend is handled only when a previous output exists. Any other registration input asks
     * the helper for the screen after REGISTRATION.
     */
    public void parseInputToLoginObjectRegistration(LoginWorkflowInput loginInput) {
        LoginRegistrationInput input = new Gson()
                .fromJson(loginInput.getBody(), LoginRegistrationInput.class);
        if (input != null && input.isResendOtpToken() && loginWorkflowOutput != null) {
            // resend
            resendOtpToken(REGISTER_TRANSACTION_ID);
        } else {
            // continue after success
            // go to the next step if any
            checkAndReturnNextStepAfterAuthentication(null, loginInput.getType());
        }
    }

    /**
     * Sends a new OTP for the given transaction and, on success, sends the previous step's output
     * object to the view again instead of building a new one through returnSuccess.
     */
    public void resendOtpToken(int transactionId) {
        sendOtpToken(
                new SendOtpTokenInput(componentTag, extendedProperties, customHeaders, transactionId, new HashMap<String, String>(), null),
                new RequestFinishedInterface() {
                    @Override
                    public void onError(String customError, ErrorObj errorObj, AuthorizationException callback) {
                        returnError(customError, errorObj, callback);
                    }

                    @Override
                    public void onSuccess() {
                        getViewState().onExecuteSuccess(loginWorkflowOutput);
                    }
                });
    }

    /**
     * Each field is overwritten only by a present value, so across several responses in one step
     * the last non-empty value wins. For example, if the login returns status "OK" and the profile
     * response has no status, "OK" is kept.
     */
    public void setBaseOutputParameters(ResponseObject response) {
        if (response.getError() != null) {
            baseError = response.getError();
        }

        if (!TextUtils.isEmpty(response.getStatus())) {
            baseStatus = response.getStatus();
        }

        if (response.getHeaders() != null) {
            headers = response.getHeaders();
        }
    }

    /**
     * Lets internal requests be chained: each helper calls onSuccess so the caller can start the
     * next request, or onError with a message, an error object and any OAuth exception.
     */
    public interface RequestFinishedInterface {
        void onSuccess();

        void onError(String customError, ErrorObj errorObj, AuthorizationException callback);
    }
}
